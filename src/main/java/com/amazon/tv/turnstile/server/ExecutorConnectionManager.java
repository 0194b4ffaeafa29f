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

  // Closes every tracked client. A closed client leaves the list on its own thread, so the loop
  // runs over a copy.
  @Override
  public void closeAll() {
    for (NanoHTTPD.ClientHandler client : new ArrayList<>(clients)) {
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
      // Tracked before the submit, so a client that finishes at once is still removed. A rejected
      // submit, for example after shutdown, is logged and the client is untracked and closed.
      clients.add(client);
      executor.submit(client);
    } catch (Exception e) {
      Log.e(TAG, "Exception while submitting client handler to executor service: " + e);
      clients.remove(client);
      client.close();
    }
  }
}
