package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.event.MetricRecorder;
import com.amazon.tv.turnstile.server.iot.authorization.AuthorizationStore;
import com.amazon.tv.turnstile.server.iot.authorization.ConnectionState;
import com.amazon.tv.turnstile.server.iot.authorization.SquirkManager;
import com.amazon.tv.turnstile.server.iot.connection.Mqtt5ConnectionManager;
import com.amazon.tv.turnstile.server.iot.input.KeyboardTextSender;
import com.amazon.tv.turnstile.server.iot.keyboard.KeyboardMessageFactory;
import com.amazon.tv.turnstile.server.iot.keyboardstatus.KeyboardStatusManager;

/**
 * Factory that builds a SquirkManager through ServiceModule.provideSquirkManager. Each of the eight
 * dependencies comes from its own Provider.
 */
public final class SquirkManagerProvider implements dagger.internal.Factory
{
  private final ServiceModule serviceModule;

  private final javax.inject.Provider<android.content.Context> contextProvider;

  private final javax.inject.Provider<Mqtt5ConnectionManager> connectionManagerProvider;

  private final javax.inject.Provider<KeyboardStatusManager> keyboardStatusManagerProvider;

  private final javax.inject.Provider<AuthorizationStore> authorizationStoreProvider;

  private final javax.inject.Provider<KeyboardTextSender> keyboardTextSenderProvider;

  private final javax.inject.Provider<ConnectionState> connectionStateProvider;

  private final javax.inject.Provider<KeyboardMessageFactory> keyboardMessageFactoryProvider;

  private final javax.inject.Provider<MetricRecorder> metricRecorderProvider;

  /**
   * Only stores the module and providers. No provider is asked for a value until provideSquirkManager
   * runs.
   */
  public SquirkManagerProvider(ServiceModule serviceModule, javax.inject.Provider<android.content.Context> contextProvider, javax.inject.Provider<Mqtt5ConnectionManager> connectionManagerProvider, javax.inject.Provider<KeyboardStatusManager> keyboardStatusManagerProvider, javax.inject.Provider<AuthorizationStore> authorizationStoreProvider, javax.inject.Provider<KeyboardTextSender> keyboardTextSenderProvider, javax.inject.Provider<ConnectionState> connectionStateProvider, javax.inject.Provider<KeyboardMessageFactory> keyboardMessageFactoryProvider, javax.inject.Provider<MetricRecorder> metricRecorderProvider) {
    this.serviceModule = serviceModule;
    this.contextProvider = contextProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.keyboardStatusManagerProvider = keyboardStatusManagerProvider;
    this.authorizationStoreProvider = authorizationStoreProvider;
    this.keyboardTextSenderProvider = keyboardTextSenderProvider;
    this.connectionStateProvider = connectionStateProvider;
    this.keyboardMessageFactoryProvider = keyboardMessageFactoryProvider;
    this.metricRecorderProvider = metricRecorderProvider;
  }

  /**
   * Static way to get the same factory as the constructor. The parameter order matches the order
   * of the fields.
   */
  public static dagger.internal.Factory<SquirkManager> create(ServiceModule serviceModule, javax.inject.Provider<android.content.Context> contextProvider, javax.inject.Provider<Mqtt5ConnectionManager> connectionManagerProvider, javax.inject.Provider<KeyboardStatusManager> keyboardStatusManagerProvider, javax.inject.Provider<AuthorizationStore> authorizationStoreProvider, javax.inject.Provider<KeyboardTextSender> keyboardTextSenderProvider, javax.inject.Provider<ConnectionState> connectionStateProvider, javax.inject.Provider<KeyboardMessageFactory> keyboardMessageFactoryProvider, javax.inject.Provider<MetricRecorder> metricRecorderProvider) {
    return new SquirkManagerProvider(serviceModule, contextProvider, connectionManagerProvider, keyboardStatusManagerProvider, authorizationStoreProvider, keyboardTextSenderProvider, connectionStateProvider, keyboardMessageFactoryProvider, metricRecorderProvider);
  }

  /**
   * Every call fetches a value from each of the eight providers and calls provideSquirkManager again.
   * Whether the result is shared therefore depends on the providers and the module, not on this
   * class. The arguments must stay in provideSquirkManager's parameter order.
   */
  public SquirkManager provideSquirkManager() {
    // A null from provideSquirkManager becomes a NullPointerException with this message, so callers
    // never receive null.
    return dagger.internal.Preconditions.checkNotNull(serviceModule.provideSquirkManager(contextProvider.get(), connectionManagerProvider.get(), keyboardStatusManagerProvider.get(), authorizationStoreProvider.get(), keyboardTextSenderProvider.get(), connectionStateProvider.get(), keyboardMessageFactoryProvider.get(), metricRecorderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideSquirkManager();
  }
}
