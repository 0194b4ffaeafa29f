/*
 * Wraps one discovered endpoint and builds the capability objects that CapabilityFactory supports
 * for it, once, at construction. EndpointCapabilityFinder keeps one of these per endpoint and asks
 * it for a capability by class.
 */
package com.amazon.tv.devicecontrol.a.discovery.capability.impl;

import com.amazon.tv.devicecontrol.api.callback.MessageSender;
import com.amazon.tv.devicecontrol.a.discovery.capability.DiscoveredCapability;
import com.amazon.tv.devicecontrol.a.discovery.capability.CapabilityHolder;
import com.amazon.tv.devicecontrol.commons.capability.Capability;
import com.amazon.tv.devicecontrol.commons.capability.Endpoint;

import java.util.ArrayList;
import java.util.List;

class EndpointCapabilities implements CapabilityHolder {
    /**
     * Filled only by loadCapabilities, in the order of the endpoint's capability list.
     */
    private List<DiscoveredCapability> capabilities = new ArrayList<>();
    private Endpoint endpoint;
    private MessageSender client;

    EndpointCapabilities(Endpoint endpoint, MessageSender client) {
        this.endpoint = endpoint;
        this.client = client;

        loadCapabilities();
    }

    /**
     * load all supported capabilities of the endpoint
     */
    private void loadCapabilities() {
        for(Capability endpointCapability : endpoint.getCapabilities()) {
            // Only the interface name picks the implementation. Unknown interfaces yield null and
            // are skipped, and two entries with the same interface give two objects.
            DiscoveredCapability capabilityImpl = CapabilityFactory.create(endpointCapability.getCapabilityInterface(), endpoint, client);

            if(capabilityImpl != null) {
                capabilities.add(capabilityImpl);
            }
        }
    }

    @Override
    public <T extends DiscoveredCapability> T getCapability(Class<T> capabilityClass) {
        for(DiscoveredCapability capabilityImpl : capabilities) {
            // Subclasses match too, so asking for OperationCapability returns a
            // LocationTrackerCapability. The first match in list order wins, and a null class
            // always gives null.
            if(capabilityClass != null && capabilityClass.isAssignableFrom(capabilityImpl.getClass())) {
                return (T) capabilityImpl;
            }
        }
        return null;
    }

    @Override
    public Endpoint getEndpoint() {
        return endpoint;
    }
}
