/*
 * Gates the volume burst calls behind ApiVersionGate: start and stop, for both up and down, each
 * hand their own method name to throwUnsupported, which raises
 * Callbacks.DeviceControlRuntimeException.
 */
package com.amazon.tv.devicecontrol.versioned;

import com.amazon.tv.devicecontrol.dummy.DeviceControlApi;
import com.amazon.tv.devicecontrol.commons.Callbacks;

/**
 * All four overrides always throw and never call the delegate; the message names the burst call.
 */
public class VolumeBurstGuard extends ApiVersionGate {
    public VolumeBurstGuard(DeviceControlApi delegate, int apiVersion) {
        super(delegate, apiVersion);
    }

    @Override
    public void startVolumeUpBurst(Callbacks.MessageSink sink) {
        throwUnsupported("startVolumeUpBurst");
    }

    @Override
    public void stopVolumeUpBurst(Callbacks.MessageSink sink) {
        throwUnsupported("stopVolumeUpBurst");
    }

    @Override
    public void startVolumeDownBurst(Callbacks.MessageSink sink) {
        throwUnsupported("startVolumeDownBurst");
    }

    @Override
    int requiredApiVersion() {
        // Appears in every burst error message; for example, with version 20 held, the message
        // reads "startVolumeUpBurst: DCS API version 28 is required. DCS API version 20 is
        // available".
        return 28;
    }

    @Override
    public void stopVolumeDownBurst(Callbacks.MessageSink sink) {
        throwUnsupported("stopVolumeDownBurst");
    }
}
