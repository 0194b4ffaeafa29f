// Stand-in for the AWS CRT MQTT5 SUBACK packet: the broker's reason string, if it sent one.
package software.amazon.awssdk.crt.mqtt5.packets;

public class SubAckPacket {
    private final String reasonString;

    public SubAckPacket(String reasonString) {
        this.reasonString = reasonString;
    }

    public String getReasonString() {
        return reasonString;
    }
}
