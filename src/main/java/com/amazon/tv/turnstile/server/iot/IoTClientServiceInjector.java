/*
 * Static setter that fills IoTClientService's package-private squirkManager; it must run before
 * onCreate calls squirkManager.start().
 */
package com.amazon.tv.turnstile.server.iot;

import com.amazon.tv.turnstile.server.iot.authorization.SquirkManager;

/**
 * Dependency injector for {@link IoTClientService} service
 */
public final class IoTClientServiceInjector {
    public static void setSquirkManager(IoTClientService service, SquirkManager squirkManager) {
        service.squirkManager = squirkManager;
    }
}
