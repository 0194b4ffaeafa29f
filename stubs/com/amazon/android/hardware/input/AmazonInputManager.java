// Stand-in for the TV's input manager; it logs and keeps each injected key event.
package com.amazon.android.hardware.input;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the TV's own input manager (com.amazon.android.hardware.input.AmazonInputManager),
 * which the device hands out as the "amazon_input" system service. It logs and keeps every raw
 * input event it is asked to inject, and hands out the keyboard of its keyboard manager.
 */
public class AmazonInputManager {
    private static final String TAG = "AmazonInputManager";

    private final KeyboardManager keyboardManager = new KeyboardManager();

    private final List<String> injected = Collections.synchronizedList(new ArrayList<>());

    public KeyboardManager getKeyboardManager() {
        return keyboardManager;
    }

    /**
     * Injects one raw input event (device, event type, code, value), such as a key event
     * (type 1) or the report that closes a batch (type 0). Callers find it by reflection, so it
     * stays declared here and public.
     */
    public void inject(int device, int type, int code, int value) {
        Log.i(TAG, "inject device=" + device + " type=" + type + " code=" + code + " value=" + value);
        injected.add(device + " " + type + " " + code + " " + value);
    }

    /** The events injected so far, oldest first, each as "device type code value". */
    public List<String> getInjected() {
        return new ArrayList<>(injected);
    }
}
