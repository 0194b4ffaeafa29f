package com.amazon.tv.turnstile.server;

import android.util.Log;

import com.amazon.tv.turnstile.remote.TurnstileUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Responsible for tracking and managing server connections created in execution threads.
 */
public class ExecutorConnectionManager implements org.a.a.a.f.b_2 {
  private static final String TAG = TurnstileUtils.createLogTag(ExecutorConnectionManager.class.getSimpleName());

  /**
   * Synchronized so that adds and removes from different threads do not corrupt the list.
   */
  private final List<org.a.a.a.a_2> clients =
      Collections.synchronizedList(new ArrayList<org.a.a.a.a_2>());
  private ExecutorService executor;

  public ExecutorConnectionManager(ExecutorService executor) {
    this.executor = executor;
  }

  // Closes every tracked client.
  @Override
  public void a() {
    for (org.a.a.a.a_2 client : clients) {
      client.a();
    }
  }

  // Stops tracking a client.
  @Override
  public void a(org.a.a.a.a_2 client) {
    clients.remove(client);
  }

  // Runs a client on the executor and tracks it.
  @Override
  public void b(org.a.a.a.a_2 client) {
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
