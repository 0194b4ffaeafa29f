/*
 * Static setters for VolumeKeyHandler's package-visible audio manager, context and logger. Context
 * and logger are read during construction by connectDcs; the audio manager only on the mute key.
 */
package com.amazon.tv.turnstile.remote;

import amazon.media.AmazonAudioManager;

import android.content.Context;

public final class VolumeKeyHandlerInjector {
    public static void setAudioManager(VolumeKeyHandler instance, AmazonAudioManager audioManager) {
        instance.audioManager = audioManager;
    }

    public static void setContext(VolumeKeyHandler instance, Context context) {
        instance.context = context;
    }

    public static void setLogger(VolumeKeyHandler instance, RequestLogger logger) {
        instance.logger = logger;
    }
}
