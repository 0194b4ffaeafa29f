/*
 * Builds the socket server and the byte receiver that the factories in this package hand out, with
 * a new object on every call.
 */
package com.amazon.tv.turnstile.di.providers;

import com.amazon.tv.turnstile.handlers.ByteDataReceiver;
import com.amazon.tv.turnstile.server.ClientSocketServer;

/**
 * Provides the server and its data receiver.
 */
public class ServerModule {

  ClientSocketServer provideClientSocketServer() {
    return new ClientSocketServer(9090);
  }

  ByteDataReceiver provideByteDataReceiver() {
    return new ByteDataReceiver();
  }
}
