package com.amazon.tv.devicecontrol.a.discovery.capability;

/**
 * A capability of a discovered endpoint; holders match its subclasses with isAssignableFrom.
 */
public interface DiscoveredCapability {
}
