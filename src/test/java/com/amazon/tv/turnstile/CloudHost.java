package com.amazon.tv.turnstile;

import cloud.CertificateAuthorityServer;
import cloud.CredentialsServer;
import cloud.RemoteConfigServer;
import keystore.AndroidKeyStoreProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Security;

/**
 * What the device's keystore, its sign-in and the cloud give the app, for the start command and
 * the tests: an empty device keystore (the "AndroidKeyStore" provider), a signed-in account, and
 * the stand-in remote-configuration, credentials and certificate-authority servers on loopback,
 * with the settings that point the app at them. The servers start once per process; each install
 * gives them back the configuration data file {@link #CONFIG_RESOURCE}.
 */
public final class CloudHost {
    /** The configuration data file (a test resource): vendors, CA ARNs, default credentials. */
    public static final String CONFIG_RESOURCE = "/cloud/remote-config.json";
    public static final String ACCOUNT = "viewer@example.com";
    public static final String ACCESS_TOKEN = "stand-in-oauth-access-token";
    /** The stand-in certificate authority's ARN, the data file's first certificateArns entry. */
    public static String caArn;

    public static RemoteConfigServer remoteConfig;
    public static CredentialsServer credentials;
    public static CertificateAuthorityServer authority;
    private static String config;

    private CloudHost() {
    }

    public static synchronized void install() {
        AndroidKeyStoreProvider.install();
        // As on Android: the key manager reads the keystore when the servers are made secure, not
        // when the factory is initialised (the JDK's SunX509 would miss the entries stored since).
        Security.setProperty("ssl.KeyManagerFactory.algorithm", "PKIX");
        try {
            if (remoteConfig == null) {
                try (InputStream in = CloudHost.class.getResourceAsStream(CONFIG_RESOURCE)) {
                    config = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                remoteConfig = new RemoteConfigServer(config);
                credentials = new CredentialsServer();
                caArn = new Gson().fromJson(config, JsonObject.class).getAsJsonArray("certificateArns").get(0).getAsString();
                authority = new CertificateAuthorityServer(caArn, credentials);
                System.out.println("stand-ins: remote config " + remoteConfig.url() + ", credentials "
                        + credentials.url() + ", certificate authority " + authority.url());
            }
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("Unable to start the stand-in servers", e);
        }
        remoteConfig.setConfig(config);
        System.setProperty("turnstile.remoteConfigEndpoint", remoteConfig.url());
        System.setProperty("turnstile.credentialsBaseUrl", credentials.url());
        System.setProperty("turnstile.acmPcaEndpoint", authority.url());
        System.setProperty("turnstile.map.account", ACCOUNT);
        System.setProperty("turnstile.map.accessToken", ACCESS_TOKEN);
    }
}
