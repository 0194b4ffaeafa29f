/*
 * Static setters write a VoiceSearchSession's context and logger fields directly, overwriting any
 * earlier value.
 */
package com.amazon.tv.turnstile.setters;

import android.content.Context;

import com.amazon.tv.turnstile.remote.RequestLogger;

/** Assigns the injected fields of a VoiceSearchSession. */
public final class VoiceSearchSessionInjector {

    /**
     * A null session throws NullPointerException, while a null context is stored as is.
     */
    public static void setContext(VoiceSearchSession session, Context context) {
        session.context = context;
    }

    public static void setLogger(VoiceSearchSession session, RequestLogger logger) {
        session.logger = logger;
    }
}
