package com.amazon.android.hardware.input;

/**
 * Stand-in for the TV's keyboard manager, the object AmazonInputManager.getKeyboardManager()
 * returns on the device. It hands out the one virtual keyboard that presses and releases keys.
 */
public class KeyboardManager {
    private final Keyboard keyboard = new Keyboard();

    public Keyboard obtainKeyboard() {
        return keyboard;
    }
}
