package com.amazon.tv.devicecontrol.a.discovery;

import com.amazon.tv.devicecontrol.a.discovery.capability.DiscoveredCapability;

import java.util.List;

/**
 * Capabilities are matched by class, so asking for an interface such as OperationCapability
 * returns every implementation.
 */
public interface CapabilityFinder {
    /**
     * Find the capabilities that match the query
     *
     * @param query the capability type and optional device type
     * @param <T>   extends DiscoveredCapability
     * @return list of matching capabilities
     */
    <T extends DiscoveredCapability> List<T> find(CapabilityQuery<T> query);
}
