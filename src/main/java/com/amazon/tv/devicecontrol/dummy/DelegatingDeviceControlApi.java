package com.amazon.tv.devicecontrol.dummy;

import com.amazon.tv.devicecontrol.commons.Callbacks.DeviceControlException;
import com.amazon.tv.devicecontrol.commons.Callbacks.MessageSink;

/**
 * Forwards every call to a replaceable delegate. The version defaults to 1 when none is given.
 */
public abstract class DelegatingDeviceControlApi implements DeviceControlApi {

    protected int version;
    /**
     * Must be set before any call, because every method dereferences it. The no-arg constructor
     * leaves it null.
     */
    private DeviceControlApi delegate;

    public DelegatingDeviceControlApi() {
        version = 1;
    }

    public DelegatingDeviceControlApi(DeviceControlApi delegate, int version) {
        this.delegate = delegate;
        this.version = version;
    }

    /**
     * Swaps the whole chain at once. DeviceControlClient uses this after each connect to install
     * new guards.
     */
    public void setDelegate(DeviceControlApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onStarted(MessageSink sink) {
        delegate.onStarted(sink);
    }

    @Override
    public void onStartedWithTimeout(MessageSink sink, long timeoutInMilliseconds) {
        delegate.onStartedWithTimeout(sink, timeoutInMilliseconds);
    }

    @Override
    public boolean isOn() throws DeviceControlException {
        return delegate.isOn();
    }

    @Override
    public void refreshSubscriptions() {
        delegate.refreshSubscriptions();
    }

    @Override
    public void onStopped(MessageSink sink) {
        delegate.onStopped(sink);
    }

    @Override
    public void onStoppedWithTimeout(MessageSink sink, long timeoutInMilliseconds) {
        delegate.onStoppedWithTimeout(sink, timeoutInMilliseconds);
    }

    @Override
    public void logEvent(String processName) {
        delegate.logEvent(processName);
    }

    @Override
    public void onPaused(MessageSink sink) {
        delegate.onPaused(sink);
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
    public void onResumed(MessageSink sink) {
        delegate.onResumed(sink);
    }

    @Override
    public void onError(MessageSink sink) {
        delegate.onError(sink);
    }

    @Override
    public void onReset(MessageSink sink) {
        delegate.onReset(sink);
    }
}
