/*
 * Static setters for the package-private dependency fields of ClientSocketServer, so they must
 * stay in this package.
 */
package com.amazon.tv.turnstile.server;

import com.amazon.tv.turnstile.handlers.ByteDataReceiver;
import com.amazon.tv.turnstile.remote.RequestAuthorizer;
import com.amazon.tv.turnstile.remote.RequestLogger;

/**
 * Dependency injector for ClientSocketServer.
 */
public final class ClientSocketServerInjector {
    /**
     * addClient and removeClient call logger without a null check, so set it before clients
     * connect.
     */
    public static void setLogger(ClientSocketServer obj, RequestLogger logger) {
        obj.logger = logger;
    }

    public static void setAuthorizer(ClientSocketServer obj, RequestAuthorizer authorizer) {
        obj.authorizer = authorizer;
    }

    public static void setPayloadReceiver(ClientSocketServer obj, ByteDataReceiver payloadReceiver) {
        obj.payloadReceiver = payloadReceiver;
    }
}
