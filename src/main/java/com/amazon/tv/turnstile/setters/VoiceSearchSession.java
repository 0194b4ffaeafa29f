package com.amazon.tv.turnstile.setters;

import android.content.Context;
import android.content.Intent;
import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;

import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.connection.ConnectionState;
import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.remote.TurnstileUtils;
import com.amazon.tv.turnstile.event.MetricRecorder;
import com.amazon.tv.turnstile.telemetry.minerva.events.VoiceSearchFailureEvent;

import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs one voice search for one client at a time. State moves from NOT_INIT to WAITING_CONNECTION,
 * then to RUNNING or TIMEOUT, and stopVoiceSearch returns it to NOT_INIT.
 */
public class VoiceSearchSession {
  private static final String tag =
      TurnstileUtils.createLogTag(VoiceSearchSession.class.getSimpleName());
  /*
    Timeout for both connection and idle timeout for input stream
  */
  private static final long DEFAULT_TIMEOUT = 1500;

  private ScheduledExecutorService scheduler;
  private LocalServerSocket serverSocket;
  private OutputStream outputStream;
  /**
   * volatile because onStartTimeout sets TIMEOUT on the scheduler thread while startVoiceSearch
   * holds the lock inside accept().
   */
  private volatile ConnectionState state = ConnectionState.NOT_INIT;
  private ScheduledFuture<?> timeoutFuture;
  private MetricRecorder recorder;
  /*
    to track which client initiated the socket connection
   */
  private String clientId;
  private Runnable timeoutTask;
  /*
  Metrics related
   */
  private int startTimeoutCode = 0;
  private int ioErrorCode = 0;
  private int writeErrorCode = 0;
  private int stopErrorCode = 0;

  Context context;

  RequestLogger logger;

  public VoiceSearchSession(MetricRecorder metricRecorder) {
    TurnstileRegistry.getInstance().inject(this);
    // recorder is set after inject, so it is always the constructor argument.
    recorder = metricRecorder;
  }

  private void broadcastAudioState(final boolean isActive) {
    Intent intent = new Intent("com.amazon.storm.lightning.action.AUDIO_STATE_CHANGE");
    intent.putExtra("EXTRA_STATE", isActive);
    if (isActive) {
      // The socket address is sent only when audio becomes active.
      intent.putExtra("EXTRA_ADDRESS", "com.amazon.tv.turnstile.socket.localServer");
    }
    // Only receivers holding this permission get the broadcast.
    context.sendBroadcast(intent, "com.amazon.storm.lightning.permission.AUDIO_STATE_CHANGE");
  }

  private void scheduleTimeout() {
    // timeoutTask must be set before the first call. startVoiceSearch sets it before scheduling.
    timeoutFuture = scheduler.schedule(timeoutTask, DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS);
  }

  private void onTransmissionTimeout(String clientId) {
    logger.info(tag, "Transmission timed out");
    stopVoiceSearch(clientId);
  }

  /**
   * Runs on the scheduler thread without the lock, because startVoiceSearch holds the lock while
   * blocked in accept().
   */
  private void onStartTimeout() {
    logger.info(tag, "Start Voice Search Timed out");
    // TIMEOUT is set before connecting, so startVoiceSearch sees it when accept() returns.
    state = ConnectionState.TIMEOUT;
    // Connecting to the server socket makes the pending accept() return
    LocalSocketAddress address = new LocalSocketAddress("com.amazon.tv.turnstile.socket.localServer");
    try (LocalSocket localSocket = new LocalSocket()) {
      localSocket.connect(address);
    } catch (IOException e) {
      logger.error(tag, "IOException while closing socket " + e);
    }
  }

  LocalServerSocket createServerSocket() throws IOException {
    return new LocalServerSocket("com.amazon.tv.turnstile.socket.localServer");
  }

  /*
   *
   * @param data - Byte array
   * @param clientId - caller client id
   */
  public void writeVoiceData(final byte[] data, final String clientId) {
    // Cancel previous schedule
    synchronized (this) {
      // Writes from another client, or outside RUNNING, are dropped without notice.
      if (state == ConnectionState.RUNNING && clientId.equals(this.clientId)) {
        timeoutFuture.cancel(false);
        try {
          outputStream.write(data);
          // Rescheduled after each successful write, so 1500 ms without data ends the session.
          scheduleTimeout();
        } catch (IOException e) {
          logger.error(tag, "Exception while writing voice data");
          writeErrorCode = 1;
          recorder.record(new VoiceSearchFailureEvent(
              startTimeoutCode,
              ioErrorCode,
              writeErrorCode,
              stopErrorCode));
          // The lock is reentrant, so stopping from inside it is allowed.
          stopVoiceSearch(clientId);
        }
      }
    }
  }

