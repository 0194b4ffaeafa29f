/*
 * Static setters that assign the package-visible appListReader and gson fields of an
 * AppListHandler, storing each value as given without null checks.
 */
package com.amazon.tv.turnstile.handlers;

import com.amazon.tv.turnstile.setters.AppListReader;
import com.google.gson.Gson;

public final class AppListHandlerInjector {

    public static void injectAppListReader(final AppListHandler target, final AppListReader value) {
        target.appListReader = value;
    }

    public static void injectGson(final AppListHandler target, final Gson value) {
        target.gson = value;
    }

}
