package com.amazon.tv.devicecontrol.a.discovery.capability;

import com.amazon.tv.devicecontrol.a.discovery.capability.request.StartLocationSignalRequest;

/**
 * Found through isAssignableFrom, so querying this interface returns its implementations.
 */
public interface OperationCapability extends DiscoveredCapability {
    /**
     * API for operating the Location Tracker in the device side
     *
     * @param request the location request
     */
    void operate(StartLocationSignalRequest request);
}
