package com.amazon.tv.devicecontrol.commons.transport;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * Fluent builder that collects Parcelable values under string keys and returns the resulting
 * Bundle.
 */
public interface BundleBuilder {
    public BundleBuilder putParcelable(String key, Parcelable parcelable);
    public Bundle build();
}
