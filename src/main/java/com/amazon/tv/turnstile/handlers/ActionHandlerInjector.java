package com.amazon.tv.turnstile.handlers;

import com.amazon.tv.turnstile.routes.RouteProvider;
import com.amazon.tv.turnstile.remote.RemoteRinger;
import com.amazon.tv.turnstile.setters.DeviceControlHandler;
import com.amazon.tv.turnstile.volume.VolumeController;
import com.google.gson.Gson;

/**
 * Static setters for ActionHandler's package-private fields. handlePost dereferences keyDispatcher
 * and gson, and handleGet dereferences deviceStateProvider, timeoutSettings and gson.
 */
public final class ActionHandlerInjector {
  public static void setActionManager(ActionHandler object, RouteProvider actionManager){
    object.actionManager = actionManager;
  }
  public static void setDeviceStateProvider(ActionHandler object, VolumeController deviceStateProvider){
    object.deviceStateProvider = deviceStateProvider;
  }
  public static void setTimeoutSettings(ActionHandler object,
      RemoteRinger timeoutSettings){
    object.timeoutSettings = timeoutSettings;
  }
  public static void setKeyDispatcher(ActionHandler object, DeviceControlHandler keyDispatcher){
    object.keyDispatcher = keyDispatcher;
  }
  public static void setGson(ActionHandler object, Gson gson){
    object.gson = gson;
  }
}
