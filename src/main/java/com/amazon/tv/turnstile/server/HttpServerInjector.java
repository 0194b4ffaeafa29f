package com.amazon.tv.turnstile.server;

import com.amazon.tv.turnstile.routing.ChannelRoute;
import com.amazon.tv.turnstile.routing.MediaRoute;
import com.amazon.tv.turnstile.routing.PlaybackRoute;
import com.amazon.tv.turnstile.routes.RouteProvider;

import fi.iki.elonen.NanoHTTPD;

/**
 * Sets TurnstileHttpServer's injected fields.
 */
public final class HttpServerInjector {
  /**
   * The server reads routeProvider and the three handlers in its constructor, right after inject.
   * Setting them later changes neither the routes nor the handler list.
   */
  public static void setRouteProvider(TurnstileHttpServer receiver, RouteProvider routeProvider) {
    receiver.routeProvider = routeProvider;
  }

  public static void setMetricsHandler(TurnstileHttpServer receiver, MediaRoute metricsHandler) {
    receiver.metricsHandler = metricsHandler;
  }

  public static void setStaticHandler(TurnstileHttpServer receiver, ChannelRoute staticHandler) {
    receiver.staticHandler = staticHandler;
  }

  public static void setApiHandler(TurnstileHttpServer receiver, PlaybackRoute apiHandler) {
    receiver.apiHandler = apiHandler;
  }

  public static void setConnectionManager(TurnstileHttpServer receiver,
      NanoHTTPD.AsyncRunner connectionManager) {
    receiver.connectionManager = connectionManager;
  }
}
