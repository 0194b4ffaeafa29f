// Stand-in for the AWS CRT MQTT5 client. It hands the work on to Eclipse Paho's MQTT v5 client:
// start() connects and keeps reconnecting with a growing delay until stop(); subscribe and publish
// wait for a connection; every step is reported to the LifecycleEvents and PublishEvents given.
package software.amazon.awssdk.crt.mqtt5;

import android.util.Log;

import org.eclipse.paho.mqttv5.client.IMqttToken;
import org.eclipse.paho.mqttv5.client.MqttActionListener;
import org.eclipse.paho.mqttv5.client.MqttAsyncClient;
import org.eclipse.paho.mqttv5.client.MqttCallback;
import org.eclipse.paho.mqttv5.client.MqttConnectionOptions;
import org.eclipse.paho.mqttv5.client.MqttDisconnectResponse;
import org.eclipse.paho.mqttv5.client.persist.MemoryPersistence;
import org.eclipse.paho.mqttv5.common.MqttException;
import org.eclipse.paho.mqttv5.common.MqttMessage;
import org.eclipse.paho.mqttv5.common.MqttSubscription;
import org.eclipse.paho.mqttv5.common.packet.MqttProperties;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import software.amazon.awssdk.crt.CrtRuntimeException;
import software.amazon.awssdk.crt.mqtt5.packets.ConnAckPacket;
import software.amazon.awssdk.crt.mqtt5.packets.DisconnectPacket;
import software.amazon.awssdk.crt.mqtt5.packets.PublishPacket;
import software.amazon.awssdk.crt.mqtt5.packets.SubAckPacket;
import software.amazon.awssdk.crt.mqtt5.packets.SubscribePacket;

