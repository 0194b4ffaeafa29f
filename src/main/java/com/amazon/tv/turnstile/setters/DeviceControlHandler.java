/*
 * Carries out one remote-control action per call by routing a KeyCode: navigation, home, back and
 * menu go to the KeyboardSender, volume and mute to the VolumeController, sleep to the Sleeper and
 * wake to the WakeLockHelper. On older API levels SELECT and BACKSPACE instead go through
 * sendKeyEvent, which maps the code with KeyCodeMap and injects it through KeyInjector. All
 * collaborators are injected by the registry in the constructor. handleControlAction returns true
 * on success and false for a null or unsupported action or when one of the caught reflection
 * exceptions is thrown.
 */
package com.amazon.tv.turnstile.setters;

import amazon.media.AmazonAudioManager;

import android.os.Build;
import android.view.KeyEvent;

import com.amazon.android.hardware.input.AmazonInputManager;
import com.amazon.remote.model.KeyAction;
import com.amazon.remote.model.KeyActionRequest;
import com.amazon.remote.model.KeyCode;
import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.remote.KeyCodeMap;
import com.amazon.tv.turnstile.remote.KeyInjector;
import com.amazon.tv.turnstile.remote.KeyboardSender;
import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.remote.Sleeper;
import com.amazon.tv.turnstile.remote.TurnstileUtils;
import com.amazon.tv.turnstile.remote.WakeLockHelper;
import com.amazon.tv.turnstile.volume.VolumeController;

import java.lang.reflect.InvocationTargetException;

public class DeviceControlHandler {

    private static final String tag = TurnstileUtils.createLogTag(DeviceControlHandler.class.getSimpleName());

    AmazonAudioManager audioManager;
    AmazonInputManager inputManager;
    VolumeController volumeController;
    RequestLogger logger;
    WakeLockHelper deviceWaker;
    KeyboardSender keyboardSender;
    Sleeper sleeper;


    public DeviceControlHandler() {
        TurnstileRegistry.getInstance().inject(this);
    }

    /**
     * With no KeyActionRequest a full press is injected, down then up; otherwise only the one
     * requested direction is sent, KEYDOWN giving ACTION_DOWN and any other action ACTION_UP.
     */
    private void sendKeyEvent(final int keyCode, KeyActionRequest keyAction)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (keyAction == null) {
            KeyInjector.injectKeyEvent(inputManager, KeyCodeMap.mapKeyCode(keyCode), KeyEvent.ACTION_DOWN);
            KeyInjector.injectKeyEvent(inputManager, KeyCodeMap.mapKeyCode(keyCode), KeyEvent.ACTION_UP);
        } else {
            int action = keyAction.getAction() == KeyAction.KEYDOWN ?
                    KeyEvent.ACTION_DOWN : KeyEvent.ACTION_UP;
            KeyInjector.injectKeyEvent(inputManager, KeyCodeMap.mapKeyCode(keyCode), action);
        }
    }

    /**
     * controlAction chooses the target key; keyAction is passed through unchanged to the sender,
     * controller or injector, and is ignored for SLEEP and WAKEUP.
     */
    public boolean handleControlAction(KeyCode controlAction, KeyActionRequest keyAction) {
        if (controlAction == null) {
            logger.error(tag, "Device Control Action is null");
            return false;
        }

        try {
            switch (controlAction) {
                case DPAD_UP:
                    keyboardSender.sendKey(KeyEvent.KEYCODE_DPAD_UP, keyAction);
                    break;
                case DPAD_DOWN:
                    keyboardSender.sendKey(KeyEvent.KEYCODE_DPAD_DOWN, keyAction);
                    break;
                case DPAD_RIGHT:
                    keyboardSender.sendKey(KeyEvent.KEYCODE_DPAD_RIGHT, keyAction);
                    break;
                case DPAD_LEFT:
                    keyboardSender.sendKey(KeyEvent.KEYCODE_DPAD_LEFT, keyAction);
                    break;
                case SELECT:
                    // From API 24 (N) SELECT is sent as DPAD_CENTER through the keyboard sender;
                    // below that it is injected as NUMPAD_ENTER through reflection.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        keyboardSender.sendKey(KeyEvent.KEYCODE_DPAD_CENTER, keyAction);
                    } else {
                        sendKeyEvent(KeyEvent.KEYCODE_NUMPAD_ENTER, keyAction);
                    }
                    break;
                case VOLUME_DOWN:
                    volumeController.dispatchKey(KeyEvent.KEYCODE_VOLUME_DOWN, keyAction);
                    break;
                case VOLUME_UP:
                    volumeController.dispatchKey(KeyEvent.KEYCODE_VOLUME_UP, keyAction);
                    break;
                case MUTE:
                    volumeController.dispatchKey(KeyEvent.KEYCODE_VOLUME_MUTE, keyAction);
                    break;
                case HOME:
                    keyboardSender.sendKey(KeyEvent.KEYCODE_HOME, keyAction);
                    break;
                case BACK:
                    keyboardSender.sendKey(KeyEvent.KEYCODE_BACK, keyAction);
                    break;
                case MENU:
                    keyboardSender.sendKey(KeyEvent.KEYCODE_MENU, keyAction);
                    break;
                case BACKSPACE:
                    // From API 26 (O) BACKSPACE goes through the keyboard sender; earlier levels
                    // inject KEYCODE_DEL through reflection instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        keyboardSender.sendKey(KeyEvent.KEYCODE_DEL, keyAction);
                    } else {
                        sendKeyEvent(KeyEvent.KEYCODE_DEL, keyAction);
                    }
                    break;
                case SLEEP:
                    sleeper.sleep();
                    break;
                case WAKEUP:
                    deviceWaker.acquireWakeLock();
                    break;
                // Any KeyCode value without a case above is logged and rejected with false.
                default:
                    logger.error(tag, "Unsupported Device Control Action : " + controlAction);
                    return false;
            }
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            return false;
        }

        // Reached only when a case completed without throwing.
        logger.debug(tag, "Device Control Action successful handled: " + controlAction);
        return true;
    }
}
