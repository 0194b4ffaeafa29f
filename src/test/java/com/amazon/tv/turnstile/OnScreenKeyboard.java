package com.amazon.tv.turnstile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the TV's on-screen keyboard app. It logs and keeps what the app sends it (text,
 * submit, PIN requests) and answers a status request with its last KEYBOARD_STATE broadcast (which
 * the host sends on its behalf), less the one-time consent.
 */
public final class OnScreenKeyboard extends BroadcastReceiver {
    private static final String TAG = "OnScreenKeyboard";
    private static final String PERMISSION = "com.amazon.tv.ime.permission.KEYBOARD_STATE";
    private static final String STATE = "com.amazon.tv.ime.action.KEYBOARD_STATE";
    private static final String STATUS_REQUEST = "com.amazon.tv.ime.action.CLIENT_KEYBOARD_STATE";

    public final List<Intent> received = new CopyOnWriteArrayList<>();
    private Bundle state = new Bundle();

    OnScreenKeyboard(Context context) {
        IntentFilter filter = new IntentFilter(STATE);
        filter.addAction(STATUS_REQUEST);
        filter.addAction("com.amazon.tv.ime.action.CLIENT_TEXT");
        filter.addAction("com.amazon.tv.ime.action.CLIENT_SUBMIT_TEXT");
        context.registerReceiver(this, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (STATE.equals(intent.getAction())) {
            state = new Bundle(intent.getExtras());
            state.remove("com.amazon.tv.ime.extras.CONSENT_TYPE");
            return;
        }
        received.add(intent);
        Log.i(TAG, "received " + intent.getAction() + " " + intent.getExtras());
        if (STATUS_REQUEST.equals(intent.getAction())
                && !intent.hasExtra("com.amazon.tv.ime.extras.CONSENT_PIN_VALUE")) {
            context.sendBroadcast(new Intent(STATE).putExtras(state), PERMISSION);
        }
    }
}
