// Stand-in for the AWS CRT MQTT5 PUBLISH packet, built for sending or from a message received.
package software.amazon.awssdk.crt.mqtt5.packets;

import software.amazon.awssdk.crt.mqtt5.QOS;

public class PublishPacket {
    private final String topic;
    private final byte[] payload;
    private final QOS qos;

    public PublishPacket(String topic, byte[] payload, QOS qos) {
        this.topic = topic;
        this.payload = payload;
        this.qos = qos;
    }

    public String getTopic() {
        return topic;
    }

    public byte[] getPayload() {
        return payload;
    }

    public QOS getQOS() {
        return qos;
    }

    /**
     * The MQTT 5 payload format indicator; BYTES (unspecified bytes) is MQTT's default and the
     * only format sent, so the builder takes it without keeping it.
     */
    public enum PayloadFormatIndicator {
        BYTES
    }

    public static class PublishPacketBuilder {
        private String topic;
        private byte[] payload;
        private QOS qos;

        public PublishPacketBuilder withTopic(String topic) {
            this.topic = topic;
            return this;
        }

        public PublishPacketBuilder withPayload(byte[] payload) {
            this.payload = payload;
            return this;
        }

        public PublishPacketBuilder withQOS(QOS qos) {
            this.qos = qos;
            return this;
        }

        public PublishPacketBuilder withPayloadFormat(PayloadFormatIndicator payloadFormat) {
            return this;
        }

        public PublishPacket build() {
            return new PublishPacket(topic, payload, qos);
        }
    }
}
