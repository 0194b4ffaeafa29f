/*
 * Forwards keyboard text to the on-screen keyboard through KeyboardTextSender and counts each
 * forwarded message with a metric.
 */
package com.amazon.tv.turnstile.server.iot.input.handlers;

import com.amazon.tv.turnstile.server.iot.input.KeyboardTextSender;
import com.amazon.tv.turnstile.server.iot.input.TextSink;
import com.amazon.tv.turnstile.event.MetricRecorder;
import com.amazon.tv.turnstile.metrics.KeyboardMessageHandlerCountMetric;

public class KeyboardTextHandler implements TextSink {

    private final MetricRecorder metricRecorder;
    private final KeyboardTextSender keyboardTextSender;

    public KeyboardTextHandler(final KeyboardTextSender keyboardTextSender,
                               final MetricRecorder metricRecorder) {
        this.metricRecorder = metricRecorder;
        this.keyboardTextSender = keyboardTextSender;
    }

    @Override
    public void send(String text) {
        // The text is sent first and the count is recorded after it, so if sendText throws, no
        // count is recorded.
        keyboardTextSender.sendText(text);
        metricRecorder.record(new KeyboardMessageHandlerCountMetric());
    }

}
