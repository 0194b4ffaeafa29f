/*
 * Pairs one Event with its Context so the two travel together as a Parcelable or a Serializable.
 * Each field is written with writeParcelable and read back with the class loader of its declared
 * class.
 */
package com.amazon.tv.devicecontrol.commons.capability;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

@Getter
@Builder
@AllArgsConstructor
public class DirectiveMessage<T extends Payload> implements Parcelable,
        Serializable {
    private Event<T> event;
    private Context context;

    /**
     * The type parameter does not survive a parcel, so the Event read here is raw, and its payload
     * type is recovered inside Event from the class name it wrote.
     */
    protected DirectiveMessage(Parcel in) {
        event = in.readParcelable(Event.class.getClassLoader());
        context = in.readParcelable(Context.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest,
                              int flags) {
        dest.writeParcelable(event,
                             flags);
        dest.writeParcelable(context,
                             flags);
    }

    public static final Creator<DirectiveMessage> CREATOR = new Creator<DirectiveMessage>() {
        @Override
        public DirectiveMessage createFromParcel(Parcel in) {
            return new DirectiveMessage(in);
        }

        @Override
        public DirectiveMessage[] newArray(int size) {
            return new DirectiveMessage[size];
        }
    };
}
