package com.amazon.tv.devicecontrol.a.discovery;

/**
 * Starts one discovery round; the outcome arrives only through the callback passed in.
 */
public interface DiscoveryRequester {
    /**
     * Send a request for endpoints to dcs
     *
     * @param callback receives the capability finder or an error
     */
    void requestEndpoints(ResponseCallback<CapabilityFinder> callback);
}
