package com.amazon.android.hardware.input;

import android.util.Log;

/**
 * Stand-in for the TV's virtual keyboard (com.amazon.android.hardware.input.Keyboard), which
 * presses and releases Android key codes as if a real keyboard did. It logs each press and
 * release.
 */
public class Keyboard {
    private static final String TAG = "Keyboard";

    public void press(int keyCode) {
        Log.i(TAG, "press " + keyCode);
    }

    public void release(int keyCode) {
        Log.i(TAG, "release " + keyCode);
    }
}
