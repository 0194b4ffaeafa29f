package com.amazon.tv.turnstile.server.iot.authorization;

/**
 * UNAUTHORIZED and RESTRICTED are transient: switchState sends a payload, then moves to UNKNOWN.
 */
public enum AuthorizationState {

    UNKNOWN,
    PENDING_AUTHORIZATION, //Keyboard is in authorization state as Ask From User, show PIN announce state to the user.
    AUTHORIZED, //Keyboard connected state is CONNECTED(not the RESTRICTED)
    RESTRICTED, //Keyboard connected state is RESTRICTED
    UNAUTHORIZED

}
