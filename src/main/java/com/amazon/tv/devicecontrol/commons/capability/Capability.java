/*
 * Carries one capability record of three strings (type, interface and version) that can cross
 * process boundaries as a Parcelable and be stored through Java serialization. The parcel
 * constructor and writeToParcel must handle the fields in the same order. CREATOR is the entry
 * point the platform uses to rebuild instances from a Parcel.
 */
package com.amazon.tv.devicecontrol.commons.capability;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

@Getter
@Builder
@AllArgsConstructor
public class Capability implements Parcelable,
        Serializable {
    private String type;
    /* Serialized as "interface", which is a Java keyword and cannot be used as the field name. */
    @SerializedName("interface")
    private String capabilityInterface;
    private String version;

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so changing one side alone
     * shifts every later value.
     */
    protected Capability(Parcel in) {
        type = in.readString();
        capabilityInterface = in.readString();
        version = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest,
                              int flags) {
        dest.writeString(type);
        dest.writeString(capabilityInterface);
        dest.writeString(version);
    }

    public static final Creator<Capability> CREATOR = new Creator<Capability>() {
        @Override
        public Capability createFromParcel(Parcel in) {
            return new Capability(in);
        }

        @Override
        public Capability[] newArray(int size) {
            return new Capability[size];
        }
    };
}
