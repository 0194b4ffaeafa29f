// Stand-in for the AWS CRT MQTT5 stopped event (it carries nothing).
package software.amazon.awssdk.crt.mqtt5;

public class OnStoppedReturn {
}
