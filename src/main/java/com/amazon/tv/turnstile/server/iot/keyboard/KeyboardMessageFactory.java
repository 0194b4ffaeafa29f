/*
 * Builds the JSON messages that report keyboard state over the IoT connection. Each public method
 * fills a KeyboardStatusPayload with type KEYBOARD_STATE and one connection status, adding the
 * device name, layout, label, visibility or PIN as that status needs. serialize then turns the
 * payload into UTF-8 JSON bytes and logs it with any PIN masked. Only connectedPayload reads
 * keyboard status; each of the others takes at most a PIN.
 */
package com.amazon.tv.turnstile.server.iot.keyboard;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.amazon.tv.turnstile.remote.InputType;
import com.amazon.tv.turnstile.server.iot.keyboardstatus.KeyboardStatusParams;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

public class KeyboardMessageFactory {

    private static final String TAG = "b";

    private final Context context;
    private final Gson gson;

    public KeyboardMessageFactory(Context context, Gson gson) {
        this.context = context;
        this.gson = gson;
    }

    /**
     * Maps the input type to a layout name: PASSWORD and NUMERIC_PASSWORD give PASSWORD_KEYBOARD,
     * READ_ONLY gives NO_INPUT_KEYBOARD, and anything else, null included, gives
     * STANDARD_KEYBOARD. Calling equals on the constant keeps a null input from throwing.
     */
    private String keyboardTypeFor(InputType inputType) {
        KeyboardType keyboardType;

        if (InputType.PASSWORD.equals(inputType) || InputType.NUMERIC_PASSWORD.equals(inputType)) {
            keyboardType = KeyboardType.PASSWORD_KEYBOARD;
        } else if (InputType.READ_ONLY.equals(inputType)) {
            keyboardType = KeyboardType.NO_INPUT_KEYBOARD;
        } else {
            keyboardType = KeyboardType.STANDARD_KEYBOARD;
        }

        return keyboardType.name();
    }

    /**
     * Logs the JSON without the pairing PIN before encoding it as UTF-8.
     */
    private byte[] serialize(Object object) {
        String message = gson.toJson(object);
        // The regex matches the compact form Gson writes, so a body holding "pin":"4821" is logged
        // as "pin":"****". The returned bytes still carry the real PIN.
        Log.i(TAG, message.replaceAll("\"pin\":\"[^\"]*\"", "\"pin\":\"****\""));
        return message.getBytes(StandardCharsets.UTF_8);
    }

    private String getDeviceName() {
        // Reads the global device_name setting, which is null when the setting is absent.
        return Settings.Global.getString(context.getContentResolver(), "device_name");
    }

    /**
     * Carries the restricted status and the device name. visible is a primitive boolean, so it is
     * written as false here and in every payload except connectedPayload.
     */
    public byte[] restrictedStatePayload() {
        KeyboardStatusPayload statusMessage = KeyboardStatusPayload.builder()
                                                                   .setType(MessageType.KEYBOARD_STATE.getValue())
                                                                   .setStatus(KeyboardConnectionState.RESTRICTED.name())
                                                                   .setName(getDeviceName())
                                                                   .build();
        return serialize(statusMessage);
    }

    /**
     * The only payload that carries layout, label and the live visibility flag.
     */
    public byte[] connectedPayload(KeyboardStatusParams params) {
        KeyboardStatusPayload statusMessage = KeyboardStatusPayload.builder()
                                                                   .setType(MessageType.KEYBOARD_STATE.getValue())
                                                                   .setStatus(KeyboardConnectionState.CONNECTED.name())
                                                                   .setLayout(keyboardTypeFor(params.getKeyboardLayoutType()))
                                                                   .setLabel(params.getLabelText())
                                                                   .setName(getDeviceName())
                                                                   .setVisible(params.isVisible())
                                                                   .build();
        return serialize(statusMessage);
    }

    /**
     * The token argument becomes the pin field, the one field serialize masks in the log. No
     * device name is added.
     */
    public byte[] pendingAuthorizationPayload(String token) {
        KeyboardStatusPayload statusMessage = KeyboardStatusPayload.builder()
                                                                   .setType(MessageType.KEYBOARD_STATE.getValue())
                                                                   .setStatus(KeyboardConnectionState.PENDING_AUTHORIZATION.name())
                                                                   .setPin(token)
                                                                   .build();
        return serialize(statusMessage);
    }

    /**
     * Carries the status alone, with no device name; disconnectedPayload below has the same shape.
     */
    public byte[] authenticationFailurePayload() {
        KeyboardStatusPayload statusMessage = KeyboardStatusPayload.builder()
                                                                   .setType(MessageType.KEYBOARD_STATE.getValue())
                                                                   .setStatus(KeyboardConnectionState.AUTHENTICATION_FAILURE.name())
                                                                   .build();
        return serialize(statusMessage);
    }

    public byte[] disconnectedPayload() {
        KeyboardStatusPayload statusMessage = KeyboardStatusPayload.builder()
                                                                   .setType(MessageType.KEYBOARD_STATE.getValue())
                                                                   .setStatus(KeyboardConnectionState.DISCONNECTED.name())
                                                                   .build();
        return serialize(statusMessage);
    }

    /**
     * Status values sent to the peer; their names, not their ordinals, go into the status field.
     */
    enum KeyboardConnectionState {
        CONNECTED, //it's not restricted
        RESTRICTED,
        PENDING_AUTHORIZATION, // From User
        DISCONNECTED,
        AUTHENTICATION_FAILURE
    }

}
