package com.amazon.tv.turnstile.remote;

import org.a.a.a.c_2;

import java.util.UUID;

/**
 * Header accessors that return an empty string, never null, when a header is missing, so callers
 * test with isEmpty.
 */
public final class RequestHeaders {
    public static boolean hasRequestId(c_2 session) {
        return session.b().containsKey("x-amzn-request-id");
    }

    public static boolean hasDeviceId(c_2 session) {
        return session.b().containsKey("x-amzn-device-id");
    }

    /**
     * Adds a random UUID request id only when none is present, writing it into session.b().
     */
    public static void ensureRequestId(c_2 session) {
        if (!hasRequestId(session)) {
            session.b().put("x-amzn-request-id", UUID.randomUUID().toString());
        }
    }

    public static String getRequestId(c_2 session) {
        return hasRequestId(session) ? session.b().get("x-amzn-request-id") : "";
    }

    public static String getDeviceId(c_2 session) {
        return hasDeviceId(session) ? session.b().get("x-amzn-device-id") : "";
    }

    public static String getApiKey(c_2 session) {
        return session.b().containsKey("x-api-key") ? session.b().get("x-api-key") : "";
    }

    public static String getClientToken(c_2 session) {
        return session.b().containsKey("x-client-token")
                ? session.b().get("x-client-token")
                : "";
    }
}
