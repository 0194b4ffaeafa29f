/*
 * Drives a single MQTT5 client wrapper from a session's info. Public connect queues a task on the
 * executor; the task creates or reuses the wrapper, connects it or reports an existing connection,
 * then subscribes. The wrapper reports back through the ClientCallback methods, and below Android
 * P network changes rebuild a connected client. Outcomes go to one Listener. start must run first
 * for the network monitor to register.
 */
package com.amazon.tv.turnstile.server.iot.connection;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.Log;

import com.amazon.tv.turnstile.authorization.SessionInfo;
import com.amazon.tv.turnstile.event.MetricRecorder;
import com.amazon.tv.turnstile.metrics.IotClientAgentFailureMetric;
import com.amazon.tv.turnstile.metrics.IotClientAgentNotAuthorizedMetric;
import com.amazon.tv.turnstile.metrics.IotClientAgentSessionMetric;
import com.amazon.tv.turnstile.remote.TurnstileUtils;
import com.amazon.tv.turnstile.server.iot.network.NetworkMonitor;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import software.amazon.awssdk.crt.mqtt5.packets.ConnAckPacket;

public class Mqtt5ConnectionManager implements Mqtt5ClientWrapper.ClientCallback, NetworkMonitor.NetworkListener {
    private static final String TAG = TurnstileUtils.createLogTag(Mqtt5ConnectionManager.class.getSimpleName());

    private final Mqtt5ClientFactory mqttClientFactory;
    private final ExecutorService executor;
    private final MetricRecorder recorder;
    private final NetworkMonitor networkMonitor;

    /**
     * Counts non-authorization connect failures; only scheduleConnect resets it.
     */
    private int failureCount = 0;

    private Future<?> reconnectFuture;
    private SessionInfo connectionInfo;
    private Mqtt5ClientWrapper client;
    private Listener listener;
    /**
     * Stamped at the start of every connect and read by disconnect for the session length.
     */
    private long lastConnectTime;

    public Mqtt5ConnectionManager(Mqtt5ClientFactory clientFactory, ExecutorService executorService,
                                  MetricRecorder metricRecorder, NetworkMonitor monitor) {
        mqttClientFactory = clientFactory;
        executor = executorService;
        recorder = metricRecorder;
        networkMonitor = monitor;
    }

    /**
     * Resets the failure count and cancels the previous connect task, interrupting it if it is
     * running, before submitting the new one.
     */
    private void scheduleConnect(SessionInfo connectionInfo, boolean isNewInfo) {
        failureCount = 0;
        cancelReconnect();
        reconnectFuture = executor.submit(() -> runConnect(connectionInfo, isNewInfo));
    }

    /**
     * The old wrapper loses this manager as its listener before it is replaced; connectionInfo
     * changes only here.
     */
    private void createClient(SessionInfo connectionInfo) {
        this.connectionInfo = connectionInfo;

        if (client != null) {
            client.setListener(null);
        }
        client = mqttClientFactory.createClient(connectionInfo);
        client.setListener(this);
    }

    @SuppressLint("NewApi")
    private void connect(SessionInfo connectionInfo, boolean isNewInfo) {
        // Stamped before any branch, so even reusing an already connected client restarts the
        // session clock.
        lastConnectTime = System.currentTimeMillis();

        if(client == null) {
            Log.i(TAG, "Initializing connection for the first time.");
            createClient(connectionInfo);
        } else if (isNewInfo) {
            Log.i(TAG, "New session info is received. Initializing new connection and dropping previous one.");
            // This disconnect also records a session metric and sends onDisconnected to the
            // listener before the new client exists.
            disconnect();
            createClient(connectionInfo);
        } else {
            Log.i(TAG, "Connection is up to date. No need to reconnect.");
        }

        // Reached only if the factory returned null; the exception is captured in the submitted
        // Future, not thrown to the caller of connect(SessionInfo).
        if (!Objects.nonNull(client)) {
            Log.e(TAG, "Unable to initialize Mqtt5Client!");
            recorder.record(new IotClientAgentFailureMetric());
            throw new RuntimeException("Unable to initialize Mqtt5Client");
        }

        if(!client.isConnected()) {
            Log.i(TAG, "Client is not connected. Establishing new connection.");
            client.connect();
        } else {
            Log.i(TAG, "Client is connected. Notifying web client about it.");
            onConnected();
        }

        // subscribe runs on both branches.
        client.subscribe();
    }

