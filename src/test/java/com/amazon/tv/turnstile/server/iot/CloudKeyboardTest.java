/*
 * Runs cloud keyboard sessions against a local TLS broker. push builds the JSON message the host
 * delivers, which starts IoTClientService, and the session then talks to a phone subscribed to
 * keyboard/firetv/t/+ and to the keyboard app, whose KEYBOARD_STATE broadcasts keyboard() sends.
 * next and await poll while running the services the app starts, because the host runs them only
 * on request. metrics reads what the metrics client logs. setUp shortens the restricted-mode
 * timeout in the remote config to one second before launch, and tearDown closes host, phone and
 * broker in that order.
 */
package com.amazon.tv.turnstile.server.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;

import com.amazon.tv.turnstile.CloudHost;
import com.amazon.tv.turnstile.DeviceHost;
import com.amazon.tv.turnstile.IotHost;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The cloud keyboard end to end: pushes, the keyboard app and a phone on mosquitto over TLS. */
@RunWith(RobolectricTestRunner.class)
public class CloudKeyboardTest {
    /**
     * Prefix of the keyboard app's actions and extras, which keyboard() adds and the intent checks
     * strip.
     */
    private static final String IME = "com.amazon.tv.ime.";
    /**
     * Topic root the TV publishes on; the connection id is appended, giving for example
     * keyboard/firetv/t/k9.
     */
    private static final String TV = "keyboard/firetv/t/";
    /**
     * Opening of every state payload; each check appends the fields that follow and the closing
     * brace.
     */
    private static final String STATE = "{\"type\":\"KEYBOARD_STATE\",";

    private final DeviceHost host = new DeviceHost();
    private IotHost broker;
    private IotHost.Phone phone;

    @Before
    public void setUp() throws Exception {
        // start(true) gives a broker that accepts the app, while start(false) in the refusal test
        // gives one that refuses it.
        broker = IotHost.start(true);
        // The wildcard lets messages for any connection id land in the phone's queue.
        phone = broker.phone(TV + "+");
        // A short restricted-mode timeout from the remote config, for the keyboard status test.
        JsonObject config = new Gson().fromJson(CloudHost.remoteConfig.getConfig(), JsonObject.class);
        // One second, so the RESTRICTED report after a hidden keyboard arrives well within next's
        // ten-second polling.
        config.addProperty("restrictedModeTimeoutInSeconds", 1);
        CloudHost.remoteConfig.setConfig(config.toString());
        // Launched only after the config is changed, so the app starts with the shortened timeout.
        host.launch();
    }

    @After
    public void tearDown() throws Exception {
        host.stop();
        phone.close();
        broker.close();
    }

    @Test
    public void pushStartsSessionServiceInForegroundButStalePushIsDropped() throws Exception {
        // A push enqueued fifteen minutes ago is dropped without starting the session service.
        push("qr1", "k9", TimeUnit.MINUTES.toMillis(15));
        assertFalse(host.services.containsKey(IoTClientService.class));

        // An age of 0 stamps the push with the current time, so it is fresh.
        push("qr1", "k9", 0);
        IoTClientService service = (IoTClientService) host.services.get(IoTClientService.class).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        // The keyboard is hidden, so the session reports RESTRICTED on its topic and ends.
        assertEquals(TV + "k9 " + STATE + "\"visible\":false,\"status\":\"RESTRICTED\"}", next());
        // After reporting RESTRICTED the session service goes away on its own.
        await(() -> !host.services.containsKey(IoTClientService.class));
    }

