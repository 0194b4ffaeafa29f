/*
 * Holds a list of Property entries and passes it through a Parcel as a single list, while Java
 * serialization covers the same field.
 */
package com.amazon.tv.devicecontrol.commons.capability;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Context implements Parcelable,
        Serializable {
    private List<Property> properties;

    public Context() {
    }

    /**
     * Starts from an empty list that readList fills in place, so properties is non-null after
     * decoding and its elements are resolved with the Property class loader.
     */
    protected Context(Parcel in) {
        properties = new ArrayList<>();
        in.readList(properties,
                    Property.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out,
                              int flags) {

        out.writeList(properties);
    }

    public static final Creator<Context> CREATOR = new Creator<Context>() {
        @Override
        public Context createFromParcel(Parcel in) {
            return new Context(in);
        }

        @Override
        public Context[] newArray(int size) {
            return new Context[size];
        }
    };

    /**
     * Property is Serializable but not Parcelable, so writeList relies on the parcel's
     * Serializable path for each element, and value must itself be serializable at that point.
     */
    @Getter
    @Setter
    public static class Property<T> implements Serializable {
        private String namespace;

        private String name;

        private T value;

        private String timeOfSample;

        private int uncertaintyInMilliseconds;
    }
}
