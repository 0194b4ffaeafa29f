/*
 * Static setters that write the appShortcutReader and gson fields of an AppShortcutListHandler
 * directly; each call overwrites the field with the value given, null included.
 */
package com.amazon.tv.turnstile.handlers;

import com.amazon.tv.turnstile.setters.AppShortcutReader;
import com.google.gson.Gson;

public final class AppShortcutListHandlerInjector {

    public static void injectAppShortcutReader(final AppShortcutListHandler target, final AppShortcutReader value) {
        target.appShortcutReader = value;
    }

    public static void injectGson(final AppShortcutListHandler target, final Gson value) {
        target.gson = value;
    }

}
