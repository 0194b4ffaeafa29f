package com.amazon.tv.devicecontrol.versioned;

import com.amazon.tv.devicecontrol.dummy.DeviceControlApi;
import com.amazon.tv.devicecontrol.commons.Callbacks;

/**
 * All four overrides always throw and never call the delegate. Each callback maps to one burst
 * name used in the message.
 */
public class VolumeBurstGuard extends ApiVersionGate {
    public VolumeBurstGuard(DeviceControlApi delegate, int apiVersion) {
        super(delegate, apiVersion);
    }

    @Override
    public void onStarted(Callbacks.MessageSink sink) {
        // The sink is ignored. The message names startVolumeUpBurst with required version 28.
        throwUnsupported("startVolumeUpBurst");
    }

    @Override
    public void onStopped(Callbacks.MessageSink sink) {
        throwUnsupported("stopVolumeUpBurst");
    }

    @Override
    public void onPaused(Callbacks.MessageSink sink) {
        // onPaused maps to startVolumeDownBurst, not to a pause operation.
        throwUnsupported("startVolumeDownBurst");
    }

    @Override
    int requiredApiVersion() {
        return 28;
    }

    @Override
    public void onResumed(Callbacks.MessageSink sink) {
        // onResumed maps to stopVolumeDownBurst, not to a resume operation.
        throwUnsupported("stopVolumeDownBurst");
    }
}
