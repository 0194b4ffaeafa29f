// Stand-in for the AWS IoT device SDK's MQTT5 client builder (custom-authorizer direct connection).
// It builds the stand-in Mqtt5Client, which connects over TLS ("ssl://host:port") through Eclipse
// Paho. TLS trusts the JVM's default trust store (javax.net.ssl.trustStore) and checks the host name.
// The port is 443, as for the real endpoint; the system property "aws.iot.mqtt.port" overrides it
// so a local broker can stand in.
package software.amazon.awssdk.iot;

import software.amazon.awssdk.crt.mqtt5.Mqtt5Client;
import software.amazon.awssdk.crt.mqtt5.Mqtt5ClientOptions;
import software.amazon.awssdk.crt.mqtt5.packets.ConnectPacket;

public class AwsIotMqtt5ClientBuilder {
    private static final int DEFAULT_PORT = 443;

    private final String hostName;
    private final String username;
    private ConnectPacket.ConnectPacketBuilder connectProperties = new ConnectPacket.ConnectPacketBuilder();
    private Mqtt5ClientOptions.LifecycleEvents lifecycleEvents;
    private Mqtt5ClientOptions.PublishEvents publishEvents;

    private AwsIotMqtt5ClientBuilder(String hostName, String username) {
        this.hostName = hostName;
        this.username = username;
    }

    /**
     * The authorizer is named to the broker in the username's query string, after the caller's
     * own username.
     */
    public static AwsIotMqtt5ClientBuilder newDirectMqttBuilderWithCustomAuth(String hostName,
                                                                             MqttConnectCustomAuthConfig config) {
        String username = config.authorizerName == null ? config.username
                : config.username + "?x-amz-customauthorizer-name=" + config.authorizerName;
        return new AwsIotMqtt5ClientBuilder(hostName, username);
    }

    public AwsIotMqtt5ClientBuilder withConnectProperties(ConnectPacket.ConnectPacketBuilder connectProperties) {
        this.connectProperties = connectProperties;
        return this;
    }

    public AwsIotMqtt5ClientBuilder withLifeCycleEvents(Mqtt5ClientOptions.LifecycleEvents lifecycleEvents) {
        this.lifecycleEvents = lifecycleEvents;
        return this;
    }

    public AwsIotMqtt5ClientBuilder withPublishEvents(Mqtt5ClientOptions.PublishEvents publishEvents) {
        this.publishEvents = publishEvents;
        return this;
    }

    public Mqtt5Client build() {
        ConnectPacket connectPacket = connectProperties.build();
        int port = Integer.getInteger("aws.iot.mqtt.port", DEFAULT_PORT);
        long keepAlive = connectPacket.getKeepAliveIntervalSeconds() == null ? 0 : connectPacket.getKeepAliveIntervalSeconds();
        return new Mqtt5Client("ssl://" + hostName + ":" + port, connectPacket.getClientId(), username,
                keepAlive, lifecycleEvents, publishEvents);
    }

    public static class MqttConnectCustomAuthConfig {
        public String authorizerName;
        public String username;
    }
}
