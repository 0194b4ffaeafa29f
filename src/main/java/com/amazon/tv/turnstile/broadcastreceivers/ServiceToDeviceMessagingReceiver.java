package com.amazon.tv.turnstile.broadcastreceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.amazon.dcp.messaging.Message;
import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.authorization.IotMessageHandler;

import java.nio.charset.StandardCharsets;

/**
 * Message receiver for receiving messages sent via the Service to Device Messaging (S2DM) Service.
 */
public class ServiceToDeviceMessagingReceiver extends BroadcastReceiver {
    private static final String TAG = ServiceToDeviceMessagingReceiver.class.getSimpleName();
    IotMessageHandler messageHandler;

    /**
     * Handle the incoming message from the Service To Device Messaging Service by passing the message string to
     * the message handler.
     *
     * @param context context.
     * @param intent  intent.
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {
        TurnstileRegistry.getInstance().injectServiceToDeviceMessagingReceiver(this);
        final Message message = Message.constructMessageFromIntent(intent);
        final String messageString = new String(message.getPayload(), StandardCharsets.UTF_8);

        Log.i(TAG, String.format("Received message via S2DM: %s", messageString));

        messageHandler.onMessage(messageString);
    }
}
