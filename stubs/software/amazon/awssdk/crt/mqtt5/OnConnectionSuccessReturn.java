// Stand-in for the AWS CRT MQTT5 connection-success event.
package software.amazon.awssdk.crt.mqtt5;

public class OnConnectionSuccessReturn {
    private final NegotiatedSettings negotiatedSettings;

    public OnConnectionSuccessReturn(NegotiatedSettings negotiatedSettings) {
        this.negotiatedSettings = negotiatedSettings;
    }

    public NegotiatedSettings getNegotiatedSettings() {
        return negotiatedSettings;
    }
}
