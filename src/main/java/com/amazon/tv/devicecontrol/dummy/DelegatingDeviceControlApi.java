/*
 * Forwards every DeviceControlApi call unchanged to one replaceable delegate. Subclasses can
 * override single methods while the rest pass through. The delegate is a plain field, so
 * setDelegate swaps the whole target at once.
 */
package com.amazon.tv.devicecontrol.dummy;

import com.amazon.tv.devicecontrol.commons.Callbacks.DeviceControlException;
import com.amazon.tv.devicecontrol.commons.Callbacks.MessageSink;

public abstract class DelegatingDeviceControlApi implements DeviceControlApi {

    /**
     * Service API version for subclasses to read; it is 1 when the object is built without
     * arguments.
     */
    protected int version;
    private DeviceControlApi delegate;

    /**
     * Leaves the delegate null, so any call made before setDelegate throws NullPointerException.
     */
    public DelegatingDeviceControlApi() {
        version = 1;
    }

    public DelegatingDeviceControlApi(DeviceControlApi delegate, int version) {
        this.delegate = delegate;
        this.version = version;
    }

    /**
     * There is no null check here; passing null makes later calls throw NullPointerException.
     */
    public void setDelegate(DeviceControlApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public void startVolumeUpBurst(MessageSink sink) {
        delegate.startVolumeUpBurst(sink);
    }

    @Override
    public void volumeUp(MessageSink sink, long steps) {
        delegate.volumeUp(sink, steps);
    }

    @Override
    public boolean isOn() throws DeviceControlException {
        // Exceptions from the delegate, including DeviceControlException, propagate unchanged.
        return delegate.isOn();
    }

    @Override
    public void refreshSubscriptions() {
        delegate.refreshSubscriptions();
    }

    @Override
    public void stopVolumeUpBurst(MessageSink sink) {
        delegate.stopVolumeUpBurst(sink);
    }

    @Override
    public void volumeDown(MessageSink sink, long steps) {
        delegate.volumeDown(sink, steps);
    }

    @Override
    public void logEvent(String processName) {
        delegate.logEvent(processName);
    }

    @Override
    public void startVolumeDownBurst(MessageSink sink) {
        delegate.startVolumeDownBurst(sink);
    }

    @Override
    public void logError(String error) {
        delegate.logError(error);
    }

    @Override
    public boolean isReady() throws DeviceControlException {
        return delegate.isReady();
    }

    @Override
    public void stopVolumeDownBurst(MessageSink sink) {
        delegate.stopVolumeDownBurst(sink);
    }

    @Override
    public void mute(MessageSink sink) {
        delegate.mute(sink);
    }

    @Override
    public void unmute(MessageSink sink) {
        delegate.unmute(sink);
    }
}
