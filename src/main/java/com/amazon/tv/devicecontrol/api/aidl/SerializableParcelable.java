/*
 * Carries any Serializable value across a Parcel using Java serialization. writeToParcel writes
 * the value with writeSerializable, and CREATOR rebuilds it with readSerializable, so the value's
 * class must be loadable on the reading side.
 */
package com.amazon.tv.devicecontrol.api.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SerializableParcelable implements Parcelable {

    public static final Parcelable.Creator<SerializableParcelable> CREATOR = new Parcelable.Creator<SerializableParcelable>() {
        @Override
        public SerializableParcelable createFromParcel(Parcel source) {
            return new SerializableParcelable(source.readSerializable());
        }

        @Override
        public SerializableParcelable[] newArray(int size) {
            return new SerializableParcelable[size];
        }
    };
    private Serializable value;

    public SerializableParcelable(Serializable value) {
        this.value = value;
    }

    public Serializable getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.value);
    }
}
