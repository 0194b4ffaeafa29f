/*
 * Static setters that let outside code fill the package-private dependencies of PinAuthHandler.
 * Being in the same package gives them access to those fields. Each call overwrites the previous
 * value.
 */
package com.amazon.tv.turnstile.handlers;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public final class PinAuthHandlerInjector {
    public static void setContext(PinAuthHandler pinAuthHandler, Context context) {
        pinAuthHandler.context = context;
    }

    public static void setPreferences(PinAuthHandler pinAuthHandler, SharedPreferences preferences) {
        pinAuthHandler.preferences = preferences;
    }

    public static void setGson(PinAuthHandler pinAuthHandler, Gson gson) {
        pinAuthHandler.gson = gson;
    }
}
