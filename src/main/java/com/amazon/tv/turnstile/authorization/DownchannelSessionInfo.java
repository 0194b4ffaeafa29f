/*
 * Gson reads a downchannel JSON message into this class, and @SerializedName maps each snake_case
 * key to its field. Lombok generates the getters, equals/hashCode and toString.
 */
package com.amazon.tv.turnstile.authorization;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class DownchannelSessionInfo {

    @SerializedName("qr_token")
    private String mQrToken;

    @SerializedName("topic")
    private String mTopic;

    @SerializedName("client_id")
    private String mClientId;

    @SerializedName("region")
    private String mRegion;

    @SerializedName("stage")
    private String mStage;

    /**
     * IotMessageHandler subtracts this from System.currentTimeMillis(), so it is read as epoch
     * milliseconds.
     */
    @SerializedName("s2dm_enqueue_timestamp")
    private long mEnqueueTimestamp;

    @SerializedName("connection_id")
    private String mConnectionId;
}
