package com.amazon.tv.devicecontrol.a.discovery;

/**
 * Implementations choose when the requester runs and which callback receives the endpoints.
 */
public interface DiscoveryExecutor {
    /**
     * Execute a request for endpoints from dcs
     *
     * @param requester the action that requests the endpoints
     */
    void execute(DiscoveryRequester requester);
}
