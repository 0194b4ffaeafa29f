/*
 * Wraps Android Log so messages carry the current thread's request and device IDs once
 * setRequestContext has run on that thread. The IDs live in ThreadLocals, so requests on different
 * threads keep separate context.
 */
package com.amazon.tv.turnstile.remote;

import android.util.Log;

import fi.iki.elonen.NanoHTTPD.IHTTPSession;

public final class RequestLogger {
    private ThreadLocal<String> requestId = new ThreadLocal<>();
    private ThreadLocal<String> deviceId = new ThreadLocal<>();

    private String decorateMessage(String message) {
        String rid = requestId.get();
        String did = deviceId.get();

        // After setRequestContext both values are non-null even when the headers were absent, so
        // the prefix then appears with empty IDs; threads that never set context log the bare
        // message.
        if (rid != null && did != null) {
            return "\nRequestID: " + rid + ", " + "DeviceID: " + did + "\n" + message;
        }

        return message;
    }

    public int debug(String tag, String message) {
        return Log.d(tag, decorateMessage(message));
    }

    public int errorWithThrowable(String tag, String message, Throwable t) {
        return Log.e(tag, decorateMessage(message), t);
    }

    /**
     * The values stay on this thread until the next call here on the same thread.
     */
    public void setRequestContext(IHTTPSession session) {
        deviceId.set(RequestHeaders.getDeviceId(session));
        requestId.set(RequestHeaders.getRequestId(session));
    }

    public int info(String tag, String message) {
        return Log.i(tag, decorateMessage(message));
    }

    public int warn(String tag, String message) {
        return Log.w(tag, decorateMessage(message));
    }

    public int error(String tag, String message) {
        return Log.e(tag, decorateMessage(message));
    }

    public int wtf(String tag, String message) {
        return Log.wtf(tag, decorateMessage(message));
    }
}
