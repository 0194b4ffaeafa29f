/*
 * Carries only the callback for starting a location signal, and both constructors are
 * package-private, so callers go through builder() and withCallback. If withCallback was never
 * called, build passes a null callback through unchanged.
 */
package com.amazon.tv.devicecontrol.a.discovery.capability.request;

import com.amazon.tv.devicecontrol.a.discovery.OperationCallback;

public class StartLocationSignalRequest {
    private OperationCallback callback;

    StartLocationSignalRequest(OperationCallback callback) {
        this.callback = callback;
    }

    public static StartLocationSignalRequestBuilder builder() {
        return new StartLocationSignalRequestBuilder();
    }

    public OperationCallback getCallback() {
        return callback;
    }

    public static class StartLocationSignalRequestBuilder {
        private OperationCallback callback;

        StartLocationSignalRequestBuilder() {
        }

        /**
         * Returns this builder so the call can be chained straight into build().
         */
        public StartLocationSignalRequest.StartLocationSignalRequestBuilder withCallback(OperationCallback callback) {
            this.callback = callback;
            return this;
        }

        public StartLocationSignalRequest build() {
            return new StartLocationSignalRequest(callback);
        }

        @Override
        public String toString() {
            return "StartLocationSignalRequest.StartLocationSignalRequestBuilder(callback=" + callback + ")";
        }
    }
}
