/*
 * Writes the Context and WakeLockHelper fields of an AppLaunchHandler from outside the class. The
 * handler's post needs both set before a request arrives.
 */
package com.amazon.tv.turnstile.handlers;

import android.content.Context;

import com.amazon.tv.turnstile.remote.WakeLockHelper;

public final class AppLaunchHandlerInjector {

    public static void injectContext(final AppLaunchHandler target, final Context value) {
        target.context = value;
    }

    public static void injectWakeLockHelper(final AppLaunchHandler target, final WakeLockHelper value) {
        target.wakeLockHelper = value;
    }

}
