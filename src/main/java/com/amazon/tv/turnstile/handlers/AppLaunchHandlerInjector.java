package com.amazon.tv.turnstile.handlers;

import android.content.Context;

import com.amazon.tv.turnstile.remote.WakeLockHelper;

public final class AppLaunchHandlerInjector {

    public static void injectContext(final AppLaunchHandler target, final Context value) {
        target.context = value;
    }

    public static void injectLauncher(final AppLaunchHandler target, final WakeLockHelper value) {
        target.launcher = value;
    }

}
