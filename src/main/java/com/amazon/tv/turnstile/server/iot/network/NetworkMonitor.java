/*
 * Bridges Android connectivity callbacks to a set of listeners: start() registers one callback
 * with ConnectivityManager, and both onAvailable and onLost fan out to every registered
 * NetworkListener through notifyListeners. Listeners may be added before or after start.
 */
package com.amazon.tv.turnstile.server.iot.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Tells its listeners when a network becomes available or is lost, as ConnectivityManager reports it.
 */
public class NetworkMonitor {
    private final ConnectivityManager connectivityManager;
    /**
     * Copy-on-write so the callback thread can iterate while other threads add listeners; adding
     * an equal listener twice keeps one entry.
     */
    private final Set<NetworkListener> listeners = new CopyOnWriteArraySet<>();
    /**
     * Read and written only inside synchronized start(), which keeps the callback from being
     * registered twice.
     */
    private boolean started;

    public NetworkMonitor(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    /**
     * Registers the network callback once; later calls do nothing.
     */
    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(),
                new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        // Gains and losses both trigger the same notification, so listeners learn
                        // only that something changed, not which network or how.
                        notifyListeners();
                    }

                    @Override
                    public void onLost(Network network) {
                        notifyListeners();
                    }
                });
    }

    public void addListener(NetworkListener listener) {
        listeners.add(listener);
    }

    private void notifyListeners() {
        for (NetworkListener listener : listeners) {
            listener.onNetworkChanged();
        }
    }

    public interface NetworkListener {
        void onNetworkChanged();
    }
}
