/*
 * Records two ints as doubles under camelCase keys, unlike the snake_case keys of the other
 * events; the elapsed time is an int, so it cannot exceed Integer.MAX_VALUE.
 */
package com.amazon.tv.turnstile.telemetry.minerva.events;

public class SyncUpgradeEvent extends BaseMetricEvent {
    private static final String SYNC_UPGRADE_TIME_ELAPSED = "syncTimeElapsedAfterUpgrade";
    private static final String SYNC_UPGRADE_THREAD_INTERRUPTED_COUNT = "syncThreadInterruptedCount";

    public SyncUpgradeEvent(int timeElapsedSinceUpgrade, int syncThreadInterruptedCount) {
        super("6l0i/2/07330400");
        this.event.addDouble(SYNC_UPGRADE_TIME_ELAPSED, timeElapsedSinceUpgrade);
        this.event.addDouble(SYNC_UPGRADE_THREAD_INTERRUPTED_COUNT, syncThreadInterruptedCount);
    }
}
