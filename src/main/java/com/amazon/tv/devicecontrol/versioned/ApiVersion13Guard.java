/*
 * Gate variant whose requiredApiVersion reports 13, which ApiVersionGate puts into its
 * unsupported-call error messages.
 */
package com.amazon.tv.devicecontrol.versioned;

import com.amazon.tv.devicecontrol.dummy.DeviceControlApi;

public class ApiVersion13Guard extends ApiVersionGate {
    public ApiVersion13Guard(DeviceControlApi delegate, int dcsApiVersion) {
        super(delegate, dcsApiVersion);
    }

    @Override
    protected int requiredApiVersion() {
        return 13;
    }
}
