package com.amazon.tv.turnstile.server.iot;

import com.amazon.tv.turnstile.server.iot.authorization.SquirkManager;

/**
 * Dependency injector for {@link IoTClientService} service
 */
public final class IoTClientServiceInjector {
    public static void setHandler(IoTClientService obj, SquirkManager handler) {
        obj.handler = handler;
    }
}
