/*
 * Reads, writes and removes one long under "app_start_millis"; a read returns 0 when the key is
 * absent, as after clear, and writes use apply(), which does not wait for disk.
 */
package com.amazon.tv.turnstile.event;

import android.content.SharedPreferences;

public class AppStartPreferences {
    public static long getAppStartMillis(SharedPreferences preferences) {
        return preferences.getLong("app_start_millis", 0L);
    }

    public static void setAppStartMillis(SharedPreferences preferences, long millis) {
        preferences.edit().putLong("app_start_millis", millis).apply();
    }

    public static void clearAppStartMillis(SharedPreferences preferences) {
        preferences.edit().remove("app_start_millis").apply();
    }
}
