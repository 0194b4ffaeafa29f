package com.amazon.tv.devicecontrol.commons.capability;

import android.os.Parcel;

import java.util.List;

import lombok.Getter;

/**
 * Payload of the reply to an "Alexa.Discovery" / "Discover" directive: the endpoints known to DCS,
 * read by Gson from the JSON field "endpoints".
 */
@Getter
public class DiscoveryEndpointPayload implements Payload {
    private List<Endpoint> endpoints;

    protected DiscoveryEndpointPayload(Parcel in) {
        endpoints = in.createTypedArrayList(Endpoint.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(endpoints);
    }

    public static final Creator<DiscoveryEndpointPayload> CREATOR = new Creator<DiscoveryEndpointPayload>() {
        @Override
        public DiscoveryEndpointPayload createFromParcel(Parcel in) {
            return new DiscoveryEndpointPayload(in);
        }

        @Override
        public DiscoveryEndpointPayload[] newArray(int size) {
            return new DiscoveryEndpointPayload[size];
        }
    };
}
