/*
 * Holds a capability class and an optional device type for a CapabilityFinder lookup. Instances
 * are made only through the builder, which passes whatever was set to the private constructor.
 */
package com.amazon.tv.devicecontrol.a.discovery;

import com.amazon.tv.devicecontrol.a.discovery.capability.DiscoveredCapability;
import com.amazon.tv.devicecontrol.commons.DeviceTypes;

/**
 * Query for capabilities by type and deviceType
 */
public class CapabilityQuery<T extends DiscoveredCapability> {
    /**
     * Null means any device type, because EndpointCapabilityFinder then skips its device-type
     * filter.
     */
    private DeviceTypes.DeviceType deviceType;
    private Class<T> type;

    private CapabilityQuery(Class<T> type, DeviceTypes.DeviceType deviceType) {
        this.type = type;
        this.deviceType = deviceType;
    }

    public static CapabilityQueryBuilder builder() {
        return new CapabilityQueryBuilder<>();
    }

    public Class<T> getType() {
        return type;
    }

    public DeviceTypes.DeviceType getDeviceType() {
        return deviceType;
    }

    public static class CapabilityQueryBuilder<T extends DiscoveredCapability> {
        private DeviceTypes.DeviceType deviceType;
        private Class<T> type;

        private CapabilityQueryBuilder() {
        }

        public CapabilityQueryBuilder withDeviceType(DeviceTypes.DeviceType deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        public CapabilityQueryBuilder withCapability(Class<T> type) {
            this.type = type;
            return this;
        }

        /**
         * Any field that was never set stays null in the built query. Each call builds a new
         * query, so one builder can be reused.
         */
        public CapabilityQuery<T> build() {
            return new CapabilityQuery<>(type, deviceType);
        }
    }

}
