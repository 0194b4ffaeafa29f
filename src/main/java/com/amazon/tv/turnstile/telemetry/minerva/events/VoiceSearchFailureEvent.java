package com.amazon.tv.turnstile.telemetry.minerva.events;

public class VoiceSearchFailureEvent extends BaseMetricEvent {
    /**
     * All four are doubles, each sent under the key of the same name. Swapped arguments at a call
     * site still compile and go under the wrong keys.
     */
    public VoiceSearchFailureEvent(double voice_socket_connect_timeout, double voice_search_start_exception, double voice_search_relay_exception, double voice_search_stop_exception) {
        super("exyt/2/06330400");
        this.event.addDouble("voice_socket_connect_timeout", voice_socket_connect_timeout);
        this.event.addDouble("voice_search_start_exception", voice_search_start_exception);
        this.event.addDouble("voice_search_relay_exception", voice_search_relay_exception);
        this.event.addDouble("voice_search_stop_exception", voice_search_stop_exception);
    }
}
