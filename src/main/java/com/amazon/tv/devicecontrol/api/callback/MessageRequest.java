/*
 * Bundles one outgoing directive with the rules for handling its reply: the payload to send, how
 * long to wait, the Gson Type to parse the reply into, and the callback, typed by F, that receives
 * the result. MessageTransport reads all four when sending, and the builder is the only public way
 * to create one.
 */
package com.amazon.tv.devicecontrol.api.callback;

import com.amazon.tv.devicecontrol.commons.capability.DirectiveMessage;

import java.lang.reflect.Type;

public class MessageRequest<F> {

    DirectiveMessage requestPayload;
    /**
     * Milliseconds before the timeout runnable fires. A builder that never sets
     * responseTimeoutInMs keeps the long default of 0, so the timeout is posted with no delay.
     */
    private long responseTimeoutInMs;
    /**
     * Full generic type for the reply, for example from a TypeToken over DirectiveMessage of a
     * payload class, so that Gson can fill in the payload field.
     */
    Type responseType;
    MessageCallback<F> messageCallback;

    MessageRequest(DirectiveMessage requestPayload, long responseTimeoutInMs, Type responseType, MessageCallback<F> messageCallback) {
        this.requestPayload = requestPayload;
        this.responseTimeoutInMs = responseTimeoutInMs;
        this.responseType = responseType;
        this.messageCallback = messageCallback;
    }

    public static <F> MessageRequest.MessageRequestBuilder<F> builder() {
        return new MessageRequest.MessageRequestBuilder<F>();
    }

    public DirectiveMessage getRequestPayload() {
        return requestPayload;
    }

    public long getResponseTimeoutInMs() {
        return responseTimeoutInMs;
    }

    public Type getResponseType() {
        return responseType;
    }

    public MessageCallback<F> getMessageCallback() {
        return messageCallback;
    }

    public static class MessageRequestBuilder<F> {
        private DirectiveMessage requestPayload;
        private long responseTimeoutInMs;
        private Type responseType;
        private MessageCallback<F> messageCallback;

        MessageRequestBuilder() {}

        public MessageRequest.MessageRequestBuilder<F> responseTimeoutInMs(long responseTimeoutInMs) {
            this.responseTimeoutInMs = responseTimeoutInMs;
            return this;
        }

        public MessageRequest.MessageRequestBuilder<F> messageCallback(MessageCallback<F> messageCallback) {
            this.messageCallback = messageCallback;
            return this;
        }

        public MessageRequest.MessageRequestBuilder<F> requestPayload(DirectiveMessage requestPayload) {
            this.requestPayload = requestPayload;
            return this;
        }

        public MessageRequest.MessageRequestBuilder<F> responseType(Type responseType) {
            this.responseType = responseType;
            return this;
        }

        /**
         * build copies the builder's current values; fields that were never set stay null, and the
         * timeout stays 0.
         */
        public MessageRequest<F> build() {
            return new MessageRequest<F>(requestPayload, responseTimeoutInMs, responseType, messageCallback);
        }

        @Override
        public String toString() {
            return "MessageRequest.MessageRequestBuilder(requestPayload=" + requestPayload + ", responseTimeoutInMs="
                    + responseTimeoutInMs + ", responseType=" + responseType + ", messageCallback=" + messageCallback + ")";
        }
    }
}