public class Mqtt5Client {
    private static final String TAG = "Mqtt5Client";
    private static final long MIN_RETRY_MILLIS = 1000;
    private static final long MAX_RETRY_MILLIS = 120_000;
    private static final long DISCONNECT_TIMEOUT_MILLIS = 5000;
    private static final ScheduledExecutorService RETRY_TIMER = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "mqtt5-reconnect");
        thread.setDaemon(true);
        return thread;
    });

    private final MqttAsyncClient client;
    private final MqttConnectionOptions options = new MqttConnectionOptions();
    private final Mqtt5ClientOptions.LifecycleEvents lifecycleEvents;
    private final Mqtt5ClientOptions.PublishEvents publishEvents;
    // Subscribes and publishes asked for while offline; they are sent once the client connects and
    // fail if it is stopped first.
    private final List<Runnable> pending = new ArrayList<>();
    private final List<CompletableFuture<?>> pendingResults = new ArrayList<>();
    private boolean running;
    private boolean connected;
    private long retryMillis = MIN_RETRY_MILLIS;
    private ScheduledFuture<?> retry;

    /**
     * The library's client is built from a single Mqtt5ClientOptions, whereas this stub takes the
     * server URI, client id, username and keep-alive as arguments and wraps Paho's MqttException
     * in a CrtRuntimeException.
     */
    public Mqtt5Client(String serverUri, String clientId, String username, long keepAliveSeconds,
                       Mqtt5ClientOptions.LifecycleEvents lifecycleEvents,
                       Mqtt5ClientOptions.PublishEvents publishEvents) {
        this.lifecycleEvents = lifecycleEvents;
        this.publishEvents = publishEvents;
        try {
            client = new MqttAsyncClient(serverUri, clientId, new MemoryPersistence());
        } catch (MqttException e) {
            throw new CrtRuntimeException("Cannot create MQTT5 client for " + serverUri + ": " + e);
        }
        options.setUserName(username);
        options.setKeepAliveInterval((int) keepAliveSeconds);
        options.setCleanStart(true);
        client.setCallback(new Callback());
    }

    public synchronized void start() {
        if (!running) {
            running = true;
            retryMillis = MIN_RETRY_MILLIS;
            RETRY_TIMER.execute(this::attemptConnect);
        }
    }

    public void stop(DisconnectPacket disconnectPacket) {
        boolean wasConnected;
        synchronized (this) {
            running = false;
            wasConnected = connected;
            connected = false;
            pendingResults.forEach(result -> result.completeExceptionally(new CrtRuntimeException("Client stopped")));
            pending.clear();
            pendingResults.clear();
            if (retry != null) {
                retry.cancel(false);
            }
        }
        if (!wasConnected) {
            lifecycleEvents.onStopped(this, new OnStoppedReturn());
            return;
        }
        int reasonCode = disconnectPacket == null ? 0 : disconnectPacket.getReasonCode().getValue();
        try {
            client.disconnect(DISCONNECT_TIMEOUT_MILLIS, null,
                    listener(token -> stopped(), (token, e) -> stopped()), reasonCode, new MqttProperties());
        } catch (MqttException e) {
            Log.w(TAG, "Disconnect failed: " + e);
            stopped();
        }
    }

    public boolean getIsConnected() {
        return client.isConnected();
    }

    public CompletableFuture<SubAckPacket> subscribe(SubscribePacket subscribePacket) {
        CompletableFuture<SubAckPacket> result = new CompletableFuture<>();
        whenConnected(result, () -> client.subscribe(
                subscribePacket.getSubscriptions().toArray(new MqttSubscription[0]), null,
                listener(token -> result.complete(new SubAckPacket(reasonString(token))),
                        (token, e) -> result.completeExceptionally(e)),
                new MqttProperties()));
        return result;
    }

    public CompletableFuture<PublishResult> publish(PublishPacket publishPacket) {
        CompletableFuture<PublishResult> result = new CompletableFuture<>();
        // The only payload format the code sends, BYTES, is MQTT's default, so no property is set.
        MqttMessage message = new MqttMessage(publishPacket.getPayload(),
                publishPacket.getQOS().getValue(), false, new MqttProperties());
        whenConnected(result, () -> client.publish(publishPacket.getTopic(), message, null,
                listener(token -> result.complete(new PublishResult()),
                        (token, e) -> result.completeExceptionally(e))));
        return result;
    }

    private void attemptConnect() {
        synchronized (this) {
            if (!running || connected) {
                return;
            }
        }
        lifecycleEvents.onAttemptingConnect(this, new OnAttemptingConnectReturn());
        try {
            client.connect(options, null, listener(this::onConnected, (token, e) -> onConnectFailed(e)));
        } catch (MqttException e) {
            onConnectFailed(e);
        }
    }

    private void onConnected(IMqttToken token) {
        List<Runnable> queued;
        synchronized (this) {
            if (!running) {
                // Stopped while this attempt was under way: drop the late connection.
                disconnectQuietly();
                return;
            }
            connected = true;
            retryMillis = MIN_RETRY_MILLIS;
            queued = new ArrayList<>(pending);
            pending.clear();
            pendingResults.clear();
        }
        MqttProperties properties = token.getResponseProperties();
        String assignedClientId = properties != null && properties.getAssignedClientIdentifier() != null
                ? properties.getAssignedClientIdentifier() : client.getClientId();
        lifecycleEvents.onConnectionSuccess(this, new OnConnectionSuccessReturn(new NegotiatedSettings(assignedClientId)));
        queued.forEach(Runnable::run);
    }

    private void onConnectFailed(Throwable e) {
        // The error code here is Paho's reason code, or 0 for a throwable that is not an
        // MqttException, whereas the library reports its own CRT error codes.
        int code = e instanceof MqttException ? ((MqttException) e).getReasonCode() : 0;
        // Codes 128-255 are the broker's CONNACK refusal; others are Paho's own (network, TLS) errors.
        ConnAckPacket connAck = code >= 128 && code <= 255
                ? new ConnAckPacket(ConnAckPacket.ConnectReasonCode.fromValue(code), e.getMessage()) : null;
        Log.w(TAG, "Connection attempt failed: " + e);
        lifecycleEvents.onConnectionFailure(this, new OnConnectionFailureReturn(code, connAck));
        scheduleRetry();
    }

    private synchronized void scheduleRetry() {
        if (running) {
            // Each failure doubles the delay from 1 s up to the 120 s cap (1, 2, 4, ... 64, then
            // 120 s), a fixed sequence, whereas the library's default backoff adds random jitter.
            retry = RETRY_TIMER.schedule(this::attemptConnect, retryMillis, TimeUnit.MILLISECONDS);
            retryMillis = Math.min(retryMillis * 2, MAX_RETRY_MILLIS);
        }
    }

    private void stopped() {
        lifecycleEvents.onDisconnection(this, new OnDisconnectionReturn(0, null));
        lifecycleEvents.onStopped(this, new OnStoppedReturn());
    }

    private void whenConnected(CompletableFuture<?> result, PahoCall call) {
        Runnable operation = () -> {
            try {
                call.run();
            } catch (MqttException e) {
                result.completeExceptionally(e);
            }
        };
        synchronized (this) {
            if (!connected) {
                pending.add(operation);
                pendingResults.add(result);
                return;
            }
        }
        operation.run();
    }

    private void disconnectQuietly() {
        try {
            client.disconnect();
        } catch (MqttException e) {
            Log.w(TAG, "Disconnect failed: " + e);
        }
    }

    private static String reasonString(IMqttToken token) {
        MqttProperties properties = token.getResponseProperties();
        return properties == null ? null : properties.getReasonString();
    }

    private static MqttActionListener listener(Consumer<IMqttToken> onSuccess, Failure onFailure) {
        return new MqttActionListener() {
            @Override
            public void onSuccess(IMqttToken token) {
                onSuccess.accept(token);
            }

            @Override
            public void onFailure(IMqttToken token, Throwable exception) {
                onFailure.accept(token, exception);
            }
        };
    }

    private interface PahoCall {
        void run() throws MqttException;
    }

    private interface Failure {
        void accept(IMqttToken token, Throwable exception);
    }

    private class Callback implements MqttCallback {
        @Override
        public void disconnected(MqttDisconnectResponse response) {
            synchronized (Mqtt5Client.this) {
                connected = false;
            }
            // Without an exception the broker sent a DISCONNECT; otherwise the network dropped.
            DisconnectPacket packet = response.getException() == null ? new DisconnectPacket(
                    DisconnectPacket.DisconnectReasonCode.fromValue(response.getReturnCode()),
                    response.getReasonString()) : null;
            // The error code passed on is the MQTT return code, not a CRT error code, and
            // fromValue turns a DISCONNECT with code 0 into UNSPECIFIED_ERROR.
            lifecycleEvents.onDisconnection(Mqtt5Client.this,
                    new OnDisconnectionReturn(response.getReturnCode(), packet));
            scheduleRetry();
        }

        @Override
        public void mqttErrorOccurred(MqttException exception) {
            Log.w(TAG, "MQTT error: " + exception);
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) {
            try {
                // The packet passed on has a null QOS, whereas the library's received
                // PublishPacket carries the QoS it arrived with.
                publishEvents.onMessageReceived(Mqtt5Client.this,
                        new PublishReturn(new PublishPacket(topic, message.getPayload(), null)));
            } catch (RuntimeException e) {
                // A failing listener must not make Paho drop the connection.
                Log.e(TAG, "Publish listener failed for topic " + topic, e);
            }
        }

        @Override
        public void deliveryComplete(IMqttToken token) {
        }

        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
        }

        @Override
        public void authPacketArrived(int reasonCode, MqttProperties properties) {
        }
    }
}
