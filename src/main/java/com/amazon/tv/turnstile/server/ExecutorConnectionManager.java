package com.amazon.tv.turnstile.server;

import android.util.Log;

import com.amazon.tv.turnstile.remote.TurnstileUtils;

import fi.iki.elonen.NanoHTTPD;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Responsible for tracking and managing server connections created in execution threads.
 */
public class ExecutorConnectionManager implements NanoHTTPD.AsyncRunner {
  private static final String TAG = TurnstileUtils.createLogTag(ExecutorConnectionManager.class.getSimpleName());

  /**
   * Synchronized so that adds and removes from different threads do not corrupt the list.
   */
  private final List<NanoHTTPD.ClientHandler> clients =
      Collections.synchronizedList(new ArrayList<NanoHTTPD.ClientHandler>());
  private ExecutorService executor;

  public ExecutorConnectionManager(ExecutorService executor) {
    this.executor = executor;
  }

  // Closes every tracked client.
  @Override
  public void closeAll() {
    for (NanoHTTPD.ClientHandler client : clients) {
      client.close();
    }
  }

  // Stops tracking a client.
  @Override
  public void closed(NanoHTTPD.ClientHandler client) {
    clients.remove(client);
  }

  // Runs a client on the executor and tracks it.
  @Override
  public void exec(NanoHTTPD.ClientHandler client) {
    try {
      // A client is tracked only if the executor accepted it. A rejected submit, for example after
      // shutdown, is logged and the client is dropped.
      executor.submit(client);
      clients.add(client);
    } catch (Exception e) {
      Log.e(TAG, "Exception while submitting client handler to executor service: " + e);
    }
  }
}
