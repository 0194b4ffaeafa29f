/*
 * Takes raw downchannel messages, parses them into DownchannelSessionInfo, and either records a
 * payload-failure metric or a travel-time metric. When a parsed message arrived within the age
 * limit, its fields are copied into a SessionInfo, wrapped in an intent by IoTClientIntents and
 * used to start the IoT client service. The data path is onMessage, parsePayload,
 * elapsedSinceEnqueue, buildSessionInfo, then startIoTService. The handler keeps no per-message
 * state; the context, Gson and recorder are fixed at construction.
 */
package com.amazon.tv.turnstile.authorization;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.amazon.tv.turnstile.remote.TurnstileUtils;
import com.amazon.tv.turnstile.server.iot.IoTClientIntents;
import com.amazon.tv.turnstile.event.MetricRecorder;
import com.amazon.tv.turnstile.metrics.DownchannelProcessorPayloadFailureMetric;
import com.amazon.tv.turnstile.metrics.DownchannelProcessorTravelTimeMetric;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class IotMessageHandler {
    private static final String TAG = TurnstileUtils.createLogTag(IotMessageHandler.class.getSimpleName());
    /**
     * Age limit for messages: a travel time of 900,000 ms or more means no service start.
     */
    private static final long FIFTEEN_MINUTES = TimeUnit.MINUTES.toMillis(15); // 15 minutes expressed in Milliseconds

    private final Context context;
    private final Gson gson;
    private final MetricRecorder metricRecorder;

    public IotMessageHandler(Context context, Gson gson, MetricRecorder metricRecorder) {
        this.context = context;
        this.gson = gson;
        this.metricRecorder = metricRecorder;
    }

    /**
     * Copies every field except the enqueue timestamp, which is only used for the age check.
     */
    private SessionInfo buildSessionInfo(DownchannelSessionInfo downchannelSessionInfo) {
        return SessionInfo.builder()
                .qrToken(downchannelSessionInfo.getQrToken())
                .topic(downchannelSessionInfo.getTopic())
                .clientId(downchannelSessionInfo.getClientId())
                .region(downchannelSessionInfo.getRegion())
                .stage(downchannelSessionInfo.getStage())
                .connectionId(downchannelSessionInfo.getConnectionId())
                .build();
    }

    private void startIoTService(final Intent intent) {
        // startForegroundService exists only from API 26 (O), so older releases fall back to
        // startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.i(TAG, "Starting IoTClientService as foreground service.");
            context.startForegroundService(intent);
        } else {
            Log.i(TAG, "Starting IoTClientService as background service.");
            context.startService(intent);
        }
    }

    /**
     * Wall-clock difference between this device and the sender's timestamp, for example now
     * 1,030,000 minus enqueue 1,000,000 gives 30,000 ms. Clock skew can make it negative, and a
     * negative value still passes the age check.
     */
    private long elapsedSinceEnqueue(DownchannelSessionInfo downchannelSessionInfo) {
        return (System.currentTimeMillis() - downchannelSessionInfo.getEnqueueTimestamp());
    }

    /**
     * Returns null when the call throws JsonSyntaxException, so callers must null-check the result.
     */
    private DownchannelSessionInfo parsePayload(final String message) {
        // Gson returns null for a null or empty message, which onMessage treats like a malformed
        // one.
        try {
            return gson.fromJson(message, DownchannelSessionInfo.class);
        } catch (JsonSyntaxException ex) {
            Log.e(TAG, "Received payload is malformed. ", ex);
            return null;
        }
    }

    /**
     * The SDK level check for startForegroundService happens inside startIoTService, where lint
     * cannot see it from here.
     */
    @SuppressLint("NewApi")
    public void onMessage(final String message) {
        DownchannelSessionInfo downchannelSessionInfo = parsePayload(message);
        if (Objects.nonNull(downchannelSessionInfo)) {
            // The metric is recorded for every parsed message, including ones that are then
            // dropped as too old.
            long travelTimeMs = elapsedSinceEnqueue(downchannelSessionInfo);
            metricRecorder.record(new DownchannelProcessorTravelTimeMetric(travelTimeMs));
            // The comparison is strict: a message exactly fifteen minutes old is dropped.
            if (travelTimeMs < FIFTEEN_MINUTES) {
                startIoTService(IoTClientIntents.createIntent(context, buildSessionInfo(downchannelSessionInfo)));
            }
        } else {
            // Covers both a JsonSyntaxException and a null parse result.
            metricRecorder.record(new DownchannelProcessorPayloadFailureMetric());
        }
    }
}
