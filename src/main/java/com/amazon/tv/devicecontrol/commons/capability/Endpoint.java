/*
 * Describes one controllable endpoint with identifying strings, a list of Capability entries and a
 * string cookie map, and parcels them field by field. The builder collects capabilities one at a
 * time through the Singular methods and gives cookie an empty HashMap when none is set. The parcel
 * layout is five strings, then the typed capability list, then the cookie count followed by
 * alternating key and value strings.
 */
package com.amazon.tv.devicecontrol.commons.capability;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Singular;

@Getter
@Builder
@AllArgsConstructor
public class Endpoint implements Parcelable,
        Serializable {

    private String manufacturerName;
    private String endpointId;
    private String friendlyName;
    private String deviceType;
    private String description;
    @Singular
    private List<Capability> capabilities;
    /**
     * Without Builder.Default the builder would skip this initializer and leave cookie null.
     */
    @Builder.Default
    private Map<String, String> cookie = new HashMap<>();

    protected Endpoint(Parcel in) {
        manufacturerName = in.readString();
        endpointId = in.readString();
        friendlyName = in.readString();
        deviceType = in.readString();
        description = in.readString();
        capabilities = in.createTypedArrayList(Capability.CREATOR);
        // The count written before the pairs sizes the map and bounds the loop, so for a cookie of
        // two entries the parcel holds 2, key1, value1, key2, value2.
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
        dest.writeString(manufacturerName);
        dest.writeString(endpointId);
        dest.writeString(friendlyName);
        dest.writeString(deviceType);
        dest.writeString(description);
        dest.writeTypedList(capabilities);
        // cookie must be non-null before writing, or size() throws. The builder defaults it to an
        // empty map, and a decoded cookie is never null.
        dest.writeInt(cookie.size());
        for (Map.Entry<String, String> entry : cookie.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    public static final Creator<Endpoint> CREATOR = new Creator<Endpoint>() {
        @Override
        public Endpoint createFromParcel(Parcel in) {
            return new Endpoint(in);
        }

        @Override
        public Endpoint[] newArray(int size) {
            return new Endpoint[size];
        }
    };
}
