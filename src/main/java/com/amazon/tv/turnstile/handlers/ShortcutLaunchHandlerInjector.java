/*
 * Assigns the Context and WakeLockHelper of a ShortcutLaunchHandler from outside the class. post
 * uses the context to start the activity and the helper after a successful launch.
 */
package com.amazon.tv.turnstile.handlers;

import android.content.Context;

import com.amazon.tv.turnstile.remote.WakeLockHelper;

public final class ShortcutLaunchHandlerInjector {

    public static void injectContext(final ShortcutLaunchHandler target, final Context value) {
        target.context = value;
    }

    public static void injectWakeLockHelper(final ShortcutLaunchHandler target, final WakeLockHelper value) {
        target.wakeLockHelper = value;
    }

}
