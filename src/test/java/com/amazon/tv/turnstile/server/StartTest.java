/*
 * Checks start-up under Robolectric: launching runs the service in the foreground with a
 * notification titled Turnstile, a second service injected from the registry gets the very same
 * controller, and the start reaches the metrics client as a TimedEvent.
 */
package com.amazon.tv.turnstile.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.amazon.tv.turnstile.DeviceHost;
import com.amazon.tv.turnstile.SecurityChecks;
import com.amazon.tv.turnstile.TurnstileApplication;
import com.amazon.tv.turnstile.TurnstileRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final DeviceHost host = new DeviceHost();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void launcherStartsForegroundServiceOnOneGraph() {
        // The application object the host runs must be TurnstileApplication.
        assertTrue(host.app instanceof TurnstileApplication);
        RseService service = host.launch();

        assertEquals("Turnstile",
                shadowOf(service).getLastForegroundNotification().extras.getString("android.title"));
        RseService second = new RseService();
        // Injecting from the registry rather than launching shows that the controller comes from
        // one shared graph, since assertSame needs the identical object.
        TurnstileRegistry.getInstance().injectRseService(second);
        assertSame(service.controller, second.controller);
    }

    @Test
    public void startMetricReachesMetricsClient() {
        RseService service = host.launch();
        // Only that some TimedEvent exists is checked, not its name or values.
        assertFalse(SecurityChecks.events(service.minerva, "TimedEvent").isEmpty());
    }
}
