/*
 * Builds the objects the app is wired from, with one factory method per type, and most methods
 * just call a no-argument constructor without keeping any state between calls. The network methods
 * form a chain. provideSigningHttpClient puts a SigningInterceptor in front of every request. A
 * provide…Retrofit method binds an OkHttpClient to a base URL with Gson conversion.
 * provideAcmPcaService or provideCredentialsService then turns that Retrofit into a service proxy.
 * The only state held is the application passed to the constructor, which
 * provideRemoteConfigClient uses as its context, while the other methods receive any Context they
 * need as a parameter.
 */
package com.amazon.tv.turnstile.di.providers;

import android.content.Context;
import android.content.SharedPreferences;

import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.amazon.identity.auth.device.api.TokenManagement;
import com.amazon.tv.turnstile.TurnstileApplication;
import com.amazon.tv.turnstile.config.ConfigSyncManager;
import com.amazon.tv.turnstile.config.ConfigurationStore;
import com.amazon.tv.turnstile.config.UpgradeSyncHandler;
import com.amazon.tv.turnstile.event.MetricRecorder;
import com.amazon.tv.turnstile.routing.AuthorizationRoute;
import com.amazon.tv.turnstile.routing.Router;
import com.amazon.tv.turnstile.remote.ErrorHandler;
import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.security.AuthTokenProvider;
import com.amazon.tv.turnstile.security.a.AcmPcaService;
import com.amazon.tv.turnstile.security.a.CertificateIssuer;
import com.amazon.tv.turnstile.security.a.CredentialsFetcher;
import com.amazon.tv.turnstile.security.a.CredentialsManager;
import com.amazon.tv.turnstile.security.a.CredentialsService;
import com.amazon.tv.turnstile.security.a.RequestSigner;
import com.amazon.tv.turnstile.security.a.SigningInterceptor;
import com.amazon.tv.turnstile.security.b.ConfigFetcher;
import com.amazon.tv.turnstile.security.b.TokenStore;
import com.amazon.tv.turnstile.security.b.VendorCache;
import com.amazon.tv.turnstile.security.certificate.CertificateKeyStoreCleaner;
import com.amazon.tv.turnstile.security.enrollment.CertificateEnrollmentManager;
import com.amazon.tv.turnstile.security.enrollment.CertificateEnrollmentTask;
import com.amazon.tv.turnstile.security.enrollment.CsrGenerator;
import com.amazon.tv.turnstile.security.enrollment.KeyStoreCertificateRemover;
import com.amazon.tv.turnstile.security.enrollment.TurnstileContentSigner;
import com.amazonaws.mobileconnectors.remoteconfiguration.RemoteConfigurationManager;

import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import lombok.NonNull;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Module contains services and definition of other dependencies
 */
public class ApplicationModule {

    // Dependencies

    @NonNull
    private TurnstileApplication application;


    /**
     * Stores the application for provideRemoteConfigClient, which is the only method that reads
     * this field.
     */
    public ApplicationModule(TurnstileApplication application) {
        this.application = application;
    }

    // Services

    OkHttpClient provideSigningHttpClient(SigningInterceptor signingInterceptor) {
        // Level NONE makes this logging interceptor write nothing, so signed traffic on this
        // client is not logged, unlike the HEADERS level used in provideHttpClient.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Keeps at most 5 idle connections and closes each one after it has been idle for 10
        // hours, so connections to the signed hosts can be reused across long gaps.
        ConnectionPool connectionPool = new ConnectionPool(5, 10, TimeUnit.HOURS);

        // The signer is added as an application interceptor, so it runs once per call before
        // OkHttp's retry and redirect handling, while the logger is a network interceptor and sees
        // each request actually sent.
        return new OkHttpClient.Builder()
                .addInterceptor(signingInterceptor)
                .addNetworkInterceptor(interceptor)
                .connectionPool(connectionPool)
                .build();
    }

    RemoteConfigurationManager provideRemoteConfigClient() {
        // A turnstile.remoteConfigAppId system property, if set, replaces the built-in default app
        // identifier.
        String profileId = System.getProperty("turnstile.remoteConfigAppId", "arn:aws:remote-config:us-west-2:000000000000:appConfig:REMOTE_CONFIG_APP_ID");
        // The builder takes the application given to the constructor as its context.
        return RemoteConfigurationManager.builder(application, profileId).createOrGet();
    }

    MAPAccountManager provideMapAccountManager(Context context) {

        return new MAPAccountManager(context);
    }

    /**
     * Retrofit.create returns a proxy whose calls use the base URL, client and converters of the
     * given Retrofit.
     */
    AcmPcaService provideAcmPcaService(Retrofit retrofit) {
        return retrofit.create(AcmPcaService.class);
    }

