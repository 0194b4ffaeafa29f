package com.amazon.tv.turnstile.volume;

import amazon.media.AmazonAudioManager;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.view.KeyEvent;

import com.amazon.remote.model.KeyAction;
import com.amazon.remote.model.KeyActionRequest;
import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.remote.KeyboardSender;
import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.remote.SupportedModels;
import com.amazon.tv.turnstile.remote.TurnstileUtils;
import com.amazon.tv.turnstile.remote.VolumeKeyHandler;

import dagger.Lazy;

/**
 * A container for the main methods for controlling volume
 */
public class VolumeController {
    private static final String TAG = TurnstileUtils.createLogTag(VolumeController.class.getSimpleName());

    Context context;

    RequestLogger logger;

    AmazonAudioManager audioManager;

    KeyboardSender keyDispatcher;

    Lazy<VolumeKeyHandler> volumeKeyHandler;

    /**
     * Inject this class
     */
    public VolumeController() {
        TurnstileRegistry.getInstance().inject(this);
    }

    /**
     * Toggles mute for the mute key, otherwise forwards the key to the key dispatcher
     */
    private void handleKey(final int keyCode, final KeyActionRequest keyActionRequest) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_MUTE:
                toggleMute();
                break;
            default:
                keyDispatcher.sendKey(keyCode, keyActionRequest);
                break;
        }
    }

    /**
     * Checks if volume is available
     *
     * @return true if available, otherwise false.
     */
    private boolean isVolumeSupported() {
        // The device model must be supported and DCS must be available.
        if (SupportedModels.isSupportedModel(Build.MODEL)
            && volumeKeyHandler.get().isDcsAvailable()) {
            return true;
        }

        return false;
    }

    /**
     * Toggles the mute state of the music stream.
     */
    @SuppressWarnings("deprecation")
    private void toggleMute() {
        final int stream = AudioManager.STREAM_MUSIC;
        final int unmuteFlag = AudioManager.FLAG_SHOW_UI;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final boolean mute = !audioManager.isStreamMute(stream);
            audioManager.setAudioMute(mute);
        } else {
            final boolean alreadyMuted = audioManager.getStreamVolume(stream) == 0;
            // flags passed along when the stream gets muted
            final int flags = !alreadyMuted ? 0x80000001 : unmuteFlag;

            audioManager.setStreamMute(stream, !alreadyMuted);
            audioManager.adjustSuggestedStreamVolume(AudioManager.ADJUST_SAME, stream, flags);
        }
    }

    /**
     * Dispatch a key event to the volume system
     *
     * @param keyCode          key code to dispatch
     * @param keyActionRequest key action to dispatch
     */
    public void dispatchKey(final int keyCode, final KeyActionRequest keyActionRequest) {
        // The mute key toggles on its press only; its release must not toggle mute back.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_MUTE && keyActionRequest != null
                && keyActionRequest.getAction() == KeyAction.KEYUP) {
            return;
        }
        if (TurnstileUtils.isFireTv(context)) {
            handleKey(keyCode, keyActionRequest);
        } else {
            if (isVolumeSupported() && volumeKeyHandler.get().isDcsAvailable()) {
                volumeKeyHandler.get()
                        .handleKeyEvent(keyCode, keyActionRequest);
            } else {
                logger.info(TAG, "volume isn't supported");
            }
        }
    }

    /**
     * @return true if volume is available on this device, otherwise false
     */
    public boolean isAvailable() {
        return TurnstileUtils.isFireTv(context) || isVolumeSupported();
    }
}
