/*
 * Identifies an endpoint by its id string plus a string cookie map, and encodes both as the id,
 * the entry count, then each key followed by its value.
 */
package com.amazon.tv.devicecontrol.commons.capability;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

@Getter
@Builder
@AllArgsConstructor
public class EndpointId implements Parcelable,
        Serializable {
    private String endpointId;
    /**
     * Must be non-null before writeToParcel, which calls cookie.size(), and the builder sets no
     * default for it.
     */
    private Map<String, String> cookie;

    protected EndpointId(Parcel in) {
        endpointId = in.readString();
        // Decoding always yields a non-null map, which is empty when the count is 0.
        int size = in.readInt();
        cookie = new HashMap<>(size);
        for (int i = 0; i
                < size; i++) {
            cookie.put(in.readString(),
                       in.readString());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest,
                              int flags) {
        dest.writeString(endpointId);
        // Map iteration order is not fixed, but each key is written right before its value, so the
        // reader rebuilds the same pairs.
        dest.writeInt(cookie.size());
        for (Map.Entry<String, String> entry : cookie.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    public static final Creator<EndpointId> CREATOR = new Creator<EndpointId>() {
        @Override
        public EndpointId createFromParcel(Parcel in) {
            return new EndpointId(in);
        }

        @Override
        public EndpointId[] newArray(int size) {
            return new EndpointId[size];
        }
    };
}
