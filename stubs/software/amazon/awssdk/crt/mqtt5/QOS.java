// Stand-in for the AWS CRT MQTT5 quality-of-service levels the code uses.
package software.amazon.awssdk.crt.mqtt5;

public enum QOS {
    AT_LEAST_ONCE(1);

    private final int value;

    QOS(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