    @Test
    public void unknownPhoneGetsPinAndConnectsOnOptIn() throws Exception {
        keyboard("VISIBLE=true", "LABEL=Search");
        push("qr1", "k9", 0);
        String pending = next();
        // The PIN goes to the keyboard app through a started service, so the services are run
        // before the last received intent is read.
        host.runStartedServices();
        Intent pinRequest = host.keyboard.received.get(host.keyboard.received.size() - 1);
        String pin = pinRequest.getStringExtra(IME + "extras.CONSENT_PIN_VALUE");
        // Four digits, the first never 0.
        assertTrue(pin, pin.matches("[1-9][0-9]{3}"));
        assertEquals(TV + "k9 " + STATE + "\"visible\":false,\"status\":\"PENDING_AUTHORIZATION\",\"pin\":\"" + pin + "\"}", pending);
        // No log line under tag b may contain the PIN as a JSON field.
        ShadowLog.getLogsForTag("b").forEach(item -> assertFalse(item.msg, item.msg.contains("\"pin\":\"" + pin)));

        keyboard("VISIBLE=true", "LABEL=Search", "CONSENT_TYPE=OPT_IN");
        // On OPT_IN the status turns CONNECTED and the layout and label fields appear, with the
        // label taken from the broadcast.
        assertEquals(TV + "k9 " + STATE + "\"layout\":\"STANDARD_KEYBOARD\",\"label\":\"Search\",\"visible\":true,\"status\":\"CONNECTED\"}", next());
    }

    @Test
    public void authorisedPhoneConnectsAtOnceAndReplacesAnotherSession() throws Exception {
        pair("k8");
        // A presence disconnect for k8 ends that session, and k9 then pairs and is left running.
        phone.publish("$aws/events/presence/disconnected/mobile-c1/k8", "{}");
        await(() -> !host.services.containsKey(IoTClientService.class));
        pair("k9");

        // k8 was authorised before, so its push connects without a PIN, first making the running
        // k9 session report DISCONNECTED.
        push("qr1", "k8", 0);
        assertEquals(TV + "k9 " + STATE + "\"visible\":false,\"status\":\"DISCONNECTED\"}", next());
        assertTrue(next().startsWith(TV + "k8 " + STATE + "\"layout\":\"STANDARD_KEYBOARD\""));
    }

    @Test
    public void optOutRejectsTheTokenAndUnknownConsentFails() throws Exception {
        keyboard("VISIBLE=true");
        push("qr1", "k9", 0);
        assertTrue(next().contains("PENDING_AUTHORIZATION"));
        // OPT_OUT fails the session and also rejects qr1, so the later push with qr1 fails at once
        // even for k8.
        keyboard("VISIBLE=true", "CONSENT_TYPE=OPT_OUT");
        String failure = STATE + "\"visible\":false,\"status\":\"AUTHENTICATION_FAILURE\"}";
        assertEquals(TV + "k9 " + failure, next());
        await(() -> !host.services.containsKey(IoTClientService.class));

        push("qr1", "k8", 0);
        assertEquals(TV + "k8 " + failure, next());
        await(() -> !host.services.containsKey(IoTClientService.class));

        // A fresh qr token gets a PIN again, and UNKNOWN consent then fails just as OPT_OUT did.
        push("qr2", "k7", 0);
        assertTrue(next().contains("PENDING_AUTHORIZATION"));
        keyboard("VISIBLE=true", "CONSENT_TYPE=UNKNOWN");
        assertEquals(TV + "k7 " + failure, next());
    }

    @Test
    public void connectsWithCustomAuthorizerAndSubscribesToPhoneTopics() throws Exception {
        keyboard("VISIBLE=true");
        push("qr1", "k9", 0);
        assertTrue(next().contains("PENDING_AUTHORIZATION"));
        String log = broker.log.toString();
        // The broker log shows the client id built from client_id and connection_id, and the qr
        // token and topic passed to the named custom authorizer.
        assertTrue(log, log.contains(" as firetv-c1/k9 (p5, c1, k900, "
                + "u'qr_token=qr1&topic=t?x-amz-customauthorizer-name=TurnstileAuthorizer')"));
        // The subscriptions follow the connect, so this waits for the presence topic before
        // checking the phone's message topic.
        await(() -> broker.log.indexOf("$aws/events/presence/disconnected/mobile-c1/k9 (QoS 1)") >= 0);
        assertTrue(broker.log.toString().contains("keyboard/mobile/t/k9 (QoS 1)"));
    }

