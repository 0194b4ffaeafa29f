package com.amazon.tv.turnstile.handlers;

import com.amazon.tv.turnstile.setters.VoiceSearchSession;

import a.a_2;

public final class ByteDataReceiverInjector {

    public static void injectEventSinkProvider(ByteDataReceiver target, final a_2<VoiceSearchSession> value) {
        target.eventSinkProvider = value;
    }

}
