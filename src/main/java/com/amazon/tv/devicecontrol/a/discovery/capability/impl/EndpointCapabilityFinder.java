package com.amazon.tv.devicecontrol.a.discovery.capability.impl;

import com.amazon.tv.devicecontrol.api.callback.MessageSender;
import com.amazon.tv.devicecontrol.a.discovery.CapabilityFinder;
import com.amazon.tv.devicecontrol.a.discovery.CapabilityQuery;
import com.amazon.tv.devicecontrol.a.discovery.capability.DiscoveredCapability;
import com.amazon.tv.devicecontrol.a.discovery.capability.CapabilityHolder;
import com.amazon.tv.devicecontrol.commons.DeviceTypes;
import com.amazon.tv.devicecontrol.commons.capability.Endpoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Holders are built once in the constructor, one per endpoint, and never change afterwards.
 */
public class EndpointCapabilityFinder implements CapabilityFinder {
    private List<CapabilityHolder> holders = new ArrayList<>();
    private List<Endpoint> endpoints;
    private MessageSender client;

    public EndpointCapabilityFinder(List<Endpoint> endpoints, MessageSender client) {
        this.endpoints = endpoints;
        this.client = client;
        loadHolders();
    }

    /**
     * filter for device type; no device type keeps the whole list
     *
     * @param deviceType the wanted device type, or null
     * @param list       the holders to filter
     * @return the matching holders
     */
    private List<CapabilityHolder> filterByDeviceType(DeviceTypes.DeviceType deviceType, List<CapabilityHolder> list) {
        // Returning the same list is fine because callers only read it.
        if(deviceType == null) {
            return list;
        }

        List<CapabilityHolder> filtered = new ArrayList<>();
        for(CapabilityHolder holder : list) {
            // Compared with the enum constant's name(), so the endpoint's device type string must
            // spell it exactly; an endpoint with no device type never matches.
            if(Objects.equals(holder.getEndpoint().getDeviceType(), deviceType.name())) {
                filtered.add(holder);
            }
        }

        return filtered;
    }

    /**
     * Collects each holder's capability of the given class
     *
     * @param capabilityClass the wanted capability class
     * @param list            the holders to search
     * @param <T>
     * @return the found capabilities
     */
    private <T extends DiscoveredCapability> List<T> collectCapabilities(Class<T> capabilityClass, List<CapabilityHolder> list) {
        List<T> capabilities = new ArrayList<>();

        for(CapabilityHolder holder : list) {
            // At most one capability per endpoint; endpoints without one are skipped, and the
            // result is empty, never null, when nothing matches.
            T capability = holder.getCapability(capabilityClass);
            if(capability != null) {
                capabilities.add(capability);
            }
        }

        return capabilities;
    }

    private void loadHolders() {
        for(Endpoint endpoint : endpoints) {
            holders.add(new EndpointCapabilities(endpoint, client));
        }
    }

    @Override
    public <T extends DiscoveredCapability> List<T> find(CapabilityQuery<T> query) {
        List<CapabilityHolder> filtered = filterByDeviceType(query.getDeviceType(), this.holders);
        return collectCapabilities(query.getType(), filtered);
    }
}
