package com.amazon.tv.devicecontrol.a.discovery;

import android.util.Log;

import com.amazon.tv.devicecontrol.dummy.ErrorCode;
import com.amazon.tv.devicecontrol.dummy.ErrorInfo;
import com.amazon.tv.devicecontrol.api.callback.MessageCallback;
import com.amazon.tv.devicecontrol.api.callback.MessageRequest;
import com.amazon.tv.devicecontrol.api.callback.MessageSender;
import com.amazon.tv.devicecontrol.a.discovery.capability.impl.DiscoveryValidator;
import com.amazon.tv.devicecontrol.a.discovery.capability.impl.EndpointCapabilityFinder;
import com.amazon.tv.devicecontrol.api.factory.DirectiveMessageFactory;
import com.amazon.tv.devicecontrol.commons.capability.DefaultPayload;
import com.amazon.tv.devicecontrol.commons.capability.DirectiveMessage;
import com.amazon.tv.devicecontrol.commons.capability.DiscoveryEndpointPayload;
import com.amazon.tv.devicecontrol.commons.capability.Endpoint;
import com.amazon.tv.devicecontrol.commons.capability.Header;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Holds one sender; the finder it produces reuses that sender for capability operations.
 */
class DiscoverEndpointsAction implements DiscoveryRequester {
    private final MessageSender client;

    DiscoverEndpointsAction(MessageSender client) {
        this.client = client;
    }

    /**
     * Build DirectiveMessage with Header with namespace "Alexa.Discovery" and name "Discover"
     *
     * @return Directive with Header with namespace "Alexa.Discovery" and name "Discover"
     */
    private DirectiveMessage<DefaultPayload> buildDiscoverDirective() {
        Header header = Header.builder().namespace("Alexa.Discovery")
                .name("Discover")
                .build();

        return DirectiveMessageFactory.createDirective(header);
    }

    /**
     * Discovery process. If the response from dcs is valid, its endpoints are wrapped in a capability finder
     * and returned to callback; otherwise an error is reported.
     *
     * @param message  the discovery response
     * @param callback receives the capability finder or an error
     */
    private void handleDiscovery(DirectiveMessage<DiscoveryEndpointPayload> message, ResponseCallback<CapabilityFinder> callback) {
        // The validator null-checks event, payload and endpoints, so the chain below cannot throw;
        // an empty endpoint list still passes and yields a finder that finds nothing.
        if (DiscoveryValidator.isValid(message)) {
            List<Endpoint> endpoints = message.getEvent().getPayload().getEndpoints();
            callback.onResult(new EndpointCapabilityFinder(endpoints, client));
        } else {
            Log.w("DCSAPI:CapabilityApi", "Invalid directive message received.");
            callback.onError(new ErrorInfo(ErrorCode.INVALID_DATA_RECEIVED));
        }
    }

    /**
     * Type the discovery response is parsed into
     *
     * @return type of the discovery response
     */
    private Type discoveryResponseType() {
        // The empty anonymous subclass keeps the generic arguments at runtime; a plain class
        // literal would lose them to erasure and the payload could not be parsed as
        // DiscoveryEndpointPayload.
        return new TypeToken<DirectiveMessage<DiscoveryEndpointPayload>>() {
        }.getType();
    }

    @Override
    public void requestEndpoints(final ResponseCallback<CapabilityFinder> callback) {
        Log.i("DCSAPI:CapabilityApi", "Requesting endpoints from DCS.");

        MessageCallback<DirectiveMessage<DiscoveryEndpointPayload>> responseCallback
                = new MessageCallback<DirectiveMessage<DiscoveryEndpointPayload>>() {
            @Override
            public void onError(ErrorInfo error) {
                // Transport errors pass through unchanged, without the invalid-data code used for
                // bad responses.
                callback.onError(error);
            }

            @Override
            public void onResponse(DirectiveMessage<DiscoveryEndpointPayload> message) {
                handleDiscovery(message, callback);
            }
        };

        DirectiveMessage<DefaultPayload> discoverDirective = buildDiscoverDirective();
        MessageRequest request
                = MessageRequest.<DirectiveMessage<DiscoveryEndpointPayload>>builder()
                .requestPayload(discoverDirective)
                .messageCallback(responseCallback)
                .responseTimeoutInMs(2000L)
                .responseType(discoveryResponseType())
                .build();

        client.send(request);
    }
}
