package com.amazon.tv.turnstile.websocket;

import com.amazon.remote.model.WebSocketRequest;
import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.handlers.PayloadCallback;
import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.remote.TurnstileUtils;
import com.amazon.tv.turnstile.server.ClientSocketServer;
import com.google.gson.Gson;

import java.io.IOException;

import org.a.a.a.c_2;
import org.a.a.b.a_2;
import org.a.a.b.f;
import org.a.a.b.h;

/**
 * logger, gson and serverClient are package-private and stay null until
 * WebSocketClientHandlerInjector sets them. The overrides use them without null checks, so
 * injection must finish before any callback fires.
 */
public class WebSocketClientHandler extends f {

    private static final String TAG = TurnstileUtils.createLogTag(WebSocketClientHandler.class.getSimpleName());
    RequestLogger logger;
    Gson gson;
    ClientSocketServer serverClient;
    private String clientId;
    private PayloadCallback payloadCallback;

    public WebSocketClientHandler(c_2 session, PayloadCallback c) {
        super(session);
        // This runs from the constructor, before any injected field has been set.
        TurnstileRegistry.getInstance().setInstance(this);
        clientId = session.h();
        this.payloadCallback = c;
    }

    @Override
    protected void a() {
        // Adds this handler to serverClient; the override at 446 removes it again.
        serverClient.addClient(this);
    }

    @Override
    protected void a(IOException i) {
        logger.errorWithThrowable(TAG,"onException",i);
    }

    @Override
    public void a(String s) {
        // Send failures are logged and swallowed, so callers get no error signal.
        try {
            logger.debug(TAG,"Sending WebSocketResponse to WebSocketClient");
            // When b() returns false, the payload is dropped and only an error is logged.
            if (!b()) {
                logger.error(TAG,"WebSocket closed, cannot send the payload");
                return;
            }
            super.a(s);
        } catch (Exception e) {
            logger.errorWithThrowable(TAG,"Exception while sending payload to webSocketClients ",e);
        }
    }

    @Override
    protected void a(a_2 closeCode, String reason, boolean byRemote) {
        // %d needs closeCode.a() to return an integral value; any other type throws
        // IllegalFormatConversionException.
        logger.info(TAG, String.format("on Close, closeCode: %d, reason: %s, byRemote: %s", closeCode.a(), reason, byRemote));
        serverClient.removeClient(this);
    }

    @Override
    protected void a(h frame) {
        frame.i();

        byte[] binaryData = frame.c();
        // A non-empty byte array goes to payloadCallback tagged with this session's clientId. Only
        // an empty one falls through to text parsing.
        if(binaryData.length != 0) {
            payloadCallback.onPayload(binaryData, clientId);
        } else {
            String message = frame.f();
            try {
                // A parse failure is logged with the raw message, and the frame is then dropped.
                WebSocketRequest webSocketRequest = gson.fromJson(message, WebSocketRequest.class);
                logger.debug(TAG, "WebSocketRequestType: " + webSocketRequest.getRequestType());
            } catch (Exception e) {
                logger.errorWithThrowable(TAG,"Invalid request with message: " + message, e);
            }
        }
    }

    @Override
    protected void b(h frame) {
        logger.debug(TAG, "Pong: " +frame);
    }

    @Override
    protected void c(h frame) {
        logger.debug(TAG,"Received: " + frame);
    }

    @Override
    protected void d(h frame) {
        logger.debug(TAG, "Sent: " + frame);

    }

}
