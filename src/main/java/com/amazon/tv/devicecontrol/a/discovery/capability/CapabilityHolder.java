package com.amazon.tv.devicecontrol.a.discovery.capability;

import com.amazon.tv.devicecontrol.commons.capability.Endpoint;

/**
 * One per discovered endpoint, holding only the capabilities the factory supports.
 */
public interface CapabilityHolder {
    /**
     * @param capabilityClass the requested capability class
     * @param <T>
     * @return the first capability of that class, or null
     */
    <T extends DiscoveredCapability> T getCapability(Class<T> capabilityClass);
    Endpoint getEndpoint();
}
