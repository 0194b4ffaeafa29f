package com.amazon.tv.turnstile.server.iot.input;

/**
 * Handles the text payload of an incoming message.
 */
public interface TextSink {

    /**
     * Implementations decide how to act on the text; for navigation it is a key label, not free
     * text.
     */
    void send(String text);
}