    /**
     * Passes its six arguments straight to the AuthTokenProvider constructor in the same order,
     * and the parameter named application may be any Context.
     */
    AuthTokenProvider provideAuthTokenProvider(Context application,
                                                RequestLogger requestLogger,
                                                SharedPreferences storage,
                                                MetricRecorder metricReporter,
                                                MAPAccountManager mapAccountManager,
                                                TokenManagement wlapTokenManagement) {

        return new AuthTokenProvider(
                application,
                requestLogger,
                storage,
                metricReporter,
                mapAccountManager,
                wlapTokenManagement);
    }

    /**
     * The base URL here is fixed, unlike provideCredentialsRetrofit, and the Gson converter turns
     * JSON request and response bodies into Java objects and back.
     */
    Retrofit provideAcmPcaRetrofit(OkHttpClient httpClient) {
        return new Retrofit.Builder()
                .baseUrl("https://acm-pca.us-east-2.amazonaws.com")
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    TokenManagement provideTokenManagement(Context application) {
        return new TokenManagement(application);
    }

    /**
     * This and the other no-argument providers build a new instance on each call, and the module
     * keeps no reference to it.
     */
    ConfigSyncManager provideConfigSyncManager() {
        return new ConfigSyncManager();
    }

    /**
     * Same pattern as provideAcmPcaService. The Retrofit passed in decides the base URL.
     */
    CredentialsService provideCredentialsService(Retrofit retrofit) {
        return retrofit.create(CredentialsService.class);
    }

    Retrofit provideCredentialsRetrofit(OkHttpClient httpClient) {
        // The turnstile.credentialsBaseUrl system property, when set, overrides the default base
        // URL, so the credentials host can change without code changes.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("turnstile.credentialsBaseUrl", "https://api.service.example/"))
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    ConfigFetcher provideConfigFetcher() {
        return new ConfigFetcher();
    }

    /**
     * Each call wraps a new Router in a new AuthorizationRoute.
     */
    AuthorizationRoute provideAuthorizationRoute() {
        return new AuthorizationRoute(new Router());
    }

    VendorCache provideVendorCache() {
        return new VendorCache();
    }

    ConfigurationStore provideConfigurationStore() {
        return new ConfigurationStore();
    }

    TurnstileContentSigner provideContentSigner() {

        // Callers of this method must accept null, because that is what they receive when the
        // constructor throws.
        TurnstileContentSigner contentSigner = null;

        try {
            contentSigner = new TurnstileContentSigner();
        } catch (NoSuchAlgorithmException e) {
            // signing algorithm unavailable, provide null instead of crashing
        }

        return contentSigner;
    }

    CertificateEnrollmentTask provideCertificateEnrollmentTask() {
        return new CertificateEnrollmentTask();
    }

    CertificateEnrollmentManager provideCertificateEnrollmentManager() {
        return new CertificateEnrollmentManager();
    }

    CsrGenerator provideCsrGenerator() {
        return new CsrGenerator();
    }

    CredentialsManager provideCredentialsManager() {
        return new CredentialsManager();
    }

    CertificateIssuer provideCertificateIssuer() {
        return new CertificateIssuer();
    }

    RequestSigner provideRequestSigner() {
        return new RequestSigner();
    }

    SigningInterceptor provideSigningInterceptor() {
        return new SigningInterceptor();
    }

    /**
     * Returns an AWS SDK Signature Version 4 signer with no service or region name set here.
     */
    com.amazonaws.auth.AWS4Signer provideSigner() {
        return new com.amazonaws.auth.AWS4Signer();
    }

    TokenStore provideTokenStore() {
        return new TokenStore();
    }

    KeyStoreCertificateRemover provideKeyStoreCertificateRemover() {
        return new KeyStoreCertificateRemover();
    }

    UpgradeSyncHandler provideUpgradeSyncHandler() {
        return new UpgradeSyncHandler();
    }

    CertificateKeyStoreCleaner provideCertificateKeyStoreCleaner() {
        return new CertificateKeyStoreCleaner();
    }

    ErrorHandler provideErrorHandler() {
        return new ErrorHandler();
    }

    CredentialsFetcher provideCredentialsFetcher() {
        return new CredentialsFetcher();
    }

    OkHttpClient provideHttpClient() {
        // One value is used for the connect, write and read timeouts, so each phase may take up to
        // 60 seconds before the call fails.
        int timeout = 60;

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // HEADERS logs the request and response lines with their headers, but not the bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);

        // No connection pool or signing interceptor is set, so this client uses OkHttp's default
        // pool and sends requests unsigned.
        return new OkHttpClient.Builder()
                .addNetworkInterceptor(interceptor)
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .build();
    }
}
