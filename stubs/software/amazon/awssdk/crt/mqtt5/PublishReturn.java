// Stand-in for the AWS CRT MQTT5 message-received event: the PUBLISH that arrived.
package software.amazon.awssdk.crt.mqtt5;

import software.amazon.awssdk.crt.mqtt5.packets.PublishPacket;

public class PublishReturn {
    private final PublishPacket publishPacket;

    public PublishReturn(PublishPacket publishPacket) {
        this.publishPacket = publishPacket;
    }

    public PublishPacket getPublishPacket() {
        return publishPacket;
    }
}
