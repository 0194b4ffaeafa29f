package com.amazon.tv.devicecontrol.commons.capability;

import android.os.Parcel;

import lombok.Getter;

/**
 * Payload of an "Alexa" / "ErrorResponse" event: the error type and its message, which become the
 * name and description of an ErrorInfo.
 */
@Getter
public class ErrorPayload implements Payload {
    private String type;
    private String message;

    protected ErrorPayload(Parcel in) {
        type = in.readString();
        message = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(message);
    }

    public static final Creator<ErrorPayload> CREATOR = new Creator<ErrorPayload>() {
        @Override
        public ErrorPayload createFromParcel(Parcel in) {
            return new ErrorPayload(in);
        }

        @Override
        public ErrorPayload[] newArray(int size) {
            return new ErrorPayload[size];
        }
    };
}
