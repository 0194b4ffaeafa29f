/*
 * Delivers an asynchronous result, such as a CapabilityFinder from discovery, or an error.
 */
package com.amazon.tv.devicecontrol.a.discovery;

import com.amazon.tv.devicecontrol.dummy.ErrorInfo;

public interface ResponseCallback<T> {
    void onResult(T result);
    void onError(ErrorInfo error);
}