    @Test
    public void brokerLossOrRefusalEndsTheSession() throws Exception {
        pair("k9");
        // Closing the broker ends the running session.
        broker.close();
        await(() -> !host.services.containsKey(IoTClientService.class));

        try (IotHost refusing = IotHost.start(false)) {
            keyboard("VISIBLE=true");
            push("qr1", "k9", 0);
            await(() -> !host.services.containsKey(IoTClientService.class));
            assertTrue(refusing.log.toString().contains("not authorised"));
            // The refusal is also counted in the metrics log.
            assertTrue(metrics().contains("IotClientAgentNotAuthorizedMetric"));
        }
    }

    @Test
    public void phoneMessagesBecomeTextAndKeyPressesUntilThePhoneLeaves() throws Exception {
        pair("k9");
        phone.publish("keyboard/mobile/t/k9", "{\"type\":\"KEYBOARD\",\"data\":\"hello\"}");
        phone.publish("keyboard/mobile/t/k9", "{\"type\":\"DPAD\",\"data\":\"UP\"}");
        phone.publish("keyboard/mobile/t/k9", "{\"type\":\"DPAD\",\"data\":\"SUBMIT\"}");
        phone.publish("keyboard/mobile/t/k9", "{\"type\":\"UPDATE\",\"data\":\"1.0\"}");
        // Waits until the text handler has logged something, then runs the started services so the
        // keyboard intents are delivered before they are read.
        await(() -> !ShadowLog.getLogsForTag("RPM_LoggingTextHandler").isEmpty());
        host.runStartedServices();

        List<String> toKeyboard = new ArrayList<>();
        for (Intent intent : host.keyboard.received) {
            // Each intent becomes its action without the prefix plus its TEXT extra, for example
            // "action.CLIENT_TEXT hello".
            toKeyboard.add(intent.getAction().substring(IME.length()) + " " + intent.getStringExtra(IME + "extras.TEXT"));
        }
        assertTrue(toKeyboard.toString(), toKeyboard.contains("action.CLIENT_TEXT hello"));
        // SUBMIT reaches the keyboard last, as a submit action with no text.
        assertEquals("action.CLIENT_SUBMIT_TEXT null", toKeyboard.get(toKeyboard.size() - 1));
        List<String> keys = new ArrayList<>();
        ShadowLog.getLogsForTag("Keyboard").forEach(item -> keys.add(item.msg));
        // Of the four messages only UP becomes a key, so the Keyboard log holds exactly its press
        // and release of 19.
        assertEquals(List.of("press 19", "release 19"), keys);

        phone.publish("$aws/events/presence/disconnected/mobile-c1/k9", "{}");
        await(() -> !host.services.containsKey(IoTClientService.class));
    }

    @Test
    public void keyboardStatusIsPublishedAndHiddenKeyboardRestrictsAfterTimeout() throws Exception {
        pair("k9");
        // Hidden twice, then shown within the timeout: no countdown is left to restrict it.
        keyboard("VISIBLE=false");
        keyboard("VISIBLE=false");
        keyboard("VISIBLE=true", "LAYOUT=password", "LABEL=PIN");
        // The two hidden states are published first and discarded here.
        next();
        next();
        assertEquals(TV + "k9 " + STATE + "\"layout\":\"PASSWORD_KEYBOARD\",\"label\":\"PIN\",\"visible\":true,\"status\":\"CONNECTED\"}", next());
        // Waits past the one-second timeout and gets nothing, so the earlier hidden states left no
        // restriction pending.
        assertNull(phone.received.poll(1500, TimeUnit.MILLISECONDS));
        keyboard("VISIBLE=false");
        // Hidden again, the session first reports the change, then after the timeout reports
        // RESTRICTED and ends.
        assertEquals(TV + "k9 " + STATE + "\"layout\":\"STANDARD_KEYBOARD\",\"visible\":false,\"status\":\"CONNECTED\"}", next());
        assertEquals(TV + "k9 " + STATE + "\"visible\":false,\"status\":\"RESTRICTED\"}", next());
        await(() -> !host.services.containsKey(IoTClientService.class));
    }

    @Test
    public void networkChangeReconnectsOnlyBeforeAndroidP() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        pair("k9");
        // At the runner's default SDK level no network callback is registered.
        assertTrue(shadowOf(connectivity).getNetworkCallbacks().isEmpty());
        host.stop();

