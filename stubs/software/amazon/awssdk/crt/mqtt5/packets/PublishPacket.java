// Stand-in for the AWS CRT MQTT5 PUBLISH packet, built for sending or from a message received.
package software.amazon.awssdk.crt.mqtt5.packets;

import software.amazon.awssdk.crt.mqtt5.QOS;

public class PublishPacket {
    private final String topic;
    private final byte[] payload;
    private final QOS qos;
    private final PayloadFormatIndicator payloadFormat;

    public PublishPacket(String topic, byte[] payload, QOS qos, PayloadFormatIndicator payloadFormat) {
        this.topic = topic;
        this.payload = payload;
        this.qos = qos;
        this.payloadFormat = payloadFormat;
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

    public PayloadFormatIndicator getPayloadFormat() {
        return payloadFormat;
    }

    /**
     * The MQTT 5 payload format indicator; BYTES (unspecified bytes) is MQTT's default.
     */
    public enum PayloadFormatIndicator {
        BYTES
    }

    public static class PublishPacketBuilder {
        private String topic;
        private byte[] payload;
        private QOS qos;
        private PayloadFormatIndicator payloadFormat;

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
            this.payloadFormat = payloadFormat;
            return this;
        }

        public PublishPacket build() {
            return new PublishPacket(topic, payload, qos, payloadFormat);
        }
    }
}
