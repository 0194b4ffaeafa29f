package com.amazon.tv.turnstile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import amazon.media.AmazonAudioManager;

import com.amazon.android.hardware.input.AmazonInputManager;
import com.amazon.dcp.messaging.Message;
import com.amazon.tv.turnstile.broadcastreceivers.ServiceToDeviceMessagingReceiver;
import com.amazon.tv.turnstile.server.DialLaunchActivity;
import com.amazon.tv.turnstile.server.RseService;
import com.amazon.tv.turnstile.server.TurnstileClient;
import com.amazon.tv.turnstile.server.iot.IoTClientService;
import com.android.server.power.AmazonPowerManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The device around the app, for the start command and the tests: registers the device's own
 * services with Robolectric, launches the app as the launcher does, runs the services the app
 * starts, and delivers intents as the device's other apps would.
 */
public final class DeviceHost {
    public final Application app = RuntimeEnvironment.getApplication();
    public final Map<Class<?>, ServiceController<?>> services = new HashMap<>();
    public final OnScreenKeyboard keyboard = new OnScreenKeyboard(app);

    public DeviceHost() {
        ShadowContextImpl context = Shadow.extract(app.getBaseContext());
        context.setSystemService("audio", new AmazonAudioManager(app));
        context.setSystemService("amazon_input", new AmazonInputManager());
        context.setSystemService("amazonpowermanagerservice", new AmazonPowerManager());
        IotHost.install();
        CloudHost.install();
        TvAppsHost.install(app);
        DeviceControlHost.install(this);
    }

    /** Starts the app from the launcher: DialLaunchActivity, then the services it starts. */
    public RseService launch() {
        Robolectric.buildActivity(DialLaunchActivity.class).setup();
        runStartedServices();
        return (RseService) services.get(RseService.class).get();
    }

    /** Runs what the main looper has queued, then creates and starts the services requested since. */
    public void runStartedServices() {
        shadowOf(Looper.getMainLooper()).idle();
        destroyStoppedServices();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (DeviceControlHost.start(this, intent)) continue;
            Class<?> type = intent.getComponent().getClassName().equals(RseService.class.getName())
                    ? RseService.class : IoTClientService.class;
            ServiceController<?> controller = services.get(type);
            if (controller == null) {
                controller = type == RseService.class
                        ? Robolectric.buildService(RseService.class, intent).create()
                        : Robolectric.buildService(IoTClientService.class, intent).create();
                services.put(type, controller);
            }
            controller.withIntent(intent).startCommand(0, 1);
            shadowOf(Looper.getMainLooper()).idle();
            destroyStoppedServices();
        }
    }

    /** Destroys the services the app stopped, as the system does. */
    private void destroyStoppedServices() {
        for (Intent intent; (intent = shadowOf(app).getNextStoppedService()) != null; ) {
            for (Class<?> type : new ArrayList<>(services.keySet())) {
                if (type.getName().equals(intent.getComponent().getClassName())) {
                    services.remove(type).destroy();
                }
            }
        }
    }

    /** A service-to-device push, as the device's messaging service hands it to the app. */
    public void push(String payload) {
        Intent intent = new Intent().putExtra(Message.EXTRA_PAYLOAD, payload);
        new ServiceToDeviceMessagingReceiver().onReceive(app, intent);
        runStartedServices();
    }

    /** A broadcast from another app, with extras given as key=value (true/false are booleans). */
    public void broadcast(String action, String... extras) {
        Intent intent = new Intent(action);
        for (String extra : extras) {
            int eq = extra.indexOf('=');
            String value = extra.substring(eq + 1);
            if (value.equals("true") || value.equals("false")) {
                intent.putExtra(extra.substring(0, eq), Boolean.parseBoolean(value));
            } else {
                intent.putExtra(extra.substring(0, eq), value);
            }
        }
        app.sendBroadcast(intent);
        runStartedServices();
    }

    /**
     * Stops the services as the system does when the app goes away. RseService's setup brings the
     * servers up on a background thread: first wait until it has, or has stopped the service, so
     * that no server comes up after the app is gone.
     */
    public void stop() {
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end
                && services.containsKey(RseService.class)
                && !TurnstileClient.serversRunning((RseService) services.get(RseService.class).get()); ) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
            runStartedServices();
        }
        for (ServiceController<?> controller : services.values()) {
            controller.destroy();
        }
        services.clear();
    }
}
