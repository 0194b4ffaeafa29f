/*
 * Sends requests through clients holding different vendor keys and checks the reply each filter of
 * the 8080 server gives when it refuses one: for API version, vendor key, path and client token.
 * One client's key needs no pairing and another's needs a client token. Pairing shows a PIN
 * through a started activity whose extras the test reads back, then verifies it to get the token
 * that later requests carry in x-client-token. Ten wrong PINs lock both PIN routes with 429.
 */
package com.amazon.tv.turnstile.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.amazon.tv.turnstile.DeviceHost;
import com.amazon.tv.turnstile.server.TurnstileClient.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The filter chain of the HTTPS API on 8080: request id, API version, vendor key and PIN pairing. */
@RunWith(RobolectricTestRunner.class)
public class HttpServerTest {
    /**
     * Body only: these tests compare reply.body and the code separately, except where toString is
     * used.
     */
    private static final String OK = "{\"description\":\"OK\"}";

    private final DeviceHost host = new DeviceHost();
    private final TurnstileClient open = new TurnstileClient(host, "open-vendor-api-key");
    private final TurnstileClient paired = new TurnstileClient(host, "paired-vendor-api-key");

    @Before
    public void setUp() throws Exception {
        TurnstileClient.awaitServers(host.launch());
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void everyReplyCarriesARequestId() throws Exception {
        Reply reply = open.get("/v1/FireTV/status");
        assertEquals(200, reply.code);
        assertNotNull(reply.requestId);
        assertFalse(reply.requestId.isEmpty());
        // A v2 request is refused with 404 yet still carries an id, so the id is added even when
        // the version filter refuses.
        assertNotNull(open.get("/v2/FireTV/status").requestId);
    }

    @Test
    public void unsupportedOrMissingApiVersionIsRefused() throws Exception {
        Reply reply = open.get("/v2/FireTV/status");
        // v2 is read as a version but not served, giving 404, while a path with no version at all
        // gets its own message.
        assertEquals(404, reply.code);
        assertEquals("{\"description\":\"API version not supported\"}", reply.body);
        assertEquals("{\"description\":\"API version is missing or invalid. Please provide the right API version\"}",
                open.get("/FireTV/status").body);
    }

    @Test
    public void requestsWithoutAValidVendorKeyPathOrTokenAreRefused() throws Exception {
        // A null key sends no x-api-key header at all.
        assertEquals("403 {\"description\":\"Request unauthorized, missing api key\"}",
                new TurnstileClient(host, null).get("/v1/FireTV/status").toString());
        assertEquals("403 {\"description\":\"Request unauthorized, contains invalid api key\"}",
                new TurnstileClient(host, "unknown-api-key").get("/v1/FireTV/status").toString());
        // This key is known but not allowed the status path.
        assertEquals("403 {\"description\":\"Request uri is unauthorized\"}",
                new TurnstileClient(host, "limited-vendor-api-key").get("/v1/FireTV/status").toString());
        // The paired vendor's key alone is not enough; a client token is required.
        assertEquals("403 {\"description\":\"Request unauthorized, missing client token\"}",
                paired.get("/v1/FireTV/status").toString());
        // A token the server did not issue is refused with a message of its own.
        paired.clientToken = "made-up";
        assertEquals("403 {\"description\":\"Request unauthorized, contains invalid client token\"}",
                paired.get("/v1/FireTV/status").toString());
    }

    @Test
    public void pinShownOnTheTvGivesTheClientToken() throws Exception {
        assertEquals(OK, paired.post("/v1/FireTV/pin/display", "{\"friendlyName\":\"Phone\"}").body);
        Intent shown = shadowOf(host.app).getNextStartedActivity();
        // The PIN and friendly name reach the TV only as activity extras, which is where the test
        // reads the PIN.
        assertEquals("Phone", shown.getStringExtra("friendly_name_intent_extra_key"));
        Reply verified = paired.post("/v1/FireTV/pin/verify",
                "{\"pin\":\"" + shown.getStringExtra("pin_intent_extra_key") + "\"}");

        // The regex keeps only the description value, which on success holds the issued client
        // token.
        paired.clientToken = verified.body.replaceAll(".*\"description\":\"([^\"]+)\".*", "$1");
        assertEquals(200, paired.get("/v1/FireTV/status").code);
    }

    @Test
    public void tenWrongPinsLockPairingOut() throws Exception {
        assertEquals(OK, paired.post("/v1/FireTV/pin/display", "{\"friendlyName\":\"Phone\"}").body);
        for (int attempt = 1; attempt <= 10; attempt++) {
            // A wrong PIN still answers 200, with an empty description where a token would be.
            assertEquals("200 {\"description\":\"\"}",
                    paired.post("/v1/FireTV/pin/verify", "{\"pin\":\"wrong\"}").toString());
        }
        String tooMany = "429 {\"description\":\"Too many requests. Please wait for the timeout to expire.\"}";
        // The eleventh attempt gets 429, and display is locked as well, so no new PIN can be
        // requested while the lock lasts.
        assertEquals(tooMany, paired.post("/v1/FireTV/pin/verify", "{\"pin\":\"wrong\"}").toString());
        assertEquals(tooMany, paired.post("/v1/FireTV/pin/display", "{\"friendlyName\":\"Phone\"}").toString());
    }
}
