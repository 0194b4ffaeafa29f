package com.amazon.tv.turnstile.server.iot.connection;

import android.annotation.SuppressLint;
import android.util.Log;

import com.amazon.tv.turnstile.remote.TurnstileUtils;
import com.amazon.tv.turnstile.event.MetricRecorder;
import com.amazon.tv.turnstile.metrics.Mqtt5WrapperAttemptToConnectMetric;
import com.amazon.tv.turnstile.metrics.Mqtt5WrapperConnectionFailureMetric;
import com.amazon.tv.turnstile.metrics.Mqtt5WrapperConnectionSuccessMetric;
import com.amazon.tv.turnstile.metrics.Mqtt5WrapperDisconnectionMetric;
import com.amazon.tv.turnstile.metrics.Mqtt5WrapperStoppedMetric;

import java.util.Objects;
import java.util.concurrent.CompletableFuture;

import lombok.Generated;

import software.amazon.awssdk.crt.mqtt5.Mqtt5Client;
import software.amazon.awssdk.crt.mqtt5.Mqtt5ClientOptions;
import software.amazon.awssdk.crt.mqtt5.OnAttemptingConnectReturn;
import software.amazon.awssdk.crt.mqtt5.OnConnectionFailureReturn;
import software.amazon.awssdk.crt.mqtt5.OnConnectionSuccessReturn;
import software.amazon.awssdk.crt.mqtt5.OnDisconnectionReturn;
import software.amazon.awssdk.crt.mqtt5.OnStoppedReturn;
import software.amazon.awssdk.crt.mqtt5.PublishResult;
import software.amazon.awssdk.crt.mqtt5.PublishReturn;
import software.amazon.awssdk.crt.mqtt5.QOS;
import software.amazon.awssdk.crt.mqtt5.packets.ConnAckPacket;
import software.amazon.awssdk.crt.mqtt5.packets.ConnectPacket;
import software.amazon.awssdk.crt.mqtt5.packets.DisconnectPacket;
import software.amazon.awssdk.crt.mqtt5.packets.PublishPacket;
import software.amazon.awssdk.crt.mqtt5.packets.SubAckPacket;
import software.amazon.awssdk.crt.mqtt5.packets.SubscribePacket;
import software.amazon.awssdk.iot.AwsIotMqtt5ClientBuilder;

@Generated
public class Mqtt5ClientWrapper {

    private static final String LOG_TAG = TurnstileUtils.createLogTag(Mqtt5ClientWrapper.class.getSimpleName());
    private String keyboardTopic;
    private String disconnectTopic;
    private String publishTopic;
    private Mqtt5Client client;
    private Mqtt5ClientWrapper.ClientCallback listener;

    protected Mqtt5ClientWrapper() {

    }

    /**
     * Initialization of MQTT5 client.
     *
     * @return MQTT5 client wrapper instance
     */
    public static Mqtt5ClientWrapper create(Mqtt5ClientWrapperParams params) {
        Mqtt5ClientWrapper clientWrapper = new Mqtt5ClientWrapper();

        // Build client 
        AwsIotMqtt5ClientBuilder.MqttConnectCustomAuthConfig customAuthConfig =
                new AwsIotMqtt5ClientBuilder.MqttConnectCustomAuthConfig();
        String hostName = params.getHostName();
        String authorizerName = params.getAuthorizerName();
        String username = params.getUsername();
        String clientId = params.getClientId();
        customAuthConfig.authorizerName = authorizerName;
        customAuthConfig.username = username;

        AwsIotMqtt5ClientBuilder clientBuilder = AwsIotMqtt5ClientBuilder.newDirectMqttBuilderWithCustomAuth(hostName, customAuthConfig);

        // Build connection packet
        clientBuilder.withConnectProperties(new ConnectPacket.ConnectPacketBuilder().
                withClientId(clientId).
                withKeepAliveIntervalSeconds(900L));
        
        LifecycleListener lifecycleListener = new LifecycleListener(clientWrapper, params.getTelemetryReporter());
        String keyboardTopic = params.getWebKeyboardTopic();
        String disconnectTopic = params.getWebClientDisconnectionTopic();
        PublishListener publishListener = new PublishListener(params.getMqtt5ReceiveMessageHandler(), clientWrapper,
                keyboardTopic, disconnectTopic);

        // Add listeners
        clientBuilder.withLifeCycleEvents(lifecycleListener);
        clientBuilder.withPublishEvents(publishListener);

        // The username carries the QR token, so it is kept out of the log
        Log.d(LOG_TAG, String.format("Connection parameters - Host name: %s, Authorizer name: %s, ClientId: %s",
                hostName, authorizerName, clientId));

        // Build and set client  
        clientWrapper.setClient(clientBuilder.build());
        clientWrapper.setPublishTopic(params.getPublishTopic());
        clientWrapper.setKeyboardTopic(keyboardTopic);
        clientWrapper.setDisconnectTopic(disconnectTopic);

        return clientWrapper;
    }

