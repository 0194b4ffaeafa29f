package com.amazon.tv.turnstile.handlers;

/**
 * Single-method callback; implementations receive the payload bytes and a senderId string.
 */
public interface PayloadCallback {
    void onPayload(byte[] payload, String senderId);
}
