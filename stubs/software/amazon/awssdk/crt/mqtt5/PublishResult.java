// Stand-in for the AWS CRT MQTT5 publish result: a completed publish (the code reads nothing from it).
package software.amazon.awssdk.crt.mqtt5;

public class PublishResult {
}
