/*
 * Holds what one capability operation needs: an operation name, a payload and a callback. The
 * constructor is package-private, so callers outside the package build one through builder().
 * build copies the builder's three fields into a new request, so unset fields stay null and
 * repeated builds give independent requests with equal values.
 */
package com.amazon.tv.devicecontrol.a.discovery.capability.request;

import com.amazon.tv.devicecontrol.a.discovery.OperationCallback;
import com.amazon.tv.devicecontrol.commons.capability.Payload;

public class OperationRequest {
    private String operation;
    private Payload payload;
    private OperationCallback callback;
    OperationRequest(String operation, Payload payload, OperationCallback callback) {
        this.operation = operation;
        this.payload = payload;
        this.callback = callback;
    }

    public static OperationRequestBuilder builder() {
        return new OperationRequestBuilder();
    }

    public String getOperation() {
        return operation;
    }

    public Payload getPayload() {
        return payload;
    }

    public OperationCallback getCallback() {
        return callback;
    }

    /**
     * Each setter returns the builder itself for chaining, and setters may be called in any order
     * or repeatedly, with the last value winning. Nothing is checked at build time.
     */
    public static class OperationRequestBuilder {
        private String operation;
        private Payload payload;
        private OperationCallback callback;

        OperationRequestBuilder() {
        }

        public OperationRequest.OperationRequestBuilder callback(OperationCallback callback) {
            this.callback = callback;
            return this;
        }

        public OperationRequest.OperationRequestBuilder payload(Payload payload) {
            this.payload = payload;
            return this;
        }

        public OperationRequest.OperationRequestBuilder operation(String operation) {
            this.operation = operation;
            return this;
        }

        public OperationRequest build() {
            return new OperationRequest(operation, payload, callback);
        }

        @Override
        public String toString() {
            return "OperationRequest.OperationRequestBuilder(operation=" + operation + ", payload=" + payload +", callback=" + callback +")";
        }
    }
}
