/*
 * Holds the current keyboard state behind a lock so threads see the latest reference, starting as
 * HIDDEN; the getter returns the stored object itself.
 */
package com.amazon.tv.turnstile.remote;

import com.amazon.remote.model.KeyboardInfo;

public class VisibilityHolder {
    private final Object lock = new Object[0];
    KeyboardInfo visibility = new KeyboardInfo().withState(KeyboardInfo.KeyboardState.HIDDEN);

    public KeyboardInfo getVisibility() {
        synchronized (lock) {
            return visibility;
        }
    }

    public void setVisibility(KeyboardInfo newVal) {
        synchronized (lock) {
            visibility = newVal;
        }
    }
}
