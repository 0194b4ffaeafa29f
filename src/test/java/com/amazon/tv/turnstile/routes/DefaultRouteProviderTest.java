/*
 * Drives each route of the API server on 8080 through a client holding the open vendor key, then
 * checks the reply text and what the route did on the device. Depending on the route, that effect
 * is keys recorded by the keyboard obtained from the input manager, activities started on the
 * application, intents received by the keyboard service, or the version read from the package
 * manager. setUp launches the host and blocks until both servers run, so every test starts with
 * them listening, and tearDown stops the host. Reply.toString gives "code body", so one string
 * check covers both status and JSON.
 */
package com.amazon.tv.turnstile.routes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.amazon.android.hardware.input.AmazonInputManager;
import com.amazon.android.hardware.input.Keyboard;
import com.amazon.tv.turnstile.DeviceHost;
import com.amazon.tv.turnstile.server.TurnstileClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Each route of the HTTPS API, as a phone app of an approved vendor uses it. */
@RunWith(RobolectricTestRunner.class)
public class DefaultRouteProviderTest {
    /**
     * Expected text of a successful reply: status code, a space, then the JSON body, as
     * Reply.toString builds it.
     */
    private static final String OK = "200 {\"description\":\"OK\"}";
    /**
     * The reply for a rejected action or argument: the unknown jump action, a scan with no
     * direction and two characters of text all get it below.
     */
    private static final String BAD = "400 {\"description\":\"Bad arguments supplied. Please check inputs.\"}";

    private final DeviceHost host = new DeviceHost();
    private final TurnstileClient phone = new TurnstileClient(host, "open-vendor-api-key");
    private Keyboard keyboard;

