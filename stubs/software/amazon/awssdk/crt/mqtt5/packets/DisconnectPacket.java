// Stand-in for the AWS CRT MQTT5 DISCONNECT packet, sent on stop or received from the broker.
package software.amazon.awssdk.crt.mqtt5.packets;

public class DisconnectPacket {
    private final DisconnectReasonCode reasonCode;
    private final String reasonString;

    public DisconnectPacket(DisconnectReasonCode reasonCode, String reasonString) {
        this.reasonCode = reasonCode;
        this.reasonString = reasonString;
    }

    public DisconnectReasonCode getReasonCode() {
        return reasonCode;
    }

    public String getReasonString() {
        return reasonString;
    }

    /**
     * MQTT 5 DISCONNECT reason codes; codes without a constant here count as UNSPECIFIED_ERROR.
     */
    public enum DisconnectReasonCode {
        UNSPECIFIED_ERROR(128),
        ADMINISTRATIVE_ACTION(152);

        private final int value;

        DisconnectReasonCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * The library's enum has a constant for each MQTT 5 code, such as 0 for normal
         * disconnection; here 0 and other unlisted codes become UNSPECIFIED_ERROR.
         */
        public static DisconnectReasonCode fromValue(int value) {
            for (DisconnectReasonCode code : values()) {
                if (code.value == value) {
                    return code;
                }
            }
            return UNSPECIFIED_ERROR;
        }
    }

    public static class DisconnectPacketBuilder {
        private DisconnectReasonCode reasonCode;

        public DisconnectPacketBuilder withReasonCode(DisconnectReasonCode reasonCode) {
            this.reasonCode = reasonCode;
            return this;
        }

        public DisconnectPacket build() {
            return new DisconnectPacket(reasonCode, null);
        }
    }
}
