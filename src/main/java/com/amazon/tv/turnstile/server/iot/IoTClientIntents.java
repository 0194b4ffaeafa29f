/*
 * Packs a SessionInfo into an explicit Intent for IoTClientService and unpacks it again on the
 * service side, using six string extras.
 */
package com.amazon.tv.turnstile.server.iot;

import android.content.Context;
import android.content.Intent;

import com.amazon.tv.turnstile.authorization.SessionInfo;

/**
 * Utility methods to extract/pack extra fields from/into intent
 */
public class IoTClientIntents {
    public static Intent createIntent(Context context, SessionInfo sessionInfo) {
        Intent intent = new Intent(context, IoTClientService.class);
        // These six keys must match the ones parseIntent reads, or that field comes back null.
        intent.putExtra("key_qr_token", sessionInfo.getQrToken());
        intent.putExtra("key_topic", sessionInfo.getTopic());
        intent.putExtra("key_client_id", sessionInfo.getClientId());
        intent.putExtra("key_aws_region", sessionInfo.getRegion());
        intent.putExtra("key_stage", sessionInfo.getStage());
        intent.putExtra("key_connection_id", sessionInfo.getConnectionId());
        return intent;
    }

    public static SessionInfo parseIntent(Intent intent) {
        // A missing extra makes getStringExtra return null, and that null goes into the builder as
        // is; a round trip through createIntent restores all six fields.
        return SessionInfo.builder()
                .qrToken(intent.getStringExtra("key_qr_token"))
                .topic(intent.getStringExtra("key_topic"))
                .clientId(intent.getStringExtra("key_client_id"))
                .region(intent.getStringExtra("key_aws_region"))
                .stage(intent.getStringExtra("key_stage"))
                .connectionId(intent.getStringExtra("key_connection_id"))
                .build();
    }
}
