/*
 * Bundles a Header, an EndpointId and a typed payload, and carries the payload's concrete class
 * name through the parcel so the reader can load it with the right class loader. On decode, a
 * failure to resolve or read the payload is logged and leaves payload null, while the other fields
 * are kept.
 */
package com.amazon.tv.devicecontrol.commons.capability;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

@Getter
@Builder
@AllArgsConstructor
public class Event<T extends Payload> implements Parcelable,
        Serializable {
    private Header header;
    private EndpointId endpoint;
    private T payload;

    protected Event(Parcel in) {
        header = in.readParcelable(Header.class.getClassLoader());
        endpoint = in.readParcelable(EndpointId.class.getClassLoader());
        String className = in.readString();
        try {
            payload = in.readParcelable(Class.forName(className).getClassLoader());
        } catch (Exception ex) {
            Log.e(getClass().getName(),
                  "Unable to read parcelable for className: " + className);
            payload = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest,
                              int flags) {
        dest.writeParcelable(header,
                             flags);
        dest.writeParcelable(endpoint,
                             flags);
        // Writing the class name before the payload lets the constructor find a class loader for
        // it, and payload must be non-null here because getClass() is called on it.
        dest.writeString(payload.getClass().getName());
        dest.writeParcelable(payload,
                             flags);

    }

    public static final Creator<Event> CREATOR = new Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) {
            return new Event(in);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };
}
