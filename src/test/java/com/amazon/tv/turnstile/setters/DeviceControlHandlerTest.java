package com.amazon.tv.turnstile.setters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.PowerManager;

import com.amazon.android.hardware.input.AmazonInputManager;
import com.amazon.tv.turnstile.DeviceHost;
import com.amazon.tv.turnstile.PhoneRequest;
import com.amazon.tv.turnstile.handlers.ActionHandler;
import com.amazon.tv.turnstile.handlers.KeyboardInputHandler;
import com.android.server.power.AmazonPowerManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

/**
 * Remote keys and typed characters on older Android, sleep and wake, from the routes to the
 * device's stand-ins (the keyboard path on newer Android: routes.DefaultRouteProviderTest).
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceControlHandlerTest {
    private static final String OK = "{\"description\":\"OK\"}";

    private final DeviceHost host = new DeviceHost();
    private AmazonInputManager input;

    @Before
    public void setUp() {
        host.launch();
        input = (AmazonInputManager) host.app.getSystemService("amazon_input");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private static String key(String action, String body) {
        return PhoneRequest.text(new ActionHandler().post(null, Map.of(),
                new PhoneRequest("/v1/FireTV/", "action=" + action, body)));
    }

    private static String type(String text) {
        return PhoneRequest.text(new KeyboardInputHandler().post(null, Map.of(),
                new PhoneRequest("/v1/FireTV/text", null, "{\"text\":\"" + text + "\"}")));
    }

    private static void onAndroid(int sdk, Runnable run) {
        int current = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        try {
            run.run();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", current);
        }
    }

    @Test
    public void olderAndroidInjectsKeysAndTypedCharactersWithLinuxCodes() {
        onAndroid(Build.VERSION_CODES.M, () -> {
            assertEquals(OK, key("select", null));
            assertEquals(OK, key("backspace", "{\"keyActionType\":\"keyUp\"}"));
            assertEquals(OK, type("a"));
        });

        assertEquals(List.of("2 1 96 1", "2 0 0 0", "2 1 96 0", "2 0 0 0", "2 1 14 0", "2 0 0 0",
                "2 1 30 1", "2 0 0 0", "2 1 30 0", "2 0 0 0"), input.getInjected());
        assertEquals(List.of(), input.getKeyboardManager().obtainKeyboard().getKeys());
    }

    @Test
    public void sleepAndWakeReachThePowerManagers() {
        assertEquals(OK, key("sleep", null));
        assertEquals(OK, key("wakeup", null));

        assertEquals(1, ((AmazonPowerManager) host.app.getSystemService("amazonpowermanagerservice"))
                .getSleepRequests());
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(wakeLock.isHeld());
        assertEquals("RseServer:WakeLock", shadowOf(wakeLock).getTag());
    }
}
