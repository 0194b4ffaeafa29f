package com.amazon.tv.turnstile.volume;

import amazon.media.AmazonAudioManager;

import android.content.Context;

import com.amazon.tv.turnstile.remote.KeyboardSender;
import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.remote.VolumeKeyHandler;

import dagger.Lazy;

/**
 * Object injector for {@link VolumeController}.
 */
public final class VolumeInjector {

    public static void setVolumeKeyHandler(final VolumeController object, final Lazy<VolumeKeyHandler> volumeKeyHandler) {
        object.volumeKeyHandler = volumeKeyHandler;
    }

    public static void setAudioManager(final VolumeController object, final AmazonAudioManager audioManager) {
        object.audioManager = audioManager;
    }

    public static void setContext(final VolumeController object, final Context context) {
        object.context = context;
    }

    public static void setLogger(final VolumeController object, final RequestLogger logger) {
        object.logger = logger;
    }

    public static void setKeyDispatcher(final VolumeController object, final KeyboardSender keyDispatcher) {
        object.keyDispatcher = keyDispatcher;
    }
}
