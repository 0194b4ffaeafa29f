// Stand-in for the TV's virtual keyboard; it logs and keeps each key press and release.
package com.amazon.android.hardware.input;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the TV's virtual keyboard (com.amazon.android.hardware.input.Keyboard), which
 * presses and releases Android key codes as if a real keyboard did. It logs each press and
 * release and keeps them, in order, as "press CODE" / "release CODE".
 */
public class Keyboard {
    private static final String TAG = "Keyboard";

    private final List<String> keys = Collections.synchronizedList(new ArrayList<>());

    public void press(int keyCode) {
        Log.i(TAG, "press " + keyCode);
        keys.add("press " + keyCode);
    }

    public void release(int keyCode) {
        Log.i(TAG, "release " + keyCode);
        keys.add("release " + keyCode);
    }

    /** The presses and releases so far, oldest first. */
    public List<String> getKeys() {
        return new ArrayList<>(keys);
    }
}
