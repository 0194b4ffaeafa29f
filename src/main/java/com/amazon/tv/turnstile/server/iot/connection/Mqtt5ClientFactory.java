/*
 * Turns a SessionInfo into an MQTT5 client wrapper that has not yet been started. createClient
 * derives each connection string from the session: the TV's client id, a username carrying the QR
 * token and topic, the broker host from stage and region, and three topics keyed by topic and
 * connection id. It passes these, with the injected message handler and metric recorder, to
 * Mqtt5ClientWrapper.create, which attaches the publish and lifecycle listeners. The caller starts
 * the connection through the wrapper's connect(), and a library failure while building gives null
 * instead.
 */
package com.amazon.tv.turnstile.server.iot.connection;

import android.util.Log;

import com.amazon.tv.turnstile.authorization.SessionInfo;
import com.amazon.tv.turnstile.remote.TurnstileUtils;
import com.amazon.tv.turnstile.event.MetricRecorder;

import software.amazon.awssdk.crt.CrtRuntimeException;

/**
 * Factory class for Mqtt5 Client creation.
 */

@SuppressWarnings("PMD.LawOfDemeter")
public class Mqtt5ClientFactory {

    private static final String LOG_TAG = TurnstileUtils.createLogTag(Mqtt5ClientFactory.class.getSimpleName());

    private static final String FIRETV_PUBLISH_TOPIC = "keyboard/firetv";

    private static final String MOBILE_PUBLISH_TOPIC = "keyboard/mobile";

    /**
     * The phone's client id is appended to this prefix in disconnectedPresenceTopic, and the
     * wrapper reports a web-client disconnect when a message arrives on that topic.
     */
    private static final String DISCONNECTED_PRESENCE_TOPIC = "$aws/events/presence/disconnected";

    private static final String FIRETV_VALUE = "firetv";

    private static final String MOBILE_VALUE = "mobile";

    private static final String QR_TOKEN = "qr_token";

    private static final String TURNSTILE_TOPIC = "topic";

    private static final String EQUALS = "=";

    private static final String AMPERSAND = "&";

    private static final String SLASH = "/";

    private static final String DASH = "-";

    private final MqttMessageHandler messageHandler;

    private final IoTHostResolver hostResolver;

    private final MetricRecorder telemetryReporter;

    public Mqtt5ClientFactory(
            MqttMessageHandler messageHandler,
            IoTHostResolver hostResolver,
            MetricRecorder telemetryReporter) {
        this.messageHandler = messageHandler;
        this.hostResolver = hostResolver;
        this.telemetryReporter = telemetryReporter;
    }

    /**
     * With token "abc" and topic "t1" this gives "qr_token=abc&topic=t1"; the wrapper sets it as
     * the username in the custom-auth config.
     */
    private static String buildUsername(String qrToken, String topic) {
        return QR_TOKEN + EQUALS + qrToken + AMPERSAND + TURNSTILE_TOPIC + EQUALS + topic;
    }

    /**
     * Joins as "type-clientId/connectionId", e.g. ("firetv", "c1", "k9") gives "firetv-c1/k9".
     */
    private static String formatClientId(String type, String clientId, String connectionId) {
        return String.format("%s" + DASH + "%s" + SLASH + "%s", type, clientId, connectionId);
    }

    private String resolveHostName(SessionInfo sessionInfo) {
        // The stage string is upper-cased to look up an enum constant, so "x" is looked up as X; a
        // stage with no matching constant makes valueOf throw IllegalArgumentException, which the
        // CrtRuntimeException catch in createClient does not cover.
        IoTHostResolver.Stage stage = IoTHostResolver.Stage.valueOf(sessionInfo.getStage().toUpperCase());
        IoTHostResolver.Region region = IoTHostResolver.Region.fromEndpoint(sessionInfo.getRegion());
        return hostResolver.getHostName(stage, region);
    }

    /**
     * With topic "t1" and connection "k9" this gives "keyboard/firetv/t1/k9", the topic the
     * wrapper's publish() sends to.
     */
    private static String keyboardFireTvTopic(String topic, String connectionId) {
        return String.format("%s" + SLASH + "%s" + SLASH + "%s", FIRETV_PUBLISH_TOPIC, topic, connectionId);
    }

    /**
     * For the same inputs this gives "keyboard/mobile/t1/k9"; the wrapper subscribes to it and
     * hands its messages to the message handler.
     */
    private static String keyboardMobileTopic(String topic, String connectionId) {
        return String.format("%s" + SLASH + "%s" + SLASH + "%s", MOBILE_PUBLISH_TOPIC, topic, connectionId);
    }

    /**
     * With client "c1" and connection "k9" this gives
     * "$aws/events/presence/disconnected/mobile-c1/k9", the presence topic of the phone's client id.
     */
    private static String disconnectedPresenceTopic(String clientId, String connectionId) {
        String mobileClientId = formatClientId(MOBILE_VALUE, clientId, connectionId);
        return String.format("%s" + SLASH + "%s", DISCONNECTED_PRESENCE_TOPIC, mobileClientId);
    }

    /**
     * Creates mqtt5 client based on session info.
     *
     * @return mqtt5 client instance
     */
    public Mqtt5ClientWrapper createClient(SessionInfo sessionInfo) {
        try {
            String clientId = sessionInfo.getClientId();
            String connectionId = sessionInfo.getConnectionId();
            String topic = sessionInfo.getTopic();

            // The TV's own id uses the "firetv" type, while the presence topic uses the "mobile"
            // type with the same clientId and connectionId, so both ends share those ids and
            // differ only in type.
            return Mqtt5ClientWrapper.create(Mqtt5ClientWrapper.Mqtt5ClientWrapperParams.builder()
                    .clientId(formatClientId(FIRETV_VALUE, clientId, connectionId))
                        .username(buildUsername(sessionInfo.getQrToken(), sessionInfo.getTopic()))
                        .hostName(resolveHostName(sessionInfo))
                        .authorizerName(hostResolver.getAuthorizerName())
                        .mqtt5ReceiveMessageHandler(messageHandler)
                        .publishTopic(keyboardFireTvTopic(topic, connectionId))
                        .webKeyboardTopic(keyboardMobileTopic(topic, connectionId))
                        .webClientDisconnectionTopic(disconnectedPresenceTopic(clientId, connectionId))
                        .telemetryReporter(telemetryReporter)
                        .build());
        } catch (CrtRuntimeException exception) {
            // Only CrtRuntimeException from building the client is caught, so callers must check
            // for null before calling connect().
            Log.e(LOG_TAG, "Exception occurred while creating client.", exception);
            return null;
        }
    }
}
