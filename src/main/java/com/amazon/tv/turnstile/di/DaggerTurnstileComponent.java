/*
 * Builds one object graph from three required modules, an optional server module and a default
 * service module, then fills dependencies into objects that other code constructs and passes in.
 * Builder.build() checks the modules and calls the constructor, which runs initialize() once to
 * create a Provider for each binding, wrapping most in DoubleCheck so each component keeps one
 * instance per binding. Factories receive provider fields by value, so initialize() assigns every
 * provider before any factory that takes it. Each public inject method forwards to a private
 * helper that calls static injector setters with scoped instances or with values fetched afresh
 * from a module.
 */
package com.amazon.tv.turnstile.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import androidx.work.WorkManager;

import com.amazon.android.hardware.input.Keyboard;
import com.amazon.client.metrics.MetricsFactory;
import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.amazon.identity.auth.device.api.TokenManagement;
import com.amazon.minerva.client.api.AmazonMinerva;
import com.amazon.tv.turnstile.TurnstileApplication;
import com.amazon.tv.turnstile.authorization.IotMessageHandler;
import com.amazon.tv.turnstile.broadcastreceivers.KeyboardEventReceiver;
import com.amazon.tv.turnstile.broadcastreceivers.KeyboardInfoSender;
import com.amazon.tv.turnstile.broadcastreceivers.KeyboardReceiverInjector;
import com.amazon.tv.turnstile.broadcastreceivers.MessagingReceiverInjector;
import com.amazon.tv.turnstile.broadcastreceivers.KeyboardInfoSenderInjector;
import com.amazon.tv.turnstile.broadcastreceivers.ServiceToDeviceMessagingReceiver;
import com.amazon.tv.turnstile.config.ConfigSyncManager;
import com.amazon.tv.turnstile.config.ConfigurationStore;
import com.amazon.tv.turnstile.config.ConfigurationStoreInjector;
import com.amazon.tv.turnstile.config.NextSyncTimeStore;
import com.amazon.tv.turnstile.config.NextSyncTimeStoreInjector;
import com.amazon.tv.turnstile.config.SyncManagerInjector;
import com.amazon.tv.turnstile.config.UpgradeSyncHandler;
import com.amazon.tv.turnstile.config.UpgradeSyncHandlerInjector;
import com.amazon.tv.turnstile.volume.VolumeController;
import com.amazon.tv.turnstile.volume.VolumeInjector;
import com.amazon.tv.turnstile.di.providers.AcmPcaRetrofitFactory;
import com.amazon.tv.turnstile.di.providers.AmazonPowerManagerFactory;
import com.amazon.tv.turnstile.di.providers.AndroidModule;
import com.amazon.tv.turnstile.di.providers.ApiVersionRouteProvider;
import com.amazon.tv.turnstile.di.providers.AppListReaderFactory;
import com.amazon.tv.turnstile.di.providers.AppModule;
import com.amazon.tv.turnstile.di.providers.AppShortcutReaderFactory;
import com.amazon.tv.turnstile.di.providers.AppVersionProviderFactory;
import com.amazon.tv.turnstile.di.providers.ApplicationModule;
import com.amazon.tv.turnstile.di.providers.AsyncRunnerProvider;
import com.amazon.tv.turnstile.di.providers.AudioManagerFactory;
import com.amazon.tv.turnstile.di.providers.AuthTokenProviderFactory;
import com.amazon.tv.turnstile.di.providers.AuthorizationRouteProvider;
import com.amazon.tv.turnstile.di.providers.AuthorizationStoreFactory;
import com.amazon.tv.turnstile.di.providers.ByteDataReceiverFactory;
import com.amazon.tv.turnstile.di.providers.CertificateEnrollmentManagerProvider;
import com.amazon.tv.turnstile.di.providers.CertificateEnrollmentTaskProvider;
import com.amazon.tv.turnstile.di.providers.CertificateIssuerProvider;
import com.amazon.tv.turnstile.di.providers.CertificateKeyStoreCleanerProvider;
import com.amazon.tv.turnstile.di.providers.ClientSocketServerFactory;
import com.amazon.tv.turnstile.di.providers.ConfigFetcherProvider;
import com.amazon.tv.turnstile.di.providers.ConfigSyncManagerProvider;
import com.amazon.tv.turnstile.di.providers.ConfigurationStoreProvider;
import com.amazon.tv.turnstile.di.providers.ConnectionStateFactory;
import com.amazon.tv.turnstile.di.providers.ConnectivityManagerFactory;
import com.amazon.tv.turnstile.di.providers.ContextFactory;
import com.amazon.tv.turnstile.di.providers.CredentialsFetcherProvider;
import com.amazon.tv.turnstile.di.providers.CredentialsManagerProvider;
import com.amazon.tv.turnstile.di.providers.CredentialsRetrofitProvider;
import com.amazon.tv.turnstile.di.providers.CsrGeneratorProvider;
import com.amazon.tv.turnstile.di.providers.DeviceControlHandlerProvider;
import com.amazon.tv.turnstile.di.providers.ErrorHandlerProvider;
import com.amazon.tv.turnstile.di.providers.ExecutorServiceFactory;
import com.amazon.tv.turnstile.di.providers.GsonProvider;
import com.amazon.tv.turnstile.di.providers.HttpClientProvider;
import com.amazon.tv.turnstile.di.providers.InputManagerFactory;
import com.amazon.tv.turnstile.di.providers.IoTHostResolverFactory;
import com.amazon.tv.turnstile.di.providers.IotHandlerFactory;
import com.amazon.tv.turnstile.di.providers.IotMessageFactory;
import com.amazon.tv.turnstile.di.providers.IotMessageHandlerFactory;
import com.amazon.tv.turnstile.di.providers.KeyStoreCertificateRemoverProvider;
import com.amazon.tv.turnstile.di.providers.KeyboardEventReceiverProvider;
import com.amazon.tv.turnstile.di.providers.KeyboardFactory;
import com.amazon.tv.turnstile.di.providers.KeyboardMessageFactoryFactory;
import com.amazon.tv.turnstile.di.providers.KeyboardSenderProvider;
import com.amazon.tv.turnstile.di.providers.KeyboardStatusManagerFactory;
import com.amazon.tv.turnstile.di.providers.KeyboardStatusStoreFactory;
import com.amazon.tv.turnstile.di.providers.KeyboardTextSenderFactory;
import com.amazon.tv.turnstile.di.providers.LoggingRouteProvider;
import com.amazon.tv.turnstile.di.providers.LoggingTextHandlerFactory;
import com.amazon.tv.turnstile.di.providers.MapAccountManagerFactory;
import com.amazon.tv.turnstile.di.providers.MetricEventFactoryProvider;
import com.amazon.tv.turnstile.di.providers.MetricRecorderProvider;
import com.amazon.tv.turnstile.di.providers.MetricsFactoryProvider;
import com.amazon.tv.turnstile.di.providers.MinervaProvider;
import com.amazon.tv.turnstile.di.providers.ModuleStub;
import com.amazon.tv.turnstile.di.providers.Mqtt5ConnectionManagerFactory;
import com.amazon.tv.turnstile.di.providers.MqttMessageHandlerProvider;
import com.amazon.tv.turnstile.di.providers.NavigationHandlerFactory;
import com.amazon.tv.turnstile.di.providers.NetworkMonitorFactory;
import com.amazon.tv.turnstile.di.providers.PowerManagerFactory;
import com.amazon.tv.turnstile.di.providers.RandomProvider;
import com.amazon.tv.turnstile.di.providers.RemoteConfigurationManagerFactory;
import com.amazon.tv.turnstile.di.providers.RemoteRingerProvider;
import com.amazon.tv.turnstile.di.providers.RequestAuthorizerFactory;
import com.amazon.tv.turnstile.di.providers.RequestLoggerFactory;
import com.amazon.tv.turnstile.di.providers.RequestSignerProvider;
import com.amazon.tv.turnstile.di.providers.RoleServiceProvider;
import com.amazon.tv.turnstile.di.providers.RouteProviderFactory;
import com.amazon.tv.turnstile.di.providers.SecurityApiProvider;
import com.amazon.tv.turnstile.di.providers.ServerModule;
import com.amazon.tv.turnstile.di.providers.ServiceModule;
import com.amazon.tv.turnstile.di.providers.SharedPreferencesFactory;
import com.amazon.tv.turnstile.di.providers.SignerProvider;
import com.amazon.tv.turnstile.di.providers.SigningHttpClientFactory;
import com.amazon.tv.turnstile.di.providers.SigningInterceptorProvider;
import com.amazon.tv.turnstile.di.providers.SleeperProvider;
import com.amazon.tv.turnstile.di.providers.SquirkManagerProvider;
import com.amazon.tv.turnstile.di.providers.TokenManagementFactory;
import com.amazon.tv.turnstile.di.providers.TokenStoreProvider;
import com.amazon.tv.turnstile.di.providers.TurnstileContentSignerFactory;
import com.amazon.tv.turnstile.di.providers.TurnstileHttpServerFactory;
import com.amazon.tv.turnstile.di.providers.TurnstileSetupControllerFactory;
import com.amazon.tv.turnstile.di.providers.UpgradeSyncHandlerFactory;
import com.amazon.tv.turnstile.di.providers.VendorCacheFactory;
import com.amazon.tv.turnstile.di.providers.VisibilityHolderProvider;
import com.amazon.tv.turnstile.di.providers.VoiceSearchSessionProvider;
import com.amazon.tv.turnstile.di.providers.VolumeControllerProvider;
import com.amazon.tv.turnstile.di.providers.VolumeKeyHandlerProvider;
import com.amazon.tv.turnstile.di.providers.WakeLockHelperFactory;
import com.amazon.tv.turnstile.di.providers.WorkManagerFactory;
import com.amazon.tv.turnstile.event.MetricRecorder;
import com.amazon.tv.turnstile.handlers.ActionHandler;
import com.amazon.tv.turnstile.handlers.ActionHandlerInjector;
import com.amazon.tv.turnstile.handlers.ApiVersionHandler;
import com.amazon.tv.turnstile.handlers.ApiVersionHandlerInjector;
import com.amazon.tv.turnstile.handlers.AppLaunchHandler;
import com.amazon.tv.turnstile.handlers.AppLaunchHandlerInjector;
import com.amazon.tv.turnstile.handlers.ByteDataReceiver;
import com.amazon.tv.turnstile.handlers.ByteDataReceiverInjector;
import com.amazon.tv.turnstile.handlers.MediaActionHandlerInjector;
import com.amazon.tv.turnstile.handlers.DelegatingHandler;
import com.amazon.tv.turnstile.handlers.DelegatingHandlerInjector;
import com.amazon.tv.turnstile.handlers.AppListHandler;
import com.amazon.tv.turnstile.handlers.AppListHandlerInjector;
import com.amazon.tv.turnstile.handlers.AppShortcutListHandler;
import com.amazon.tv.turnstile.handlers.AppShortcutListHandlerInjector;
import com.amazon.tv.turnstile.handlers.KeyboardInputHandler;
import com.amazon.tv.turnstile.handlers.KeyboardInputHandlerInjector;
import com.amazon.tv.turnstile.handlers.PinAuthHandler;
import com.amazon.tv.turnstile.handlers.PinAuthHandlerInjector;
import com.amazon.tv.turnstile.handlers.PinVerificationHandler;
import com.amazon.tv.turnstile.handlers.PinVerificationHandlerInjector;
import com.amazon.tv.turnstile.handlers.PlaybackHandler;
import com.amazon.tv.turnstile.handlers.RingRemotesHandler;
import com.amazon.tv.turnstile.handlers.RingRemotesHandlerInjector;
import com.amazon.tv.turnstile.handlers.RequestHandler;
import com.amazon.tv.turnstile.handlers.RequestHandlerInjector;
import com.amazon.tv.turnstile.handlers.ShortcutLaunchHandler;
import com.amazon.tv.turnstile.handlers.ShortcutLaunchHandlerInjector;
import com.amazon.tv.turnstile.handlers.TextInputHandler;
import com.amazon.tv.turnstile.handlers.TextInputHandlerInjector;
import com.amazon.tv.turnstile.handlers.VersionHandler;
import com.amazon.tv.turnstile.handlers.VersionHandlerInjector;
import com.amazon.tv.turnstile.handlers.VoiceCommandHandler;
import com.amazon.tv.turnstile.handlers.VoiceCommandHandlerInjector;
import com.amazon.tv.turnstile.remote.AmazonPowerSleeper;
import com.amazon.tv.turnstile.remote.AmazonPowerSleeperInjector;
import com.amazon.tv.turnstile.remote.AppVersionProvider;
import com.amazon.tv.turnstile.remote.ErrorHandler;
import com.amazon.tv.turnstile.remote.ErrorHandlerInjector;
import com.amazon.tv.turnstile.remote.KeyboardSender;
import com.amazon.tv.turnstile.remote.KeyboardSenderInjector;
import com.amazon.tv.turnstile.remote.PowerSleeper;
import com.amazon.tv.turnstile.remote.PowerSleeperInjector;
import com.amazon.tv.turnstile.remote.RemoteRinger;
import com.amazon.tv.turnstile.remote.RemoteRingerInjector;
import com.amazon.tv.turnstile.remote.RequestAuthorizer;
import com.amazon.tv.turnstile.remote.RequestAuthorizerInjector;
import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.remote.Sleeper;
import com.amazon.tv.turnstile.remote.VisibilityHolder;
import com.amazon.tv.turnstile.remote.VolumeKeyHandler;
import com.amazon.tv.turnstile.remote.VolumeKeyHandlerInjector;
import com.amazon.tv.turnstile.remote.WakeLockHelper;
import com.amazon.tv.turnstile.remote.WakeLockHelperInjector;
import com.amazon.tv.turnstile.routes.RouteProvider;
import com.amazon.tv.turnstile.routing.LoggingRoute;
import com.amazon.tv.turnstile.routing.AuthorizationRoute;
import com.amazon.tv.turnstile.routing.ApiVersionRoute;
import com.amazon.tv.turnstile.security.AuthTokenProvider;
import com.amazon.tv.turnstile.security.certificate.CertificateDeleteWorker;
import com.amazon.tv.turnstile.security.certificate.CertificateDeleteWorkerInjector;
import com.amazon.tv.turnstile.security.certificate.CertificateKeyStoreCleaner;
import com.amazon.tv.turnstile.security.certificate.CertificateKeyStoreCleanerInjector;
import com.amazon.tv.turnstile.security.a.AcmPcaService;
import com.amazon.tv.turnstile.security.a.CertificateIssuer;
import com.amazon.tv.turnstile.security.a.CertificateIssuerInjector;
import com.amazon.tv.turnstile.security.a.CredentialsFetcher;
import com.amazon.tv.turnstile.security.a.CredentialsFetcherInjector;
import com.amazon.tv.turnstile.security.a.CredentialsManager;
import com.amazon.tv.turnstile.security.a.CredentialsManagerInjector;
import com.amazon.tv.turnstile.security.a.CredentialsService;
import com.amazon.tv.turnstile.security.a.RequestSigner;
import com.amazon.tv.turnstile.security.a.RequestSignerInjector;
import com.amazon.tv.turnstile.security.a.SigningInterceptor;
import com.amazon.tv.turnstile.security.a.SigningInterceptorInjector;
import com.amazon.tv.turnstile.security.b.ConfigFetcher;
import com.amazon.tv.turnstile.security.b.ConfigFetcherInjector;
import com.amazon.tv.turnstile.security.b.TokenStore;
import com.amazon.tv.turnstile.security.b.TokenStoreInjector;
import com.amazon.tv.turnstile.security.b.VendorCache;
import com.amazon.tv.turnstile.security.b.VendorCacheInjector;
import com.amazon.tv.turnstile.security.enrollment.CertificateEnrollmentManager;
import com.amazon.tv.turnstile.security.enrollment.CertificateEnrollmentManagerInjector;
import com.amazon.tv.turnstile.security.enrollment.CertificateEnrollmentTask;
import com.amazon.tv.turnstile.security.enrollment.CertificateEnrollmentTaskInjector;
import com.amazon.tv.turnstile.security.enrollment.CsrGenerator;
import com.amazon.tv.turnstile.security.enrollment.CsrGeneratorInjector;
import com.amazon.tv.turnstile.security.enrollment.KeyStoreCertificateRemover;
import com.amazon.tv.turnstile.security.enrollment.KeyStoreCertificateRemoverInjector;
import com.amazon.tv.turnstile.security.enrollment.TurnstileContentSigner;
import com.amazon.tv.turnstile.security.enrollment.TurnstileContentSignerInjector;
import com.amazon.tv.turnstile.server.ClientSocketServer;
import com.amazon.tv.turnstile.server.ClientSocketServerInjector;
import com.amazon.tv.turnstile.server.DialLaunchActivity;
import com.amazon.tv.turnstile.server.DialLaunchActivityInjector;
import com.amazon.tv.turnstile.server.ForegroundServiceInjector;
import com.amazon.tv.turnstile.server.HttpServerInjector;
import com.amazon.tv.turnstile.server.RseService;
import com.amazon.tv.turnstile.server.RseServiceInjector;
import com.amazon.tv.turnstile.server.TurnstileHttpServer;
import com.amazon.tv.turnstile.server.TurnstileSetupController;
import com.amazon.tv.turnstile.server.TurnstileSetupInjector;
import com.amazon.tv.turnstile.server.iot.IoTClientService;
import com.amazon.tv.turnstile.server.iot.IoTClientServiceInjector;
import com.amazon.tv.turnstile.server.iot.authorization.AuthorizationStore;
import com.amazon.tv.turnstile.server.iot.authorization.ConnectionState;
import com.amazon.tv.turnstile.server.iot.authorization.SquirkManager;
import com.amazon.tv.turnstile.server.iot.connection.IoTHostResolver;
import com.amazon.tv.turnstile.server.iot.connection.Mqtt5ClientFactory;
import com.amazon.tv.turnstile.server.iot.connection.Mqtt5ClientFactoryProvider;
import com.amazon.tv.turnstile.server.iot.connection.Mqtt5ConnectionManager;
import com.amazon.tv.turnstile.server.iot.connection.MqttMessageHandler;
import com.amazon.tv.turnstile.server.iot.input.InputHandlerRegistry;
import com.amazon.tv.turnstile.server.iot.input.KeyboardTextSender;
import com.amazon.tv.turnstile.server.iot.input.handlers.KeyboardTextHandler;
import com.amazon.tv.turnstile.server.iot.input.handlers.LoggingTextHandler;
import com.amazon.tv.turnstile.server.iot.input.handlers.NavigationHandler;
import com.amazon.tv.turnstile.server.iot.keyboard.KeyboardMessageFactory;
import com.amazon.tv.turnstile.server.iot.keyboardstatus.KeyboardStatusManager;
import com.amazon.tv.turnstile.server.iot.keyboardstatus.KeyboardStatusStore;
import com.amazon.tv.turnstile.server.iot.network.NetworkMonitor;
import com.amazon.tv.turnstile.setters.AppListReader;
import com.amazon.tv.turnstile.setters.AppShortcutReader;
import com.amazon.tv.turnstile.setters.DeviceControlHandler;
import com.amazon.tv.turnstile.setters.DeviceControlHandlerInjector;
import com.amazon.tv.turnstile.setters.VoiceSearchSessionInjector;
import com.amazon.tv.turnstile.setters.VoiceSearchSession;
import com.amazon.tv.turnstile.telemetry.minerva.MetricEventFactory;
import com.amazon.tv.turnstile.telemetry.minerva.MinervaClientBinder;
import com.amazon.tv.turnstile.telemetry.minerva.MinervaMetricRecorder;
import com.amazon.tv.turnstile.telemetry.minerva.events.BaseMetricEvent;
import com.amazon.tv.turnstile.telemetry.minerva.events.MetricEventInjector;
import com.amazon.tv.turnstile.websocket.WebSocketClientHandler;
import com.amazon.tv.turnstile.websocket.WebSocketClientHandlerInjector;
import com.amazonaws.mobileconnectors.remoteconfiguration.RemoteConfigurationManager;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fi.iki.elonen.NanoHTTPD;

