/*
 * Provides the location tracker operation on top of BaseCapability. operate supplies only the
 * operation name and payload. BaseCapability adds the endpoint id and cookie, this class's timeout
 * and the callback wrapping, then sends.
 */
package com.amazon.tv.devicecontrol.a.discovery.capability.impl;

import com.amazon.tv.devicecontrol.api.callback.MessageSender;
import com.amazon.tv.devicecontrol.a.discovery.capability.BaseCapability;
import com.amazon.tv.devicecontrol.a.discovery.capability.OperationCapability;
import com.amazon.tv.devicecontrol.a.discovery.capability.request.OperationRequest;
import com.amazon.tv.devicecontrol.a.discovery.capability.request.StartLocationSignalRequest;
import com.amazon.tv.devicecontrol.commons.capability.Endpoint;
import com.amazon.tv.devicecontrol.commons.capability.PayloadMap;

class LocationTrackerCapability extends BaseCapability implements OperationCapability {
    LocationTrackerCapability(Endpoint endpoint, MessageSender client) {
        super(endpoint, client);
    }

    /**
     * Sends a location tracker operation for this endpoint.
     *
     * @param request carries the callback for the result
     */
    @Override
    public void operate(StartLocationSignalRequest request) {
        PayloadMap payload = new PayloadMap<>();
        // The duration is fixed here, and only the callback is taken from the request.
        payload.put("maxDurationInMilliseconds", 10L);
        super.send(OperationRequest.builder()
                           .operation("LocationTrackerOperation")
                           .callback(request.getCallback())
                           .payload(payload)
                           .build());
    }

    @Override
    protected Long getTimeout() {
        // BaseCapability uses this as the response timeout for every operation this class sends.
        return 1000L;
    }

    @Override
    protected String getInterfaceName() {
        // This name and the type below must match an entry in the endpoint's capability list, or
        // BaseCapability leaves its capability null. This name is also the key under which
        // CapabilityFactory creates this class.
        return "Alexa.Location.Tracker";
    }

    @Override
    protected String getCapabilityType() {
        return "AlexaInterface";
    }
}
