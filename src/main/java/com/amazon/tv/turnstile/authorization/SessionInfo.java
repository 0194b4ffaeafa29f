/*
 * Immutable session details passed to IoTClientIntents. IotMessageHandler builds it with the
 * Lombok builder. The all-args constructor gives a second way to create it.
 */
package com.amazon.tv.turnstile.authorization;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
@Builder
@AllArgsConstructor
public class SessionInfo {
    private final String mQrToken;
    private final String mTopic;
    private final String mClientId;
    private final String mRegion;
    private final String mStage;
    private final String mConnectionId;
}
