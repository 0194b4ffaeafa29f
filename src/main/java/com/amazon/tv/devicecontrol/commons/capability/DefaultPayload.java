package com.amazon.tv.devicecontrol.commons.capability;

import android.os.Parcel;

/**
 * Payload without fields: sent with directives that carry no data (such as discovery) and used as
 * the reply type when only the arrival of a reply matters.
 */
public class DefaultPayload implements Payload {

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing to write; the class name that Event writes before the payload is enough to read it
     * back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<DefaultPayload> CREATOR = new Creator<DefaultPayload>() {
        @Override
        public DefaultPayload createFromParcel(Parcel in) {
            return new DefaultPayload();
        }

        @Override
        public DefaultPayload[] newArray(int size) {
            return new DefaultPayload[size];
        }
    };
}
