// Stand-in for the AWS CRT MQTT5 connection-failure event: the error code and, when the broker
// refused the connection, its CONNACK.
package software.amazon.awssdk.crt.mqtt5;

import software.amazon.awssdk.crt.mqtt5.packets.ConnAckPacket;

public class OnConnectionFailureReturn {
    private final int errorCode;
    private final ConnAckPacket connAckPacket;

    public OnConnectionFailureReturn(int errorCode, ConnAckPacket connAckPacket) {
        this.errorCode = errorCode;
        this.connAckPacket = connAckPacket;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public ConnAckPacket getConnAckPacket() {
        return connAckPacket;
    }
}
