/*
 * Factory methods that assemble the IoT keyboard and input services, each building a new object
 * from its arguments. Three input handlers are combined in an InputHandlerRegistry, which
 * MqttMessageHandler receives along with a ConnectionState. SquirkManager ties together the MQTT5
 * connection, keyboard status, authorization store, text sender, message factory and a
 * ConnectionState. Nothing here caches results, so the handler and SquirkManager share one
 * ConnectionState only if the graph reuses a single instance. Two factories create their own
 * executors, so every call starts a new thread that the built object receives.
 */
package com.amazon.tv.turnstile.di.providers;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.amazon.tv.turnstile.broadcastreceivers.KeyboardEventReceiver;
import com.amazon.tv.turnstile.config.ConfigurationStore;
import com.amazon.tv.turnstile.setters.DeviceControlHandler;
import com.amazon.tv.turnstile.authorization.IotMessageHandler;
import com.amazon.tv.turnstile.event.MetricRecorder;
import com.amazon.tv.turnstile.server.iot.authorization.AuthorizationStore;
import com.amazon.tv.turnstile.server.iot.authorization.ConnectionState;
import com.amazon.tv.turnstile.server.iot.authorization.SquirkManager;
import com.amazon.tv.turnstile.server.iot.input.InputHandlerRegistry;
import com.amazon.tv.turnstile.server.iot.input.KeyboardTextSender;
import com.amazon.tv.turnstile.server.iot.input.handlers.KeyboardTextHandler;
import com.amazon.tv.turnstile.server.iot.input.handlers.LoggingTextHandler;
import com.amazon.tv.turnstile.server.iot.input.handlers.NavigationHandler;
import com.amazon.tv.turnstile.server.iot.keyboard.KeyboardMessageFactory;
import com.amazon.tv.turnstile.server.iot.connection.IoTHostResolver;
import com.amazon.tv.turnstile.server.iot.connection.Mqtt5ClientFactory;
import com.amazon.tv.turnstile.server.iot.connection.Mqtt5ConnectionManager;
import com.amazon.tv.turnstile.server.iot.connection.MqttMessageHandler;
import com.amazon.tv.turnstile.server.iot.network.NetworkMonitor;
import com.amazon.tv.turnstile.server.iot.keyboardstatus.KeyboardStatusManager;
import com.amazon.tv.turnstile.server.iot.keyboardstatus.KeyboardStatusStore;
import com.google.gson.Gson;

import java.util.concurrent.Executors;

public class ServiceModule {

    /**
     * This handler gets its own new Gson instead of a shared one; provideMqttMessageHandler and
     * provideKeyboardMessageFactory do the same.
     */
    IotMessageHandler provideIotMessageHandler(Context context, MetricRecorder turnstile) {
        return new IotMessageHandler(context, new Gson(), turnstile);
    }

    Mqtt5ConnectionManager provideMqtt5ConnectionManager(
            Mqtt5ClientFactory mqtt5ClientFactory,
            MetricRecorder turnstile,
            NetworkMonitor networkMonitor
    ) {
        // Each call makes a new single-thread executor, so the tasks the manager submits run one
        // at a time in submission order. This module keeps no reference to that executor.
        return new Mqtt5ConnectionManager(mqtt5ClientFactory, Executors.newSingleThreadExecutor(), turnstile, networkMonitor);
    }

    IoTHostResolver provideIoTHostResolver(Context context) {
        return new IoTHostResolver(context);
    }

    MqttMessageHandler provideMqttMessageHandler(InputHandlerRegistry inputRegistry, MetricRecorder turnstile, ConnectionState connectionState) {
        // connectionState is passed in rather than created, so the graph decides whether this
        // handler and SquirkManager see the same connection state.
        return new MqttMessageHandler(inputRegistry, new Gson(), turnstile, connectionState);
    }

    KeyboardTextHandler provideKeyboardTextHandler(KeyboardTextSender keyboardTextSender, MetricRecorder turnstile) {
        return new KeyboardTextHandler(keyboardTextSender, turnstile);
    }

    NavigationHandler provideNavigationHandler(DeviceControlHandler deviceControlHandler, Context context, MetricRecorder turnstile) {
        return new NavigationHandler(deviceControlHandler, context, turnstile);
    }

    InputHandlerRegistry provideInputHandlerRegistry(KeyboardTextHandler keyboardTextHandler,
                                          NavigationHandler navigationHandler,
                                          LoggingTextHandler loggingHandler) {
        // Each of the three handler types has its own factory in this module, and they are passed
        // in the order the registry constructor declares them.
        return new InputHandlerRegistry(keyboardTextHandler, navigationHandler, loggingHandler);
    }

    KeyboardStatusManager provideKeyboardStatusManager(
            Context context,
            KeyboardEventReceiver keyboardEventReceiver,
            KeyboardStatusStore keyboardStatusStore,
            ConfigurationStore configurationStore
    ) {
        // Each call gets a fresh single-thread scheduled executor, so this manager's delayed or
        // periodic work runs on its own thread, separate from the connection manager's executor.
        return new KeyboardStatusManager(context, keyboardEventReceiver, Executors.newSingleThreadScheduledExecutor(), keyboardStatusStore, configurationStore);
    }

    AuthorizationStore provideAuthorizationStore(
            SharedPreferences sharedPreferences,
            Context context
    ) {
        return new AuthorizationStore(sharedPreferences, context);
    }

    ConnectionState provideConnectionState() {
        // A plain new instance with no arguments, so separate calls yield separate, unshared
        // state.
        return new ConnectionState();
    }

    SquirkManager provideSquirkManager(
            Context context,
            Mqtt5ConnectionManager connection,
            KeyboardStatusManager keyboardStatusManager,
            AuthorizationStore authorizationStore,
            KeyboardTextSender keyboardTextSender,
            ConnectionState connectionState,
            KeyboardMessageFactory keyboardMessageFactory,
            MetricRecorder metricRecorder
    ) {
        // Arguments pass straight through in the constructor's parameter order, and several of
        // them come from factories above: the connection manager, keyboard status manager,
        // authorization store, connection state and message factory.
        return new SquirkManager(
                context,
                connection,
                keyboardStatusManager,
                authorizationStore,
                keyboardTextSender,
                connectionState,
                keyboardMessageFactory,
                metricRecorder
        );
    }

    NetworkMonitor provideNetworkMonitor(ConnectivityManager connectivityManager) {
        return new NetworkMonitor(connectivityManager);
    }

    LoggingTextHandler provideLoggingTextHandler() {
        return new LoggingTextHandler();
    }

    KeyboardTextSender provideKeyboardTextSender(Context context) {
        return new KeyboardTextSender(context);
    }

    KeyboardStatusStore provideKeyboardStatusStore() {
        return new KeyboardStatusStore();
    }

    KeyboardMessageFactory provideKeyboardMessageFactory(Context context) {
        // Like the handlers above, this factory gets a private Gson instead of the one
        // GsonProvider supplies.
        return new KeyboardMessageFactory(context, new Gson());
    }

}
