/*
 * Routes keyboard messages that arrive over MQTT to text sinks. The wrapper's publish listener
 * calls handleMessage only for messages on the web keyboard topic. handleMessage drops them while
 * the shared ConnectionState is not authorized. Otherwise it decodes the payload as UTF-8 JSON
 * into a MessagePayload with Gson, looks up the sink for its type in InputHandlerRegistry and
 * sends it the value. Missing packets and unparsable payloads are recorded as metrics instead of
 * being thrown.
 */
package com.amazon.tv.turnstile.server.iot.connection;

import android.annotation.SuppressLint;
import android.util.Log;

import com.amazon.tv.turnstile.remote.TurnstileUtils;
import com.amazon.tv.turnstile.server.iot.input.InputHandlerRegistry;
import com.amazon.tv.turnstile.server.iot.input.TextSink;
import com.amazon.tv.turnstile.server.iot.keyboard.MessagePayload;
import com.amazon.tv.turnstile.server.iot.keyboard.MessageType;
import com.amazon.tv.turnstile.server.iot.authorization.ConnectionState;
import com.amazon.tv.turnstile.event.MetricRecorder;
import com.amazon.tv.turnstile.metrics.MessageReceiverEmptyPacketMetric;
import com.amazon.tv.turnstile.metrics.MessageReceiverMalformedMessageMetric;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.nio.charset.StandardCharsets;
import java.util.Objects;

import software.amazon.awssdk.crt.mqtt5.PublishReturn;
import software.amazon.awssdk.crt.mqtt5.packets.PublishPacket;

@SuppressLint("NewApi")
@SuppressWarnings("PMD.LawOfDemeter")
public class MqttMessageHandler {

    public static final String LOG_TAG = TurnstileUtils.createLogTag(MqttMessageHandler.class.getSimpleName());

    private final InputHandlerRegistry inputHandlerRegistry;

    private final Gson gson;

    private final MetricRecorder metricRecorder;

    private final ConnectionState connectionState;

    public MqttMessageHandler(
            InputHandlerRegistry inputHandlerRegistry,
            Gson gson,
            MetricRecorder metricRecorder,
            ConnectionState connectionState) {
        this.inputHandlerRegistry = inputHandlerRegistry;
        this.gson = gson;
        this.metricRecorder = metricRecorder;
        this.connectionState = connectionState;
    }

    /**
     * The type is resolved again for each message, so consecutive messages can reach different
     * sinks; an unknown type's outcome rests on MessageType.fromValue and the registry.
     */
    private TextSink resolveSink(String type) {
        MessageType messageType = MessageType.fromValue(type);
        return inputHandlerRegistry.getHandler(messageType);
    }

    /**
     * Invalid JSON is logged and gives null; Gson also returns null for an empty string, so an
     * empty payload takes the same malformed path in handleMessage.
     */
    private MessagePayload parsePayload(byte[] payload) {
        String parsedPayload = new String(payload, StandardCharsets.UTF_8);
        try {
            return gson.fromJson(parsedPayload, MessagePayload.class);
        } catch (JsonSyntaxException exception) {
            Log.e(LOG_TAG, "Could not parse mqtt payload.", exception);
            return null;
        }
    }

    private boolean isAuthorized() {
        return connectionState.isAuthorized();
    }

    /**
     * Called on incoming mqtt messages.
     */
    public void handleMessage(PublishReturn publishReturn) {
        // Authorization is checked for each message, so granting or revoking it mid-session
        // applies to the next message; ignored messages record no metric.
        if (isAuthorized()) {
            PublishPacket packet = publishReturn.getPublishPacket();
            if (Objects.nonNull(packet)) {
                MessagePayload messagePayload = parsePayload(packet.getPayload());
                if (Objects.nonNull(messagePayload)) {
                    String messageType = messagePayload.getType();
                    Log.d(LOG_TAG, "Received message of type: " + messageType);
                    resolveSink(messagePayload.getType()).send(messagePayload.getValue());
                } else {
                    // Reached when parsePayload returned null, whether from invalid JSON or from
                    // an empty payload.
                    metricRecorder.record(new MessageReceiverMalformedMessageMetric());
                }
            } else {
                Log.w(LOG_TAG, "Received empty publish packet.");
                metricRecorder.record(new MessageReceiverEmptyPacketMetric());
            }
        } else {
            Log.w(LOG_TAG, "Turnstile is in restricted mode. Message from web app is ignored.");
        }
    }
}
