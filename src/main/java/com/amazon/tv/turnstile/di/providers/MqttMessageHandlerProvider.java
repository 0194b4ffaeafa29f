/*
 * Builds MqttMessageHandler objects for Dagger: get delegates to provideMqttMessageHandler, which
 * pulls an input handler registry, a metric recorder and a connection state from their providers
 * and passes them to the module. The class implements the raw Factory type, so get is declared to
 * return Object, while create hands the same object back typed as Factory<MqttMessageHandler>.
 */
package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.event.MetricRecorder;
import com.amazon.tv.turnstile.server.iot.authorization.ConnectionState;
import com.amazon.tv.turnstile.server.iot.connection.MqttMessageHandler;
import com.amazon.tv.turnstile.server.iot.input.InputHandlerRegistry;

/**
 * Factory for MqttMessageHandler, built by ServiceModule.provideMqttMessageHandler from an
 * InputHandlerRegistry, a MetricRecorder and a ConnectionState.
 */
public final class MqttMessageHandlerProvider implements dagger.internal.Factory
{
  private final ServiceModule serviceModule;

  private final javax.inject.Provider<InputHandlerRegistry> inputHandlerRegistryProvider;

  private final javax.inject.Provider<MetricRecorder> metricRecorderProvider;

  private final javax.inject.Provider<ConnectionState> connectionStateProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until the first get.
   */
  public MqttMessageHandlerProvider(ServiceModule serviceModule, javax.inject.Provider<InputHandlerRegistry> inputHandlerRegistryProvider, javax.inject.Provider<MetricRecorder> metricRecorderProvider, javax.inject.Provider<ConnectionState> connectionStateProvider) {
    this.serviceModule = serviceModule;
    this.inputHandlerRegistryProvider = inputHandlerRegistryProvider;
    this.metricRecorderProvider = metricRecorderProvider;
    this.connectionStateProvider = connectionStateProvider;
  }

  /**
   * Forwards its arguments to the constructor in the same order.
   */
  public static dagger.internal.Factory<MqttMessageHandler> create(ServiceModule serviceModule, javax.inject.Provider<InputHandlerRegistry> inputHandlerRegistryProvider, javax.inject.Provider<MetricRecorder> metricRecorderProvider, javax.inject.Provider<ConnectionState> connectionStateProvider) {
    return new MqttMessageHandlerProvider(serviceModule, inputHandlerRegistryProvider, metricRecorderProvider, connectionStateProvider);
  }

  /**
   * Fetches all three dependencies on every call and asks the module again. A null result throws
   * NullPointerException.
   */
  public MqttMessageHandler provideMqttMessageHandler() {
    // The providers are called left to right: registry, then recorder, then connection state; an
    // exception from one stops the later ones from running.
    return dagger.internal.Preconditions.checkNotNull(serviceModule.provideMqttMessageHandler(inputHandlerRegistryProvider.get(), metricRecorderProvider.get(), connectionStateProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideMqttMessageHandler();
  }
}
