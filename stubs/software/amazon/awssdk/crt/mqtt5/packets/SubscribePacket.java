// Stand-in for the AWS CRT MQTT5 SUBSCRIBE packet; each subscription is kept as a Paho MqttSubscription.
package software.amazon.awssdk.crt.mqtt5.packets;

import org.eclipse.paho.mqttv5.common.MqttSubscription;

import java.util.ArrayList;
import java.util.List;

import software.amazon.awssdk.crt.mqtt5.QOS;

public class SubscribePacket {
    private final List<MqttSubscription> subscriptions;

    SubscribePacket(List<MqttSubscription> subscriptions) {
        this.subscriptions = subscriptions;
    }

    /**
     * The library returns its own Subscription objects; this stub returns Paho MqttSubscriptions,
     * which Mqtt5Client passes straight to MqttAsyncClient.subscribe.
     */
    public List<MqttSubscription> getSubscriptions() {
        return subscriptions;
    }

    /**
     * MQTT 5 retain handling: 2 means retained messages are not sent on subscribe.
     */
    public enum RetainHandlingType {
        DONT_SEND(2);

        private final int value;

        RetainHandlingType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static class SubscribePacketBuilder {
        private final List<MqttSubscription> subscriptions = new ArrayList<>();

        public SubscribePacketBuilder withSubscription(String topicFilter, QOS qos, Boolean noLocal,
                                                       Boolean retainAsPublished, RetainHandlingType retainHandlingType) {
            MqttSubscription subscription = new MqttSubscription(topicFilter, qos.getValue());
            subscription.setNoLocal(noLocal);
            subscription.setRetainAsPublished(retainAsPublished);
            subscription.setRetainHandling(retainHandlingType.getValue());
            subscriptions.add(subscription);
            return this;
        }

        public SubscribePacket build() {
            return new SubscribePacket(new ArrayList<>(subscriptions));
        }
    }
}
