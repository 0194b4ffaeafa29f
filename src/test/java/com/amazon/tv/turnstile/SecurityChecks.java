package com.amazon.tv.turnstile;

import static org.junit.Assert.fail;

import com.amazon.minerva.client.api.AmazonMinerva;
import com.amazon.minerva.client.api.MetricEvent;
import com.amazon.tv.turnstile.server.TurnstileClient;

import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

/** What the certificate and config tests look at: the device keystore, the served chain, metrics. */
public final class SecurityChecks {

    private SecurityChecks() {
    }

    /** Waits up to 30 seconds for the app's background work to make the condition true. */
    public static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(100);
        }
        fail("Timed out waiting until " + what);
    }

    public static KeyStore keyStore() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        return keyStore;
    }

    public static boolean hasEntry(String alias) {
        try {
            return keyStore().containsAlias(alias);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The certificate chain a TLS server on this loopback port presents. */
    public static X509Certificate[] servedChain(int port) throws Exception {
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, new TrustManager[] {TurnstileClient.TRUST_ALL}, null);
        try (SSLSocket socket = (SSLSocket) context.getSocketFactory().createSocket("127.0.0.1", port)) {
            socket.startHandshake();
            java.security.cert.Certificate[] chain = socket.getSession().getPeerCertificates();
            return Arrays.copyOf(chain, chain.length, X509Certificate[].class);
        }
    }

    /** The recorded metric events of this name. */
    public static List<MetricEvent> events(AmazonMinerva minerva, String name) {
        List<MetricEvent> found = new ArrayList<>();
        for (MetricEvent event : minerva.getRecordedEvents()) {
            if (name.equals(event.getValues().get("metric_event_name"))) {
                found.add(event);
            }
        }
        return found;
    }
}
