package com.amazon.tv.turnstile.server.iot.input;

import android.content.Context;
import android.content.Intent;

/**
 * Responsible for sending text to the on-screen keyboard via a broadcast intent.
 */
public class KeyboardTextSender {

    private final Context context;

    public KeyboardTextSender(final Context context) {
        this.context = context;
    }

    /**
     * A new intent is built for each message, so no extras carry over from an earlier send.
     */
    private Intent createTextIntent(String textMessage) {
        Intent textIntent = new Intent("com.amazon.tv.ime.action.CLIENT_TEXT");
        textIntent.putExtra("com.amazon.tv.ime.extras.TEXT", textMessage);
        return textIntent;
    }

    /**
     * Sends an intent with the text that is to be displayed on screen.
     *
     * @param textMessage - text to display.
     */
    public void sendText(String textMessage) {
        Intent textMessageIntent = createTextIntent(textMessage);
        // Only receivers holding the KEYBOARD_STATE permission get this broadcast.
        context.sendBroadcast(textMessageIntent, "com.amazon.tv.ime.permission.KEYBOARD_STATE");
    }

}
