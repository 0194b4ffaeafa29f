/*
 * Builds, through the MessagingFactory, the Android pieces MessageTransport needs to reach the
 * capability service: an explicit Intent, a Bundle holding the directive and a reply Messenger,
 * and a Handler with a pending timeout. readString pulls string fields back out of reply messages.
 */
package com.amazon.tv.devicecontrol.api.transport;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;

import com.amazon.tv.devicecontrol.commons.transport.MessagingFactory;
import com.amazon.tv.devicecontrol.commons.capability.DirectiveMessage;

public class CapabilityApiClient {
    private final MessagingFactory messagingFactory;

    public CapabilityApiClient(MessagingFactory messagingFactory) {
        this.messagingFactory = messagingFactory;
    }

    public Intent createIntent(Bundle bundle) {
        // Sets both the action and an explicit component, so the intent addresses one service
        // class rather than any service that matches.
        return messagingFactory.createIntentBuilder("com.amazon.tv.devicecontrol.api.CAPABILITY_API")
                .setComponent("com.amazon.tv.devicecontrol", "com.amazon.tv.devicecontrol.api.CapabilityApiService")
                .putExtras(bundle).build();
    }

    public Bundle createBundle(Handler handler, DirectiveMessage message) {
        Messenger messenger = messagingFactory.createMessenger(handler);
        return messagingFactory.createBundleBuilder()
                .putParcelable("directiveRequest", message)
                .putParcelable("intentHandlerMessenger", messenger)
                .build();
    }

    public Handler createDelayedHandler(Handler.Callback handlerCallback, Long timeout, Runnable timeoutRunnable) {
        Handler handler = messagingFactory.createHandler(handlerCallback);
        // The timeout is unboxed here, so it must not be null. The runnable runs after that many
        // milliseconds unless it is removed first.
        handler.postDelayed(timeoutRunnable, timeout);
        return handler;
    }

    public String readString(Message message, String key) {
        Bundle bundle = message.getData();
        if (bundle != null) {
            // The class loader is set before the first read so that unparcelling the bundle can
            // resolve any app-defined classes it holds.
            bundle.setClassLoader(getClass().getClassLoader());
            return bundle.getString(key);
        }
        return null;
    }
}
