/*
 * Subclasses fix the required version through requiredApiVersion and call throwUnsupported from
 * the API methods they override.
 */
package com.amazon.tv.devicecontrol.versioned;

import com.amazon.tv.devicecontrol.dummy.DelegatingDeviceControlApi;
import com.amazon.tv.devicecontrol.dummy.DeviceControlApi;
import com.amazon.tv.devicecontrol.commons.Callbacks;

// Rejects calls that need a newer DCS API version than the one available.
abstract class ApiVersionGate extends DelegatingDeviceControlApi {
    abstract int requiredApiVersion();

    ApiVersionGate(DeviceControlApi delegate, int apiVersion) {
        super(delegate, apiVersion);
    }

    private String buildMessage(String apiName) {
        // For example, a required version of 12 with a version field of 9 produces "x: DCS API
        // version 12 is required. DCS API version 9 is available".
        return apiName + ": DCS API version " + requiredApiVersion() + " is required. DCS API version " + this.version + " is available";
    }

    <T> T throwUnsupported(String api) {
        String errorMessage = buildMessage(api);
        logError(errorMessage);
        // Never returns normally, and its generic return type lets a method of any return type
        // write return throwUnsupported(name).
        throw new Callbacks.DeviceControlRuntimeException(errorMessage);
    }
}
