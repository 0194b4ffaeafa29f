/*
 * Assigns the Lazy voice search session of a ByteDataReceiver from outside the class.
 */
package com.amazon.tv.turnstile.handlers;

import com.amazon.tv.turnstile.setters.VoiceSearchSession;

import dagger.Lazy;

public final class ByteDataReceiverInjector {

    public static void injectVoiceSearchSession(ByteDataReceiver target, final Lazy<VoiceSearchSession> value) {
        target.voiceSearchSession = value;
    }

}
