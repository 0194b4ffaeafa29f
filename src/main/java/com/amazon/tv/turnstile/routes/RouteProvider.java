package com.amazon.tv.turnstile.routes;

import com.amazon.tv.turnstile.handlers.RequestHandler;

import java.util.Map;

/**
 * T bounds the handler classes a provider may map routes to.
 */
public interface RouteProvider<T extends RequestHandler> {
  /**
   * Provide a version of the endpoints provided by this provider.
   */
  String getVersion();

  /**
   * Provide a map of routes and the handler classes that serve them.
   */
  Map<String, Class<T>> getRoutes();

}
