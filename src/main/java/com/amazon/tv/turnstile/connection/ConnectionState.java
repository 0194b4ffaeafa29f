package com.amazon.tv.turnstile.connection;

/**
 * Declaration order fixes ordinal() and compareTo, so reordering constants changes both.
 */
public enum ConnectionState {
    /**
     * When the client is waiting for a connection
     */
    WAITING_CONNECTION,
    /**
     * When timeout has been reached
     */
    TIMEOUT,
    /**
     * When connected and running
     */
    RUNNING,
    /**
     * Not initialized
     */
    NOT_INIT,
}
