/*
 * Names the input field kinds, each with a text label and a numeric code; UNKNOWN (code -1) stands
 * for any label that matches no other constant.
 */
package com.amazon.tv.turnstile.remote;

import lombok.Getter;

public enum InputType {
    DEFAULT("default", 0x00),
    NUMERIC("numeric", 0x01),
    NUMERIC_DOT("numeric_dot", 0x02),
    PASSWORD("password", 0x03),
    NUMERIC_PASSWORD("numeric_password", 0x04),
    EMAIL("email", 0x05),
    READ_ONLY("read_only", 0x06),
    SEARCH("search", 0x07),
    UNKNOWN("unknown", -1);

    @Getter
    private final String label;
    private final int code;
    private static InputType[] allTypes = InputType.values();

    InputType(String label, int code) {
        this.label = label;
        this.code = code;
    }

    /**
     * Labels match case-insensitively, so "Email" gives EMAIL; null or an unmatched label gives
     * UNKNOWN rather than an exception.
     */
    public static InputType fromLabel(String label) {
        if (label != null) {
            for (InputType type : InputType.values()) {
                if (label.equalsIgnoreCase(type.getLabel())) {
                    return type;
                }
            }
        }
        return UNKNOWN;
    }
}
