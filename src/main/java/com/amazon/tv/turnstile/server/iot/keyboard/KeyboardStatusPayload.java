/*
 * Immutable JSON body for keyboard-state messages, in which Gson writes each field under its
 * @SerializedName key. Lombok generates the all-args constructor, getters without the m prefix,
 * and a builder whose methods are set plus the field name, as KeyboardMessageFactory uses them.
 */
package com.amazon.tv.turnstile.server.iot.keyboard;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@AllArgsConstructor
@Accessors(prefix = "m")
@Builder(builderClassName = "KeyboardStatusPayloadBuilder", setterPrefix = "set")
public class KeyboardStatusPayload {

    @SerializedName("type")
    private final String mType;

    @SerializedName("data")
    private final String mValue;

    @SerializedName("layout")
    private final String mLayout;

    @SerializedName("label")
    private final String mLabel;

    @SerializedName("name")
    private final String mName;

    @SerializedName("visible")
    private final boolean mVisible;

    @SerializedName("status")
    private final String mStatus;

    @SerializedName("pin")
    private final String mPin;

}
