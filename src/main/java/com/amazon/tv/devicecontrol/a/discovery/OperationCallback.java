package com.amazon.tv.devicecontrol.a.discovery;

import com.amazon.tv.devicecontrol.dummy.ErrorInfo;

/**
 * Callback for operations without a result.
 */
public interface OperationCallback {
    /**
     * Signals completion only; response content is not passed on.
     */
    void onSuccess();
    void onError(ErrorInfo error);
}