import java.util.Random;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Every field is written only inside initialize(), and none is final; after construction the
 * component only reads them. Providers wrapped by DoubleCheck.provider build their value on the
 * first get() under a lock and return that same instance afterwards. Five providers are left bare
 * and build or fetch anew on every get(): context, MQTT message handler, IoT host resolver,
 * connectivity manager and keyboard event receiver.
 */
public final class DaggerTurnstileComponent implements TurnstileComponent {
    private Provider<VendorCache> vendorCacheProvider;
    /**
     * Read in two ways. injectConfigSyncManager calls get() directly, while
     * injectTurnstileSetupController wraps it in a Lazy. Both routes end at the one scoped
     * remover, so whichever runs get() first builds it.
     */
    private Provider<KeyStoreCertificateRemover> keyStoreCertificateRemoverProvider;
    /**
     * injectConfigurationStore hands this out as a Lazy, and injectUpgradeSyncHandler calls get()
     * at once. A manager therefore exists as soon as the first UpgradeSyncHandler is injected,
     * even if no store has asked for it.
     */
    private Provider<ConfigSyncManager> configSyncManagerProvider;
    /**
     * Captures metricsRecorderProvider, which is assigned before it. ByteDataReceiver receives
     * this session as a Lazy and VoiceCommandHandler receives it eagerly, but both end at the same
     * scoped instance.
     */
    private Provider<VoiceSearchSession> voiceSearchSessionProvider;
    private Provider<TurnstileContentSigner> turnstileContentSignerProvider;
    private Provider<CertificateEnrollmentTask> certificateEnrollmentTaskProvider;
    /**
     * Besides the three security helpers that read it, the keyboard status manager factory
     * captures this provider in initialize(). The IoT keyboard path and the certificate enrollment
     * path therefore share one store per component.
     */
    private Provider<ConfigurationStore> configurationStoreProvider;
    private Provider<CredentialsManager> credentialsManagerProvider;
    private Provider<CertificateIssuer> certificateIssuerProvider;
    private Provider<CsrGenerator> csrGeneratorProvider;
    /**
     * Feeds only acmPcaHttpClientProvider. No inject helper reads it directly.
     */
    private Provider<SigningInterceptor> signingInterceptorProvider;
    /**
     * Two bindings have type OkHttpClient: this one and credentialsHttpClientProvider. Only this one is built
     * with signingInterceptorProvider, so swapping the two fields changes which client carries the
     * signing interceptor.
     */
    private Provider<OkHttpClient> acmPcaHttpClientProvider;
    /**
     * Two bindings have type Retrofit as well. This one is built on acmPcaHttpClientProvider;
     * credentialsRetrofitProvider is built on credentialsHttpClientProvider.
     */
    private Provider<Retrofit> acmPcaRetrofitProvider;
    /**
     * Last link of the chain that starts at signingInterceptorProvider: signing client, then
     * Retrofit, then this service. injectCertificateIssuer is its only reader.
     */
    private Provider<AcmPcaService> acmPcaServiceProvider;
    /**
     * Holds the AWS SDK's AWS4Signer from applicationModule. Only injectRequestSigner reads it.
     */
    private Provider<com.amazonaws.auth.AWS4Signer> signerProvider;
    /**
     * Read by injectSigningInterceptor, so every interceptor injected here signs through one
     * RequestSigner.
     */
    private Provider<RequestSigner> requestSignerProvider;
    private Provider<MetricsFactory> metricsFactoryProvider;
    /**
     * Reached only through the Lazy that injectTurnstileSetupController hands to the controller. A
     * controller that never calls get() on that Lazy leaves this manager unbuilt.
     */
    private Provider<CertificateEnrollmentManager> certificateEnrollmentManagerProvider;
    private Provider<TurnstileHttpServer> turnstileHttpServerProvider;
    private Provider<UpgradeSyncHandler> upgradeSyncHandlerProvider;
    private Provider<ConfigFetcher> configFetcherProvider;
    /**
     * Read by injectCertificateDeleteWorker2 and injectTurnstileSetupController, so the worker and
     * the controller hold one cleaner.
     */
    private Provider<CertificateKeyStoreCleaner> certificateKeyStoreCleanerProvider;
    /**
     * Built from androidModule. Only the setup controller receives it.
     */
    private Provider<WorkManager> workManagerProvider;
    private Provider<ErrorHandler> errorHandlerProvider;
    private Provider<CredentialsFetcher> credentialsFetcherProvider;
    /**
     * Only an input to authTokenProviderProvider; no inject helper reads it.
     */
    private Provider<MAPAccountManager> mapAccountManagerProvider;
    /**
     * Scoped, so every logger this component hands out, whether to a helper or to a factory in
     * initialize(), is one instance.
     */
    private Provider<RequestLogger> requestLoggerProvider;
    private Provider<KeyboardMessageFactory> keyboardMessageFactoryProvider;
    /**
     * Read only by injectIoTClientService2.
     */
    private Provider<SquirkManager> squirkManagerProvider;
    /**
     * Copied from the builder as the last step of initialize(). Only messageHandler() reads it,
     * and that runs after construction has finished.
     */
    private ServiceModule serviceModule;
    private Provider<TokenManagement> tokenManagementProvider;
    /**
     * Read only when the setup controller is injected, where it becomes the token fetcher.
     */
    private Provider<AuthTokenProvider> authTokenProviderProvider;
    private Provider<Random> randomProvider;
    private Provider<VolumeKeyHandler> volumeKeyHandlerProvider;
    /**
     * Scoped and read by two helpers: RequestAuthorizer gets it as the client token checker,
     * PinVerificationHandler as its token store.
     */
    private Provider<TokenStore> tokenStoreProvider;
    private Provider<MetricEventFactory> metricEventFactoryProvider;
    /**
     * The second OkHttpClient binding. HttpClientProvider builds it from applicationModule with no
     * provider captured, so no signing interceptor is passed to it.
     */
    private Provider<OkHttpClient> credentialsHttpClientProvider;
    private Provider<Retrofit> credentialsRetrofitProvider;
    /**
     * End of the credentials chain: this client, then credentialsRetrofitProvider, then
     * RoleServiceProvider. Only injectCredentialsFetcher reads it.
     */
    private Provider<CredentialsService> credentialsServiceProvider;
    private Provider<AppVersionProvider> appVersionProviderProvider;
    private Provider<KeyboardTextSender> keyboardTextSenderProvider;
    private Provider<KeyboardTextHandler> keyboardTextHandlerProvider;
    private Provider<NavigationHandler> navigationHandlerProvider;
    private Provider<LoggingTextHandler> loggingTextHandlerProvider;
    /**
     * Scoped registry built from the keyboard text handler, the navigation handler and the logging
     * text handler. The MQTT message handler factory captures it.
     */
    private Provider<InputHandlerRegistry> inputHandlerRegistryProvider;
    /**
     * Scoped and captured twice: by the MQTT message handler factory and by the SquirkManager
     * factory, so both share one ConnectionState.
     */
    private Provider<ConnectionState> connectionStateProvider;
    /**
     * Left unscoped, so every get() builds a new handler, though each one is built from the same
     * scoped registry, recorder and connection state providers.
     */
    private Provider<MqttMessageHandler> mqttMessageHandlerProvider;
    /**
     * Unscoped; each get() asks serviceModule for a resolver built with contextProvider.
     */
    private Provider<IoTHostResolver> ioTHostResolverProvider;
    /**
     * Scoped. Its factory receives the two unscoped providers above, so it can ask them for fresh
     * values each time it needs one.
     */
    private Provider<Mqtt5ClientFactory> mqtt5ClientFactoryProvider;
    /**
     * Bare factory; each get() asks androidModule again. Its only consumer is the network monitor
     * factory.
     */
    private Provider<ConnectivityManager> connectivityManagerProvider;
    /**
     * Scoped network monitor, captured by the MQTT connection manager factory.
     */
    private Provider<NetworkMonitor> networkMonitorProvider;
    /**
     * Scoped connection manager built from the client factory, the recorder and the network
     * monitor. SquirkManager captures it.
     */
    private Provider<Mqtt5ConnectionManager> mqtt5ConnectionManagerProvider;
    private Provider<KeyboardEventReceiver> keyboardEventReceiverProvider;
    private Provider<KeyboardStatusStore> keyboardStatusStoreProvider;
    /**
     * Scoped; built from context, the unscoped keyboard event receiver provider, the keyboard
     * status store and the configuration store. SquirkManager captures it.
     */
    private Provider<KeyboardStatusManager> keyboardStatusManagerProvider;
    /**
     * Scoped; built from shared preferences and context. SquirkManager captures it.
     */
    private Provider<AuthorizationStore> authorizationStoreProvider;
    /**
     * Takes only androidModule and no providers, which is why it can be assigned ahead of
     * everything it does not depend on. Setter injection of the controller's own fields is a
     * separate step through inject(TurnstileSetupController).
     */
    private Provider<TurnstileSetupController> turnstileSetupControllerProvider;
    /**
     * Kept for sleeper() and injectRseService2(), which call AppModule methods directly.
     * Each of those calls makes a new value instead of reusing a scoped one.
     */
    private AppModule appModule;
    /**
     * Captured by eight factories in initialize(): voice search session, auth token provider,
     * keyboard text handler, navigation handler, MQTT message handler, MQTT client factory, MQTT
     * connection manager and SquirkManager. It must be assigned before the first of them.
     */
    private Provider<MetricRecorder> metricsRecorderProvider;
    /**
     * Scoped; captured by the auth token provider and authorization store factories and set into
     * the pin handlers, token store, certificate remover, upgrade sync handler, RseService and
     * setup controller, all as one instance.
     */
    private Provider<SharedPreferences> sharedPreferencesProvider;
    /**
     * Bare factory, so every get() calls androidModule again. Factories in initialize() capture
     * this provider, while the inject helpers skip it and call ContextFactory.provideContextStatic
     * directly, null-checking each result.
     */
    private Provider<Context> contextProvider;
    private Provider<AmazonMinerva> amazonMinervaProvider;
    /**
     * Scoped route provider shared by ActionHandler, ApiVersionHandler (as its version provider),
     * RingRemotesHandler and the HTTP server.
     */
    private Provider<RouteProvider> routeProviderProvider;
    private Provider<LoggingRoute> loggingRouteProvider;
    private Provider<ApiVersionRoute> apiVersionRouteProvider;
    /**
     * Built from applicationModule, while the logging and API version routes come from appModule.
     */
    private Provider<AuthorizationRoute> authorizationRouteProvider;
    /**
     * Scoped NanoHTTPD.AsyncRunner; the HTTP server receives it through setConnectionManager.
     */
    private Provider<NanoHTTPD.AsyncRunner> asyncRunnerProvider;
    private Provider<VolumeController> volumeControllerProvider;
    /**
     * Scoped; captured by the navigation handler factory and passed to ActionHandler as its key
     * dispatcher and to RingRemotesHandler.
     */
    private Provider<DeviceControlHandler> deviceControlHandlerProvider;
    private Provider<RemoteRinger> remoteRingerProvider;
    /**
     * Scoped, so every Gson handed out by this component, to handlers, senders, the vendor cache
     * and others, is one instance.
     */
    private Provider<Gson> gsonProvider;
    /**
     * Scoped; VolumeController gets it as its key dispatcher, and DeviceControlHandler and
     * PlaybackHandler get it as their keyboard sender.
     */
    private Provider<KeyboardSender> keyboardSenderProvider;
    private Provider<AppListReader> appListReaderProvider;
    private Provider<AppShortcutReader> appShortcutReaderProvider;
    /**
     * Kept because many inject methods call AndroidModule methods directly: context, audio manager,
     * input manager, power managers, keyboard and executor. Each injection calls the module
     * again; injecting two handlers calls getContext twice.
     */
    private AndroidModule androidModule;
    /**
     * Scoped; DeviceControlHandler gets it as its device waker, and AppLaunchHandler and
     * ShortcutLaunchHandler get it as their wake lock helper.
     */
    private Provider<WakeLockHelper> wakeLockHelperProvider;
    /**
     * Built from serverModule, which build() fills with a default when the caller set none.
     * KeyboardInfoSender, WebSocketClientHandler and the setup controller share it.
     */
    private Provider<ClientSocketServer> clientSocketServerProvider;
    /**
     * Scoped; set into both KeyboardEventReceiver and TextInputHandler.
     */
    private Provider<VisibilityHolder> visibilityHolderProvider;
    /**
     * Built from serverModule; only ClientSocketServer injection reads it, as the payload
     * receiver.
     */
    private Provider<ByteDataReceiver> byteDataReceiverProvider;
    /**
     * Built from androidModule; DelegatingHandler and ClientSocketServer both receive this
     * instance.
     */
    private Provider<RequestAuthorizer> requestAuthorizerProvider;
    /**
     * Read only by injectConfigSyncManager, which passes it to injectArcusClient.
     */
    private Provider<RemoteConfigurationManager> remoteConfigClientProvider;

