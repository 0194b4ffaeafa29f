/*
 * Holds the single mutable status that KeyboardStatusManager reads and changes.
 */
package com.amazon.tv.turnstile.server.iot.keyboardstatus;

import com.amazon.tv.turnstile.remote.InputType;

public class KeyboardStatusStore {

    /**
     * Starts hidden and restricted, so the restriction holds until a visible event lifts it.
     */
    private final KeyboardStatusParams status =
            KeyboardStatusParams.builder()
                    .keyboardLayoutType(InputType.DEFAULT)
                    .visible(false)
                    .restricted(true)
                    .build();

    /**
     * Copies field by field into the same instance and leaves restricted untouched.
     */
    void update(KeyboardStatusParams newStatus) {
        status.setKeyboardLayoutType(newStatus.getKeyboardLayoutType());
        status.setLabelText(newStatus.getLabelText());
        status.setVisible(newStatus.isVisible());
        status.setConsentType(newStatus.getConsentType());
    }

    void setRestricted(boolean restricted) {
        status.setRestricted(restricted);
    }

    boolean isRestricted() {
        return status.isRestricted();
    }

    /**
     * Returns the live instance, not a copy.
     */
    KeyboardStatusParams getStatus() {
        return status;
    }

}
