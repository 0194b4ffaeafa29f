package com.amazon.tv.turnstile.handlers;

import com.amazon.tv.turnstile.remote.AppVersionProvider;
import com.google.gson.Gson;

/**
 * Static setters for VersionHandler's package-private fields; get dereferences both, so both
 * must be set first.
 */
public final class VersionHandlerInjector {
    public static void setAppVersionProvider(VersionHandler object, AppVersionProvider appVersionProvider){
        object.appVersionProvider = appVersionProvider;
    }
    public static void setGson(VersionHandler object, Gson gson){
        object.gson = gson;
    }
}