    private static class PublishListener implements Mqtt5ClientOptions.PublishEvents {

        private final MqttMessageHandler messageHandler;
        private final Mqtt5ClientWrapper wrapper;
        private final String keyboardTopic;
        private final String disconnectTopic;

        PublishListener(MqttMessageHandler messageHandler, Mqtt5ClientWrapper wrapper,
                        String keyboardTopic, String disconnectTopic) {

            this.messageHandler = messageHandler;
            this.wrapper = wrapper;
            this.keyboardTopic = keyboardTopic;
            this.disconnectTopic = disconnectTopic;
        }

        @Override
        public void onMessageReceived(Mqtt5Client client, PublishReturn publishReturn) {
            String messageTopic = publishReturn.getPublishPacket().getTopic();

            if (keyboardTopic.equals(messageTopic)) {
                messageHandler.handleMessage(publishReturn);
            } else if (disconnectTopic.equals(messageTopic) && wrapper.getListener() != null) {
                wrapper.getListener().onWebClientDisconnected();
            }
        }
    }

    @SuppressLint("NewApi")
    private static class LifecycleListener implements Mqtt5ClientOptions.LifecycleEvents {

        private final Mqtt5ClientWrapper wrapper;
        private final MetricRecorder telemetryReporter;

        LifecycleListener(Mqtt5ClientWrapper wrapper, MetricRecorder telemetryReporter) {
            this.wrapper = wrapper;
            this.telemetryReporter = telemetryReporter;
        }

        @Override
        public void onAttemptingConnect(Mqtt5Client client, OnAttemptingConnectReturn returnValue) {
            Log.i(LOG_TAG, String.format("%s Attempting to connect...", "Mqtt5 Client: "));
            telemetryReporter.record(new Mqtt5WrapperAttemptToConnectMetric());
        }

        @Override
        public void onConnectionFailure(Mqtt5Client client, OnConnectionFailureReturn returnValue) {
            Log.e(LOG_TAG, String.format("%s Connection failed with error code: %s", "Mqtt5 Client: ", returnValue.getErrorCode()));
            ConnAckPacket connAckPacket = returnValue.getConnAckPacket();
            int errorCode = 0;
            if (Objects.nonNull(connAckPacket)) {
                errorCode = connAckPacket.getReasonCode().getValue();
                Log.e(LOG_TAG, String.format("Error code: %s, reason: %s", errorCode, connAckPacket.getReasonString()));
            }
            if (wrapper.getListener() != null) {
                wrapper.getListener().onConnectionFailed(errorCode);
            }
            telemetryReporter.record(new Mqtt5WrapperConnectionFailureMetric());
        }

        @Override
        public void onConnectionSuccess(Mqtt5Client client, OnConnectionSuccessReturn returnValue) {
            String clientId = returnValue.getNegotiatedSettings().getAssignedClientID();
            Log.i(LOG_TAG, String.format("%s Connection success, client ID: %s", "Mqtt5 Client: ", clientId));
            telemetryReporter.record(new Mqtt5WrapperConnectionSuccessMetric());
            if (wrapper.getListener() != null) {
                wrapper.getListener().onConnected();
            }
        }

        @Override
        public void onDisconnection(Mqtt5Client client, OnDisconnectionReturn returnValue) {
            Log.i(LOG_TAG, String.format("%s Disconnected! Reason code: %s", "Mqtt5 Client: ", returnValue.getErrorCode()));

            DisconnectPacket packet = returnValue.getDisconnectPacket();
            if (Objects.nonNull(packet)) {
                Log.i(LOG_TAG, "Disconnection packet code: " + packet.getReasonCode());
                Log.i(LOG_TAG, "Disconnection packet reason: " + packet.getReasonString());
            }
            if (wrapper.getListener() != null) {
                wrapper.getListener().onDisconnected();
            }
            telemetryReporter.record(new Mqtt5WrapperDisconnectionMetric());
        }

        @Override
        public void onStopped(Mqtt5Client client, OnStoppedReturn returnValue) {
            Log.i(LOG_TAG, String.format("%s Stopped.", "Mqtt5 Client: "));
            telemetryReporter.record(new Mqtt5WrapperStoppedMetric());
        }
    }