  /**
   * Sends broadcast message to enable voice search on the client side
   * Creates a socket for writing the voice data to the client
   * Sets the timeout by scheduling sending a disconnect on timeout
   *
   * @param clientId caller's (Lightning)client ID
   * @return true if voice search is running with current client false in any other case
   */
  public boolean startVoiceSearch(final String clientId) {
    logger.info(tag, "StartVoiceSearch");
    synchronized (this) {
      // Only starts from NOT_INIT. A repeat call by the client already running still returns true.
      if (state == ConnectionState.NOT_INIT) {
        try {
          // clientId is set first so that stopVoiceSearch on failure matches it.
          this.clientId = clientId;
          serverSocket = createServerSocket();
          broadcastAudioState(true);
          scheduler = createScheduler();
          // Also held as timeoutFuture, so a stop after a failed accept() cancels it.
          final ScheduledFuture<?> future = timeoutFuture = scheduler.schedule(this::onStartTimeout,
              DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS);
          state = ConnectionState.WAITING_CONNECTION;
          // Accept() blocks the thread until connection/socket opened or error occurs
          LocalSocket socket = serverSocket.accept();
          // If the start voice search times out, forcefully we send a closing socket request
          // This causes accept call to return immediately.
          // Check to make sure that it isn't immediate return.
          if (state == ConnectionState.TIMEOUT) {
            // The accepted connection is the dummy one from onStartTimeout. Stopping resets the
            // state to NOT_INIT.
            socket.close();
            startTimeoutCode = 1;
            recorder.record(new VoiceSearchFailureEvent(
                startTimeoutCode,
                ioErrorCode,
                writeErrorCode,
                stopErrorCode));
            stopVoiceSearch(clientId);
          } else {
            // Cancels the start timeout once a real client has connected.
            future.cancel(false);
            outputStream = socket.getOutputStream();
            timeoutTask = () -> onTransmissionTimeout(clientId);
            scheduleTimeout();
            // RUNNING is set last, after the stream and idle timeout are ready.
            state = ConnectionState.RUNNING;
            logger.info(tag, "Voice search started");
          }
        } catch (IOException e) {
          logger.error(tag, "IOException while starting voice search");
          ioErrorCode = 1;
          recorder.record(new VoiceSearchFailureEvent(
              startTimeoutCode,
              ioErrorCode,
              writeErrorCode,
              stopErrorCode));
          // Uses this.clientId, which always passes the client check in stopVoiceSearch.
          stopVoiceSearch(this.clientId);
        }
      } else {
        logger.info(tag, "Incorrect Voice state while starting voice search " + state);
      }
      // After a failure the state is NOT_INIT, so the && skips the now-null this.clientId.
      return (state == ConnectionState.RUNNING && this.clientId.equals(clientId));
    }
  }

  /**
   * @return scheduler for the start and transmission timeouts
   */
  ScheduledExecutorService createScheduler() {
    // A single thread runs the start and idle timeouts in order.
    return Executors.newScheduledThreadPool(1);
  }


  /**
   * Sends broadcast message to disable voice search on the client side
   * Cancels the timeout task if its pending in scheduler
   * Shutdowns the scheduler
   * Disconnects the opened socket
   *
   * @param clientId caller's (Lightning)client ID
   * @return true if no voice search is active or the current client stopped it, false if another
   * client tries to stop it
   */
  public boolean stopVoiceSearch(final String clientId) {
    logger.info(tag, "Stop voice search");
    synchronized (this) {
      // Calling stop when nothing is active does nothing and returns true.
      if (state == ConnectionState.NOT_INIT) {
        return true;
      }

      if (!clientId.equals(this.clientId)) {
        logger.info(tag, "Incorrect client trying to stop voice search ");
        return false;
      }
      // cancel(false) does not interrupt a timeout task that is already running, which may be the
      // caller itself.
      if (timeoutFuture != null && (!timeoutFuture.isDone())) {
        timeoutFuture.cancel(false);
      }
      if (scheduler != null) {
        // shutdown() lets a running task finish, so a timeout task may call this safely.
        scheduler.shutdown();
      }
      timeoutFuture = null;
      timeoutTask = null;
      this.clientId = null;
      scheduler = null;
      try {
        if (serverSocket != null) {
          serverSocket.close();
        }
        if (outputStream != null) {
          outputStream.close();
        }
      } catch (IOException e) {
        stopErrorCode = 1;
        recorder.record(new VoiceSearchFailureEvent(
            startTimeoutCode,
            ioErrorCode,
            writeErrorCode,
            stopErrorCode));
        logger.info(tag, "Exception while stopping voice search");
      } finally {
        // serverSocket is cleared even when close() throws.
        serverSocket = null;
      }
      // The inactive broadcast is sent after cleanup. The state returns to NOT_INIT last.
      broadcastAudioState(false);
      state = ConnectionState.NOT_INIT;
      logger.info(tag, "Voice search stopped");
    }
    return true;
  }
}
