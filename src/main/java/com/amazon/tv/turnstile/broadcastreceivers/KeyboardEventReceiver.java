package com.amazon.tv.turnstile.broadcastreceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.amazon.remote.model.KeyboardInfo;
import com.amazon.remote.model.WebSocketResponse;
import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.remote.InputType;
import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.remote.TurnstileUtils;
import com.amazon.tv.turnstile.remote.VisibilityHolder;
import com.amazon.tv.turnstile.server.iot.authorization.ConsentType;
import com.amazon.tv.turnstile.server.iot.keyboardstatus.KeyboardStatusParams;

/**
 * This broadcast receiver registered to receive Keyboard state changed events. Once an event is received, it is forwarded
 * to the connected web clients or to the registered listener.
 */
public class KeyboardEventReceiver extends BroadcastReceiver {
    private static final String TAG = TurnstileUtils.createLogTag(KeyboardEventReceiver.class.getSimpleName());

    RequestLogger logger;

    VisibilityHolder visibilityHolder;

    private KeyboardListener listener;
    protected InputType layoutType;

    public KeyboardEventReceiver() {
        // Construct this class with an instance of the Injector
        TurnstileRegistry.getInstance().inject(this);
        layoutType = InputType.UNKNOWN;
    }

    /**
     * Registers a KeyboardEventReceiver for the intents associated with the start and end of keyboard events.
     *
     * @param context context to retrieve the system from.
     */
    public void register(final Context context) {
        logger.debug(TAG, "Registering KeyboardEventReceiver");

        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.amazon.tv.ime.action.KEYBOARD_STATE");
        filter.addAction("com.amazon.tv.ime.action.IME_TEXT");
        context.registerReceiver(this, filter, "com.amazon.tv.ime.permission.KEYBOARD_STATE", null);
    }

    /**
     * Sends Keyboard info to webClients using {@link KeyboardInfoSender} class
     *
     * @param keyboardInfo {@link KeyboardInfo}
     */
    protected void sendKeyboardInfo(final KeyboardInfo keyboardInfo) {

        final WebSocketResponse message = new WebSocketResponse()
                .setResponseType(WebSocketResponse.ResponseType.KEYBOARDINFO)
                .setPayload(keyboardInfo);
        new KeyboardInfoSender().send(message);
    }

    /**
     * Set listener to receive Keyboard status changes notifications
     *
     * @param listener {@link KeyboardListener}
     */
    public void setListener(final KeyboardListener listener) {
        this.listener = listener;
    }

    /**
     * Unregisters a KeyboardEventReceiver for the intents associated with the start and end of keyboard events.
     *
     * @param context context to retrieve the system from.
     */
    public void unregister(final Context context) {
        logger.debug(TAG, "Unregistering KeyboardEventReceiver");
        context.unregisterReceiver(this);
    }

    /**
     * This method is called when the BroadcastReceiver is receiving an Intent broadcast.
     *
     * @param context context
     * @param intent  intent
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {
        final String intentAction = intent.getAction();
        final Bundle bundle = intent.getExtras();

        if (intentAction == null || bundle == null) {
            logger.error(TAG, "Error: Intent sent without action or extras!");
            return;
        }

        boolean notifyListener = false;
        boolean sendKeyboardInfo = true;
        final KeyboardInfo keyboardInfo = new KeyboardInfo();
        final KeyboardStatusParams.KeyboardStatusParamsBuilder paramsBuilder = KeyboardStatusParams.builder();

        switch (intentAction) {
            case "com.amazon.tv.ime.action.KEYBOARD_STATE":
                final boolean visible = bundle.getBoolean("com.amazon.tv.ime.extras.VISIBLE", false);
                if (visible) {
                    layoutType = InputType.fromLabel(bundle.getString("com.amazon.tv.ime.extras.LAYOUT"));
                    logger.info(TAG, "Keyboard state changed to VISIBLE for layoutType: " + layoutType.toString());

                    keyboardInfo.setState(KeyboardInfo.KeyboardState.VISIBLE);
                    keyboardInfo.setMode(KeyboardInfo.InputMode.KEYBOARD);

                    // numeric password input is shown as a PIN pad
                    if (layoutType.equals(InputType.NUMERIC_PASSWORD)) {
                        keyboardInfo.setMode(KeyboardInfo.InputMode.PINPAD);
                    }

                    final String label = bundle.getString("com.amazon.tv.ime.extras.LABEL", "");
                    paramsBuilder.labelText(label);

                    final String consentType = bundle.getString("com.amazon.tv.ime.extras.CONSENT_TYPE", null);
                    if(consentType != null) paramsBuilder.consentType(ConsentType.valueOf(consentType));
                } else {
                    logger.info(TAG, "Keyboard state changed to HIDDEN");
                    keyboardInfo.setState(KeyboardInfo.KeyboardState.HIDDEN);
                    layoutType = InputType.UNKNOWN;
                }

                notifyListener = true;
                paramsBuilder.visible(visible);
                paramsBuilder.keyboardLayoutType(layoutType);
                break;
            case "com.amazon.tv.ime.action.IME_TEXT":
                final String text = bundle.getString("com.amazon.tv.ime.extras.TEXT");

                switch (layoutType) {
                    case PASSWORD:
                    case NUMERIC_PASSWORD:
                        sendKeyboardInfo = false;
                        logger.debug(TAG, "User is typing password, skip sending KeyboardInfo");
                        break;
                    case DEFAULT:
                    case EMAIL:
                    case SEARCH:
                    case NUMERIC:
                    case NUMERIC_DOT:
                    case READ_ONLY:
                    case UNKNOWN:
                        logger.debug(TAG, "Text input from Keyboard: " + text);
                        keyboardInfo.setState(KeyboardInfo.KeyboardState.TEXT);
                        keyboardInfo.setText(text);
                        break;
                }

                break;
        }

        if (listener == null && sendKeyboardInfo) {
            visibilityHolder.setVisibility(keyboardInfo);
            sendKeyboardInfo(keyboardInfo);
        } else if (listener != null && notifyListener) {
            listener.onKeyboardEvent(paramsBuilder.build());
        }
    }

    /**
     * Keyboard event receiver to notify about Keyboard status changes
     */
    public interface KeyboardListener {
        void onKeyboardEvent(KeyboardStatusParams keyboardStatus);
    }
}
