/*
 * Interface whose single method, send, hands off a MessageRequest for delivery.
 */
package com.amazon.tv.devicecontrol.api.callback;

public interface MessageSender {
    void send(MessageRequest request);
}