    /**
     * Private, so only Builder.build() reaches it, after the module checks pass. All wiring
     * happens in initialize(), so every provider field is set before any inject method can run.
     */
    private DaggerTurnstileComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Returns a new Builder on each call; modules set on one builder never reach another.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Runs once, from the constructor. Java passes each provider field's current value, so a
     * factory handed a field that is still unassigned keeps null forever. The order is therefore
     * dependency order: for example contextProvider is assigned before Minerva captures it, and
     * the six inputs of authTokenProviderProvider all come earlier. Providers that take only a
     * module, such as turnstileSetupControllerProvider, can sit anywhere.
     */
    private void initialize(Builder builder) {
        // First because many later factories take requestLoggerProvider as an argument: app list
        // reader, app shortcut reader, auth token provider and app version provider.
        requestLoggerProvider = DoubleCheck.provider(RequestLoggerFactory.create(builder.appModule));
        // Takes only androidModule and no providers, so its place in the order does not matter.
        turnstileSetupControllerProvider = DoubleCheck.provider(TurnstileSetupControllerFactory.create(builder.androidModule));
        // Kept so sleeper() and injectRseService2() can call AppModule methods after the builder
        // is gone.
        appModule = builder.appModule;
        // Assigned before voiceSearchSessionProvider, authTokenProviderProvider and the IoT
        // factories, all of which capture it.
        metricsRecorderProvider = DoubleCheck.provider(MetricRecorderProvider.create(builder.appModule));
        // Must precede authTokenProviderProvider and authorizationStoreProvider, both of which
        // capture it.
        sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(builder.androidModule));
        // Not wrapped in DoubleCheck, and assigned before the first factory that captures it on
        // the next line.
        contextProvider = ContextFactory.create(builder.androidModule);
        // Captures contextProvider, assigned just above. Scoped, so one Minerva client serves both
        // RseService and MinervaMetricRecorder.
        amazonMinervaProvider = DoubleCheck.provider(MinervaProvider.create(builder.appModule, contextProvider));
        routeProviderProvider = DoubleCheck.provider(RouteProviderFactory.create(builder.appModule));
        loggingRouteProvider = DoubleCheck.provider(LoggingRouteProvider.create(builder.appModule));
        apiVersionRouteProvider = DoubleCheck.provider(ApiVersionRouteProvider.create(builder.appModule));
        // The only route here built from applicationModule.
        authorizationRouteProvider = DoubleCheck.provider(AuthorizationRouteProvider.create(builder.applicationModule));
        // The HTTP server receives this runner as its connection manager.
        asyncRunnerProvider = DoubleCheck.provider(AsyncRunnerProvider.create(builder.appModule));
        volumeControllerProvider = DoubleCheck.provider(VolumeControllerProvider.create(builder.appModule));
        // Must stay above navigationHandlerProvider, which captures it.
        deviceControlHandlerProvider = DoubleCheck.provider(DeviceControlHandlerProvider.create(builder.appModule));
        remoteRingerProvider = DoubleCheck.provider(RemoteRingerProvider.create(builder.appModule));
        gsonProvider = DoubleCheck.provider(GsonProvider.create(builder.appModule));
        keyboardSenderProvider = DoubleCheck.provider(KeyboardSenderProvider.create(builder.appModule));
        // Captures contextProvider and requestLoggerProvider, both assigned above. App shortcuts on
        // the next line depend on the same two.
        appListReaderProvider = DoubleCheck.provider(AppListReaderFactory.create(builder.appModule, contextProvider, requestLoggerProvider));
        appShortcutReaderProvider = DoubleCheck.provider(AppShortcutReaderFactory.create(builder.appModule, contextProvider, requestLoggerProvider));
        // Kept because inject helpers, keyboard() and messageHandler() call AndroidModule methods
        // directly on every use.
        androidModule = builder.androidModule;
        wakeLockHelperProvider = DoubleCheck.provider(WakeLockHelperFactory.create(builder.androidModule));
        // serverModule is never null here, since build() fills it with a default.
        clientSocketServerProvider = DoubleCheck.provider(ClientSocketServerFactory.create(builder.serverModule));
        visibilityHolderProvider = DoubleCheck.provider(VisibilityHolderProvider.create(builder.appModule));
        // Also from serverModule; the socket server receives it as its payload receiver.
        byteDataReceiverProvider = DoubleCheck.provider(ByteDataReceiverFactory.create(builder.serverModule));
        // From androidModule alone; no provider is captured.
        requestAuthorizerProvider = DoubleCheck.provider(RequestAuthorizerFactory.create(builder.androidModule));
        remoteConfigClientProvider = DoubleCheck.provider(RemoteConfigurationManagerFactory.create(builder.applicationModule));
        vendorCacheProvider = DoubleCheck.provider(VendorCacheFactory.create(builder.applicationModule));
        keyStoreCertificateRemoverProvider = DoubleCheck.provider(KeyStoreCertificateRemoverProvider.create(builder.applicationModule));
        configSyncManagerProvider = DoubleCheck.provider(ConfigSyncManagerProvider.create(builder.applicationModule));
        // Captures metricsRecorderProvider, so the recorder must be assigned earlier.
        voiceSearchSessionProvider = DoubleCheck.provider(VoiceSearchSessionProvider.create(builder.appModule, metricsRecorderProvider));
        turnstileContentSignerProvider = DoubleCheck.provider(TurnstileContentSignerFactory.create(builder.applicationModule));
        certificateEnrollmentTaskProvider = DoubleCheck.provider(CertificateEnrollmentTaskProvider.create(builder.applicationModule));
        configurationStoreProvider = DoubleCheck.provider(ConfigurationStoreProvider.create(builder.applicationModule));
        credentialsManagerProvider = DoubleCheck.provider(CredentialsManagerProvider.create(builder.applicationModule));
        certificateIssuerProvider = DoubleCheck.provider(CertificateIssuerProvider.create(builder.applicationModule));
        csrGeneratorProvider = DoubleCheck.provider(CsrGeneratorProvider.create(builder.applicationModule));
        // Start of the signing chain. Each of the next three lines captures the provider assigned
        // on the line before it, so the four lines must keep this order.
        signingInterceptorProvider = DoubleCheck.provider(SigningInterceptorProvider.create(builder.applicationModule));
        // The only OkHttpClient binding that captures the signing interceptor.
        acmPcaHttpClientProvider = DoubleCheck.provider(SigningHttpClientFactory.create(builder.applicationModule, signingInterceptorProvider));
        acmPcaRetrofitProvider = DoubleCheck.provider(AcmPcaRetrofitFactory.create(builder.applicationModule, acmPcaHttpClientProvider));
        // Captures acmPcaRetrofitProvider, so the service is reached through the signing client.
        acmPcaServiceProvider = DoubleCheck.provider(SecurityApiProvider.create(builder.applicationModule, acmPcaRetrofitProvider));
        // Only injectRequestSigner reads this signer.
        signerProvider = DoubleCheck.provider(SignerProvider.create(builder.applicationModule));
        requestSignerProvider = DoubleCheck.provider(RequestSignerProvider.create(builder.applicationModule));
        metricsFactoryProvider = DoubleCheck.provider(MetricsFactoryProvider.create(builder.appModule));
        // Takes only applicationModule. Its fields are set through
        // inject(CertificateEnrollmentManager), which takes every dependency eagerly.
        certificateEnrollmentManagerProvider = DoubleCheck.provider(CertificateEnrollmentManagerProvider.create(builder.applicationModule));
        turnstileHttpServerProvider = DoubleCheck.provider(TurnstileHttpServerFactory.create(builder.appModule));
        // Scoped; the setup controller receives it eagerly, so the first controller injection
        // builds it.
        upgradeSyncHandlerProvider = DoubleCheck.provider(UpgradeSyncHandlerFactory.create(builder.applicationModule));
        configFetcherProvider = DoubleCheck.provider(ConfigFetcherProvider.create(builder.applicationModule));
        certificateKeyStoreCleanerProvider = DoubleCheck.provider(CertificateKeyStoreCleanerProvider.create(builder.applicationModule));
        // Built from androidModule; the setup controller is its only reader.
        workManagerProvider = DoubleCheck.provider(WorkManagerFactory.create(builder.androidModule));
        errorHandlerProvider = DoubleCheck.provider(ErrorHandlerProvider.create(builder.applicationModule));
        credentialsFetcherProvider = DoubleCheck.provider(CredentialsFetcherProvider.create(builder.applicationModule));
        // The account manager and the token management provider, on this line and the next, are
        // both inputs to authTokenProviderProvider. They must be assigned before it.
        mapAccountManagerProvider = DoubleCheck.provider(MapAccountManagerFactory.create(builder.applicationModule, contextProvider));
        tokenManagementProvider = DoubleCheck.provider(TokenManagementFactory.create(builder.applicationModule, contextProvider));
        // Captures six providers: context, request logger, shared preferences, metrics recorder,
        // account manager and token management. All six are assigned above. Only the first get()
        // builds the authenticator; later calls return that instance.
        authTokenProviderProvider = DoubleCheck.provider(AuthTokenProviderFactory.create(builder.applicationModule, contextProvider, requestLoggerProvider, sharedPreferencesProvider, metricsRecorderProvider, mapAccountManagerProvider, tokenManagementProvider));
        // Scoped; PinVerificationHandler and the setup controller receive this one Random.
        randomProvider = DoubleCheck.provider(RandomProvider.create(builder.appModule));
        volumeKeyHandlerProvider = DoubleCheck.provider(VolumeKeyHandlerProvider.create(builder.appModule));
        // Scoped; built from applicationModule alone.
        tokenStoreProvider = DoubleCheck.provider(TokenStoreProvider.create(builder.applicationModule));
        metricEventFactoryProvider = DoubleCheck.provider(MetricEventFactoryProvider.create(builder.appModule));
        // Start of the second HTTP chain: client, then credentialsRetrofitProvider, then
        // credentialsServiceProvider, each capturing the line before.
        credentialsHttpClientProvider = DoubleCheck.provider(HttpClientProvider.create(builder.applicationModule));
        credentialsRetrofitProvider = DoubleCheck.provider(CredentialsRetrofitProvider.create(builder.applicationModule, credentialsHttpClientProvider));
        // Captures credentialsRetrofitProvider, so the credentials service is reached through the
        // client without the signing interceptor.
        credentialsServiceProvider = DoubleCheck.provider(RoleServiceProvider.create(builder.applicationModule, credentialsRetrofitProvider));
        // Captures contextProvider and requestLoggerProvider, both assigned above.
        appVersionProviderProvider = DoubleCheck.provider(AppVersionProviderFactory.create(builder.appModule, contextProvider, requestLoggerProvider));
        // The text sender must exist before keyboardTextHandlerProvider, which captures it on
        // the next line.
        keyboardTextSenderProvider = DoubleCheck.provider(KeyboardTextSenderFactory.create(builder.serviceModule, contextProvider));
        // Captures keyboardTextSenderProvider and metricsRecorderProvider. Must precede
        // inputHandlerRegistryProvider.
        keyboardTextHandlerProvider = DoubleCheck.provider(IotMessageFactory.create(builder.serviceModule, keyboardTextSenderProvider, metricsRecorderProvider));
        // Captures deviceControlHandlerProvider. IoT navigation messages therefore reach the same
        // DeviceControlHandler instance that the HTTP handlers use.
        navigationHandlerProvider = DoubleCheck.provider(NavigationHandlerFactory.create(builder.serviceModule, deviceControlHandlerProvider, contextProvider, metricsRecorderProvider));
        // Needs no providers, only serviceModule.
        loggingTextHandlerProvider = DoubleCheck.provider(LoggingTextHandlerFactory.create(builder.serviceModule));
        // Captures the three handler providers assigned just above; moving it above any of them
        // would pass null.
        inputHandlerRegistryProvider = DoubleCheck.provider(IotHandlerFactory.create(builder.serviceModule, keyboardTextHandlerProvider, navigationHandlerProvider, loggingTextHandlerProvider));
        // Scoped; must precede both the MQTT message handler and SquirkManager, which capture it.
        connectionStateProvider = DoubleCheck.provider(ConnectionStateFactory.create(builder.serviceModule));
        // Captures the registry, recorder and connection state, all assigned above.
        mqttMessageHandlerProvider = MqttMessageHandlerProvider.create(builder.serviceModule, inputHandlerRegistryProvider, metricsRecorderProvider, connectionStateProvider);
        // Not scoped; each get() builds a new host resolver from the module.
        ioTHostResolverProvider = IoTHostResolverFactory.create(builder.serviceModule, contextProvider);
        // Scoped, so there is one Mqtt5ClientFactory per component. It holds the unscoped listener
        // and loader providers rather than fixed instances.
        mqtt5ClientFactoryProvider = DoubleCheck.provider(Mqtt5ClientFactoryProvider.create(mqttMessageHandlerProvider, ioTHostResolverProvider, metricsRecorderProvider));
        // Bare factory over androidModule; must precede networkMonitorProvider.
        connectivityManagerProvider = ConnectivityManagerFactory.create(builder.androidModule);
        // Scoped; captures the connectivity manager provider on the line above.
        networkMonitorProvider = DoubleCheck.provider(NetworkMonitorFactory.create(builder.serviceModule, connectivityManagerProvider));
        // Captures the client factory, the recorder and the network monitor, so it must follow all
        // three.
        mqtt5ConnectionManagerProvider = DoubleCheck.provider(Mqtt5ConnectionManagerFactory.create(builder.serviceModule, mqtt5ClientFactoryProvider, metricsRecorderProvider, networkMonitorProvider));
        // Not scoped. The keyboard status manager gets a receiver from here, and injectRseService2()
        // calls the module directly. Those two receivers are separate instances.
        keyboardEventReceiverProvider = KeyboardEventReceiverProvider.create(builder.appModule);
        // Scoped; must precede keyboardStatusManagerProvider.
        keyboardStatusStoreProvider = DoubleCheck.provider(KeyboardStatusStoreFactory.create(builder.serviceModule));
        // Captures configurationStoreProvider, assigned earlier in the security block. Moving
        // the security block below this line would hand the factory null.
        keyboardStatusManagerProvider = DoubleCheck.provider(KeyboardStatusManagerFactory.create(builder.serviceModule, contextProvider, keyboardEventReceiverProvider, keyboardStatusStoreProvider, configurationStoreProvider));
        // Captures sharedPreferencesProvider and contextProvider, both assigned earlier.
        authorizationStoreProvider = DoubleCheck.provider(AuthorizationStoreFactory.create(builder.serviceModule, sharedPreferencesProvider, contextProvider));
        // Scoped; must precede squirkManagerProvider, its only consumer.
        keyboardMessageFactoryProvider = DoubleCheck.provider(KeyboardMessageFactoryFactory.create(builder.serviceModule, contextProvider));
        // Captures eight providers built above: context, connection manager, keyboard status
        // manager, authorization store, text sender, connection state, keyboard message factory
        // and metrics recorder. It must stay after all of them.
        squirkManagerProvider = DoubleCheck.provider(SquirkManagerProvider.create(builder.serviceModule, contextProvider, mqtt5ConnectionManagerProvider, keyboardStatusManagerProvider, authorizationStoreProvider, keyboardTextSenderProvider, connectionStateProvider, keyboardMessageFactoryProvider, metricsRecorderProvider));
        // Assigned last; nothing inside initialize() reads it.
        serviceModule = builder.serviceModule;
    }

    /**
     * Fills a ConfigurationStore. The sync manager is passed as a Lazy, so injection does not
     * build it. The first Lazy.get() builds it, and it is the same scoped instance that
     * configSyncManagerProvider returns elsewhere.
     */
    @CanIgnoreReturnValue
    private ConfigurationStore injectConfigurationStore(ConfigurationStore configurationStore) {
        ConfigurationStoreInjector.injectConfigSource(configurationStore, DoubleCheck.lazy(configSyncManagerProvider));
        // The logger is taken eagerly. If building it fails, the Lazy sync source above is already
        // set.
        ConfigurationStoreInjector.injectLogger(configurationStore, requestLoggerProvider.get());
        return configurationStore;
    }

    /**
     * Fills a ConfigSyncManager. All five values are scoped, so this manager shares its client,
     * caches, logger and recorder with every other consumer.
     */
    @CanIgnoreReturnValue
    private ConfigSyncManager injectConfigSyncManager(ConfigSyncManager configSyncManager) {
        // Each get() here builds any of the five values not built yet, in the order listed.
        SyncManagerInjector.injectArcusClient(configSyncManager, remoteConfigClientProvider.get());
        SyncManagerInjector.injectVendorCache(configSyncManager, vendorCacheProvider.get());
        SyncManagerInjector.injectCertificateRemover(configSyncManager, keyStoreCertificateRemoverProvider.get());
        SyncManagerInjector.injectLogger(configSyncManager, requestLoggerProvider.get());
        SyncManagerInjector.injectMetrics(configSyncManager, metricsRecorderProvider.get());
        return configSyncManager;
    }

    /**
     * The context comes straight from AndroidModule instead of contextProvider. A null from the
     * module throws NullPointerException with the given message, leaving the store's later
     * fields unset.
     */
    @CanIgnoreReturnValue
    private NextSyncTimeStore injectNextSyncTimeStore(NextSyncTimeStore store) {
        // Logger before context. A null context from the module throws after the logger is set.
        NextSyncTimeStoreInjector.injectLogger(store, requestLoggerProvider.get());
        NextSyncTimeStoreInjector.injectContext(store,
                Preconditions.checkNotNull(ContextFactory.provideContextStatic(androidModule), "Cannot return null from a non-@Nullable @Provides method"));
        return store;
    }

    /**
     * Unlike injectConfigurationStore, this takes the sync manager eagerly. Injecting a handler
     * therefore builds the ConfigSyncManager now if no one has yet.
     */
    @CanIgnoreReturnValue
    private UpgradeSyncHandler injectUpgradeSyncHandler(UpgradeSyncHandler handler) {
        UpgradeSyncHandlerInjector.setSyncManager(handler, configSyncManagerProvider.get());
        UpgradeSyncHandlerInjector.setPreferences(handler, sharedPreferencesProvider.get());
        UpgradeSyncHandlerInjector.setLogger(handler, requestLoggerProvider.get());
        UpgradeSyncHandlerInjector.setMetrics(handler, metricsRecorderProvider.get());
        // Context is fetched from the module rather than through contextProvider. A null stops
        // injection after the four earlier setters have run.
        UpgradeSyncHandlerInjector.setContext(handler,
                Preconditions.checkNotNull(ContextFactory.provideContextStatic(androidModule), "Cannot return null from a non-@Nullable @Provides method"));
        return handler;
    }

    /**
     * Builds a new IotMessageHandler for each receiver through messageHandler(); nothing caches
     * it, so two injected receivers never share a handler.
     */
    @CanIgnoreReturnValue
    private ServiceToDeviceMessagingReceiver injectServiceToDeviceMessagingReceiver2(ServiceToDeviceMessagingReceiver receiver) {
        MessagingReceiverInjector.setMessageHandler(receiver, messageHandler());
        return receiver;
    }

    /**
     * The visibility holder is scoped, so this receiver updates the same holder that
     * TextInputHandler reads.
     */
    @CanIgnoreReturnValue
    private KeyboardEventReceiver injectKeyboardEventReceiver(KeyboardEventReceiver receiver) {
        // Logger first, then the scoped visibility holder.
        KeyboardReceiverInjector.setLogger(receiver, requestLoggerProvider.get());
        KeyboardReceiverInjector.setVisibilityHolder(receiver, visibilityHolderProvider.get());
        return receiver;
    }

    /**
     * Shares the scoped gson and socket server with the other consumers of those bindings.
     */
    @CanIgnoreReturnValue
    private KeyboardInfoSender injectKeyboardInfoSender(KeyboardInfoSender sender) {
        // Logger, then Gson, then the scoped socket server.
        KeyboardInfoSenderInjector.setLogger(sender, requestLoggerProvider.get());
        KeyboardInfoSenderInjector.setGson(sender, gsonProvider.get());
        KeyboardInfoSenderInjector.setSocketServer(sender, clientSocketServerProvider.get());
        return sender;
    }

    /**
     * The volume key handler is passed as a Lazy, so injecting a controller does not build it;
     * the first get() does. The audio manager is fetched from the module on each injection and
     * null-checked.
     */
    @CanIgnoreReturnValue
    private VolumeController injectVolumeController(VolumeController volumeController) {
        // Context is set first; a null context throws before logger, audio manager, key dispatcher
        // and volume key handler are set.
        VolumeInjector.setContext(volumeController,
                Preconditions.checkNotNull(ContextFactory.provideContextStatic(androidModule), "Cannot return null from a non-@Nullable @Provides method"));
        VolumeInjector.setLogger(volumeController, requestLoggerProvider.get());
        VolumeInjector.setAudioManager(volumeController,
                Preconditions.checkNotNull(AudioManagerFactory.create(androidModule), "Cannot return null from a non-@Nullable @Provides method"));
        // The key dispatcher is the scoped KeyboardSender that DeviceControlHandler and
        // PlaybackHandler also receive.
        VolumeInjector.setKeyDispatcher(volumeController, keyboardSenderProvider.get());
        VolumeInjector.setVolumeKeyHandler(volumeController, DoubleCheck.lazy(volumeKeyHandlerProvider));
        return volumeController;
    }

    /**
     * Both system services come straight from AndroidModule on every call. A null power manager
     * throws NullPointerException. The Amazon power manager is set as the module returns it,
     * since devices without that service leave it null and this helper never reads it.
     */
    @CanIgnoreReturnValue
    private WakeLockHelper injectWakeLockHelper(WakeLockHelper wakeLockHelper) {
        // Power manager first. A null throws before setAmazonPowerManager runs.
        WakeLockHelperInjector.setPowerManager(wakeLockHelper,
                Preconditions.checkNotNull(PowerManagerFactory.create(androidModule), "Cannot return null from a non-@Nullable @Provides method"));
        WakeLockHelperInjector.setAmazonPowerManager(wakeLockHelper, AmazonPowerManagerFactory.create(androidModule));
        return wakeLockHelper;
    }

    /**
     * All four values are scoped. The token store here is the same one PinVerificationHandler
     * writes to.
     */
    @CanIgnoreReturnValue
    private RequestAuthorizer injectRequestAuthorizer(RequestAuthorizer requestAuthorizer) {
        RequestAuthorizerInjector.setLogger(requestAuthorizer, requestLoggerProvider.get());
        // The scoped vendor cache is passed as the API key repository, and the scoped token store
        // on the next line as the client token checker.
        RequestAuthorizerInjector.setApiKeyRepository(requestAuthorizer, vendorCacheProvider.get());
        RequestAuthorizerInjector.setClientTokenChecker(requestAuthorizer, tokenStoreProvider.get());
        RequestAuthorizerInjector.setMetrics(requestAuthorizer, metricsRecorderProvider.get());
        return requestAuthorizer;
    }

    /**
     * The context is fetched from the module per injection; the logger is the scoped instance.
     */
    @CanIgnoreReturnValue
    private RemoteRinger injectRemoteRinger(RemoteRinger remoteRinger) {
        // A null context throws before the logger is set.
        RemoteRingerInjector.setContext(remoteRinger,
                Preconditions.checkNotNull(ContextFactory.provideContextStatic(androidModule), "Cannot return null from a non-@Nullable @Provides method"));
        RemoteRingerInjector.setLogger(remoteRinger, requestLoggerProvider.get());
        return remoteRinger;
    }

    /**
     * Context and audio manager are each fetched from the module and null-checked. The logger
     * is shared.
     */
    @CanIgnoreReturnValue
    private VolumeKeyHandler injectVolumeKeyHandler(VolumeKeyHandler volumeKeyHandler) {
        // Context, logger, audio manager. Either module value being null throws with the later
        // setters not run.
        VolumeKeyHandlerInjector.setContext(volumeKeyHandler,
                Preconditions.checkNotNull(ContextFactory.provideContextStatic(androidModule), "Cannot return null from a non-@Nullable @Provides method"));
        VolumeKeyHandlerInjector.setLogger(volumeKeyHandler, requestLoggerProvider.get());
        VolumeKeyHandlerInjector.setAudioManager(volumeKeyHandler,
                Preconditions.checkNotNull(AudioManagerFactory.create(androidModule), "Cannot return null from a non-@Nullable @Provides method"));
        return volumeKeyHandler;
    }

    /**
     * keyboard() builds a new Keyboard on each call, so each KeyboardSender gets its own.
     */
    @CanIgnoreReturnValue
    private KeyboardSender injectKeyboardSender(KeyboardSender keyboardSender) {
        KeyboardSenderInjector.setKeyboard(keyboardSender, keyboard());
        return keyboardSender;
    }

    /**
     * The power manager comes from the module per call and is null-checked. The logger and the
     * recorder are shared.
     */
    @CanIgnoreReturnValue
    private PowerSleeper injectPowerSleeper(PowerSleeper powerSleeper) {
        // A null power manager throws before the logger and the recorder are set.
        PowerSleeperInjector.setPowerManager(powerSleeper,
                Preconditions.checkNotNull(PowerManagerFactory.create(androidModule), "Cannot return null from a non-@Nullable @Provides method"));
        PowerSleeperInjector.setLogger(powerSleeper, requestLoggerProvider.get());
        PowerSleeperInjector.setBus(powerSleeper, metricsRecorderProvider.get());
        return powerSleeper;
    }

    /**
     * Recorder first, then context, then logger. A null context stops injection before the logger
     * is set.
     */
    @CanIgnoreReturnValue
    private ErrorHandler injectErrorHandler(ErrorHandler errorHandler) {
        ErrorHandlerInjector.setBus(errorHandler, metricsRecorderProvider.get());
        ErrorHandlerInjector.setContext(errorHandler,
                Preconditions.checkNotNull(ContextFactory.provideContextStatic(androidModule), "Cannot return null from a non-@Nullable @Provides method"));
        ErrorHandlerInjector.setLogger(errorHandler, requestLoggerProvider.get());
        return errorHandler;
    }

    /**
     * The Amazon power manager is fetched from the module and null-checked. There is no cached
     * copy shared with WakeLockHelper.
     */
    @CanIgnoreReturnValue
    private AmazonPowerSleeper injectAmazonPowerSleeper(AmazonPowerSleeper amazonPowerSleeper) {
        // Unlike injectWakeLockHelper, a null Amazon power manager here throws
        // NullPointerException and leaves the field unset.
        AmazonPowerSleeperInjector.setPowerManager(amazonPowerSleeper, Preconditions.checkNotNull(AmazonPowerManagerFactory.create(androidModule), "Cannot return null from a non-@Nullable @Provides method"));
        return amazonPowerSleeper;
    }

    /**
     * Builds a new Sleeper per call and keeps no reference. Both the context argument
     * and the result are null-checked with the same message.
     */
    private Sleeper sleeper() {
        // The context is fetched and checked first, then passed with appModule to SleeperProvider.
        // A null context throws before SleeperProvider runs; a null Sleeper throws after it.
        return Preconditions.checkNotNull(SleeperProvider.provideSleeper(appModule,
                Preconditions.checkNotNull(ContextFactory.provideContextStatic(androidModule), "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Fills a DeviceControlHandler. Keyboard sender, wake lock helper and volume controller are
     * scoped and shared. Audio manager, input manager and sleeper are built or fetched fresh
     * for each handler injected.
     */
    @CanIgnoreReturnValue
    private DeviceControlHandler injectDeviceControlHandler(DeviceControlHandler deviceControlHandler) {
        // Setter order matters on failure: a null audio manager throws after sender and logger are
        // set, and a null input manager throws after the waker is set too.
        DeviceControlHandlerInjector.setKeyboardSender(deviceControlHandler, keyboardSenderProvider.get());
        DeviceControlHandlerInjector.setLogger(deviceControlHandler, requestLoggerProvider.get());
        DeviceControlHandlerInjector.setAudioManager(deviceControlHandler,
                Preconditions.checkNotNull(AudioManagerFactory.create(androidModule), "Cannot return null from a non-@Nullable @Provides method"));
        DeviceControlHandlerInjector.setDeviceWaker(deviceControlHandler, wakeLockHelperProvider.get());
        DeviceControlHandlerInjector.setInputManager(deviceControlHandler,
                Preconditions.checkNotNull(InputManagerFactory.create(androidModule), "Cannot return null from a non-@Nullable @Provides method"));
        // sleeper() builds a Sleeper for this handler alone; injecting a second handler builds
        // another.
        DeviceControlHandlerInjector.setSleeper(deviceControlHandler, sleeper());
        // Volume controller last; it is the same scoped instance ActionHandler and
        // RingRemotesHandler receive.
        DeviceControlHandlerInjector.setVolumeController(deviceControlHandler, volumeControllerProvider.get());
        return deviceControlHandler;
    }

    /**
     * Context comes from the module per call; the logger is shared.
     */
    @CanIgnoreReturnValue
    private VoiceSearchSession injectVoiceSearchSession(VoiceSearchSession voiceSearchSession) {
        // A null context throws before the logger is set.
        VoiceSearchSessionInjector.setContext(voiceSearchSession,
                Preconditions.checkNotNull(ContextFactory.provideContextStatic(androidModule), "Cannot return null from a non-@Nullable @Provides method"));
        VoiceSearchSessionInjector.setLogger(voiceSearchSession, requestLoggerProvider.get());
        return voiceSearchSession;
    }

    /**
     * Handler injection sets the RequestHandler base fields first, then the fields declared on
     * MediaActionHandler. A null failure in a later step leaves the earlier fields already set.
     */
    @CanIgnoreReturnValue
    private PlaybackHandler injectPlaybackHandler(PlaybackHandler handler) {
        // The two RequestHandler base fields come first, as in every handler helper here that sets
        // them.
        RequestHandlerInjector.injectRequestLogger(handler, requestLoggerProvider.get());
        RequestHandlerInjector.injectMetricsSink(handler, metricsRecorderProvider.get());
        MediaActionHandlerInjector.injectGson(handler, gsonProvider.get());
        MediaActionHandlerInjector.injectKeyboardSender(handler, keyboardSenderProvider.get());
        return handler;
    }

    /**
     * Sets the two RequestHandler base fields, then the module's context, null-checked, then the
     * scoped preferences and Gson. A null context stops injection with preferences and Gson unset.
     */
    @CanIgnoreReturnValue
    private PinAuthHandler injectPinAuthHandler(PinAuthHandler handler) {
        RequestHandlerInjector.injectRequestLogger(handler, requestLoggerProvider.get());
        RequestHandlerInjector.injectMetricsSink(handler, metricsRecorderProvider.get());
        PinAuthHandlerInjector.setContext(handler, Preconditions.checkNotNull(ContextFactory.provideContextStatic(androidModule), "Cannot return null from a non-@Nullable @Provides method"));
        PinAuthHandlerInjector.setPreferences(handler, sharedPreferencesProvider.get());
        PinAuthHandlerInjector.setGson(handler, gsonProvider.get());
        return handler;
    }

    /**
     * The Random is scoped, so this handler and TurnstileSetupController draw from one Random
     * instance. The token store is also the one RequestAuthorizer holds.
     */
    @CanIgnoreReturnValue
    private PinVerificationHandler injectPinVerificationHandler(PinVerificationHandler handler) {
        RequestHandlerInjector.injectRequestLogger(handler, requestLoggerProvider.get());
        RequestHandlerInjector.injectMetricsSink(handler, metricsRecorderProvider.get());
        // Preferences and Gson are scoped, the same instances PinAuthHandler receives.
        PinVerificationHandlerInjector.injectPreferences(handler, sharedPreferencesProvider.get());
        PinVerificationHandlerInjector.injectGson(handler, gsonProvider.get());
        // Scoped Random, shared with the setup controller.
        PinVerificationHandlerInjector.injectRandom(handler, randomProvider.get());
        PinVerificationHandlerInjector.injectContext(handler,
                Preconditions.checkNotNull(ContextFactory.provideContextStatic(androidModule), "Cannot return null from a non-@Nullable @Provides method"));
        // Token store is set last, after the context check, so a null context leaves it unset.
        PinVerificationHandlerInjector.injectTokenStore(handler, tokenStoreProvider.get());
        return handler;
    }

    /**
     * Route provider, volume controller, device control handler, gson and remote ringer are all
     * scoped. RingRemotesHandler receives these same instances.
     */
    @CanIgnoreReturnValue
    private ActionHandler injectActionHandler(ActionHandler handler) {
        RequestHandlerInjector.injectRequestLogger(handler, requestLoggerProvider.get());
        RequestHandlerInjector.injectMetricsSink(handler, metricsRecorderProvider.get());
        // Route provider, volume controller, device control handler, Gson and remote ringer all
        // come from scoped providers.
        ActionHandlerInjector.setRouteProvider(handler, routeProviderProvider.get());
        ActionHandlerInjector.setVolumeController(handler, volumeControllerProvider.get());
        // The DeviceControlHandler is passed as the key dispatcher.
        ActionHandlerInjector.setKeyDispatcher(handler, deviceControlHandlerProvider.get());
        ActionHandlerInjector.setGson(handler, gsonProvider.get());
        ActionHandlerInjector.setRemoteRinger(handler, remoteRingerProvider.get());
        return handler;
    }

    /**
     * Needs only the base fields and the shared route provider.
     */
    @CanIgnoreReturnValue
    private ApiVersionHandler injectApiVersionHandler(ApiVersionHandler handler) {
        RequestHandlerInjector.injectRequestLogger(handler, requestLoggerProvider.get());
        RequestHandlerInjector.injectMetricsSink(handler, metricsRecorderProvider.get());
        // The route provider is passed as the version provider; it is the same scoped instance
        // ActionHandler and the HTTP server hold.
        ApiVersionHandlerInjector.injectVersionProvider(handler, routeProviderProvider.get());
        return handler;
    }

    /**
     * Sets no RequestHandler base fields, unlike the handlers here. The voice session is a Lazy
     * and is built on its first get().
     */
    @CanIgnoreReturnValue
    private ByteDataReceiver injectByteDataReceiver(ByteDataReceiver receiver) {
        ByteDataReceiverInjector.injectVoiceSearchSession(receiver, DoubleCheck.lazy(voiceSearchSessionProvider));
        return receiver;
    }

    /**
     * Only the two base fields. The same two calls open each handler helper that sets
     * RequestHandler fields.
     */
    @CanIgnoreReturnValue
    private RequestHandler injectRequestHandler(RequestHandler handler) {
        RequestHandlerInjector.injectRequestLogger(handler, requestLoggerProvider.get());
        RequestHandlerInjector.injectMetricsSink(handler, metricsRecorderProvider.get());
        return handler;
    }

    /**
     * The context is fetched from the module per call. The wake lock helper is the shared scoped
     * one, also held by DeviceControlHandler and ShortcutLaunchHandler.
     */
    @CanIgnoreReturnValue
    private AppLaunchHandler injectAppLaunchHandler(AppLaunchHandler handler) {
        RequestHandlerInjector.injectRequestLogger(handler, requestLoggerProvider.get());
        RequestHandlerInjector.injectMetricsSink(handler, metricsRecorderProvider.get());
        // A null context throws after the base fields are set and before the wake lock helper is
        // set.
        AppLaunchHandlerInjector.injectContext(handler,
                Preconditions.checkNotNull(ContextFactory.provideContextStatic(androidModule), "Cannot return null from a non-@Nullable @Provides method"));
        AppLaunchHandlerInjector.injectWakeLockHelper(handler, wakeLockHelperProvider.get());
        return handler;
    }

    /**
     * Same dependencies as AppLaunchHandler, including the one shared WakeLockHelper.
     */
    @CanIgnoreReturnValue
    private ShortcutLaunchHandler injectShortcutLaunchHandler(ShortcutLaunchHandler handler) {
        RequestHandlerInjector.injectRequestLogger(handler, requestLoggerProvider.get());
        RequestHandlerInjector.injectMetricsSink(handler, metricsRecorderProvider.get());
        ShortcutLaunchHandlerInjector.injectContext(handler,
                Preconditions.checkNotNull(ContextFactory.provideContextStatic(androidModule), "Cannot return null from a non-@Nullable @Provides method"));
        ShortcutLaunchHandlerInjector.injectWakeLockHelper(handler, wakeLockHelperProvider.get());
        return handler;
    }

    /**
     * The app list reader is scoped and was built with context and logger at its
     * first get().
     */
    @CanIgnoreReturnValue
    private AppListHandler injectAppListHandler(AppListHandler handler) {
        RequestHandlerInjector.injectRequestLogger(handler, requestLoggerProvider.get());
        RequestHandlerInjector.injectMetricsSink(handler, metricsRecorderProvider.get());
        // Reader first, then Gson; both scoped.
        AppListHandlerInjector.injectAppListReader(handler, appListReaderProvider.get());
        AppListHandlerInjector.injectGson(handler, gsonProvider.get());
        return handler;
    }

    /**
     * Mirrors AppListHandler with the scoped app shortcut reader.
     */
    @CanIgnoreReturnValue
    private AppShortcutListHandler injectAppShortcutListHandler(AppShortcutListHandler handler) {
        RequestHandlerInjector.injectRequestLogger(handler, requestLoggerProvider.get());
        RequestHandlerInjector.injectMetricsSink(handler, metricsRecorderProvider.get());
        // Reader first, then Gson; both scoped.
        AppShortcutListHandlerInjector.injectAppShortcutReader(handler, appShortcutReaderProvider.get());
        AppShortcutListHandlerInjector.injectGson(handler, gsonProvider.get());
        return handler;
    }

    /**
     * The request authorizer is the scoped one, which ClientSocketServer also holds.
     */
    @CanIgnoreReturnValue
    private DelegatingHandler injectDelegatingHandler(DelegatingHandler handler) {
        RequestHandlerInjector.injectRequestLogger(handler, requestLoggerProvider.get());
        RequestHandlerInjector.injectMetricsSink(handler, metricsRecorderProvider.get());
        // Scoped authorizer, also passed to ClientSocketServer as its authorizer.
        DelegatingHandlerInjector.setRequestAuthorizer(handler, requestAuthorizerProvider.get());
        return handler;
    }

    /**
     * Shares one VisibilityHolder with KeyboardEventReceiver.
     */
    @CanIgnoreReturnValue
    private TextInputHandler injectTextInputHandler(TextInputHandler handler) {
        // Base fields, then context from the module, then Gson and the scoped visibility holder. A
        // null context leaves the last two unset.
        RequestHandlerInjector.injectRequestLogger(handler, requestLoggerProvider.get());
        RequestHandlerInjector.injectMetricsSink(handler, metricsRecorderProvider.get());
        TextInputHandlerInjector.setContext(handler,
                Preconditions.checkNotNull(ContextFactory.provideContextStatic(androidModule), "Cannot return null from a non-@Nullable @Provides method"));
        TextInputHandlerInjector.setGson(handler, gsonProvider.get());
        TextInputHandlerInjector.setVisibilityHolder(handler, visibilityHolderProvider.get());
        return handler;
    }

    /**
     * The app version provider is scoped and was built with context and logger.
     */
    @CanIgnoreReturnValue
    private VersionHandler injectVersionHandler(VersionHandler handler) {
        RequestHandlerInjector.injectRequestLogger(handler, requestLoggerProvider.get());
        RequestHandlerInjector.injectMetricsSink(handler, metricsRecorderProvider.get());
        VersionHandlerInjector.setGson(handler, gsonProvider.get());
        // Gson, then the scoped app version provider.
        VersionHandlerInjector.setAppVersionProvider(handler, appVersionProviderProvider.get());
        return handler;
    }

    /**
     * Same five shared instances as ActionHandler, set in a different order.
     */
    @CanIgnoreReturnValue
    private RingRemotesHandler injectRingRemotesHandler(RingRemotesHandler handler) {
        RequestHandlerInjector.injectRequestLogger(handler, requestLoggerProvider.get());
        RequestHandlerInjector.injectMetricsSink(handler, metricsRecorderProvider.get());
        // Same five shared instances as ActionHandler; here the DeviceControlHandler goes in under
        // its own name rather than as a key dispatcher.
        RingRemotesHandlerInjector.injectRouteProvider(handler, routeProviderProvider.get());
        RingRemotesHandlerInjector.injectVolumeController(handler, volumeControllerProvider.get());
        RingRemotesHandlerInjector.injectDeviceControlHandler(handler, deviceControlHandlerProvider.get());
        RingRemotesHandlerInjector.injectRemoteRinger(handler, remoteRingerProvider.get());
        RingRemotesHandlerInjector.injectGson(handler, gsonProvider.get());
        return handler;
    }

    /**
     * Fetches an InputManager for the setter and again inside keyboard(), so the input manager
     * fetch runs twice per injection. The Keyboard comes from keyboard() and is not cached.
     */
    @CanIgnoreReturnValue
    private KeyboardInputHandler injectKeyboardInputHandler(KeyboardInputHandler handler) {
        RequestHandlerInjector.injectRequestLogger(handler, requestLoggerProvider.get());
        RequestHandlerInjector.injectMetricsSink(handler, metricsRecorderProvider.get());
        KeyboardInputHandlerInjector.setGson(handler, gsonProvider.get());
        KeyboardInputHandlerInjector.setInputManager(handler,
                Preconditions.checkNotNull(InputManagerFactory.create(androidModule), "Cannot return null from a non-@Nullable @Provides method"));
        // keyboard() null-checks both the input manager it fetches and the Keyboard it returns.
        KeyboardInputHandlerInjector.setKeyboard(handler, keyboard());
        return handler;
    }

    /**
     * The recorder is set twice, once through the base injector and once through
     * VoiceCommandHandler's own. Both calls pass the same scoped instance.
     */
    @CanIgnoreReturnValue
    private VoiceCommandHandler injectVoiceCommandHandler(VoiceCommandHandler handler) {
        RequestHandlerInjector.injectRequestLogger(handler, requestLoggerProvider.get());
        RequestHandlerInjector.injectMetricsSink(handler, metricsRecorderProvider.get());
        VoiceCommandHandlerInjector.setVoiceController(handler, voiceSearchSessionProvider.get());
        VoiceCommandHandlerInjector.setMetricsLogger(handler, metricsRecorderProvider.get());
        return handler;
    }

    /**
     * Shares the scoped vendor cache with ConfigSyncManager, RequestAuthorizer and the others.
     */
    @CanIgnoreReturnValue
    private BaseMetricEvent injectBaseMetricEvent(BaseMetricEvent event) {
        // The metric event factory is read only here, so every event injected gets the one scoped
        // factory and the one scoped vendor cache.
        MetricEventInjector.setEventFactory(event, metricEventFactoryProvider.get());
        MetricEventInjector.setVendorCache(event, vendorCacheProvider.get());
        return event;
    }

    /**
     * Binds the scoped AmazonMinerva client, built on first get() from appModule and
     * contextProvider. RseService receives the same client.
     */
    @CanIgnoreReturnValue
    private MinervaMetricRecorder injectMinervaMetricRecorder(MinervaMetricRecorder recorder) {
        MinervaClientBinder.setClient(recorder, amazonMinervaProvider.get());
        return recorder;
    }

    /**
     * Shares the scoped gson and socket server with KeyboardInfoSender.
     */
    @CanIgnoreReturnValue
    private WebSocketClientHandler injectWebSocketClientHandler(WebSocketClientHandler handler) {
        // Logger, Gson and socket server; the last two are the scoped instances KeyboardInfoSender
        // holds.
        WebSocketClientHandlerInjector.setLogger(handler, requestLoggerProvider.get());
        WebSocketClientHandlerInjector.setGson(handler, gsonProvider.get());
        WebSocketClientHandlerInjector.setSocketServer(handler, clientSocketServerProvider.get());
        return handler;
    }

    /**
     * Both values are scoped, so every signer injected here uses one credentials manager and one
     * signer.
     */
    @CanIgnoreReturnValue
    private RequestSigner injectRequestSigner(RequestSigner requestSigner) {
        // Credentials manager first, then the scoped AWS4Signer.
        RequestSignerInjector.injectCredentialsManager(requestSigner, credentialsManagerProvider.get());
        RequestSignerInjector.injectSigner(requestSigner, signerProvider.get());
        return requestSigner;
    }

    /**
     * Sets the scoped RequestSigner, then the logger. The signingInterceptorProvider captured by
     * the signing HTTP client comes from applicationModule; this helper does not read it.
     */
    @CanIgnoreReturnValue
    private SigningInterceptor injectSigningInterceptor(SigningInterceptor interceptor) {
        SigningInterceptorInjector.injectSigner(interceptor, requestSignerProvider.get());
        SigningInterceptorInjector.injectLogger(interceptor, requestLoggerProvider.get());
        return interceptor;
    }

    /**
     * The logger is the only field.
     */
    @CanIgnoreReturnValue
    private CredentialsManager injectCredentialsManager(CredentialsManager credentialsManager) {
        CredentialsManagerInjector.injectLogger(credentialsManager, requestLoggerProvider.get());
        return credentialsManager;
    }

    /**
     * Its service is the end of the credentials chain built on credentialsHttpClientProvider, the
     * OkHttpClient binding without the signing interceptor.
     */
    @CanIgnoreReturnValue
    private CredentialsFetcher injectCredentialsFetcher(CredentialsFetcher credentialsFetcher) {
        CredentialsFetcherInjector.injectLogger(credentialsFetcher, requestLoggerProvider.get());
        CredentialsFetcherInjector.injectService(credentialsFetcher, credentialsServiceProvider.get());
        CredentialsFetcherInjector.injectMetrics(credentialsFetcher, metricsRecorderProvider.get());
        return credentialsFetcher;
    }

    /**
     * Its service is the end of the chain built on acmPcaHttpClientProvider, the OkHttpClient
     * binding that captures signingInterceptorProvider.
     */
    @CanIgnoreReturnValue
    private CertificateIssuer injectCertificateIssuer(CertificateIssuer certificateIssuer) {
        CertificateIssuerInjector.injectLogger(certificateIssuer, requestLoggerProvider.get());
        CertificateIssuerInjector.injectService(certificateIssuer, acmPcaServiceProvider.get());
        CertificateIssuerInjector.injectMetrics(certificateIssuer, metricsRecorderProvider.get());
        return certificateIssuer;
    }

    /**
     * Holds the same scoped ConfigurationStore as the enrollment task and the enrollment manager.
     */
    @CanIgnoreReturnValue
    private ConfigFetcher injectConfigFetcher(ConfigFetcher configFetcher) {
        // Configuration store first, then the logger.
        ConfigFetcherInjector.injectConfigurationStore(configFetcher, configurationStoreProvider.get());
        ConfigFetcherInjector.injectLogger(configFetcher, requestLoggerProvider.get());
        return configFetcher;
    }

    /**
     * The shared preferences are the same scoped instance used by the handlers and
     * TurnstileSetupController.
     */
    @CanIgnoreReturnValue
    private TokenStore injectTokenStore(TokenStore tokenStore) {
        // Preferences, then the recorder; both scoped.
        TokenStoreInjector.injectPrefs(tokenStore, sharedPreferencesProvider.get());
        TokenStoreInjector.injectMetrics(tokenStore, metricsRecorderProvider.get());
        return tokenStore;
    }

    /**
     * Logger, recorder, context and Gson, in that order. A null context from the module throws
     * after logger and recorder are set and leaves Gson unset.
     */
    @CanIgnoreReturnValue
    private VendorCache injectVendorCache(VendorCache vendorCache) {
        VendorCacheInjector.injectLogger(vendorCache, requestLoggerProvider.get());
        VendorCacheInjector.injectMetrics(vendorCache, metricsRecorderProvider.get());
        VendorCacheInjector.injectContext(vendorCache,
                Preconditions.checkNotNull(ContextFactory.provideContextStatic(androidModule), "Cannot return null from a non-@Nullable @Provides method"));
        VendorCacheInjector.injectGson(vendorCache, gsonProvider.get());
        return vendorCache;
    }

    /**
     * The TurnstileSetupController is scoped, so this worker and RseService hold one controller
     * instance. The key store cleaner is shared with the controller too.
     */
    @CanIgnoreReturnValue
    private CertificateDeleteWorker injectCertificateDeleteWorker2(CertificateDeleteWorker worker) {
        // Logger, recorder, key store cleaner and setup controller, all from scoped providers.
        CertificateDeleteWorkerInjector.injectLogger(worker, requestLoggerProvider.get());
        CertificateDeleteWorkerInjector.injectMetrics(worker, metricsRecorderProvider.get());
        CertificateDeleteWorkerInjector.injectKeyStoreCleaner(worker, certificateKeyStoreCleanerProvider.get());
        CertificateDeleteWorkerInjector.injectSetupController(worker, turnstileSetupControllerProvider.get());
        return worker;
    }

    /**
     * Logger and recorder only.
     */
    @CanIgnoreReturnValue
    private CertificateKeyStoreCleaner injectCertificateKeyStoreCleaner(CertificateKeyStoreCleaner cleaner) {
        // Logger, then recorder; both scoped.
        CertificateKeyStoreCleanerInjector.injectLogger(cleaner, requestLoggerProvider.get());
        CertificateKeyStoreCleanerInjector.injectMetrics(cleaner, metricsRecorderProvider.get());
        return cleaner;
    }

    /**
     * Enrollment task, enrollment manager and config fetcher all share one ConfigurationStore and one
     * CertificateIssuer.
     */
    @CanIgnoreReturnValue
    private CertificateEnrollmentTask injectCertificateEnrollmentTask(CertificateEnrollmentTask task) {
        CertificateEnrollmentTaskInjector.injectLogger(task, requestLoggerProvider.get());
        // The CSR generator is scoped and read only here.
        CertificateEnrollmentTaskInjector.injectCsrGenerator(task, csrGeneratorProvider.get());
        CertificateEnrollmentTaskInjector.injectConfigurationStore(task, configurationStoreProvider.get());
        CertificateEnrollmentTaskInjector.injectCertificateIssuer(task, certificateIssuerProvider.get());
        return task;
    }

    /**
     * Every value is taken eagerly. Injecting the enrollment manager builds the enrollment task,
     * configuration store, credentials manager and issuer now if they do not exist yet.
     */
    @CanIgnoreReturnValue
    private CertificateEnrollmentManager injectCertificateEnrollmentManager(CertificateEnrollmentManager manager) {
        CertificateEnrollmentManagerInjector.injectLogger(manager, requestLoggerProvider.get());
        // get() on the enrollment task provider builds the task now if it does not exist yet.
        CertificateEnrollmentManagerInjector.injectEnrollmentTask(manager, certificateEnrollmentTaskProvider.get());
        CertificateEnrollmentManagerInjector.injectConfigurationStore(manager, configurationStoreProvider.get());
        CertificateEnrollmentManagerInjector.injectCredentialsManager(manager, credentialsManagerProvider.get());
        CertificateEnrollmentManagerInjector.injectCertificateIssuer(manager, certificateIssuerProvider.get());
        CertificateEnrollmentManagerInjector.injectMetrics(manager, metricsRecorderProvider.get());
        return manager;
    }

    /**
     * The recorder is a Lazy, so injecting the remover does not build the MetricRecorder; its first
     * get() does.
     */
    @CanIgnoreReturnValue
    private KeyStoreCertificateRemover injectKeyStoreCertificateRemover(KeyStoreCertificateRemover remover) {
        // Preferences and logger are taken eagerly; only the recorder below is deferred.
        KeyStoreCertificateRemoverInjector.injectPreferences(remover, sharedPreferencesProvider.get());
        KeyStoreCertificateRemoverInjector.injectLogger(remover, requestLoggerProvider.get());
        // Each injection makes a new Lazy, but each resolves to the one scoped MetricRecorder.
        KeyStoreCertificateRemoverInjector.injectMetrics(remover, DoubleCheck.lazy(metricsRecorderProvider));
        return remover;
    }

    /**
     * The content signer is scoped and shared with nothing else in this class.
     */
    @CanIgnoreReturnValue
    private CsrGenerator injectCsrGenerator(CsrGenerator csrGenerator) {
        CsrGeneratorInjector.injectLogger(csrGenerator, requestLoggerProvider.get());
        // Logger first, then the content signer.
        CsrGeneratorInjector.injectContentSigner(csrGenerator, turnstileContentSignerProvider.get());
        return csrGenerator;
    }

    /**
     * The logger is the only field.
     */
    @CanIgnoreReturnValue
    private TurnstileContentSigner injectTurnstileContentSigner(TurnstileContentSigner contentSigner) {
        // The scoped logger; its first get() builds it if nothing else has.
        TurnstileContentSignerInjector.injectLogger(contentSigner, requestLoggerProvider.get());
        return contentSigner;
    }

    /**
     * The logger is the only field.
     */
    @CanIgnoreReturnValue
    private DialLaunchActivity injectDialLaunchActivity2(DialLaunchActivity activity) {
        // The scoped logger; its first get() builds it if nothing else has.
        DialLaunchActivityInjector.setLogger(activity, requestLoggerProvider.get());
        return activity;
    }

    /**
     * ForegroundServiceBase fields first, then RseService's own. The keyboard event receiver is made
     * by calling the module directly on every injection, and it is neither the receiver held by
     * the keyboard status manager nor a cached one. The null check on it throws before the recorder,
     * preferences and Minerva are set.
     */
    @CanIgnoreReturnValue
    private RseService injectRseService2(RseService service) {
        ForegroundServiceInjector.setLogger(service, requestLoggerProvider.get());
        // The controller here is the same scoped instance that CertificateDeleteWorker receives.
        RseServiceInjector.setController(service, turnstileSetupControllerProvider.get());
        RseServiceInjector.setKeyboardEventReceiver(service,
                Preconditions.checkNotNull(KeyboardEventReceiverProvider.provideKeyboardEventReceiver(appModule),
                "Cannot return null from a non-@Nullable @Provides method"));
        // Recorder, preferences and Minerva are all scoped, so this service shares them with the
        // other consumers.
        RseServiceInjector.setEventSink(service, metricsRecorderProvider.get());
        RseServiceInjector.setPrefs(service, sharedPreferencesProvider.get());
        RseServiceInjector.setMinerva(service, amazonMinervaProvider.get());
        return service;
    }

    /**
     * All five values are scoped. The route provider is the one ActionHandler, ApiVersionHandler
     * and RingRemotesHandler hold, and the async runner goes in through setConnectionManager.
     */
    @CanIgnoreReturnValue
    private TurnstileHttpServer injectTurnstileHttpServer(TurnstileHttpServer httpServer) {
        HttpServerInjector.setRouteProvider(httpServer, routeProviderProvider.get());
        HttpServerInjector.setLoggingRoute(httpServer, loggingRouteProvider.get());
        HttpServerInjector.setApiVersionRoute(httpServer, apiVersionRouteProvider.get());
        HttpServerInjector.setAuthorizationRoute(httpServer, authorizationRouteProvider.get());
        HttpServerInjector.setConnectionManager(httpServer, asyncRunnerProvider.get());
        return httpServer;
    }

    /**
     * The enrollment manager and the certificate remover are Lazies, so injection does not build
     * them. Every other value is taken eagerly: injecting the controller builds the HTTP server,
     * socket server, upgrade sync handler, config fetcher, key store cleaner, work manager, error handler,
     * credentials fetcher, authenticator and Random now if they do not exist yet.
     */
    @CanIgnoreReturnValue
    private TurnstileSetupController injectTurnstileSetupController(TurnstileSetupController controller) {
        // The two Lazies are created per injection, but each resolves to its scoped instance.
        TurnstileSetupInjector.setEnrollmentManager(controller, DoubleCheck.lazy(certificateEnrollmentManagerProvider));
        TurnstileSetupInjector.setCertificateRemover(controller, DoubleCheck.lazy(keyStoreCertificateRemoverProvider));
        // From here on every value is fetched eagerly, so a failure in any get() leaves the later
        // setters unrun.
        TurnstileSetupInjector.setHttpServer(controller, turnstileHttpServerProvider.get());
        TurnstileSetupInjector.setSocketServer(controller, clientSocketServerProvider.get());
        // The executor is fetched from androidModule on each injection and null-checked; nothing
        // caches it.
        TurnstileSetupInjector.setExecutor(controller,
                Preconditions.checkNotNull(ExecutorServiceFactory.create(androidModule), "Cannot return null from a non-@Nullable @Provides method"));
        TurnstileSetupInjector.setEventSink(controller, metricsRecorderProvider.get());
        TurnstileSetupInjector.setLogger(controller, requestLoggerProvider.get());
        TurnstileSetupInjector.setPrefs(controller, sharedPreferencesProvider.get());
        // Context comes from the module, not contextProvider; a null throws with the upgrade sync
        // handler and everything after it unset.
        TurnstileSetupInjector.setContext(controller,
                Preconditions.checkNotNull(ContextFactory.provideContextStatic(androidModule), "Cannot return null from a non-@Nullable @Provides method"));
        TurnstileSetupInjector.setUpgradeSyncHandler(controller, upgradeSyncHandlerProvider.get());
        TurnstileSetupInjector.setConfigFetcher(controller, configFetcherProvider.get());
        TurnstileSetupInjector.setKeyStoreCleaner(controller, certificateKeyStoreCleanerProvider.get());
        TurnstileSetupInjector.setWorkManager(controller, workManagerProvider.get());
        TurnstileSetupInjector.setFailureHandler(controller, errorHandlerProvider.get());
        TurnstileSetupInjector.setCredentialSource(controller, credentialsFetcherProvider.get());
        // The scoped auth token provider, built on first get() from the six providers it captured.
        TurnstileSetupInjector.setTokenFetcher(controller, authTokenProviderProvider.get());
        // Scoped Random, shared with PinVerificationHandler.
        TurnstileSetupInjector.setRandom(controller, randomProvider.get());
        return controller;
    }

    /**
     * ForegroundServiceBase fields first. The SquirkManager is the scoped one whose providers
     * were all captured in initialize().
     */
    @CanIgnoreReturnValue
    private IoTClientService injectIoTClientService2(IoTClientService service) {
        // The logger is set before the SquirkManager.
        ForegroundServiceInjector.setLogger(service, requestLoggerProvider.get());
        IoTClientServiceInjector.setSquirkManager(service, squirkManagerProvider.get());
        return service;
    }

    /**
     * The byte data receiver and request authorizer are scoped, so the server sees the same
     * instances as the handlers.
     */
    @CanIgnoreReturnValue
    private ClientSocketServer injectClientSocketServer(ClientSocketServer server) {
        // Logger, payload receiver and authorizer, all from scoped providers.
        ClientSocketServerInjector.setLogger(server, requestLoggerProvider.get());
        ClientSocketServerInjector.setPayloadReceiver(server, byteDataReceiverProvider.get());
        ClientSocketServerInjector.setAuthorizer(server, requestAuthorizerProvider.get());
        return server;
    }

    /**
     * Fetches an InputManager from androidModule, checks it, passes it with the module to
     * KeyboardFactory, then checks the result. Nothing here caches the result, so each call asks
     * the module again.
     */
    private Keyboard keyboard() {
        return Preconditions.checkNotNull(KeyboardFactory.provideKeyboardStatic(androidModule, Preconditions.checkNotNull(InputManagerFactory.create(androidModule), "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Fetches the context from androidModule and the scoped recorder, passes both with
     * serviceModule to IotMessageHandlerFactory, and null-checks the result. Nothing caches it.
     * serviceModule is assigned at the end of initialize(), so this must not be called from inside
     * initialize().
     */
    private IotMessageHandler messageHandler() {
        return Preconditions.checkNotNull(IotMessageHandlerFactory.provideIotMessageHandler(serviceModule,
                Preconditions.checkNotNull(ContextFactory.provideContextStatic(androidModule), "Cannot return null from a non-@Nullable @Provides method"), metricsRecorderProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public void injectTurnstileApplication(TurnstileApplication application) {}

    @Override
    public void inject(ConfigurationStore configurationStore) {
        injectConfigurationStore(configurationStore);
    }

    @Override
    public void inject(ConfigSyncManager configSyncManager) {
        injectConfigSyncManager(configSyncManager);
    }

    @Override
    public void inject(NextSyncTimeStore store) {
        injectNextSyncTimeStore(store);
    }

    @Override
    public void inject(UpgradeSyncHandler handler) {
        injectUpgradeSyncHandler(handler);
    }

    /**
     * Forwards to the helper with the 2 suffix, which builds a fresh IotMessageHandler for this
     * receiver.
     */
    @Override
    public void injectServiceToDeviceMessagingReceiver(ServiceToDeviceMessagingReceiver receiver) {
        injectServiceToDeviceMessagingReceiver2(receiver);
    }

    @Override
    public void inject(KeyboardEventReceiver receiver) {
        injectKeyboardEventReceiver(receiver);
    }

    @Override
    public void inject(KeyboardInfoSender sender) {
        injectKeyboardInfoSender(sender);
    }

    @Override
    public void inject(VolumeController volumeController) {
        injectVolumeController(volumeController);
    }

    @Override
    public void inject(WakeLockHelper wakeLockHelper) {
        injectWakeLockHelper(wakeLockHelper);
    }

    @Override
    public void inject(RequestAuthorizer requestAuthorizer) {
        injectRequestAuthorizer(requestAuthorizer);
    }

    @Override
    public void inject(RemoteRinger remoteRinger) {
        injectRemoteRinger(remoteRinger);
    }

    @Override
    public void inject(VolumeKeyHandler volumeKeyHandler) {
        injectVolumeKeyHandler(volumeKeyHandler);
    }

    @Override
    public void inject(KeyboardSender keyboardSender) {
        injectKeyboardSender(keyboardSender);
    }

    @Override
    public void inject(PowerSleeper powerSleeper) {
        injectPowerSleeper(powerSleeper);
    }

    @Override
    public void inject(ErrorHandler errorHandler) {
        injectErrorHandler(errorHandler);
    }

    @Override
    public void inject(AmazonPowerSleeper amazonPowerSleeper) {
        injectAmazonPowerSleeper(amazonPowerSleeper);
    }

    @Override
    public void inject(DeviceControlHandler deviceControlHandler) {
        injectDeviceControlHandler(deviceControlHandler);
    }

    @Override
    public void inject(VoiceSearchSession voiceSearchSession) {
        injectVoiceSearchSession(voiceSearchSession);
    }

    @Override
    public void inject(PlaybackHandler handler) {
        injectPlaybackHandler(handler);
    }

    @Override
    public void inject(PinAuthHandler handler) {
        injectPinAuthHandler(handler);
    }

    @Override
    public void inject(PinVerificationHandler handler) {
        injectPinVerificationHandler(handler);
    }

    @Override
    public void inject(ActionHandler handler) {
        injectActionHandler(handler);
    }

    @Override
    public void inject(ApiVersionHandler handler) {
        injectApiVersionHandler(handler);
    }

    @Override
    public void inject(ByteDataReceiver receiver) {
        injectByteDataReceiver(receiver);
    }

    @Override
    public void inject(RequestHandler handler) {
        injectRequestHandler(handler);
    }

    @Override
    public void inject(AppLaunchHandler handler) {
        injectAppLaunchHandler(handler);
    }

    @Override
    public void inject(ShortcutLaunchHandler handler) {
        injectShortcutLaunchHandler(handler);
    }

    @Override
    public void inject(AppListHandler handler) {
        injectAppListHandler(handler);
    }

    @Override
    public void inject(AppShortcutListHandler handler) {
        injectAppShortcutListHandler(handler);
    }

    @Override
    public void inject(DelegatingHandler handler) {
        injectDelegatingHandler(handler);
    }

    @Override
    public void inject(TextInputHandler handler) {
        injectTextInputHandler(handler);
    }

    @Override
    public void inject(VersionHandler handler) {
        injectVersionHandler(handler);
    }

    @Override
    public void inject(RingRemotesHandler handler) {
        injectRingRemotesHandler(handler);
    }

    @Override
    public void inject(KeyboardInputHandler handler) {
        injectKeyboardInputHandler(handler);
    }

    @Override
    public void inject(VoiceCommandHandler handler) {
        injectVoiceCommandHandler(handler);
    }

    @Override
    public void inject(BaseMetricEvent event) {
        injectBaseMetricEvent(event);
    }

    @Override
    public void inject(MinervaMetricRecorder recorder) {
        injectMinervaMetricRecorder(recorder);
    }

    @Override
    public void inject(WebSocketClientHandler handler) {
        injectWebSocketClientHandler(handler);
    }

    @Override
    public void inject(RequestSigner requestSigner) {
        injectRequestSigner(requestSigner);
    }

    @Override
    public void inject(SigningInterceptor interceptor) {
        injectSigningInterceptor(interceptor);
    }

    @Override
    public void inject(CredentialsManager credentialsManager) {
        injectCredentialsManager(credentialsManager);
    }

    @Override
    public void inject(CredentialsFetcher credentialsFetcher) {
        injectCredentialsFetcher(credentialsFetcher);
    }

    @Override
    public void inject(CertificateIssuer certificateIssuer) {
        injectCertificateIssuer(certificateIssuer);
    }

    @Override
    public void inject(ConfigFetcher configFetcher) {
        injectConfigFetcher(configFetcher);
    }

    @Override
    public void inject(TokenStore tokenStore) {
        injectTokenStore(tokenStore);
    }

    @Override
    public void inject(VendorCache vendorCache) {
        injectVendorCache(vendorCache);
    }

    @Override
    public void injectCertificateDeleteWorker(CertificateDeleteWorker worker) {
        injectCertificateDeleteWorker2(worker);
    }

    @Override
    public void inject(CertificateKeyStoreCleaner cleaner) {
        injectCertificateKeyStoreCleaner(cleaner);
    }

    @Override
    public void inject(CertificateEnrollmentTask task) {
        injectCertificateEnrollmentTask(task);
    }

    @Override
    public void inject(CertificateEnrollmentManager manager) {
        injectCertificateEnrollmentManager(manager);
    }

    @Override
    public void inject(KeyStoreCertificateRemover remover) {
        injectKeyStoreCertificateRemover(remover);
    }

    @Override
    public void inject(CsrGenerator csrGenerator) {
        injectCsrGenerator(csrGenerator);
    }

    @Override
    public void inject(TurnstileContentSigner contentSigner) {
        injectTurnstileContentSigner(contentSigner);
    }

    @Override
    public void injectDialLaunchActivity(DialLaunchActivity activity) {
        injectDialLaunchActivity2(activity);
    }

    /**
     * Forwards to injectRseService2, which sets the base-class logger before RseService's own
     * fields.
     */
    @Override
    public void injectRseService(RseService service) {
        injectRseService2(service);
    }

    @Override
    public void inject(TurnstileHttpServer httpServer) {
        injectTurnstileHttpServer(httpServer);
    }

    @Override
    public void inject(TurnstileSetupController controller) {
        injectTurnstileSetupController(controller);
    }

    @Override
    public void injectIoTClientService(IoTClientService service) {
        injectIoTClientService2(service);
    }

    @Override
    public void inject(ClientSocketServer server) {
        injectClientSocketServer(server);
    }

    /**
     * Collects the modules for one component. appModule, androidModule and applicationModule must
     * be set; serverModule is optional, and serviceModule is always created by build().
     */
    public static final class Builder {
        /**
         * Required; build() throws IllegalStateException if it is still null.
         */
        private AppModule appModule;
        /**
         * Required; checked second in build().
         */
        private AndroidModule androidModule;
        /**
         * Required; checked third in build().
         */
        private ApplicationModule applicationModule;
        /**
         * Optional; build() puts in a new ServerModule when it is unset.
         */
        private ServerModule serverModule;
        private ServiceModule serviceModule;

        /**
         * Private; instances come from DaggerTurnstileComponent.builder().
         */
        private Builder() {}

        /**
         * Each build() creates a new component with its own set of scoped instances, so two builds
         * yield two MetricRecorders, two TurnstileSetupControllers and so on. Missing required modules are
         * reported one at a time, in the order checked.
         */
        public TurnstileComponent build() {
            // Checks run appModule, androidModule, applicationModule in that order, so with all
            // three unset the message names AppModule only.
            if (appModule == null) {
                // getCanonicalName puts the fully qualified module class name into the message.
                throw new IllegalStateException(AppModule.class.getCanonicalName()
                        + " must be set");
            }
            if (androidModule == null) {
                throw new IllegalStateException(AndroidModule.class.getCanonicalName() + " must be set");
            }
            if (applicationModule == null) {
                throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
            }
            // The default is written back into this builder, so a second build() on the same
            // builder reuses that ServerModule instead of making another.
            if (serverModule == null) {
                serverModule = new ServerModule();
            }
            // Same write-back as serverModule: later builds from this builder reuse the one
            // ServiceModule.
            if (serviceModule == null) {
                // No setter exists for serviceModule, so this default is always used.
                serviceModule = new ServiceModule();
            }
            // The constructor reads the builder's fields directly, so each module is shared by
            // reference with the new component.
            return new DaggerTurnstileComponent(this);
        }

        /**
         * checkNotNull rejects null at set time with NullPointerException, before build() runs.
         * Calling the setter again replaces the earlier module.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        @Deprecated
        public Builder moduleStub(ModuleStub moduleStub) {
            Preconditions.checkNotNull(moduleStub);
            return this;
        }

        public Builder applicationModule(ApplicationModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        public Builder androidModule(AndroidModule androidModule) {
            this.androidModule = Preconditions.checkNotNull(androidModule);
            return this;
        }

        /**
         * Also rejects null. Calling it is optional, since build() supplies a default.
         */
        public Builder serverModule(ServerModule serverModule) {
            this.serverModule = Preconditions.checkNotNull(serverModule);
            return this;
        }
    }
}
