package com.amazon.tv.turnstile.broadcastreceivers;

import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.remote.VisibilityHolder;

/**
 * Object injector for {@link KeyboardEventReceiver}.
 */
public final class KeyboardReceiverInjector {

    public static void setLogger(final KeyboardEventReceiver object, final RequestLogger logger) {
        object.logger = logger;
    }

    public static void setVisibilityHolder(final KeyboardEventReceiver object, final VisibilityHolder visibilityHolder) {
        object.visibilityHolder = visibilityHolder;
    }
}
