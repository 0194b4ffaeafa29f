/*
 * Each setter assigns one ActionHandler field directly, with no null check, so a second call
 * simply overwrites the first value. The class has to sit in the handlers package because those
 * fields carry no access modifier. setRouteProvider fills routeProvider the same way.
 */
package com.amazon.tv.turnstile.handlers;

import com.amazon.tv.turnstile.routes.RouteProvider;
import com.amazon.tv.turnstile.remote.RemoteRinger;
import com.amazon.tv.turnstile.setters.DeviceControlHandler;
import com.amazon.tv.turnstile.volume.VolumeController;
import com.google.gson.Gson;

/**
 * Static setters for ActionHandler's package-private fields. post dereferences keyDispatcher
 * and gson, and get dereferences volumeController, remoteRinger and gson.
 */
public final class ActionHandlerInjector {
  public static void setRouteProvider(ActionHandler object, RouteProvider routeProvider){
    object.routeProvider = routeProvider;
  }
  public static void setVolumeController(ActionHandler object, VolumeController volumeController){
    object.volumeController = volumeController;
  }
  public static void setRemoteRinger(ActionHandler object,
      RemoteRinger remoteRinger){
    object.remoteRinger = remoteRinger;
  }
  public static void setKeyDispatcher(ActionHandler object, DeviceControlHandler keyDispatcher){
    object.keyDispatcher = keyDispatcher;
  }
  public static void setGson(ActionHandler object, Gson gson){
    object.gson = gson;
  }
}
