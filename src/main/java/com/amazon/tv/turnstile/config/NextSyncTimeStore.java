package com.amazon.tv.turnstile.config;

import android.content.Context;

import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.remote.RequestLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class NextSyncTimeStore {
  private static final String TAG = "g";

  Context context;
  RequestLogger logger;

  public NextSyncTimeStore() {
    TurnstileRegistry.getInstance().inject(this);
  }

  /**
   * Lives in the cache directory, which the system may clear; a missing file then reads as 0,
   * meaning a sync is due now.
   */
  private File getSyncTimeFile() {
    File cacheDirectory = context.getCacheDir();
    return new File(cacheDirectory, "nextSyncTime");
  }

  /** @return the next sync time, based on the last time read from disk. */
  public long readNextSyncTime() {
    // Stored as decimal epoch milliseconds. Returns 0 on any failure; an unparsable file is
    // rewritten to one minute ahead, though this call still returns 0.
    File timeFile = getSyncTimeFile();

    try (FileInputStream fis = new FileInputStream(timeFile)) {
      byte[] buffer = new byte[(int) timeFile.length()];
      fis.read(buffer);
      return Long.parseLong(new String(buffer, StandardCharsets.UTF_8));
    } catch (FileNotFoundException ignored) {
      // No sync time stored yet
    } catch (IOException e) {
      logger.error(TAG, "Error attempting to read from timestamp file.\nError message: "
          + e.getMessage());
    } catch (NumberFormatException e) {
      logger.error(TAG, "Error parsing next sync time: " + e.getMessage());
      writeNextSyncTime(60000L);
    }
    return 0;
  }

  /** @param waitTime the number of milliseconds to add to the time when the method is called. */
  public void writeNextSyncTime(long waitTime) {
    // waitTime is milliseconds to add
    long time = System.currentTimeMillis() + waitTime;

    // Stores now plus waitTime, e.g. 60,000 at 1,000,000 writes "1060000"; a write failure is only
    // logged.
    File timeFile = getSyncTimeFile();

    try (FileOutputStream fos = new FileOutputStream(timeFile)) {
      fos.write(Long.toString(time).getBytes(StandardCharsets.UTF_8));
    } catch (IOException e) {
      logger.error(TAG, "Error attempting to write to timestamp file.\nError message: "
          + e.getMessage());
    }
  }
}
