/*
 * Receives a typed response through onResponse or a failure through onError.
 */
package com.amazon.tv.devicecontrol.api.callback;

import com.amazon.tv.devicecontrol.dummy.ErrorInfo;

public interface MessageCallback<T> {
    void onResponse(T response);
    void onError(ErrorInfo errorInfo);
}
