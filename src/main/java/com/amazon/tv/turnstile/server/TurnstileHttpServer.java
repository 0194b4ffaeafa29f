/*
 * HTTP server on port 8080 that sends each request through a chain of filter routes before normal
 * route dispatch. The constructor injects the route provider, the three filter routes and the
 * connection manager, then builds the route table and the filter list. startSecure later installs
 * an SSL socket factory and starts listening, with clients run by the injected connection manager.
 * serve adds a request id to every response it returns.
 */
package com.amazon.tv.turnstile.server;

import android.util.Log;

import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.handlers.RequestHandler;
import com.amazon.tv.turnstile.remote.HttpResponses;
import com.amazon.tv.turnstile.remote.TurnstileUtils;
import com.amazon.tv.turnstile.routing.LoggingRoute;
import com.amazon.tv.turnstile.routing.AuthorizationRoute;
import com.amazon.tv.turnstile.routing.ApiVersionRoute;
import com.amazon.tv.turnstile.routing.Routable;
import com.amazon.tv.turnstile.routes.RouteProvider;
import com.google.common.annotations.VisibleForTesting;

import java.io.IOException;
import java.security.KeyStore;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.KeyManagerFactory;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.router.RouterNanoHTTPD;

/**
 * Server that listens and registers to HTTP URI's.
 */
public class TurnstileHttpServer extends RouterNanoHTTPD {
  private static final String TAG = TurnstileUtils.createLogTag(TurnstileHttpServer.class.getSimpleName());

  RouteProvider routeProvider;
  AuthorizationRoute authorizationRoute;
  LoggingRoute loggingRoute;
  ApiVersionRoute apiVersionRoute;
  NanoHTTPD.AsyncRunner connectionManager;
  /**
   * Filled by setupHandlers in the order logging, API version, authorization; serve stops at the
   * first that does not answer OK, so authorization only sees requests the other two let through.
   */
  private LinkedList<Routable> handlers;  // order is important

  public TurnstileHttpServer() {
    super(8080);

    // Must run before initialize, because addMappings() reads routeProvider and setupHandlers reads the
    // three handler fields.
    TurnstileRegistry.getInstance().inject(this);
    initialize();
  }

  private void startWithDefaults() throws IOException {
    // Set before start so every accepted client runs through the injected runner instead of
    // NanoHTTPD's default one.
    setAsyncRunner(connectionManager);
    // false makes the listening thread a non-daemon thread.
    start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
  }

  @Override
  public NanoHTTPD.Response serve(NanoHTTPD.IHTTPSession session) {
    // The first handler that does not answer OK decides the response.
    for (Routable h : handlers) {
      NanoHTTPD.Response response = h.getRouter().dispatch(session);
      if (response.getStatus() != NanoHTTPD.Response.Status.OK) {
        return HttpResponses.addRequestId(session, response);
      }
    }
    NanoHTTPD.Response response = serveUnfiltered(session);
    return HttpResponses.addRequestId(session, response);
  }

  /**
   * Registers the routes to the http server.
   */
  @Override
  public void addMappings() {
    // Requests that match no route, and those a handler does not implement, both go to
    // RequestHandler.
    setNotImplementedHandler(RequestHandler.class);
    setNotFoundHandler(RequestHandler.class);

    // Each entry pairs a URI string with a handler class and is registered with addRoute in the
    // map's iteration order.
    for (Map.Entry route : (Set<Map.Entry>) routeProvider.getRoutes().entrySet()) {
      addRoute((String) route.getKey(), (Class) route.getValue());
    }
  }

  void startSecure(KeyStore keystore, KeyManagerFactory keyManagerFactory) throws IOException {
    // A null protocol list keeps the socket factory's default enabled protocols.
    makeSecure(NanoHTTPD.makeSSLSocketFactory(keystore, keyManagerFactory), null);
    startWithDefaults();
    Log.i(TAG, "server secured");
  }

  @VisibleForTesting
  NanoHTTPD.Response serveUnfiltered(NanoHTTPD.IHTTPSession session) {
    return super.serve(session);
  }

  public void initialize() {
    addMappings();
    setupHandlers();
  }

  public void stopServer() {
    Log.i(TAG, "Stop Server");
    stop();
  }

  @VisibleForTesting
  void setupHandlers() {
    handlers = new LinkedList<>();
    handlers.add(loggingRoute);
    handlers.add(apiVersionRoute);
    handlers.add(authorizationRoute);
  }
}
