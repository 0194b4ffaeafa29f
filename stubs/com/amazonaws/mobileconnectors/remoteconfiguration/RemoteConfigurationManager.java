// Stand-in for the AWS Mobile SDK remote-configuration client's RemoteConfigurationManager
// (com.amazonaws.mobileconnectors.remoteconfiguration), for one app-configuration id.
// builder(context, id).createOrGet() makes one. openConfiguration() opens the configuration held
// on the device (empty before the first sync). sync(callback) syncs on a background thread: it
// fetches the JSON document at the address in the system property
// "turnstile.remoteConfigEndpoint" (http:, https: or file:; the id goes along as the header
// X-Remote-Config-Id), keeps it in the app's private preferences, and tells the callback whether
// it changed. An HTTP 429 answer is a throttle, its Retry-After (seconds) the delay.
package com.amazonaws.mobileconnectors.remoteconfiguration;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RemoteConfigurationManager {
    private final SharedPreferences store;
    private final String appConfigId;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "RemoteConfigSync");
        thread.setDaemon(true);
        return thread;
    });

    private RemoteConfigurationManager(Context context, String appConfigId) {
        this.store = context.getSharedPreferences("remote_configuration", Context.MODE_PRIVATE);
        this.appConfigId = appConfigId;
    }

    public static Builder builder(Context context, String appConfigId) {
        return new Builder(context, appConfigId);
    }

    public static final class Builder {
        private final Context context;
        private final String appConfigId;

        private Builder(Context context, String appConfigId) {
            this.context = context;
            this.appConfigId = appConfigId;
        }

        public RemoteConfigurationManager createOrGet() {
            return new RemoteConfigurationManager(context, appConfigId);
        }
    }

    public Configuration openConfiguration() {
        return new Configuration(store.getString(appConfigId, ""));
    }

    public void sync(ConfigurationSyncCallback callback) {
        executor.execute(() -> fetch(callback));
    }

    private void fetch(ConfigurationSyncCallback callback) {
        Configuration fetched = null;
        long throttleMs = -1;
        try {
            String endpoint = System.getProperty("turnstile.remoteConfigEndpoint");
            if (endpoint == null) {
                throw new IOException("No remote configuration endpoint is set (turnstile.remoteConfigEndpoint)");
            }
            URLConnection connection = new URL(endpoint).openConnection();
            connection.setRequestProperty("X-Remote-Config-Id", appConfigId);
            if (connection instanceof HttpURLConnection) {
                int status = ((HttpURLConnection) connection).getResponseCode();
                if (status == 429) {
                    throttleMs = connection.getHeaderFieldLong("Retry-After", 60) * 1000;
                } else if (status != HttpURLConnection.HTTP_OK) {
                    throw new IOException("Remote configuration fetch failed with HTTP " + status);
                }
            }
            if (throttleMs < 0) {
                try (InputStream in = connection.getInputStream()) {
                    fetched = new Configuration(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
            }
        } catch (IOException | RuntimeException e) {
            callback.onFailure(e);
            return;
        }
        if (fetched == null) {
            callback.onThrottle(throttleMs);
        } else if (fetched.getAsJsonString().equals(store.getString(appConfigId, null))) {
            callback.onConfigurationUnmodified(fetched);
        } else {
            store.edit().putString(appConfigId, fetched.getAsJsonString()).apply();
            callback.onConfigurationModified(fetched);
        }
    }
}
