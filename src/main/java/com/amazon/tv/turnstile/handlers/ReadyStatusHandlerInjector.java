package com.amazon.tv.turnstile.handlers;

import com.amazon.tv.turnstile.routes.RouteProvider;
import com.amazon.tv.turnstile.remote.RemoteRinger;
import com.amazon.tv.turnstile.setters.DeviceControlHandler;
import com.amazon.tv.turnstile.volume.VolumeController;
import com.google.gson.Gson;

public final class ReadyStatusHandlerInjector {

    public static void injectSettingsStore(final ReadyStatusHandler target, final RouteProvider value) {
        target.settingsStore = value;
    }

    public static void injectNetworkState(final ReadyStatusHandler target, final DeviceControlHandler value) {
        target.networkState = value;
    }

    public static void injectDeviceInfo(final ReadyStatusHandler target, final VolumeController value) {
        target.deviceInfo = value;
    }

    public static void injectReadinessChecker(final ReadyStatusHandler target, final RemoteRinger value) {
        target.readinessChecker = value;
    }

    public static void injectGson(final ReadyStatusHandler target, final Gson value) {
        target.gson = value;
    }

}
