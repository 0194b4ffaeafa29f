/*
 * A fixed set of error codes, each carrying a readable description that ErrorInfo copies along
 * with the constant's name.
 */
package com.amazon.tv.devicecontrol.dummy;

public enum ErrorCode {
    MESSENGER_TIMED_OUT("Messenger timed out."),
    NO_DATA_RECEIVED("No data bundle received in intent handler."),
    INVALID_DATA_RECEIVED("Invalid data bundle received in intent handler.");

    public final String description;

    ErrorCode(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
