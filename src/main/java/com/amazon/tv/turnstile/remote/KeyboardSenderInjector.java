/*
 * Assigns KeyboardSender's package-visible keyboard field, which sendKey uses on every call.
 */
package com.amazon.tv.turnstile.remote;

import com.amazon.android.hardware.input.Keyboard;

public final class KeyboardSenderInjector {
    public static void setKeyboard(KeyboardSender instance, Keyboard keyboard) {
        instance.keyboard = keyboard;
    }
}
