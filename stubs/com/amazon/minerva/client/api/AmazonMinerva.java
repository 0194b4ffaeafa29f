// Stand-in for the Minerva metrics client. There is no metrics service here: each recorded event is
// logged and kept in memory, in order, so it can be read back; after shutdown() events are refused.
package com.amazon.minerva.client.api;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AmazonMinerva {
    private static final String TAG = "AmazonMinerva";

    private final String region;
    private final List<MetricEvent> recordedEvents = new ArrayList<>();
    private boolean shutDown;

    AmazonMinerva(String region) {
        this.region = region;
    }

    public synchronized void record(MetricEvent event) {
        if (shutDown) {
            Log.w(TAG, "Client is shut down; dropped " + event);
            return;
        }
        recordedEvents.add(event);
        Log.i(TAG, "Recorded [" + region + "] " + event);
    }

    public synchronized void shutdown() {
        shutDown = true;
        Log.i(TAG, "Shut down after " + recordedEvents.size() + " events");
    }

    public synchronized List<MetricEvent> getRecordedEvents() {
        return new ArrayList<>(recordedEvents);
    }
}
