package com.amazon.tv.devicecontrol.a.discovery.capability.request;

import com.amazon.tv.devicecontrol.a.discovery.DiscoveryCallback;

public class StartLocationSignalRequest {
    private DiscoveryCallback callback;

    StartLocationSignalRequest(DiscoveryCallback callback) {
        this.callback = callback;
    }

    public static StartLocationSignalRequestBuilder builder() {
        return new StartLocationSignalRequestBuilder();
    }

    public DiscoveryCallback getCallback() {
        return callback;
    }

    public static class StartLocationSignalRequestBuilder {
        private DiscoveryCallback callback;

        StartLocationSignalRequestBuilder() {
        }

        public StartLocationSignalRequest.StartLocationSignalRequestBuilder withCallback(DiscoveryCallback callback) {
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
