package com.amazon.tv.turnstile.websocket;

import com.amazon.remote.model.WebSocketRequest;
import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.handlers.PayloadCallback;
import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.remote.TurnstileUtils;
import com.amazon.tv.turnstile.server.ClientSocketServer;
import com.google.gson.Gson;

import java.io.IOException;

import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoWSD.WebSocket;
import fi.iki.elonen.NanoWSD.WebSocketFrame;
import fi.iki.elonen.NanoWSD.WebSocketFrame.CloseCode;

/**
 * logger, gson and socketServer are package-private and stay null until
 * WebSocketClientHandlerInjector sets them. The overrides use them without null checks, so
 * injection must finish before any callback fires.
 */
public class WebSocketClientHandler extends WebSocket {

    private static final String TAG = TurnstileUtils.createLogTag(WebSocketClientHandler.class.getSimpleName());
    RequestLogger logger;
    Gson gson;
    ClientSocketServer socketServer;
    private String clientId;
    private PayloadCallback payloadCallback;

    public WebSocketClientHandler(IHTTPSession session, PayloadCallback payloadCallback) {
        super(session);
        // This runs from the constructor, before any injected field has been set.
        TurnstileRegistry.getInstance().inject(this);
        clientId = session.getRemoteIpAddress();
        this.payloadCallback = payloadCallback;
    }

    @Override
    protected void onOpen() {
        // Adds this handler to socketServer; onClose removes it again.
        socketServer.addClient(this);
    }

    @Override
    protected void onException(IOException e) {
        logger.errorWithThrowable(TAG,"onException",e);
    }

    @Override
    public void send(String message) {
        // Send failures are logged and swallowed, so callers get no error signal.
        try {
            logger.debug(TAG,"Sending WebSocketResponse to WebSocketClient");
            // When isOpen() returns false, the payload is dropped and only an error is logged.
            if (!isOpen()) {
                logger.error(TAG,"WebSocket closed, cannot send the payload");
                return;
            }
            super.send(message);
        } catch (Exception e) {
            logger.errorWithThrowable(TAG,"Exception while sending payload to webSocketClients ",e);
        }
    }

    @Override
    protected void onClose(CloseCode closeCode, String reason, boolean byRemote) {
        // %d needs closeCode.getValue() to return an integral value; any other type throws
        // IllegalFormatConversionException.
        logger.info(TAG, String.format("on Close, closeCode: %d, reason: %s, byRemote: %s", closeCode.getValue(), reason, byRemote));
        socketServer.removeClient(this);
    }

    @Override
    protected void onMessage(WebSocketFrame frame) {
        frame.setUnmasked();

        byte[] binaryData = frame.getBinaryPayload();
        // A binary frame goes to payloadCallback tagged with this session's clientId. A text frame
        // falls through to text parsing.
        if(frame.getOpCode() == WebSocketFrame.OpCode.Binary) {
            payloadCallback.onPayload(binaryData, clientId);
        } else {
            String message = frame.getTextPayload();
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
    protected void onPong(WebSocketFrame frame) {
        logger.debug(TAG, "Pong: " +frame);
    }

    @Override
    protected void debugFrameReceived(WebSocketFrame frame) {
        logger.debug(TAG,"Received: " + frame);
    }

    @Override
    protected void debugFrameSent(WebSocketFrame frame) {
        logger.debug(TAG, "Sent: " + frame);

    }

}
