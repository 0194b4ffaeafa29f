/*
 * Dagger factory for VoiceSearchSession: each get() takes a MetricRecorder from the injected
 * provider, passes it to AppModule.createVoiceSearchSession and returns the result, throwing
 * NullPointerException if the module returns null.
 */
package com.amazon.tv.turnstile.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.amazon.tv.turnstile.setters.VoiceSearchSession;
import com.amazon.tv.turnstile.event.MetricRecorder;

public final class VoiceSearchSessionProvider implements Factory<VoiceSearchSession> {
    private final AppModule module;
    private final javax.inject.Provider<MetricRecorder> metricRecorderProvider;

    public VoiceSearchSessionProvider(AppModule module, javax.inject.Provider<MetricRecorder> metricRecorderProvider) {
        this.module = module;
        this.metricRecorderProvider = metricRecorderProvider;
    }

    /**
     * Builds a new provider around the same module and recorder provider; nothing is cached, so
     * each call yields a separate factory.
     */
    public static Factory<VoiceSearchSession> create(AppModule module, javax.inject.Provider<MetricRecorder> metricRecorderProvider) {
        return new VoiceSearchSessionProvider(module, metricRecorderProvider);
    }

    /**
     * Pulls a MetricRecorder from metricRecorderProvider on each call, so the VoiceSearchSession is
     * built from whatever that provider yields at get() time.
     */
    public VoiceSearchSession get() {
        return Preconditions.checkNotNull(module.createVoiceSearchSession(metricRecorderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
