/*
 * Maps each message kind to the string written in a message's type field. fromValue does the
 * reverse lookup with a linear scan over all constants.
 */
package com.amazon.tv.turnstile.server.iot.keyboard;

public enum MessageType {

    KEYBOARD_TEXT("KEYBOARD"),
    NAVIGATION("DPAD"),
    GENERAL("UPDATE"),

    /**
     *  Indicates the message contains keyboard connection state information
     *
     *  Sample Payload:
     *    {
     *      "type":"KEYBOARD_STATE",
     *      "status":$KEYBOARD_STATUS,
     *      "label":$LABEL,
     *      "layout":$LAYOUT,
     *      "name":$DEVICE_NAME
     *    }
     */
    KEYBOARD_STATE("KEYBOARD_STATE");


    private String value;

    MessageType(String value) {
        this.value = value;
    }

    public static MessageType fromValue(String value) {
        for (MessageType messageType: MessageType.values()) {
            // Exact, case-sensitive match: "DPAD" gives NAVIGATION, while an unknown string or
            // null falls through to return null.
            if (messageType.value.equals(value)) return messageType;
        }
        return null;
    }

    public String getValue() {
        return value;
    }

}
