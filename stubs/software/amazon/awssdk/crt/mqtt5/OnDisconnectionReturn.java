// Stand-in for the AWS CRT MQTT5 disconnection event: the error code and, when the broker sent
// one, its DISCONNECT packet.
package software.amazon.awssdk.crt.mqtt5;

import software.amazon.awssdk.crt.mqtt5.packets.DisconnectPacket;

public class OnDisconnectionReturn {
    private final int errorCode;
    private final DisconnectPacket disconnectPacket;

    public OnDisconnectionReturn(int errorCode, DisconnectPacket disconnectPacket) {
        this.errorCode = errorCode;
        this.disconnectPacket = disconnectPacket;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public DisconnectPacket getDisconnectPacket() {
        return disconnectPacket;
    }
}
