package com.amazon.tv.turnstile.broadcastreceivers;

import android.os.AsyncTask;

import com.amazon.remote.model.WebSocketResponse;
import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.remote.TurnstileUtils;
import com.amazon.tv.turnstile.server.ClientSocketServer;
import com.google.gson.Gson;

/**
 * Asynchronous task to send Keyboard info to the {@link ClientSocketServer} class
 */
public class KeyboardInfoSender extends AsyncTask<Void, Void, Void> {
    private static final String TAG = TurnstileUtils.createLogTag(KeyboardInfoSender.class.getSimpleName());

    RequestLogger logger;

    Gson gson;

    ClientSocketServer socketServer;

    private WebSocketResponse message;

    /**
     * Basic constructor
     */
    public KeyboardInfoSender() {
        TurnstileRegistry.getInstance().inject(this);
    }

    /**
     * Serializes the message and sends it to every web client that is connected.
     */
    @Override
    protected Void doInBackground(final Void... params) {
        try {
            final String payload = gson.toJson(message);
            // Send this message to every web client that is connected
            socketServer.broadcast(payload);
        } catch (final Exception e) {
            this.logger.errorWithThrowable(TAG, "Exception while sending payload to webSocketClients ", e);
        }
        return null;
    }

    /**
     * Send keyboard response
     *
     * @param message The payload to send
     */
    public void send(final WebSocketResponse message) {
        this.message = message;
        execute();
    }
}
