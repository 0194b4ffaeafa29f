package com.amazon.tv.devicecontrol.versioned;

import com.amazon.tv.devicecontrol.dummy.DeviceControlApi;

public class ApiVersion6AltGuard extends ApiVersionGate {
    public ApiVersion6AltGuard(DeviceControlApi delegate, int apiVersion) {
        super(delegate, apiVersion);
    }

    @Override
    protected int requiredApiVersion() {
        // Same required version as ApiVersion6Guard, so messages from both read alike.
        return 6;
    }
}
