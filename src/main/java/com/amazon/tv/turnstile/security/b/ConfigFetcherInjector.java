/*
 * Static setters for a ConfigFetcher's configuration store and logger; fetchConfig subscribes to
 * and unsubscribes from that store, so it must be set before the first fetch.
 */
package com.amazon.tv.turnstile.security.b;

import com.amazon.tv.turnstile.config.ConfigurationStore;
import com.amazon.tv.turnstile.remote.RequestLogger;

public final class ConfigFetcherInjector {

    public static void injectConfigurationStore(ConfigFetcher configFetcher, ConfigurationStore configurationStore) {
        configFetcher.configurationStore = configurationStore;
    }

    public static void injectLogger(ConfigFetcher configFetcher, RequestLogger requestLogger) {
        configFetcher.logger = requestLogger;
    }

}
