package com.amazon.tv.devicecontrol.a.discovery.capability;

/**
 * Marker type; holders match its subclasses with isAssignableFrom.
 */
public interface Capability2 {
}
