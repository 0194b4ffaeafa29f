package com.amazon.tv.devicecontrol.a.discovery.capability;

import com.amazon.tv.devicecontrol.dummy.ErrorInfo;
import com.amazon.tv.devicecontrol.api.callback.MessageCallback;
import com.amazon.tv.devicecontrol.api.callback.MessageRequest;
import com.amazon.tv.devicecontrol.api.callback.MessageSender;
import com.amazon.tv.devicecontrol.a.discovery.OperationCallback;
import com.amazon.tv.devicecontrol.a.discovery.capability.request.OperationRequest;
import com.amazon.tv.devicecontrol.api.factory.DirectiveMessageFactory;
import com.amazon.tv.devicecontrol.commons.capability.Capability;
import com.amazon.tv.devicecontrol.commons.capability.DefaultPayload;
import com.amazon.tv.devicecontrol.commons.capability.DirectiveMessage;
import com.amazon.tv.devicecontrol.commons.capability.Endpoint;
import com.amazon.tv.devicecontrol.commons.capability.EndpointId;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Subclasses supply interface name, capability type and timeout. The first two are read in this
 * constructor, before subclass fields are assigned, so overrides must return constants or values
 * not set in the subclass.
 */
public abstract class BaseCapability implements DiscoveredCapability {
    protected Capability capability;
    protected Endpoint endpoint;
    private MessageSender client;

    public BaseCapability(Endpoint endpoint, MessageSender client) {
        this.endpoint = endpoint;
        this.client = client;
        this.loadCapability();
    }

    /**
     * Get capability for specific Endpoint.
     * Keeps the endpoint's capability that matches this interface name and type; the last match wins.
     */
    private void loadCapability() {
        this.capability = null;

        // Every entry is scanned, so with duplicates the last match wins; with none, capability
        // stays null. getInterfaceName and getCapabilityType must not return null, since equals is
        // called on them.
        for(Capability endpointCapability : endpoint.getCapabilities()) {
            if(getInterfaceName().equals(endpointCapability.getCapabilityInterface())
                    && getCapabilityType().equals(endpointCapability.getType())) {
                this.capability = endpointCapability;
            }
        }
    }

    /**
     * Wraps a callback without result into a message callback
     *
     * @param callback notified on success or error
     * @return the message callback
     */
    protected MessageCallback<DirectiveMessage> createCallback(final OperationCallback callback) {
        // Any response counts as success; its content is neither checked nor forwarded.
        return new MessageCallback<DirectiveMessage>() {
            @Override
            public void onError(ErrorInfo error) {
                callback.onError(error);
            }

            @Override
            public void onResponse(DirectiveMessage response) {
                callback.onSuccess();
            }
        };
    }

    /**
     * building endpointId with the endpoint's id and cookie
     * @return the endpoint id
     */
    protected EndpointId buildEndpointId() {
        return EndpointId.builder().endpointId(endpoint.getEndpointId())
                .cookie(endpoint.getCookie()).build();
    }

    /**
     * @param request the operation to send
     */
    public void send(OperationRequest request) {
        client.send( buildRequest(request));
    }

    /**
     * Message request build
     *
     * @param request the operation to send
     * @return the message request
     */
    protected MessageRequest<DirectiveMessage> buildRequest(OperationRequest request) {
        // Timeout and response type come from the subclass; the callback is the operation's own.
        return MessageRequest.<DirectiveMessage>builder()
                .requestPayload(buildDirective(request))
                .messageCallback(createCallback(request.getCallback()))
                .responseTimeoutInMs(getTimeout())
                .responseType(responseType())
                .build();
    }

    /**
     * building of directive message to dcs with payload
     *
     * @param request the operation to send
     * @return generic dm
     */
    protected DirectiveMessage buildDirective(OperationRequest request) {
        return DirectiveMessageFactory.createDirectiveForOperation(
                request.getOperation(), buildEndpointId(), request.getPayload());
    }

    /**
     * Interface name, capability type and response timeout of the concrete capability
     *
     * @return
     */
    protected abstract String getInterfaceName();
    protected abstract String getCapabilityType();
    protected abstract Long getTimeout();

    /**
     * @return type the response is parsed into
     */
    protected Type responseType() {
        // Empty anonymous subclass keeps the generic type for parsing; override when a capability
        // expects another payload.
        return new TypeToken<DirectiveMessage<DefaultPayload>>() {
        }.getType();
    }
}
