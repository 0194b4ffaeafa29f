/*
 * Builds DirectiveMessage instances by wrapping a header, an optional endpoint and a payload in an
 * Event. The convenience methods all end in createDirectiveWithPayload. createDirective passes a
 * null endpoint and an empty DefaultPayload. createDirectiveForOperation first looks the operation
 * name up in a fixed table to build the header.
 */
package com.amazon.tv.devicecontrol.api.factory;

import android.util.Pair;

import com.amazon.tv.devicecontrol.commons.capability.DefaultPayload;
import com.amazon.tv.devicecontrol.commons.capability.DirectiveMessage;
import com.amazon.tv.devicecontrol.commons.capability.EndpointId;
import com.amazon.tv.devicecontrol.commons.capability.Event;
import com.amazon.tv.devicecontrol.commons.capability.Header;
import com.amazon.tv.devicecontrol.commons.capability.Payload;

import java.util.HashMap;
import java.util.Map;

public class DirectiveMessageFactory {
    // operation name -> (header name, header namespace)
    private static final Map<String, Pair<String, String>> operationHeaders = new HashMap<>();
    static {
        // For example, "LocationTrackerOperation" gives a header named StartLocatorSignal in the
        // namespace Alexa.Location.Tracker.
        operationHeaders.put("LocationTrackerOperation", Pair.create("StartLocatorSignal", "Alexa.Location.Tracker"));
    }
    public static DirectiveMessage<DefaultPayload> createDirective(Header header) { return createDirectiveWithEndpoint(header, null); }
    public static DirectiveMessage<DefaultPayload> createDirectiveWithEndpoint(Header header, EndpointId endpoint) {
        DefaultPayload payload = new DefaultPayload();
        return createDirectiveWithPayload(header, endpoint, payload);
    }
    /**
     * The endpoint is passed through as given, so a null endpoint stays null in the event.
     */
    public static <T extends Payload> DirectiveMessage<T> createDirectiveWithPayload(Header header, EndpointId endpoint, T payload) {
        return DirectiveMessage.<T>builder()
                .event(Event.<T>builder()
                        .header(header)
                        .endpoint(endpoint)
                        .payload(payload)
                        .build())
                .build();
    }

    public static <T extends Payload> DirectiveMessage<T> createDirectiveForOperation(String operation, EndpointId endpoint, T payload) {
        // Only names put into the table above are found; any other name, including null, yields no
        // pair.
        Pair<String, String> headerPair = operationHeaders.get(operation);
        if (headerPair != null) {
            return createDirectiveWithPayload(Header.builder().name(headerPair.first).namespace(headerPair.second).build(), endpoint, payload);
        }
        // Unknown operations end here with an IllegalArgumentException that carries no message.
        throw new IllegalArgumentException();
    }
}
