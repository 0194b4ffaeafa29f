/*
 * Gate variant that supplies a fixed required version to ApiVersionGate for its unsupported-call
 * error messages.
 */
package com.amazon.tv.devicecontrol.versioned;

import com.amazon.tv.devicecontrol.dummy.DeviceControlApi;

public class ApiVersion4Guard extends ApiVersionGate {
    public ApiVersion4Guard(DeviceControlApi delegate, int apiVersion) {
        super(delegate, apiVersion);
    }

    @Override
    protected int requiredApiVersion() {
        return 6;
    }
}
