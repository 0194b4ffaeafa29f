// Stand-in for the AWS CRT MQTT5 CONNECT packet: the client id and keep-alive the client connects with.
package software.amazon.awssdk.crt.mqtt5.packets;

public class ConnectPacket {
    private final String clientId;
    private final Long keepAliveIntervalSeconds;

    ConnectPacket(String clientId, Long keepAliveIntervalSeconds) {
        this.clientId = clientId;
        this.keepAliveIntervalSeconds = keepAliveIntervalSeconds;
    }

    public String getClientId() {
        return clientId;
    }

    public Long getKeepAliveIntervalSeconds() {
        return keepAliveIntervalSeconds;
    }

    /**
     * The library's builder offers many more CONNECT settings; this stub keeps only the client id
     * and the keep-alive.
     */
    public static class ConnectPacketBuilder {
        private String clientId;
        private Long keepAliveIntervalSeconds;

        public ConnectPacketBuilder withClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public ConnectPacketBuilder withKeepAliveIntervalSeconds(Long keepAliveIntervalSeconds) {
            this.keepAliveIntervalSeconds = keepAliveIntervalSeconds;
            return this;
        }

        public ConnectPacket build() {
            return new ConnectPacket(clientId, keepAliveIntervalSeconds);
        }
    }
}
