package com.amazon.tv.turnstile.setters;

import android.content.Context;

import com.amazon.tv.turnstile.remote.RequestLogger;

/** Assigns the injected fields of a VoiceSearchSession. */
public final class FieldSetters {

    /**
     * Stores the argument as given, with no null check.
     */
    public static void setContext(VoiceSearchSession sut, Context context) {
        sut.context = context;
    }

    /**
     * Assigns the logger field of the session to the given RequestLogger.
     */
    public static void setSettings(VoiceSearchSession sut, RequestLogger logger) {
        sut.logger = logger;
    }
}
