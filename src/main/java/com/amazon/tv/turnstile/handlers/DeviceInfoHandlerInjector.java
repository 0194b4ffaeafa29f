package com.amazon.tv.turnstile.handlers;

import com.amazon.tv.turnstile.setters.AppListReader;
import com.google.gson.Gson;

public final class DeviceInfoHandlerInjector {

    public static void injectDeviceInfoSource(final DeviceInfoHandler target, final AppListReader value) {
        target.deviceInfoSource = value;
    }

    public static void injectGson(final DeviceInfoHandler target, final Gson value) {
        target.gson = value;
    }

}
