/*
 * Adds two int values and an exception type string to the shared fields; each int is widened to
 * double, so 1 is sent as 1.0.
 */
package com.amazon.tv.turnstile.telemetry.minerva.events;

public class ArcusConfigErrorEvent extends BaseMetricEvent {
    private static final String EXCEPTION_TYPE_KEY = "exception_type";

    public ArcusConfigErrorEvent(int apiKeyFromArcus, int arcusConfigNull, String exceptionType) {
        super("9a5l/2/08330400");
        this.event.addDouble("api_key_from_arcus", apiKeyFromArcus);
        this.event.addDouble("arcus_config_null", arcusConfigNull);
        this.event.addString(EXCEPTION_TYPE_KEY, exceptionType);
    }
}
