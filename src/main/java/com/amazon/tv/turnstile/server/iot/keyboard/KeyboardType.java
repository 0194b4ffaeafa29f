/*
 * Layout names sent in the layout field of a connected payload.
 */
package com.amazon.tv.turnstile.server.iot.keyboard;

public enum KeyboardType {
    STANDARD_KEYBOARD,
    PASSWORD_KEYBOARD,
    NO_INPUT_KEYBOARD
}
