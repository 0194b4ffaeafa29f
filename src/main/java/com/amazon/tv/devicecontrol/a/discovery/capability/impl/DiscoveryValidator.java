/*
 * Decides whether a discovery response can be read for its endpoint list.
 */
package com.amazon.tv.devicecontrol.a.discovery.capability.impl;

import com.amazon.tv.devicecontrol.commons.capability.DirectiveMessage;
import com.amazon.tv.devicecontrol.commons.capability.DiscoveryEndpointPayload;

public class DiscoveryValidator {
    public static boolean isValid(DirectiveMessage<DiscoveryEndpointPayload> message) {
        // Checks run outer to inner, so each getter is called only on a non-null object. An empty
        // endpoint list still passes.
        return message != null && message.getEvent() != null && message.getEvent().getPayload() != null
                && message.getEvent().getPayload().getEndpoints() != null;
    }
}
