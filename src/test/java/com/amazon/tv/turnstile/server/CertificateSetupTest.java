/*
 * Launches the device host and follows how its servers on 8080 and 9090 get TLS credentials. The
 * steps are a default entry from the config, a sign-in token stored in preferences, session
 * credentials from the cloud host, and then an issued certificate once the enqueued work runs. The
 * security helpers poll the key store entries and read the chain each port serves, and the cloud
 * host supplies the token, credentials and authority the results are compared against. Failures
 * are caused by pointing the credentials base URL elsewhere or clearing the account property
 * before launch, and each failure ends in a stopped service and one ServerDeadEvent.
 */
package com.amazon.tv.turnstile.server;

import static com.amazon.tv.turnstile.SecurityChecks.await;
import static com.amazon.tv.turnstile.SecurityChecks.events;
import static com.amazon.tv.turnstile.SecurityChecks.hasEntry;
import static com.amazon.tv.turnstile.SecurityChecks.servedChain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.work.WorkManager;

import cloud.CredentialsServer;

import com.amazon.tv.turnstile.CloudHost;
import com.amazon.tv.turnstile.DeviceHost;
import com.amazon.tv.turnstile.security.model.SessionCredentials;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** TLS credentials of the two servers: default certificate, sign-in, credentials, enrollment. */
@RunWith(RobolectricTestRunner.class)
public class CertificateSetupTest {
    /**
     * Subject name of the leaf certificate both servers serve until the worker replaces it.
     */
    private static final String DEFAULT_LEAF = "CN=localhost,O=Turnstile Stand-in";

    private final DeviceHost host = new DeviceHost();

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * getNextStoppedService takes the next recorded stop, so a non-null value means the app has
     * stopped a service.
     */
    private boolean serviceStopped() {
        return shadowOf(host.app).getNextStoppedService() != null;
    }

    @Test
    public void bothServersStartOnTheDefaultCertificateFromTheConfig() throws Exception {
        host.launch();
        // The pending work is not run in this test, so even after enrollment stores its entry both
        // ports still serve the default leaf.
        await("the default entry is stored", () -> hasEntry("default_turnstile"));
        await("enrollment ends", () -> hasEntry("turnstile"));

        assertEquals(DEFAULT_LEAF, servedChain(8080)[0].getSubjectX500Principal().getName());
        assertEquals(DEFAULT_LEAF, servedChain(9090)[0].getSubjectX500Principal().getName());
    }

    @Test
    public void signInTokenIsFetchedIntoPreferences() throws Exception {
        RseService service = host.launch();
        await("enrollment ends", () -> hasEntry("turnstile"));

        // The token stored under MAP_USER_TOKEN must equal the access token the cloud host hands
        // out.
        assertEquals(CloudHost.ACCESS_TOKEN, service.controller.prefs.getString("MAP_USER_TOKEN", null));
    }

    @Test
    public void credentialsAreFetchedForTheSignInTokenOnly() throws Exception {
        RseService service = host.launch();
        await("enrollment ends", () -> hasEntry("turnstile"));

        SessionCredentials credentials = service.controller.fetchCredentials();
        // issuedTo looks up what the cloud host issued for an access key id, and element 1 of that
        // array must match the session token the app received.
        assertNotNull(CloudHost.credentials.issuedTo(credentials.getAccessKeyId()));
        assertEquals(CloudHost.credentials.issuedTo(credentials.getAccessKeyId())[1], credentials.getSessionToken());
        // Any other token gets null, so credentials are handed out for the sign-in token only.
        assertNull(service.controller.credentialSource.fetchCredentials("not-a-sign-in-token"));
    }

    @Test
    public void issuedCertificateReplacesTheDefaultOnceTheWorkerHasRun() throws Exception {
        RseService service = host.launch();
        // Polls until runPendingWork runs exactly one item, since the clean-up work may not yet be
        // enqueued when the first polls happen.
        await("the clean-up work is enqueued and run", () -> WorkManager.getInstance().runPendingWork() == 1);
        // The servers restart after the worker, so the chains below are read only once they run
        // again.
        await("the servers restart", () -> service.controller.areServersRunning());

        // The issuing authority's name is kept in preferences under ca_authority_rn_key.
        assertEquals(CloudHost.caArn, service.controller.prefs.getString("ca_authority_rn_key", null));

        assertFalse(hasEntry("default_turnstile"));
        // Element 1 of the served chain is the issuer, which is now the cloud authority's
        // certificate on both ports.
        assertEquals(CloudHost.authority.caCertificate(), servedChain(8080)[1]);
        assertEquals(CloudHost.authority.caCertificate(), servedChain(9090)[1]);
    }

    @Test
    public void badSignatureEndsEnrollmentAndStopsTheService() throws Exception {
        // Setting the property before launch sends credential requests to this separate server,
        // and the finally block stops it even when an assertion fails.
        CredentialsServer foreign = new CredentialsServer();
        System.setProperty("turnstile.credentialsBaseUrl", foreign.url());
        try {
            RseService service = host.launch();
            await("the service is stopped", this::serviceStopped);

            assertFalse(hasEntry("turnstile"));
            // Exactly one ServerDeadEvent is recorded for the failed start.
            assertEquals(1, events(service.minerva, "ServerDeadEvent").size());
        } finally {
            foreign.stop();
        }
    }

    @Test
    public void noAccountGivesNoCredentialsAndStopsTheService() throws Exception {
        // With the account property cleared no sign-in token is fetched, as the null preference
        // below shows.
        System.clearProperty("turnstile.map.account");
        RseService service = host.launch();
        await("the service is stopped", this::serviceStopped);

        assertNull(service.controller.prefs.getString("MAP_USER_TOKEN", null));
        assertFalse(hasEntry("turnstile"));
        assertEquals(1, events(service.minerva, "ServerDeadEvent").size());
    }

    @Test
    public void healthCheckReportsServersThatDied() throws Exception {
        RseService service = host.launch();
        await("enrollment ends", () -> hasEntry("turnstile"));
        // The servers are stopped while the service stays up, so the next launch finds them down
        // and records one ServerDeadEvent whose server_dead_count is 1.0.
        service.controller.stopServers();

        host.launch();

        assertEquals(1, events(service.minerva, "ServerDeadEvent").size());
        // The count comes back as a double in the event's values map.
        assertEquals(1.0, events(service.minerva, "ServerDeadEvent").get(0).getValues().get("server_dead_count"));
    }
}
