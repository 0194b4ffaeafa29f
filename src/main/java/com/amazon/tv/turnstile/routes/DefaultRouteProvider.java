/*
 * Supplies the version-one route table: a fixed map from path strings to the RequestHandler class
 * for each, built once in the constructor and returned by getRoutes together with the version
 * string.
 */
package com.amazon.tv.turnstile.routes;

import com.amazon.tv.turnstile.handlers.ActionHandler;
import com.amazon.tv.turnstile.handlers.AppLaunchHandler;
import com.amazon.tv.turnstile.handlers.AppListHandler;
import com.amazon.tv.turnstile.handlers.AppShortcutListHandler;
import com.amazon.tv.turnstile.handlers.KeyboardInputHandler;
import com.amazon.tv.turnstile.handlers.PinAuthHandler;
import com.amazon.tv.turnstile.handlers.PinVerificationHandler;
import com.amazon.tv.turnstile.handlers.PlaybackHandler;
import com.amazon.tv.turnstile.handlers.RingRemotesHandler;
import com.amazon.tv.turnstile.handlers.RequestHandler;
import com.amazon.tv.turnstile.handlers.ShortcutLaunchHandler;
import com.amazon.tv.turnstile.handlers.TextInputHandler;
import com.amazon.tv.turnstile.handlers.VersionHandler;
import com.amazon.tv.turnstile.handlers.VoiceCommandHandler;

import java.util.HashMap;
import java.util.Map;

public class DefaultRouteProvider implements RouteProvider {

  /**
   * Keys are stored verbatim, including colon-prefixed segments such as :appId; matching request
   * paths against them is up to whoever reads the map.
   */
  private Map<String, Class<? extends RequestHandler>> routes;

  public DefaultRouteProvider() {
    populateRoutes();
  }

  /**
   * Generates the default table of paths with its corresponding handlers.
   */
  private void populateRoutes() {
    routes = new HashMap<>();

    routes.put("v1/media", PlaybackHandler.class);
    // Two prefixes share one handler class; put would silently replace an entry if a key were
    // repeated.
    routes.put("v1/FireTV/", ActionHandler.class);
    routes.put("v1/FireTV2/", ActionHandler.class);
    routes.put("v1/FireTV/apps", AppListHandler.class);
    routes.put("v1/FireTV/app/:appId", AppLaunchHandler.class);
    routes.put("v1/FireTV/shortcut/:appShortcutAction", ShortcutLaunchHandler.class);
    routes.put("v1/FireTV/appsV2", AppShortcutListHandler.class);
    routes.put("v1/FireTV/voiceCommand", VoiceCommandHandler.class);
    routes.put("v1/FireTV/text", KeyboardInputHandler.class);
    routes.put("v1/FireTV/keyboard", TextInputHandler.class);
    routes.put("v1/FireTV/pin/display", PinAuthHandler.class);
    routes.put("v1/FireTV/pin/verify", PinVerificationHandler.class);
    routes.put("v1/FireTV/ringRemotes", RingRemotesHandler.class);
    routes.put("v1/FireTV/status", VersionHandler.class);
  }

  @Override
  public String getVersion() {
    // Matches the prefix that every key in the table starts with.
    return "v1";
  }

  @Override
  public Map<String, Class<? extends RequestHandler>> getRoutes() {
    // Returns the live map, not a copy, so a caller's changes alter this provider's routes.
    return routes;
  }
}
