/*
 * Records four double values in argument order, one per key, on top of the shared fields; the
 * parameters are already doubles, so fractional values pass through unchanged.
 */
package com.amazon.tv.turnstile.telemetry.minerva.events;

public class VoiceSearchFailureEvent extends BaseMetricEvent {
    public VoiceSearchFailureEvent(double voiceSocketConnectTimeout, double voiceSearchStartException, double voiceSearchRelayException, double voiceSearchStopException) {
        super("exyt/2/06330400");
        this.event.addDouble("voice_socket_connect_timeout", voiceSocketConnectTimeout);
        this.event.addDouble("voice_search_start_exception", voiceSearchStartException);
        this.event.addDouble("voice_search_relay_exception", voiceSearchRelayException);
        this.event.addDouble("voice_search_stop_exception", voiceSearchStopException);
    }
}
