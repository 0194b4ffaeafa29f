// Stand-in for the device's service-to-device (S2DM) message. The push arrives as an Intent whose
// extra "payload" carries the message body as a UTF-8 string.
package com.amazon.dcp.messaging;

import android.content.Intent;

import java.nio.charset.StandardCharsets;

public class Message {
    public static final String EXTRA_PAYLOAD = "payload";

    private final byte[] payload;

    private Message(byte[] payload) {
        this.payload = payload;
    }

    /**
     * A missing extra gives an empty payload.
     */
    public static Message constructMessageFromIntent(Intent intent) {
        String extra = intent.getStringExtra(EXTRA_PAYLOAD);
        return new Message(extra == null ? new byte[0] : extra.getBytes(StandardCharsets.UTF_8));
    }

    public byte[] getPayload() {
        return payload;
    }
}
