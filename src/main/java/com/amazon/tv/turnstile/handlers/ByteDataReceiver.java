package com.amazon.tv.turnstile.handlers;

import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.setters.VoiceSearchSession;

import a.a_2;

public class ByteDataReceiver implements PayloadCallback {

    a_2<VoiceSearchSession> eventSinkProvider;

    public ByteDataReceiver() {
        TurnstileRegistry.getInstance().inject(this);
    }

    @Override
    public void onPayload(byte[] payload, String senderId) {
        VoiceSearchSession eventSink = eventSinkProvider.b();
        eventSink.writeVoiceData(payload, senderId);
    }
}