    private void runConnect(SessionInfo connectionInfo, boolean isNewInfo) {
        connect(connectionInfo, isNewInfo);
    }

    private void notifyConnectionFailed() {
        if (listener != null) {
            listener.onConnectionFailed();
        }
    }

    private void notifyDisconnected() {
        if (listener != null) {
            listener.onDisconnected();
        }
    }

    private void cancelReconnect() {
        if (reconnectFuture != null) {
            reconnectFuture.cancel(true);
        }
    }

    /**
     * Integer division truncates, e.g. 2500 ms gives 2.
     */
    private long secondsSinceConnect() {
        return (System.currentTimeMillis() - lastConnectTime) / 1000;
    }

    @Override
    public void onConnectionFailed(int errorCode) {
        Log.i(TAG, "onClientConnectionFailure() received, errorCode=" + errorCode);

        // The listener hears of not-authorized failures at once, of other failures only past the retry limit
        if (ConnAckPacket.ConnectReasonCode.NOT_AUTHORIZED.getValue() == errorCode) {
            Log.e(TAG, "Connection failed due to invalid connection data.");
            // Not-authorized failures leave failureCount untouched; the listener gets
            // onDisconnected here and then onConnectionFailed.
            disconnect();
            recorder.record(new IotClientAgentNotAuthorizedMetric());
        } else if(failureCount++ <= 10) {
            return;
        }
        notifyConnectionFailed();
    }

    public void start() {
        registerNetworkMonitor();
    }

    public void connect(SessionInfo connectionInfo) {
        scheduleConnect(connectionInfo, false);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Ignored when there is no client, e.g. after disconnect.
     */
    public void sendPacket(byte[] payload) {
        if (client != null) {
            client.publish(payload);
        }
    }

    public boolean isConnected() {
        return client != null && client.isConnected();
    }

    public SessionInfo getConnectionInfo() {
        return connectionInfo;
    }

    public void disconnect() {
        Log.i(TAG, "Stopping Mqtt5ClientWrapper...");

        if (client != null) {
            client.setListener(null);
            client.disconnect();
            client = null;
        }

        // Runs even without a client, so each call records a metric; if connect never ran,
        // lastConnectTime is 0 and this is seconds since the epoch.
        recorder.record(new IotClientAgentSessionMetric(secondsSinceConnect()));
        notifyDisconnected();
    }

    // ====================================== MQTT Connection State Callbacks =============================================
    @Override
    public void onConnected() {
        // Also called directly from connect when the reused client is already connected.
        if(listener != null) {
            listener.onConnected();
        }
    }

    @Override
    public void onDisconnected() {
        Log.i(TAG, "Received disconnect message.");
        disconnect();
    }

    @Override
    public void onWebClientDisconnected() {
        Log.i(TAG, "Web client disconnected.");
        disconnect();
    }

    // ====================================== Network Change Callback ========================================
    @Override
    public void onNetworkChanged() {
        // Reuses connectionInfo with isNewInfo true, which makes connect drop and rebuild the
        // client; clients that are not connected are left alone.
        if (isLegacyAndroid() && client != null && client.isConnected()) {
            Log.i(TAG, "Network status has changed. Reconnecting Mqtt5 client.");
            scheduleConnect(connectionInfo, true);
        }
    }

    private boolean isLegacyAndroid() {
        // On P and later neither the monitor nor network-driven reconnects are used.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.P;
    }

    private void registerNetworkMonitor() {
        if (isLegacyAndroid()) {
            networkMonitor.start();
            networkMonitor.addListener(this);
        }
    }

    // =================================================== Listener ============================================================
    public interface Listener {
        void onConnected();

        void onConnectionFailed();

        void onDisconnected();
    }
}
