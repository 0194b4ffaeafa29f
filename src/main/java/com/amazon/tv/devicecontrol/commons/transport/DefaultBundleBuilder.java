/*
 * Wraps a single Bundle created at construction. putParcelable adds to it and returns this for
 * chaining, and build hands back that same Bundle, so later puts still change it.
 */
package com.amazon.tv.devicecontrol.commons.transport;

import android.os.Bundle;
import android.os.Parcelable;

public class DefaultBundleBuilder implements BundleBuilder {
    private Bundle bundle;

    private DefaultBundleBuilder() {
        this.bundle = new Bundle();
    }

    static BundleBuilder create() {
        return new DefaultBundleBuilder();
    }

    @Override
    public Bundle build() {
        return this.bundle;
    }

    @Override
    public BundleBuilder putParcelable(String key, Parcelable parcelable) {
        this.bundle.putParcelable(key, parcelable);

        return this;
    }
}
