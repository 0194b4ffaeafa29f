/*
 * Turns a key request into press and release calls on the injected keyboard for one key code.
 */
package com.amazon.tv.turnstile.remote;

import com.amazon.android.hardware.input.Keyboard;
import com.amazon.remote.model.KeyAction;
import com.amazon.remote.model.KeyActionRequest;
import com.amazon.tv.turnstile.TurnstileRegistry;

public class KeyboardSender {
    Keyboard keyboard;

    public KeyboardSender() {
        TurnstileRegistry.getInstance().inject(this);
    }

    /**
     * A null request acts as a full tap, pressing then releasing; KEYDOWN only presses; any other
     * action only releases.
     */
    public void sendKey(int androidCode, KeyActionRequest req) {
        if (req == null) {
            keyboard.press(androidCode);
        } else if (KeyAction.KEYDOWN.equals(req.getAction())) {
            keyboard.press(androidCode);
            return;
        }
        keyboard.release(androidCode);
    }
}
