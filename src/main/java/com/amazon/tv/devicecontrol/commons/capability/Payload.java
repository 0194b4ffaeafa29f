package com.amazon.tv.devicecontrol.commons.capability;

import android.os.Parcelable;

import java.io.Serializable;

/**
 * Empty Interface for the payload that needs to be implemented.
 */
public interface Payload extends Parcelable, Serializable {

}
