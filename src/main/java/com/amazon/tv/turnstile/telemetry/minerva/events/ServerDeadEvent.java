/*
 * Records two int counters in one event, each widened to double; arguments map in order, so (1, 0)
 * sends 1.0 under the server-dead key and 0.0 under the start-error key.
 */
package com.amazon.tv.turnstile.telemetry.minerva.events;

public class ServerDeadEvent extends BaseMetricEvent {
    private static final String APEX_SERVER_START_ERROR_COUNT_KEY = "apex_server_start_error_count";
    private static final String SERVER_DEAD_COUNT_KEY = "server_dead_count";

    public ServerDeadEvent(int serverDeadCount, int apexServerStartErrorCount) {
        super("hj8b/2/08330400");
        this.event.addDouble(SERVER_DEAD_COUNT_KEY, serverDeadCount);
        this.event.addDouble(APEX_SERVER_START_ERROR_COUNT_KEY, apexServerStartErrorCount);
    }
}
