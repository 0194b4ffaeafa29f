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

    public static void setInfoSink(final KeyboardEventReceiver object, final VisibilityHolder infoSink) {
        object.infoSink = infoSink;
    }
}
