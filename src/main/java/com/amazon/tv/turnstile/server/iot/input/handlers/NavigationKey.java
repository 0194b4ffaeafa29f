/*
 * Pairs each navigation label received in a message with its device key code. Labels are matched
 * by exact string, and SUBMIT carries no key code.
 */
package com.amazon.tv.turnstile.server.iot.input.handlers;

import com.amazon.remote.model.KeyCode;

public enum NavigationKey {
    DPAD_UP("UP", KeyCode.DPAD_UP),
    DPAD_DOWN("DOWN", KeyCode.DPAD_DOWN),
    DPAD_LEFT("LEFT", KeyCode.DPAD_LEFT),
    DPAD_RIGHT("RIGHT", KeyCode.DPAD_RIGHT),
    /**
     * Here and for WAKEUP the label differs from the constant name: "CENTER" gives SELECT and
     * "WAKE_UP" gives WAKEUP.
     */
    SELECT("CENTER", KeyCode.SELECT),
    VOLUME_UP("VOLUME_UP", KeyCode.VOLUME_UP),
    VOLUME_DOWN("VOLUME_DOWN", KeyCode.VOLUME_DOWN),
    MUTE("MUTE", KeyCode.MUTE),
    HOME("HOME", KeyCode.HOME),
    MENU("MENU", KeyCode.MENU),
    BACK("BACK", KeyCode.BACK),
    SLEEP("SLEEP", KeyCode.SLEEP),
    WAKEUP("WAKE_UP", KeyCode.WAKEUP),
    BACKSPACE("BACKSPACE", KeyCode.BACKSPACE),
    SUBMIT("SUBMIT", null);

    private String label;
    private KeyCode keyCode;

    private NavigationKey(final String label, final KeyCode keyCode) {
        this.label = label;
        this.keyCode = keyCode;
    }

    /**
     * Scans every constant in turn and returns null instead of throwing when nothing matches,
     * including for null.
     */
    public static NavigationKey fromLabel(String label){
        for(NavigationKey key: NavigationKey.values()){
            if(key.label.equals(label)) return key;
        }
        return null;
    }

    public KeyCode getKeyCode() {
        return keyCode;
    }
}
