package com.amazon.tv.devicecontrol.a.discovery;

import com.amazon.tv.devicecontrol.a.discovery.capability.Capability2;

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
     * @param <T>   extends Capability2
     * @return list of matching capabilities
     */
    <T extends Capability2> List<T> find(CapabilityQuery<T> query);
}
