/*
 * Possible consent answers read from a keyboard status: OPT_IN grants access, and OPT_OUT refuses
 * it.
 */
package com.amazon.tv.turnstile.server.iot.authorization;

public enum ConsentType {
    UNKNOWN, OPT_IN, OPT_OUT
}
