/*
 * Reads a fixed set of request headers from a NanoHTTPD session's header map. Each getter checks
 * containsKey first and returns "" for an absent header, so callers test isEmpty instead of null.
 */
package com.amazon.tv.turnstile.remote;

import fi.iki.elonen.NanoHTTPD.IHTTPSession;

import java.util.UUID;

public final class RequestHeaders {
    public static boolean hasRequestId(IHTTPSession session) {
        return session.getHeaders().containsKey("x-amzn-request-id");
    }

    public static boolean hasDeviceId(IHTTPSession session) {
        return session.getHeaders().containsKey("x-amzn-device-id");
    }

    /**
     * Adds a random UUID request id only when none is present, writing it into session.getHeaders().
     */
    public static void ensureRequestId(IHTTPSession session) {
        if (!hasRequestId(session)) {
            session.getHeaders().put("x-amzn-request-id", UUID.randomUUID().toString());
        }
    }

    /**
     * Returning "" rather than null matters to RequestLogger, where an empty string still counts
     * as a set ID.
     */
    public static String getRequestId(IHTTPSession session) {
        return hasRequestId(session) ? session.getHeaders().get("x-amzn-request-id") : "";
    }

    public static String getDeviceId(IHTTPSession session) {
        return hasDeviceId(session) ? session.getHeaders().get("x-amzn-device-id") : "";
    }

    public static String getApiKey(IHTTPSession session) {
        return session.getHeaders().containsKey("x-api-key") ? session.getHeaders().get("x-api-key") : "";
    }

    public static String getClientToken(IHTTPSession session) {
        return session.getHeaders().containsKey("x-client-token")
                ? session.getHeaders().get("x-client-token")
                : "";
    }
}
