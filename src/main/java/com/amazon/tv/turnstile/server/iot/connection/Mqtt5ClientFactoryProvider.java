/*
 * Dagger factory that builds a Mqtt5ClientFactory from three injected providers.
 */
package com.amazon.tv.turnstile.server.iot.connection;

import com.amazon.tv.turnstile.event.MetricRecorder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Mqtt5ClientFactoryProvider
    implements Factory<Mqtt5ClientFactory> {
  private final Provider<MqttMessageHandler> messageHandler;

  private final Provider<IoTHostResolver> hostResolver;

  private final Provider<MetricRecorder> telemetryReporter;

  public Mqtt5ClientFactoryProvider(Provider<MqttMessageHandler> messageHandler,
      Provider<IoTHostResolver> hostResolver,
      Provider<MetricRecorder> telemetryReporter) {
    this.messageHandler = messageHandler;
    this.hostResolver = hostResolver;
    this.telemetryReporter = telemetryReporter;
  }

  /**
   * Only wraps the providers; nothing is resolved until get() is called.
   */
  public static Factory<Mqtt5ClientFactory> create(
      Provider<MqttMessageHandler> messageHandler,
      Provider<IoTHostResolver> hostResolver,
      Provider<MetricRecorder> telemetryReporter) {
    return new Mqtt5ClientFactoryProvider(messageHandler, hostResolver, telemetryReporter);
  }

  @Override
  public Mqtt5ClientFactory get() {
    // Each call resolves the three providers again and returns a new factory, so how the
    // dependencies are shared depends on how those providers are scoped.
    return new Mqtt5ClientFactory(messageHandler.get(), hostResolver.get(), telemetryReporter.get());
  }
}
