// Stand-in for the AWS CRT MQTT5 negotiated settings: the client id the session uses.
package software.amazon.awssdk.crt.mqtt5;

public class NegotiatedSettings {
    private final String assignedClientID;

    public NegotiatedSettings(String assignedClientID) {
        this.assignedClientID = assignedClientID;
    }

    public String getAssignedClientID() {
        return assignedClientID;
    }
}
