/*
 * Each static setter writes one package-private field of a given WebSocketClientHandler. The
 * handler reads these fields in its callbacks without checks, so all three setters need to run on
 * an instance before it opens.
 */
package com.amazon.tv.turnstile.websocket;

import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.server.ClientSocketServer;
import com.google.gson.Gson;

/**
 * Injector for WebSocketClientHandler
 */
public final class WebSocketClientHandlerInjector {

    public static void setLogger(WebSocketClientHandler webSocketClientHandler, RequestLogger logger) {
        webSocketClientHandler.logger = logger;
    }

    public static void setSocketServer(WebSocketClientHandler webSocketClientHandler, ClientSocketServer socketServer) {
        webSocketClientHandler.socketServer = socketServer;
    }

    public static void setGson(WebSocketClientHandler webSocketClientHandler, Gson gson) {
        webSocketClientHandler.gson = gson;
    }
}
