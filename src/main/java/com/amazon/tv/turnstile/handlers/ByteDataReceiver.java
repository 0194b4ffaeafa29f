/*
 * Forwards each received byte payload, together with its sender id, to a voice search session. The
 * session sits behind a Lazy and is fetched on each payload.
 */
package com.amazon.tv.turnstile.handlers;

import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.setters.VoiceSearchSession;

import dagger.Lazy;

public class ByteDataReceiver implements PayloadCallback {

    Lazy<VoiceSearchSession> voiceSearchSession;

    public ByteDataReceiver() {
        TurnstileRegistry.getInstance().inject(this);
    }

    @Override
    public void onPayload(byte[] payload, String senderId) {
        voiceSearchSession.get().writeVoiceData(payload, senderId);
    }
}