    @Before
    public void setUp() throws Exception {
        // launch returns the started service, and waiting on its servers here keeps requests from
        // reaching 8080 before anything listens.
        TurnstileClient.awaitServers(host.launch());
        // The keyboard obtained here is the one assertKeys reads, so it must exist before any test
        // posts a key.
        keyboard = ((AmazonInputManager) host.app.getSystemService("amazon_input"))
                .getKeyboardManager().obtainKeyboard();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private void assertKeys(String... keys) {
        // The recorded events are compared as one ordered list, so an extra, missing or reordered
        // press or release fails the test.
        assertEquals(Arrays.asList(keys), keyboard.getKeys());
    }

    @Test
    public void remoteKeyIsPressedAndCapabilitiesAreListed() throws Exception {
        // With no body, dpad_up gives both the press and the release of 19, while the keyDown type
        // on select gives only the press of 23, as the check on the following lines shows.
        assertEquals(OK, phone.post("/v1/FireTV/?action=dpad_up", null).toString());
        assertEquals(OK, phone.post("/v1/FireTV/?action=select", "{\"keyActionType\":\"keyDown\"}").toString());
        assertKeys("press 19", "release 19", "press 23");
        // An action the route does not know is refused with 400 rather than ignored.
        assertEquals(BAD, phone.post("/v1/FireTV/?action=jump", null).toString());

        String capabilities = phone.get("/v1/FireTV/").body;
        // Only the start of the capabilities object is fixed, which leaves the rest of its fields
        // free.
        assertTrue(capabilities, capabilities.startsWith("{\"volumeControlAvailable\":"));
    }

    @Test
    public void keyActionWithoutTypeAnswersOk() throws Exception {
        // An empty JSON object still answers OK, yet wakeup records no key and dpad_up records
        // only the release of 19, so a missing keyActionType does not give a full press here.
        assertEquals(OK, phone.post("/v1/FireTV/?action=wakeup", "{}").toString());
        assertEquals(OK, phone.post("/v1/FireTV/?action=dpad_up", "{}").toString());
        assertKeys("release 19");
    }

    @Test
    public void mediaTransportSendsMediaKeys() throws Exception {
        assertEquals(OK, phone.post("/v1/media?action=play", null).toString());
        assertEquals(OK, phone.post("/v1/media?action=scan", "{\"direction\":\"back\"}").toString());
        // play gives 85 and the back scan gives 89, each as a press followed by a release.
        assertKeys("press 85", "release 85", "press 89", "release 89");
        // Without a body the scan has no direction, so it is refused.
        assertEquals(BAD, phone.post("/v1/media?action=scan", null).toString());
    }

    @Test
    public void installedAppsComeFromTheAppStore() throws Exception {
        // The whole reply is compared, so the field order and the order of the two apps (installed
        // first, then not installed) are part of what the route must keep.
        assertEquals("200 [{\"appId\":\"com.example.movies\",\"name\":\"Movies\","
                + "\"iconArtSmallUri\":\"https://appstore.example/movies-small.png\",\"isInstalled\":true},"
                + "{\"appId\":\"com.example.music\",\"name\":\"Music\","
                + "\"iconArtSmallUri\":\"https://appstore.example/music-small.png\",\"isInstalled\":false}]",
                phone.get("/v1/FireTV/apps").toString());
    }

    @Test
    public void appsAndShortcutsComeFromTheAppStore() throws Exception {
        String apps = phone.get("/v1/FireTV/appsV2").body;
        // This entry is matched with contains, so its place in the list is free; a plain app
        // carries an empty shortcut intent and isShortcutApp false.
        assertTrue(apps, apps.contains("{\"appId\":\"com.example.movies\",\"name\":\"Movies\","
                + "\"tvIconArt\":\"https://appstore.example/movies-tv.png\",\"isInstalled\":true,"
                + "\"appShortcutLaunchIntent\":\"\",\"isShortcutApp\":false}"));
        // The shortcut entry must come last, closing the array, and it carries the action that the
        // shortcut route in the launch test starts.
        assertTrue(apps, apps.endsWith("{\"appId\":\"com.example.livetv\",\"name\":\"Live TV\","
                + "\"tvIconArt\":\"https://appstore.example/livetv-tv.png\",\"isInstalled\":true,"
                + "\"appShortcutLaunchIntent\":\"com.example.livetv.VIEW\",\"isShortcutApp\":true}]"));
    }

    @Test
    public void appAndShortcutAreLaunched() throws Exception {
        assertEquals(OK, phone.post("/v1/FireTV/app/com.example.movies", null).toString());
        // Launching an app goes through a launcher activity that receives the package in an extra,
        // not through the package's own activity.
        Intent app = shadowOf(host.app).getNextStartedActivity();
        assertEquals("com.amazon.venezia.pdi.AppLaunchActivity", app.getComponent().getClassName());
        assertEquals("com.example.movies", app.getStringExtra("packageName"));

        assertEquals(OK, phone.post("/v1/FireTV/shortcut/com.example.livetv.VIEW", null).toString());
        // A shortcut is started by its action string alone, the same string the appsV2 listing
        // reports.
        assertEquals("com.example.livetv.VIEW", shadowOf(host.app).getNextStartedActivity().getAction());
    }

    @Test
    public void oneCharacterIsTyped() throws Exception {
        assertEquals(OK, phone.post("/v1/FireTV/text", "{\"text\":\"a\"}").toString());
        // One character becomes exactly one press and one release of its key code.
        assertKeys("press " + KeyEvent.KEYCODE_A, "release " + KeyEvent.KEYCODE_A);
        // More than one character is refused instead of being typed.
        assertEquals(BAD, phone.post("/v1/FireTV/text", "{\"text\":\"ab\"}").toString());
    }

    @Test
    public void textGoesToTheKeyboardAndItsStateComesBack() throws Exception {
        assertEquals(OK, phone.post("/v1/FireTV/keyboard", "{\"text\":\"hello\"}").toString());
        // The keyboard route reaches the keyboard through a started service, which this host runs
        // only on request, so the intent is read only after this call.
        host.runStartedServices();
        // The last received intent is the one this post produced.
        Intent sent = host.keyboard.received.get(host.keyboard.received.size() - 1);
        assertEquals("hello", sent.getStringExtra("com.amazon.tv.ime.extras.TEXT"));

        // Extras are given as name=value strings; this broadcast fills the state that the GET
        // below reports.
        host.broadcast("com.amazon.tv.ime.action.KEYBOARD_STATE", "com.amazon.tv.ime.extras.VISIBLE=true",
                "com.amazon.tv.ime.extras.LAYOUT=default");
        // A visible keyboard with the default layout is reported as state visible and mode
        // keyboard.
        assertEquals("200 {\"state\":\"visible\",\"mode\":\"keyboard\"}", phone.get("/v1/FireTV/keyboard").toString());
    }

    @Test
    public void remotesAreRung() throws Exception {
        // Only the OK answer is checked; nothing on the device is inspected.
        assertEquals(OK, phone.post("/v1/FireTV/ringRemotes", null).toString());
    }

    @Test
    public void versionIsReported() throws Exception {
        // The expected app version is read from the installed package rather than written into the
        // test, while osVersion is expected to be empty under this runner.
        long versionCode = host.app.getPackageManager().getPackageInfo(host.app.getPackageName(), 0)
                .getLongVersionCode();
        assertEquals("200 {\"appVersion\":\"" + versionCode + "\",\"osVersion\":\"\"}",
                phone.get("/v1/FireTV/status").toString());
    }
}
