/*
 * Gate variant reporting 6 as the required DCS API version in ApiVersionGate's error messages.
 */
package com.amazon.tv.devicecontrol.versioned;

import com.amazon.tv.devicecontrol.dummy.DeviceControlApi;

public class ApiVersion6Guard extends ApiVersionGate {
    public ApiVersion6Guard(DeviceControlApi delegate, int apiVersion) {
        super(delegate, apiVersion);
    }

    @Override
    protected int requiredApiVersion() {
        return 6;
    }
}
