/*
 * Accepts general messages and only writes a fixed info log line; the text itself is neither
 * logged nor forwarded.
 */
package com.amazon.tv.turnstile.server.iot.input.handlers;

import android.util.Log;

import com.amazon.tv.turnstile.remote.TurnstileUtils;
import com.amazon.tv.turnstile.server.iot.input.TextSink;

public class LoggingTextHandler implements TextSink {

    private static final String TAG = TurnstileUtils.createLogTag(LoggingTextHandler.class.getSimpleName());

    @Override
    public void send(String text) {
        Log.i(TAG, "Handling message...");
    }

}
