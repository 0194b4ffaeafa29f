package com.amazon.tv.turnstile.di.providers;

import a.a.b_2;
import a.a.c_2;

import com.amazon.tv.turnstile.setters.VoiceSearchSession;
import com.amazon.tv.turnstile.event.MetricRecorder;

public final class TransportProvider implements b_2 {
    private final AppModule module;
    private final javax.a.a_2<MetricRecorder> turnstileProvider;

    public TransportProvider(AppModule module, javax.a.a_2<MetricRecorder> turnstileProvider) {
        this.module = module;
        this.turnstileProvider = turnstileProvider;
    }

    public static b_2<VoiceSearchSession> create(AppModule module, javax.a.a_2<MetricRecorder> turnstileProvider) {
        return new TransportProvider(module, turnstileProvider);
    }

    /**
     * Pulls a MetricRecorder from turnstileProvider on each call, so the VoiceSearchSession is
     * built from whatever that provider yields at get() time.
     */
    public VoiceSearchSession get() {
        return c_2.a(module.createDeviceState(turnstileProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return get();
    }
}
