/*
 * Holds two authorization states for the single live session: the state being acted on now, and a
 * target state kept across a connect or disconnect. Both start as UNKNOWN, and reset() sets both
 * back to UNKNOWN.
 */
package com.amazon.tv.turnstile.server.iot.authorization;

/**
 * previousState is the state replayed by onConnected or checked by onDisconnected once
 * the connection changes.
 */
public class ConnectionState {

    private AuthorizationState currentState;

    private AuthorizationState previousState;

    public ConnectionState() {
        reset();
    }

    void setCurrentState(AuthorizationState currentState) {
        this.currentState = currentState;
    }

    /**
     * True only for AUTHORIZED; RESTRICTED and PENDING_AUTHORIZATION both count as not authorized.
     */
    public boolean isAuthorized() {
        return AuthorizationState.AUTHORIZED.equals(currentState);
    }

    void reset() {
        currentState = AuthorizationState.UNKNOWN;
        previousState = AuthorizationState.UNKNOWN;
    }

    void setPreviousState(AuthorizationState previousState) {
        this.previousState = previousState;
    }

    AuthorizationState getCurrentState() {
        return this.currentState;
    }

    AuthorizationState getPreviousState() {
        return this.previousState;
    }

}
