/*
 * Mutable message with type and data keys; Lombok supplies getters, setters and equality without
 * the m prefix.
 */
package com.amazon.tv.turnstile.server.iot.keyboard;

import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(prefix = "m")
public class MessagePayload {

    @SerializedName("type")
    private String mType;

    @SerializedName("data")
    private String mValue;

}
