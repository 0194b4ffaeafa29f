/*
 * Runs as a foreground service that hands MQTT session requests to squirkManager. onCreate injects
 * dependencies, goes foreground and starts the manager. Each start command turns its Intent into a
 * SessionInfo and passes it on, and onDestroy stops the manager.
 */
package com.amazon.tv.turnstile.server.iot;

import android.content.Intent;

import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.authorization.SessionInfo;
import com.amazon.tv.turnstile.remote.TurnstileUtils;
import com.amazon.tv.turnstile.server.ForegroundServiceBase;
import com.amazon.tv.turnstile.server.iot.authorization.SquirkManager;

/**
 * Foreground service that maintains MQTT connection
 */
public class IoTClientService extends ForegroundServiceBase {
    private static final String TAG = TurnstileUtils.createLogTag(IoTClientService.class.getSimpleName());

    /**
     * Package-private so IoTClientServiceInjector can assign it.
     */
    SquirkManager squirkManager;

    @Override
    protected String getTag() {
        return TAG;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Injection must come before squirkManager.start(), because squirkManager is only set by injection.
        TurnstileRegistry.getInstance().injectIoTClientService(this);
        startAsForeground();
        squirkManager.start();
        logger.debug(TAG, "onCreate");
    }

    @Override
    public void onDestroy() {
        // The squirkManager stops before the base class tears down.
        squirkManager.stop();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Expects the extras written by IoTClientIntents.createIntent; any that are absent become
        // null fields in the SessionInfo.
        SessionInfo sessionInfo = IoTClientIntents.parseIntent(intent);
        squirkManager.handleConnectionRequest(sessionInfo);
        // The return value, and with it the restart behaviour, comes from ForegroundServiceBase.
        return super.onStartCommand(intent, flags, startId);
    }
}
