/*
 * Gate variant reporting 3 as the required DCS API version in ApiVersionGate's error messages.
 */
package com.amazon.tv.devicecontrol.versioned;

import com.amazon.tv.devicecontrol.dummy.DeviceControlApi;

public class ApiVersion3Guard extends ApiVersionGate {
    public ApiVersion3Guard(DeviceControlApi delegate, int apiVersion) {
        super(delegate, apiVersion);
    }

    @Override
    int requiredApiVersion() {
        return 3;
    }
}