        // SDK_INT is lowered before the relaunch, so the app registers a callback, which the test
        // then fires with a null network.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.O_MR1);
        host.launch();
        pair("k7");
        shadowOf(connectivity).getNetworkCallbacks().forEach(callback -> callback.onAvailable(null));
        // Without running the services: the reconnect's disconnect also stops the session, and
        // destroying it at once could cut the new connection short.
        for (int i = 0; broker.log.indexOf("as firetv-c1/k7") == broker.log.lastIndexOf("as firetv-c1/k7"); i++) {
            assertTrue("No reconnect", i < 500);
            Thread.sleep(20);
        }
    }

    @Test
    public void iotCountersReachTheMetricsClient() throws Exception {
        // The non-JSON push feeds the payload failure counter, and the twenty-minute-old push
        // feeds the long travel time counter checked below.
        host.push("not json");
        push("qr1", "k9", TimeUnit.MINUTES.toMillis(20));
        push("qr1", "k9", 0);
        next();
        await(() -> !host.services.containsKey(IoTClientService.class));
        String recorded = metrics();
        for (String name : List.of("DownchannelProcessorPayloadFailureMetric", "downchannel_processor_travel_time_long",
                "Mqtt5WrapperAttemptToConnectMetric", "Mqtt5WrapperConnectionSuccessMetric", "IotClientAgentSessionMetric")) {
            assertTrue(name + " in " + recorded, recorded.contains(name));
        }
    }

    private void push(String qrToken, String connectionId, long age) {
        // s2dm_enqueue_timestamp is the current time minus age in milliseconds, so an age of 15
        // minutes puts it 900000 ms in the past.
        host.push("{\"qr_token\":\"" + qrToken + "\",\"topic\":\"t\",\"client_id\":\"c1\",\"region\":\"us-east-1\","
                + "\"stage\":\"beta\",\"s2dm_enqueue_timestamp\":" + (System.currentTimeMillis() - age)
                + ",\"connection_id\":\"" + connectionId + "\"}");
    }

    /** A KEYBOARD_STATE broadcast from the keyboard app, extras given without their prefix. */
    private void keyboard(String... extras) {
        String[] full = new String[extras.length];
        for (int i = 0; i < extras.length; i++) {
            // For example "VISIBLE=true" becomes com.amazon.tv.ime.extras.VISIBLE=true.
            full[i] = IME + "extras." + extras[i];
        }
        host.broadcast(IME + "action.KEYBOARD_STATE", full);
    }

    /** A phone unknown so far pairs: PIN, then the keyboard's OPT_IN. */
    private void pair(String connectionId) throws Exception {
        keyboard("VISIBLE=true");
        push("qr1", connectionId, 0);
        assertTrue(next().contains("PENDING_AUTHORIZATION"));
        keyboard("VISIBLE=true", "CONSENT_TYPE=OPT_IN");
        assertTrue(next().contains("CONNECTED"));
    }

    /** The next message the TV publishes, as "topic payload". */
    private String next() throws InterruptedException {
        // Polls at most 500 times for 20 ms each, about ten seconds, running the started services
        // between polls because a publish may wait on one of them.
        for (int i = 0; i < 500; i++) {
            String message = phone.received.poll(20, TimeUnit.MILLISECONDS);
            if (message != null) {
                return message;
            }
            host.runStartedServices();
        }
        throw new AssertionError("The TV published nothing");
    }

    private void await(BooleanSupplier condition) throws InterruptedException {
        // The same bound as next, running the started services each round so that work waiting on
        // them can proceed.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("Timed out", i < 500);
            Thread.sleep(20);
            host.runStartedServices();
        }
    }

    /** What the metrics client recorded, as it logs it. */
    private String metrics() {
        StringBuilder recorded = new StringBuilder();
        // Each log line under the metrics tag is joined by newlines, so a check for a metric name
        // is a plain substring search.
        ShadowLog.getLogsForTag("AmazonMinerva").forEach(item -> recorded.append(item.msg).append('\n'));
        return recorded.toString();
    }
}
