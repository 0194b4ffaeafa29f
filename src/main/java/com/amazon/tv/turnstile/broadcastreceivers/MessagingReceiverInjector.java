/*
 * Writes an IotMessageHandler directly into the messageHandler field of a given
 * ServiceToDeviceMessagingReceiver, replacing whatever it held.
 */
package com.amazon.tv.turnstile.broadcastreceivers;

import com.amazon.tv.turnstile.authorization.IotMessageHandler;

/**
 * Object injector for {@link ServiceToDeviceMessagingReceiver}.
 */
public final class MessagingReceiverInjector {

    public static void setMessageHandler(final ServiceToDeviceMessagingReceiver object, final IotMessageHandler messageHandler) {
        object.messageHandler = messageHandler;
    }
}