    private void setKeyboardTopic(String keyboardTopic) {
        this.keyboardTopic = keyboardTopic;
    }

    private void setClient(Mqtt5Client client) {
        this.client = client;
    }

    private void setDisconnectTopic(String disconnectTopic) {
        this.disconnectTopic = disconnectTopic;
    }

    private void setPublishTopic(String publishTopic) {
        this.publishTopic = publishTopic;
    }

    /**
     * Sends mqtt publish with provided payload to the publish topic.
     * Topic is set during initialization.
     *
     * @param payload message payload
     */
    public CompletableFuture<PublishResult> publish(byte[] payload) {
        PublishPacket publish = new PublishPacket.PublishPacketBuilder()
                .withPayloadFormat(PublishPacket.PayloadFormatIndicator.BYTES)
                .withPayload(payload)
                .withQOS(QOS.AT_LEAST_ONCE)
                .withTopic(publishTopic)
                .build();
        return client.publish(publish);
    }

    /**
     * Starts connection to mqtt broker.
     */
    public void connect() {
        client.start();
    }

    public void setListener(ClientCallback clientCallback) {
        listener = clientCallback;
    }

    public boolean isConnected() {
        return client.getIsConnected();
    }

    /**
     * Subscribes mqtt client to the web keyboard and web client disconnection topics.
     */
    public void subscribe() {
        StringBuilder errorMessages = new StringBuilder();
        SubscribePacket.SubscribePacketBuilder subscribePacketBuilder = new SubscribePacket.SubscribePacketBuilder();
        subscribePacketBuilder.withSubscription(
                keyboardTopic,
                QOS.AT_LEAST_ONCE,
                false,
                false,
                SubscribePacket.RetainHandlingType.DONT_SEND);
        subscribePacketBuilder.withSubscription(
                disconnectTopic,
                QOS.AT_LEAST_ONCE,
                false,
                false,
                SubscribePacket.RetainHandlingType.DONT_SEND);
        try {
            SubAckPacket subAckPacket = client.subscribe(subscribePacketBuilder.build()).get();
            if (subAckPacket.getReasonString() != null) {
                Log.i(LOG_TAG, "Topic subscription result: " + subAckPacket.getReasonString());
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, String.format("Exception occurred while trying to subscribe to a topic: %s", errorMessages), e);
        }
    }

    public void disconnect() {
        client.stop(new DisconnectPacket.DisconnectPacketBuilder()
                .withReasonCode(DisconnectPacket.DisconnectReasonCode.ADMINISTRATIVE_ACTION).build());
    }

    public ClientCallback getListener() {
        return listener;
    }

    /**
     * Interface for Mqtt 5 client wrapper callbacks.
     */
    public interface ClientCallback {
        void onConnectionFailed(int error);

        void onConnected();

        void onDisconnected();

        void onWebClientDisconnected();
    }

    @Generated
    public static class Mqtt5ClientWrapperParams {
        private final String authorizerName;
        private final String hostName;
        private final String clientId;
        private final String username;
        private final String publishTopic;
        private final String webKeyboardTopic;
        private final String webClientDisconnectionTopic;
        private final MqttMessageHandler mqtt5ReceiveMessageHandler;
        private final MetricRecorder telemetryReporter;

        @Generated
        public Mqtt5ClientWrapperParams(String authorizerName, String hostName, String clientId, String username, String publishTopic, String webKeyboardTopic, String webClientDisconnectionTopic, MqttMessageHandler mqtt5ReceiveMessageHandler, MetricRecorder telemetryReporter) {
            this.authorizerName = authorizerName;
            this.hostName = hostName;
            this.clientId = clientId;
            this.username = username;
            this.publishTopic = publishTopic;
            this.webKeyboardTopic = webKeyboardTopic;
            this.webClientDisconnectionTopic = webClientDisconnectionTopic;
            this.mqtt5ReceiveMessageHandler = mqtt5ReceiveMessageHandler;
            this.telemetryReporter = telemetryReporter;
        }

        @Generated
        public static Mqtt5ClientWrapperParamsBuilder builder() {
            return new Mqtt5ClientWrapperParamsBuilder();
        }

        @Generated
        protected boolean canEqual(Object other) {
            return other instanceof Mqtt5ClientWrapper.Mqtt5ClientWrapperParams;
        }

        @Generated
        public String getAuthorizerName() {
            return authorizerName;
        }

        @Generated
        public String getHostName() {
            return hostName;
        }

        @Generated
        public String getClientId() {
            return clientId;
        }

