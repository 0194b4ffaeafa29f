package com.amazon.tv.turnstile.config.vendor;

import com.google.gson.annotations.SerializedName;

import java.util.Set;

import lombok.Data;

/**
 * The representation of a Vendor object.
 */
@Data
public class Vendor {
    @SerializedName("api_key")
    private String mApiKey;

    @SerializedName("pin_exchange")
    private boolean mIsPinExchangeRequired = false;

    @SerializedName("name")
    private String mName;

    @SerializedName("approved_endpoints")
    private Set<String> mApprovedEndpoints;
}
