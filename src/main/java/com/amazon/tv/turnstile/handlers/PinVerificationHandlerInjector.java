/*
 * Writes dependencies of a PinVerificationHandler straight into its package-visible fields, one
 * static method per field. The handler's post reads the context, Gson, preferences and token
 * store, so each of these has to be assigned before a request reaches it.
 */
package com.amazon.tv.turnstile.handlers;

import android.content.Context;
import android.content.SharedPreferences;

import com.amazon.tv.turnstile.security.b.TokenStore;
import com.google.gson.Gson;

import java.util.Random;

public final class PinVerificationHandlerInjector {

    public static void injectContext(final PinVerificationHandler target, final Context value) {
        target.context = value;
    }

    public static void injectGson(final PinVerificationHandler target, final Gson value) {
        target.gson = value;
    }

    public static void injectPreferences(final PinVerificationHandler target, final SharedPreferences value) {
        target.preferences = value;
    }

    public static void injectTokenStore(final PinVerificationHandler target, final TokenStore value) {
        target.tokenStore = value;
    }

    public static void injectRandom(final PinVerificationHandler target, final Random value) {
        target.random = value;
    }
}
