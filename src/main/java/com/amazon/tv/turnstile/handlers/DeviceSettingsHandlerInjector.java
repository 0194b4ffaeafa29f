package com.amazon.tv.turnstile.handlers;

import com.amazon.tv.turnstile.setters.AppShortcutReader;
import com.google.gson.Gson;

public final class DeviceSettingsHandlerInjector {

    public static void injectDeviceSettingsSource(final DeviceSettingsHandler target, final AppShortcutReader value) {
        target.deviceSettingsSource = value;
    }

    public static void injectGson(final DeviceSettingsHandler target, final Gson value) {
        target.gson = value;
    }

}
