// Stand-in for the AWS CRT MQTT5 client options: the two event interfaces the client reports through.
package software.amazon.awssdk.crt.mqtt5;

public class Mqtt5ClientOptions {
    public interface LifecycleEvents {
        void onAttemptingConnect(Mqtt5Client client, OnAttemptingConnectReturn returnValue);

        void onConnectionSuccess(Mqtt5Client client, OnConnectionSuccessReturn returnValue);

        void onConnectionFailure(Mqtt5Client client, OnConnectionFailureReturn returnValue);

        void onDisconnection(Mqtt5Client client, OnDisconnectionReturn returnValue);

        void onStopped(Mqtt5Client client, OnStoppedReturn returnValue);
    }

    public interface PublishEvents {
        void onMessageReceived(Mqtt5Client client, PublishReturn publishReturn);
    }
}
