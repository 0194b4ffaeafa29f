package com.amazon.tv.turnstile.authorization;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Wire keys are snake_case. s2dm_enqueue_timestamp is compared with System.currentTimeMillis, so
 * it must be in epoch milliseconds.
 */
@Getter
@EqualsAndHashCode
@ToString
public class DownchannelSessionInfo {

    @com.google.b.a.c_2(a = "qr_token")
    private String mQrToken;

    @com.google.b.a.c_2(a = "topic")
    private String mTopic;

    @com.google.b.a.c_2(a = "client_id")
    private String mClientId;

    @com.google.b.a.c_2(a = "region")
    private String mRegion;

    @com.google.b.a.c_2(a = "stage")
    private String mStage;

    @com.google.b.a.c_2(a = "s2dm_enqueue_timestamp")
    private long mEnqueueTimestamp;

    @com.google.b.a.c_2(a = "connection_id")
    private String mConnectionId;
}
