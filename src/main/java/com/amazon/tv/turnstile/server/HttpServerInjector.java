package com.amazon.tv.turnstile.server;

import com.amazon.tv.turnstile.routing.LoggingRoute;
import com.amazon.tv.turnstile.routing.AuthorizationRoute;
import com.amazon.tv.turnstile.routing.ApiVersionRoute;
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

  public static void setAuthorizationRoute(TurnstileHttpServer receiver, AuthorizationRoute authorizationRoute) {
    receiver.authorizationRoute = authorizationRoute;
  }

  public static void setLoggingRoute(TurnstileHttpServer receiver, LoggingRoute loggingRoute) {
    receiver.loggingRoute = loggingRoute;
  }

  public static void setApiVersionRoute(TurnstileHttpServer receiver, ApiVersionRoute apiVersionRoute) {
    receiver.apiVersionRoute = apiVersionRoute;
  }

  public static void setConnectionManager(TurnstileHttpServer receiver,
      NanoHTTPD.AsyncRunner connectionManager) {
    receiver.connectionManager = connectionManager;
  }
}
