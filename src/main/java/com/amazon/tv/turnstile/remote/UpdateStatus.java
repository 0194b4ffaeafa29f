package com.amazon.tv.turnstile.remote;

/**
 * Enums for setter Values
 */
public enum UpdateStatus {
    /**
     * Result a setter reports: changed, unchanged, failed, or THROTTLE.
     */
    MODIFIED,
    UNMODIFIED,
    FAILURE,
    THROTTLE
}
