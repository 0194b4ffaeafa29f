/*
 * Static setters for the remover's metrics, preferences and logger fields, each a bare assignment.
 */
package com.amazon.tv.turnstile.security.enrollment;

import android.content.SharedPreferences;

import com.amazon.tv.turnstile.event.MetricRecorder;
import com.amazon.tv.turnstile.remote.RequestLogger;

import dagger.Lazy;

public final class KeyStoreCertificateRemoverInjector {
	
	/**
	 * Metrics arrive wrapped in a Dagger Lazy, so the recorder is obtained only when a certificate
	 * is actually removed.
	 */
	public static void injectMetrics(KeyStoreCertificateRemover instance, Lazy<MetricRecorder> metrics) {
		instance.metrics = metrics;
	}
	
	
	public static void injectPreferences(KeyStoreCertificateRemover instance, SharedPreferences preferences) {
		instance.preferences = preferences;
	}
	
	
	public static void injectLogger(KeyStoreCertificateRemover instance, RequestLogger logger) {
		instance.logger = logger;
	}
	
	
}
