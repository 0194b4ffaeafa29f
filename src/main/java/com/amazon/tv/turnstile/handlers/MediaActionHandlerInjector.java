/*
 * Static setters that write the keyboardSender and gson fields of a MediaActionHandler directly,
 * overwriting any earlier value without null checks.
 */
package com.amazon.tv.turnstile.handlers;

import com.amazon.tv.turnstile.remote.KeyboardSender;
import com.google.gson.Gson;

public final class MediaActionHandlerInjector {

    public static void injectKeyboardSender(MediaActionHandler target, final KeyboardSender value) {
        target.keyboardSender = value;
    }

    public static void injectGson(MediaActionHandler target, final Gson value) {
        target.gson = value;
    }

}
