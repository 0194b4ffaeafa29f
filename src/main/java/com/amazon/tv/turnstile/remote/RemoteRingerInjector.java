/*
 * Static setters for RemoteRinger's package-visible context and logger; both must be set before
 * connectCapabilityApi runs in the constructor.
 */
package com.amazon.tv.turnstile.remote;

import android.content.Context;

public final class RemoteRingerInjector {
    public static void setContext(RemoteRinger instance, Context context) {
        instance.context = context;
    }

    public static void setLogger(RemoteRinger instance, RequestLogger logger) {
        instance.logger = logger;
    }
}