        @Generated
        public String getUsername() {
            return username;
        }

        @Override
        @Generated
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof Mqtt5ClientWrapper.Mqtt5ClientWrapperParams)) return false;
            final Mqtt5ClientWrapper.Mqtt5ClientWrapperParams other = (Mqtt5ClientWrapper.Mqtt5ClientWrapperParams) o;
            if (!other.canEqual((Object) this)) return false;
            final Object this$authorizerName = this.getAuthorizerName();
            final Object other$authorizerName = other.getAuthorizerName();
            if (this$authorizerName == null ? other$authorizerName != null : !this$authorizerName.equals(other$authorizerName))
                return false;
            final Object this$hostName = this.getHostName();
            final Object other$hostName = other.getHostName();
            if (this$hostName == null ? other$hostName != null : !this$hostName.equals(other$hostName))
                return false;
            final Object this$clientId = this.getClientId();
            final Object other$clientId = other.getClientId();
            if (this$clientId == null ? other$clientId != null : !this$clientId.equals(other$clientId))
                return false;
            final Object this$username = this.getUsername();
            final Object other$username = other.getUsername();
            if (this$username == null ? other$username != null : !this$username.equals(other$username))
                return false;
            final Object this$publishTopic = this.getPublishTopic();
            final Object other$publishTopic = other.getPublishTopic();
            if (this$publishTopic == null ? other$publishTopic != null : !this$publishTopic.equals(other$publishTopic))
                return false;
            final Object this$webKeyboardTopic = this.getWebKeyboardTopic();
            final Object other$webKeyboardTopic = other.getWebKeyboardTopic();
            if (this$webKeyboardTopic == null ? other$webKeyboardTopic != null : !this$webKeyboardTopic.equals(other$webKeyboardTopic))
                return false;
            final Object this$webClientDisconnectionTopic = this.getWebClientDisconnectionTopic();
            final Object other$webClientDisconnectionTopic = other.getWebClientDisconnectionTopic();
            if (this$webClientDisconnectionTopic == null ? other$webClientDisconnectionTopic != null : !this$webClientDisconnectionTopic.equals(other$webClientDisconnectionTopic))
                return false;
            final Object this$mqtt5ReceiveMessageHandler = this.getMqtt5ReceiveMessageHandler();
            final Object other$mqtt5ReceiveMessageHandler = other.getMqtt5ReceiveMessageHandler();
            if (this$mqtt5ReceiveMessageHandler == null ? other$mqtt5ReceiveMessageHandler != null : !this$mqtt5ReceiveMessageHandler.equals(other$mqtt5ReceiveMessageHandler))
                return false;
            final Object this$telemetryReporter = this.getTelemetryReporter();
            final Object other$telemetryReporter = other.getTelemetryReporter();
            if (this$telemetryReporter == null ? other$telemetryReporter != null : !this$telemetryReporter.equals(other$telemetryReporter))
                return false;
            return true;
        }

        @Generated
        public String getPublishTopic() {
            return publishTopic;
        }

        @Generated
        public String getWebKeyboardTopic() {
            return webKeyboardTopic;
        }

        @Generated
        public String getWebClientDisconnectionTopic() {
            return webClientDisconnectionTopic;
        }

        @Override
        @Generated
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $authorizerName = this.getAuthorizerName();
            result = result * PRIME + ($authorizerName == null ? 43 : $authorizerName.hashCode());
            final Object $hostName = this.getHostName();
            result = result * PRIME + ($hostName == null ? 43 : $hostName.hashCode());
            final Object $clientId = this.getClientId();
            result = result * PRIME + ($clientId == null ? 43 : $clientId.hashCode());
            final Object $username = this.getUsername();
            result = result * PRIME + ($username == null ? 43 : $username.hashCode());
            final Object $publishTopic = this.getPublishTopic();
            result = result * PRIME + ($publishTopic == null ? 43 : $publishTopic.hashCode());
            final Object $webKeyboardTopic = this.getWebKeyboardTopic();
            result = result * PRIME + ($webKeyboardTopic == null ? 43 : $webKeyboardTopic.hashCode());
            final Object $webClientDisconnectionTopic = this.getWebClientDisconnectionTopic();
            result = result * PRIME + ($webClientDisconnectionTopic == null ? 43 : $webClientDisconnectionTopic.hashCode());
            final Object $mqtt5ReceiveMessageHandler = this.getMqtt5ReceiveMessageHandler();
            result = result * PRIME + ($mqtt5ReceiveMessageHandler == null ? 43 : $mqtt5ReceiveMessageHandler.hashCode());
            final Object $telemetryReporter = this.getTelemetryReporter();
            result = result * PRIME + ($telemetryReporter == null ? 43 : $telemetryReporter.hashCode());
            return result;
        }

        @Generated
        public MqttMessageHandler getMqtt5ReceiveMessageHandler() {
            return mqtt5ReceiveMessageHandler;
        }

        @Generated
        public MetricRecorder getTelemetryReporter() {
            return telemetryReporter;
        }

        @Override
        @Generated
        public String toString() {
            return "Mqtt5ClientWrapper.Mqtt5ClientWrapperParams(mAuthorizerName=" + this.getAuthorizerName() + ", mHostName=" + this.getHostName() + ", mClientId=" + this.getClientId() + ", mUsername=" + this.getUsername() + ", mPublishTopic=" + this.getPublishTopic() + ", mWebKeyboardTopic=" + this.getWebKeyboardTopic() + ", mWebClientDisconnectionTopic=" + this.getWebClientDisconnectionTopic() + ", mMqtt5ReceiveMessageHandler=" + this.getMqtt5ReceiveMessageHandler() + ", mTelemetryReporter=" + this.getTelemetryReporter() + ")";
        }

        @Generated
        public static class Mqtt5ClientWrapperParamsBuilder {
            @Generated
            private String authorizerName;
            @Generated
            private String hostName;
            @Generated
            private String clientId;
            @Generated
            private String username;
            @Generated
            private String publishTopic;
            @Generated
            private String webKeyboardTopic;
            @Generated
            private String webClientDisconnectionTopic;
            @Generated
            private MqttMessageHandler mqtt5ReceiveMessageHandler;
            @Generated
            private MetricRecorder telemetryReporter;

            @Generated
            Mqtt5ClientWrapperParamsBuilder() {
            }

            @Generated
            public Mqtt5ClientWrapperParamsBuilder telemetryReporter(MetricRecorder telemetryReporter) {
                this.telemetryReporter = telemetryReporter;
                return this;
            }

            @Generated
            public Mqtt5ClientWrapperParamsBuilder mqtt5ReceiveMessageHandler(MqttMessageHandler mqtt5ReceiveMessageHandler) {
                this.mqtt5ReceiveMessageHandler = mqtt5ReceiveMessageHandler;
                return this;
            }

            @Generated
            public Mqtt5ClientWrapperParamsBuilder authorizerName(String authorizerName) {
                this.authorizerName = authorizerName;
                return this;
            }

            @Generated
            public Mqtt5ClientWrapperParams build() {
                return new Mqtt5ClientWrapperParams(this.authorizerName, this.hostName, this.clientId, this.username, this.publishTopic, this.webKeyboardTopic, this.webClientDisconnectionTopic, this.mqtt5ReceiveMessageHandler, this.telemetryReporter);
            }

            @Generated
            public Mqtt5ClientWrapperParamsBuilder hostName(String hostName) {
                this.hostName = hostName;
                return this;
            }

            @Generated
            public Mqtt5ClientWrapperParamsBuilder clientId(String clientId) {
                this.clientId = clientId;
                return this;
            }

            @Generated
            public Mqtt5ClientWrapperParamsBuilder username(String username) {
                this.username = username;
                return this;
            }

            @Generated
            public Mqtt5ClientWrapperParamsBuilder publishTopic(String publishTopic) {
                this.publishTopic = publishTopic;
                return this;
            }

            @Generated
            public Mqtt5ClientWrapperParamsBuilder webKeyboardTopic(String webKeyboardTopic) {
                this.webKeyboardTopic = webKeyboardTopic;
                return this;
            }

            @Generated
            public Mqtt5ClientWrapperParamsBuilder webClientDisconnectionTopic(String webClientDisconnectionTopic) {
                this.webClientDisconnectionTopic = webClientDisconnectionTopic;
                return this;
            }

            @Override
            @Generated
            public String toString() {
                return "Mqtt5ClientWrapper.Mqtt5ClientWrapperParams.Mqtt5ClientWrapperParamsBuilder(authorizerName=" + this.authorizerName + ", hostName=" + this.hostName + ", clientId=" + this.clientId + ", username=" + this.username + ", publishTopic=" + this.publishTopic + ", webKeyboardTopic=" + this.webKeyboardTopic + ", webClientDisconnectionTopic=" + this.webClientDisconnectionTopic + ", mqtt5ReceiveMessageHandler=" + this.mqtt5ReceiveMessageHandler + ", telemetryReporter=" + this.telemetryReporter + ")";
            }
        }
    }
}
