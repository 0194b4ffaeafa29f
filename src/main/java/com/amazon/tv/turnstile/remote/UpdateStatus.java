package com.amazon.tv.turnstile.remote;

/**
 * Outcome of a remote config sync
 */
public enum UpdateStatus {
    /**
     * Result a sync reports: changed, unchanged, failed, or throttled.
     */
    MODIFIED,
    UNMODIFIED,
    FAILURE,
    THROTTLE
}
