/*
 * Turns a navigation label into an action on the device. The label is resolved through
 * NavigationKey. SUBMIT becomes a submit broadcast to the keyboard, every other known key goes to
 * DeviceControlHandler as a key-down followed by a key-up, and an unknown label is only logged.
 * Each path records exactly one metric.
 */
package com.amazon.tv.turnstile.server.iot.input.handlers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.amazon.remote.model.KeyAction;
import com.amazon.remote.model.KeyActionRequest;
import com.amazon.tv.turnstile.remote.TurnstileUtils;
import com.amazon.tv.turnstile.server.iot.input.TextSink;
import com.amazon.tv.turnstile.setters.DeviceControlHandler;
import com.amazon.tv.turnstile.event.MetricRecorder;
import com.amazon.tv.turnstile.telemetry.minerva.events.BaseMetricEvent;
import com.amazon.tv.turnstile.metrics.NavigationHandlerDpadFailureMetric;
import com.amazon.tv.turnstile.metrics.NavigationHandlerDpadSuccessMetric;
import com.amazon.tv.turnstile.metrics.NavigationHandlerMalformedMessageMetric;
import com.amazon.tv.turnstile.metrics.NavigationHandlerSubmitButtonCountMetric;

import java.util.Objects;

public class NavigationHandler implements TextSink {

    private static final String TAG = TurnstileUtils.createLogTag(NavigationHandler.class.getSimpleName());

    private final DeviceControlHandler deviceControlHandler;
    private final Context context;
    private final MetricRecorder metricRecorder;

    public NavigationHandler(final DeviceControlHandler deviceControlHandler,
                             final Context context,
                             final MetricRecorder metricRecorder) {
        this.deviceControlHandler = deviceControlHandler;
        this.context = context;
        this.metricRecorder = metricRecorder;
    }

    @SuppressLint("NewApi")
    @Override
    public void send(String action) {
        // The lookup is exact and case-sensitive, so "up" or a null action yields null and takes
        // the malformed branch.
        NavigationKey navigationKey = NavigationKey.fromLabel(action);

        if (Objects.nonNull(navigationKey)) {
            // SUBMIT has no key code, so it must be handled here, before getKeyCode is used below.
            if (NavigationKey.SUBMIT.equals(navigationKey)) {
                Intent intent = new Intent("com.amazon.tv.ime.action.CLIENT_SUBMIT_TEXT");
                // Only receivers holding the keyboard-state permission get this broadcast, and no
                // device key event is sent for SUBMIT.
                context.sendBroadcast(intent, "com.amazon.tv.ime.permission.KEYBOARD_STATE");
                metricRecorder.record(new NavigationHandlerSubmitButtonCountMetric());
            } else {
                KeyActionRequest keyDownRequest =
                        new KeyActionRequest().setAction(KeyAction.KEYDOWN);
                KeyActionRequest keyUpRequest = new KeyActionRequest().setAction(KeyAction.KEYUP);
                boolean isDownSuccess = this.deviceControlHandler
                        .handleControlAction(navigationKey.getKeyCode(), keyDownRequest);
                // The key-up is sent whatever the key-down result was; both results are kept for
                // the metric and the log.
                boolean isUpSuccess = this.deviceControlHandler
                        .handleControlAction(navigationKey.getKeyCode(), keyUpRequest);
                BaseMetricEvent metricEvent;

                // A success metric needs both halves to succeed. For example, down true and up
                // false records a failure.
                if (isDownSuccess && isUpSuccess) {
                    metricEvent = new NavigationHandlerDpadSuccessMetric();
                } else {
                    metricEvent = new NavigationHandlerDpadFailureMetric();
                }
                metricRecorder.record(metricEvent);

                Log.d(TAG, "Device Control action status - KeyDown:" + isDownSuccess +
                        ", KeyUp: " + isUpSuccess + ", for action: " + action);
            }
        } else {
            // The text of the bad action is not logged here, only counted.
            Log.w(TAG, "Received unrecognizable navigation action.");
            metricRecorder.record(new NavigationHandlerMalformedMessageMetric());
        }
    }

}
