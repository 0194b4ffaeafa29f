/*
 * Static setters that write a logger, a socket server and a Gson instance straight into fields of
 * a given KeyboardInfoSender, one field per method.
 */
package com.amazon.tv.turnstile.broadcastreceivers;

import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.server.ClientSocketServer;
import com.google.gson.Gson;

/**
 * Object injector for {@link KeyboardInfoSender}.
 */
public final class KeyboardInfoSenderInjector {

    /**
     * Overwrites any earlier value, and null is stored as given.
     */
    public static void setLogger(final KeyboardInfoSender object, final RequestLogger logger) {
        object.logger = logger;
    }

    public static void setSocketServer(final KeyboardInfoSender object, final ClientSocketServer socketServer) {
        object.socketServer = socketServer;
    }

    public static void setGson(final KeyboardInfoSender object, final Gson gson) {
        object.gson = gson;
    }
}
