/*
 * Keeps one subscription's callback with the string arguments and device-type parameters it was
 * registered with, plus the string the last registration returned, so the subscription can be sent
 * again.
 */
package com.amazon.tv.devicecontrol.dummy;

import com.amazon.tv.devicecontrol.commons.DeviceTypes.DeviceType;

import java.util.Collection;

class CallbackHolder<T> {

    private T callback;

    private Collection<String> arguments;

    private Collection<DeviceType> parameters;

    private String error;

    CallbackHolder(T callback, Collection<String> arguments, Collection<DeviceType> parameters) {
        this.callback = callback;
        this.arguments = arguments;
        this.parameters = parameters;
    }

    T getCallback() {
        return callback;
    }

    void setError(String error) {
        this.error = error;
    }

    Collection<String> getArguments() {
        return arguments;
    }

    Collection<DeviceType> getParameters() {
        return parameters;
    }
}
