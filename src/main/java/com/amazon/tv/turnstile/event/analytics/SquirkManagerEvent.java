package com.amazon.tv.turnstile.event.analytics;

/**
 * Each message string is used as a metric key, not the constant name. For example, CONSENT_UNKNOWN
 * records under "squirk_manager_consent_dismiss". Changing a string splits its counts across two
 * keys.
 */
public enum SquirkManagerEvent {
    // Events for consent and connection state changes
    REJECT_REQUEST("squirk_manager_reject_request"),
    CONSENT_UNKNOWN("squirk_manager_consent_dismiss"),
    CONSENT_OPT_OUT("squirk_manager_consent_opt_out"),
    CONSENT_OPT_IN("squirk_manager_consent_opt_in"),
    CONSENT_NO_ACTION("squirk_manager_consent_no_action"),
    /**
     * When a connection token is rejected, but there was an active connection
     */
    CONNECTION_REJECTED_TOKEN_ACTIVE("squirk_manager_connection_rejected_token_has_active"),
    /**
     * When a connection token is rejected, but there was no active connection
     */
    CONNECTION_REJECTED_TOKEN("squirk_manager_connection_rejected_token_no_active"),
    /**
     * When an unauthorized connection is established, but there was an active connection
     */
    CONNECTION_UNAUTHORIZED_ACTIVE("squirk_manager_unauthorized_connection_has_active"),
    /**
     * When an unauthorized connection is established, but there was no active connection
     */
    CONNECTION_UNAUTHORIZED("squirk_manager_unauthorized_connection_no_active"),
    CONNECTION_AUTHORIZED_SAME("squirk_manager_authorized_connection_same"),
    CONNECTION_AUTHORIZED_SWITCH("squirk_manager_authorized_connection_switch"),
    CONNECTION_AUTHORIZED("squirk_manager_authorized_connection");

    /**
     * Assigned only in the constructor, so it never changes after enum initialization.
     */
    private String message;

    SquirkManagerEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }
}
