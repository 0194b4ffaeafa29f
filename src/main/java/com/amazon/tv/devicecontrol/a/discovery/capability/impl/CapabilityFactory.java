package com.amazon.tv.devicecontrol.a.discovery.capability.impl;

import com.amazon.tv.devicecontrol.api.callback.MessageSender;
import com.amazon.tv.devicecontrol.a.discovery.capability.DiscoveredCapability;
import com.amazon.tv.devicecontrol.commons.capability.Endpoint;

import java.util.HashMap;
import java.util.Map;

/**
 * Factory that creates capability implementations by interface name
 */
class CapabilityFactory {
    /**
     * Adding an entry here alone creates nothing; create also needs a matching branch.
     */
    private static final Map<String, Class<? extends DiscoveredCapability>> capabilityClasses = new HashMap<>();

    static {
        capabilityClasses.put("Alexa.Location.Tracker", LocationTrackerCapability.class);
    }

    /**
     * @param capabilityInterface the capability interface name
     * @param endpoint            the endpoint that has the capability
     * @param client              sender for the capability's messages
     * @param <T>
     * @return the implementation, or null if the interface is not supported
     */
    public static <T extends DiscoveredCapability> T create(String capabilityInterface, Endpoint endpoint,
                                                   MessageSender client) {
        // Unknown or null interface names give null from the map and so no instance. The cast is
        // unchecked: a caller expecting a narrower T gets ClassCastException at assignment.
        if(LocationTrackerCapability.class.equals(capabilityClasses.get(capabilityInterface))) {
            return (T) new LocationTrackerCapability(endpoint, client);
        }

        return null;
    }
}
