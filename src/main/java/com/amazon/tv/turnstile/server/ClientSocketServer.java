package com.amazon.tv.turnstile.server;

import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.handlers.ByteDataReceiver;
import com.amazon.tv.turnstile.remote.HttpResponses;
import com.amazon.tv.turnstile.remote.RequestAuthorizer;
import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.remote.TurnstileUtils;
import com.amazon.tv.turnstile.websocket.WebSocketClientHandler;

import java.io.IOException;
import java.security.KeyStore;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.net.ssl.KeyManagerFactory;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoWSD;

/**
 * Server that communicates to a web client via a web socket protocol.
 */

public class ClientSocketServer extends NanoWSD {
    /**
     * Log tag built once from the simple class name.
     */
    private static final String TAG = TurnstileUtils.createLogTag(ClientSocketServer.class.getSimpleName());

    RequestLogger logger;
    ByteDataReceiver payloadReceiver;
    RequestAuthorizer authorizer;
    private Set<WebSocketClientHandler> clients;


    public ClientSocketServer(int port) {
        super(port);

        // The registry fills logger, authorizer and payloadReceiver here; any of them it does not set stays
        // null.
        TurnstileRegistry.getInstance().inject(this);

        clients = new CopyOnWriteArraySet<>();
    }


    @Override
    public NanoHTTPD.Response serve(NanoHTTPD.IHTTPSession session) {
        // Every request is authorized first. A non-OK result is returned with the request id added
        // and never reaches super.serve.
        NanoHTTPD.Response resp = HttpResponses.addRequestId(session, this.authorizer.authorize(session));

        if (resp.getStatus() != NanoHTTPD.Response.Status.OK) {
            return resp;
        }

        return super.serve(session);
    }


    /**
     * Adds a client to the set of clients.
     */
    public void addClient(WebSocketClientHandler client) {
        // The set keeps one entry per handler by equals, so adding the same handler twice is
        // harmless.
        clients.add(client);
        logger.debug(TAG, "WebSocket client added");
    }


    /**
     * Sends a message to all connected WebSocket clients.
     */
    public void broadcast(String message) {
        // The loop runs over a snapshot, so clients added or removed meanwhile on their connection
        // threads do not disturb it.
        for (WebSocketClientHandler client : clients) {
            client.send(message);
        }
    }


    /**
     * Makes the server secure with the given key material and starts it.
     */
    public void start(KeyStore keyStore, KeyManagerFactory keyManagerFactory) throws IOException {
        // The key material is passed on before start(0) is called; keep this order.
        makeSecure(NanoHTTPD.makeSSLSocketFactory(keyStore, keyManagerFactory), null);
        start(0);
    }


    /**
     * Acts as a factory for WebSocketHandlers when an incoming WebSocket connection is made.
     */
    @Override
    protected NanoWSD.WebSocket openWebSocket(NanoHTTPD.IHTTPSession session) {
        // One new handler per connection, all sharing the injected payloadReceiver. It is not added to
        // clients here.
        return new WebSocketClientHandler(session, payloadReceiver);
    }


    /**
     * Removes a client from the set of clients.
     */
    public void removeClient(WebSocketClientHandler client) {
        clients.remove(client);
        logger.debug(TAG, "webSocket client removed");
    }
}
