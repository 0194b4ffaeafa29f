/*
 * Static setters for the preferences that persist a TokenStore's token set and for the recorder
 * that counts evictions when that set is full.
 */
package com.amazon.tv.turnstile.security.b;

import android.content.SharedPreferences;

import com.amazon.tv.turnstile.event.MetricRecorder;

public final class TokenStoreInjector {

    public static void injectPrefs(TokenStore tokenStore, SharedPreferences preferences) {
        tokenStore.prefs = preferences;
    }

    public static void injectMetrics(TokenStore tokenStore, MetricRecorder metricRecorder) {
        tokenStore.metrics = metricRecorder;
    }

}
