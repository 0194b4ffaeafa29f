/*
 * Supplies a KeyboardTextHandler by pulling a KeyboardTextSender and then a MetricRecorder from
 * its providers and handing both to ServiceModule.provideKeyboardTextHandler. Nothing is kept
 * between calls, and a null from the module throws NullPointerException instead of being returned.
 */
package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.event.MetricRecorder;
import com.amazon.tv.turnstile.server.iot.input.KeyboardTextSender;
import com.amazon.tv.turnstile.server.iot.input.handlers.KeyboardTextHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the KeyboardTextHandler from the KeyboardTextSender produced by KeyboardTextSenderFactory and
 * a MetricRecorder. Each get builds a new sender through that chain.
 */
public final class IotMessageFactory implements Factory<KeyboardTextHandler> {

    private final ServiceModule module;

    private final Provider<KeyboardTextSender> keyboardTextSenderProvider;

    private final Provider<MetricRecorder> metricRecorderProvider;

    public IotMessageFactory(ServiceModule module,
                             Provider<KeyboardTextSender> keyboardTextSenderProvider,
                             Provider<MetricRecorder> metricRecorderProvider) {
        this.module = module;
        this.keyboardTextSenderProvider = keyboardTextSenderProvider;
        this.metricRecorderProvider = metricRecorderProvider;
    }

    /**
     * This is a static shortcut for the constructor with the same three arguments.
     */
    public static Factory<KeyboardTextHandler> create(ServiceModule module,
                                                      Provider<KeyboardTextSender> keyboardTextSenderProvider, Provider<MetricRecorder> metricRecorderProvider) {
        return new IotMessageFactory(module, keyboardTextSenderProvider, metricRecorderProvider);
    }

    @Override
    public KeyboardTextHandler get() {
        // If keyboardTextSenderProvider.get fails, the call stops before the MetricRecorder is
        // pulled and before the module is asked.
        return Preconditions.checkNotNull(module.provideKeyboardTextHandler(keyboardTextSenderProvider.get(), metricRecorderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
