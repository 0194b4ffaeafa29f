package com.amazon.tv.turnstile.handlers;

import com.amazon.tv.turnstile.setters.VoiceSearchSession;

import dagger.Lazy;

public final class ByteDataReceiverInjector {

    public static void injectEventSinkProvider(ByteDataReceiver target, final Lazy<VoiceSearchSession> value) {
        target.eventSinkProvider = value;
    }

}
