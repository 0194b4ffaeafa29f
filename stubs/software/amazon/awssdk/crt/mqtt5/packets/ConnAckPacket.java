// Stand-in for the AWS CRT MQTT5 CONNACK packet: the broker's reason for refusing a connection.
package software.amazon.awssdk.crt.mqtt5.packets;

public class ConnAckPacket {
    private final ConnectReasonCode reasonCode;
    private final String reasonString;

    public ConnAckPacket(ConnectReasonCode reasonCode, String reasonString) {
        this.reasonCode = reasonCode;
        this.reasonString = reasonString;
    }

    public ConnectReasonCode getReasonCode() {
        return reasonCode;
    }

    public String getReasonString() {
        return reasonString;
    }

    /**
     * MQTT 5 CONNACK reason codes; codes without a constant here count as UNSPECIFIED_ERROR.
     */
    public enum ConnectReasonCode {
        UNSPECIFIED_ERROR(128),
        NOT_AUTHORIZED(135);

        private final int value;

        ConnectReasonCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static ConnectReasonCode fromValue(int value) {
            for (ConnectReasonCode code : values()) {
                if (code.value == value) {
                    return code;
                }
            }
            return UNSPECIFIED_ERROR;
        }
    }
}
