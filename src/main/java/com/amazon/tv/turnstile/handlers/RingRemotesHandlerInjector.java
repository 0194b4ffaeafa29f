/*
 * Static setters that assign the five injected fields of a RingRemotesHandler: routeProvider,
 * deviceControlHandler, volumeController, remoteRinger and gson.
 */
package com.amazon.tv.turnstile.handlers;

import com.amazon.tv.turnstile.routes.RouteProvider;
import com.amazon.tv.turnstile.remote.RemoteRinger;
import com.amazon.tv.turnstile.setters.DeviceControlHandler;
import com.amazon.tv.turnstile.volume.VolumeController;
import com.google.gson.Gson;

public final class RingRemotesHandlerInjector {

    /**
     * Each setter overwrites its field with the given value, null included, and they may be called
     * in any order; calling one twice keeps the last value.
     */
    public static void injectRouteProvider(final RingRemotesHandler target, final RouteProvider value) {
        target.routeProvider = value;
    }

    public static void injectDeviceControlHandler(final RingRemotesHandler target, final DeviceControlHandler value) {
        target.deviceControlHandler = value;
    }

    public static void injectVolumeController(final RingRemotesHandler target, final VolumeController value) {
        target.volumeController = value;
    }

    public static void injectRemoteRinger(final RingRemotesHandler target, final RemoteRinger value) {
        target.remoteRinger = value;
    }

    public static void injectGson(final RingRemotesHandler target, final Gson value) {
        target.gson = value;
    }

}
