package com.amazon.tv.turnstile.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import androidx.work.o;

import b.x;

import com.amazon.android.hardware.input.Keyboard;
import com.amazon.client.metrics.MetricsFactory;
import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.amazon.identity.auth.device.api.TokenManagement;
import com.amazon.minerva.client.api.AmazonMinerva;
import com.amazon.tv.turnstile.TurnstileApplication;
import com.amazon.tv.turnstile.apps.InstalledAppsProvider;
import com.amazon.tv.turnstile.auth.AuthorizationManager;
import com.amazon.tv.turnstile.auth.AuthorizationManager_MembersInjector;
import com.amazon.tv.turnstile.auth.AuthorizationResetReceiver;
import com.amazon.tv.turnstile.auth.AuthorizationResetReceiver_MembersInjector;
import com.amazon.tv.turnstile.server.iot.authorization.AuthorizationStore;
import com.amazon.tv.turnstile.auth.AuthorizationStore_MembersInjector;
import com.amazon.tv.turnstile.auth.TokenValidator;
import com.amazon.tv.turnstile.auth.TokenValidator_MembersInjector;
import com.amazon.tv.turnstile.broadcastreceivers.NetworkChangeReceiver;
import com.amazon.tv.turnstile.broadcastreceivers.NetworkChangeReceiver_MembersInjector;
import com.amazon.tv.turnstile.broadcastreceivers.ServiceToDeviceMessagingReceiver;
import com.amazon.tv.turnstile.broadcastreceivers.ServiceToDeviceMessagingReceiver_MembersInjector;
import com.amazon.tv.turnstile.broadcastreceivers.SystemEventReceiver;
import com.amazon.tv.turnstile.broadcastreceivers.SystemEventReceiver_MembersInjector;
import com.amazon.tv.turnstile.commands.CommandDispatcher;
import com.amazon.tv.turnstile.commands.CommandDispatcher_MembersInjector;
import com.amazon.tv.turnstile.commands.CommandExecutor;
import com.amazon.tv.turnstile.commands.CommandExecutor_MembersInjector;
import com.amazon.tv.turnstile.commands.MediaCommands;
import com.amazon.tv.turnstile.commands.SearchCommands;
import com.amazon.tv.turnstile.device.DeviceHealthMonitor;
import com.amazon.tv.turnstile.device.DeviceHealthMonitor_MembersInjector;
import com.amazon.tv.turnstile.device.DeviceInfo;
import com.amazon.tv.turnstile.device.DeviceNameProvider;
import com.amazon.tv.turnstile.device.DeviceRegistration;
import com.amazon.tv.turnstile.device.DeviceRegistration_MembersInjector;
import com.amazon.tv.turnstile.device.DeviceSettings;
import com.amazon.tv.turnstile.device.DeviceSettings_MembersInjector;
import com.amazon.tv.turnstile.device.DisplayController;
import com.amazon.tv.turnstile.device.InstalledAppsReader;
import com.amazon.tv.turnstile.device.InstalledAppsReader_MembersInjector;
import com.amazon.tv.turnstile.device.KeyboardController;
import com.amazon.tv.turnstile.device.KeyboardController_MembersInjector;
import com.amazon.tv.turnstile.device.PlaybackController;
import com.amazon.tv.turnstile.device.PowerController;
import com.amazon.tv.turnstile.device.PowerController_MembersInjector;
import com.amazon.tv.turnstile.volume.VolumeController;
import com.amazon.tv.turnstile.device.VolumeController_MembersInjector;
import com.amazon.tv.turnstile.device.WakeController;
import com.amazon.tv.turnstile.device.WakeController_MembersInjector;
import com.amazon.tv.turnstile.di.providers.AndroidModule;
import com.amazon.tv.turnstile.di.providers.AndroidModule_ProvideAudioManagerFactory;
import com.amazon.tv.turnstile.di.providers.AndroidModule_ProvideConnectivityManagerFactory;
import com.amazon.tv.turnstile.di.providers.AndroidModule_ProvideContextFactory;
import com.amazon.tv.turnstile.di.providers.AndroidModule_ProvideDeviceRegistrationFactory;
import com.amazon.tv.turnstile.di.providers.AndroidModule_ProvideInputManagerFactory;
import com.amazon.tv.turnstile.di.providers.AndroidModule_ProvideKeyboardFactory;
import com.amazon.tv.turnstile.di.providers.AndroidModule_ProvidePackageManagerFactory;
import com.amazon.tv.turnstile.di.providers.AndroidModule_ProvidePowerControllerFactory;
import com.amazon.tv.turnstile.di.providers.AndroidModule_ProvidePowerManagerFactory;
import com.amazon.tv.turnstile.di.providers.AndroidModule_ProvideRseServerFactory;
import com.amazon.tv.turnstile.di.providers.AndroidModule_ProvideSharedPreferencesFactory;
import com.amazon.tv.turnstile.di.providers.AndroidModule_ProvideWifiManagerFactory;
import com.amazon.tv.turnstile.di.providers.AndroidModule_ProvideWorkManagerFactory;
import com.amazon.tv.turnstile.di.providers.AppModule;
import com.amazon.tv.turnstile.di.providers.AppModule_ProvideAmazonMinervaFactory;
import com.amazon.tv.turnstile.di.providers.AppModule_ProvideAppLauncherFactory;
import com.amazon.tv.turnstile.di.providers.AppModule_ProvideCommandDispatcherFactory;
import com.amazon.tv.turnstile.di.providers.AppModule_ProvideCommandExecutorFactory;
import com.amazon.tv.turnstile.di.providers.AppModule_ProvideDeviceInfoFactory;
import com.amazon.tv.turnstile.di.providers.AppModule_ProvideDeviceNameProviderFactory;
import com.amazon.tv.turnstile.di.providers.AppModule_ProvideDeviceSettingsFactory;
import com.amazon.tv.turnstile.di.providers.AppModule_ProvideDisplayControllerFactory;
import com.amazon.tv.turnstile.di.providers.AppModule_ProvideGsonFactory;
import com.amazon.tv.turnstile.di.providers.AppModule_ProvideHttpProcessorFactory;
import com.amazon.tv.turnstile.di.providers.AppModule_ProvideInstalledAppsProviderFactory;
import com.amazon.tv.turnstile.di.providers.AppModule_ProvideInstalledAppsReaderFactory;
import com.amazon.tv.turnstile.di.providers.AppModule_ProvideKeyboardControllerFactory;
import com.amazon.tv.turnstile.di.providers.AppModule_ProvideMediaCommandsFactory;
import com.amazon.tv.turnstile.di.providers.AppModule_ProvideMetricsFactoryFactory;
import com.amazon.tv.turnstile.di.providers.AppModule_ProvideMetricsRecorderFactory;
import com.amazon.tv.turnstile.di.providers.AppModule_ProvideMinervaConfigFactory;
import com.amazon.tv.turnstile.di.providers.AppModule_ProvidePlaybackControllerFactory;
import com.amazon.tv.turnstile.di.providers.AppModule_ProvideRandomFactory;
import com.amazon.tv.turnstile.di.providers.AppModule_ProvideRequestDispatcherFactory;
import com.amazon.tv.turnstile.di.providers.AppModule_ProvideRequestParserFactory;
import com.amazon.tv.turnstile.di.providers.AppModule_ProvideResponseWriterFactory;
import com.amazon.tv.turnstile.di.providers.AppModule_ProvideSearchCommandsFactory;
import com.amazon.tv.turnstile.di.providers.AppModule_ProvideSystemEventReceiverFactory;
import com.amazon.tv.turnstile.di.providers.IoTModule;
import com.amazon.tv.turnstile.di.providers.IoTModule_ProvideCommandMessageHandlerFactory;
import com.amazon.tv.turnstile.di.providers.IoTModule_ProvideDeviceShadowStoreFactory;
import com.amazon.tv.turnstile.di.providers.IoTModule_ProvideIoTClientManagerFactory;
import com.amazon.tv.turnstile.di.providers.IoTModule_ProvideIoTConnectionManagerFactory;
import com.amazon.tv.turnstile.di.providers.IoTModule_ProvideIoTConnectionStateFactory;
import com.amazon.tv.turnstile.di.providers.IoTModule_ProvideIoTCredentialsLoaderFactory;
import com.amazon.tv.turnstile.di.providers.IoTModule_ProvideIoTMessageListenerFactory;
import com.amazon.tv.turnstile.di.providers.IoTModule_ProvideIoTMessageRouterFactory;
import com.amazon.tv.turnstile.di.providers.IoTModule_ProvideIoTRegistrationManagerFactory;
import com.amazon.tv.turnstile.di.providers.IoTModule_ProvideIoTSettingsStoreFactory;
import com.amazon.tv.turnstile.di.providers.IoTModule_ProvideMessageHandlerFactory;
import com.amazon.tv.turnstile.di.providers.IoTModule_ProvideNetworkMonitorFactory;
import com.amazon.tv.turnstile.di.providers.IoTModule_ProvidePingMessageHandlerFactory;
import com.amazon.tv.turnstile.di.providers.IoTModule_ProvideRegistrationRetryPolicyFactory;
import com.amazon.tv.turnstile.di.providers.IoTModule_ProvideShadowMessageHandlerFactory;
import com.amazon.tv.turnstile.di.providers.IoTModule_ProvideTelemetryPublisherFactory;
import com.amazon.tv.turnstile.di.providers.ModuleStub;
import com.amazon.tv.turnstile.di.providers.SecurityModule;
import com.amazon.tv.turnstile.di.providers.SecurityModule_ProvideAcmPcaHttpClientFactory;
import com.amazon.tv.turnstile.di.providers.SecurityModule_ProvideAcmPcaRetrofitFactory;
import com.amazon.tv.turnstile.di.providers.SecurityModule_ProvideAcmPcaServiceFactory;
import com.amazon.tv.turnstile.di.providers.SecurityModule_ProvideAuthorizationManagerFactory;
import com.amazon.tv.turnstile.di.providers.SecurityModule_ProvideAuthorizationStoreFactory;
import com.amazon.tv.turnstile.di.providers.SecurityModule_ProvideCertificateEnrollerFactory;
import com.amazon.tv.turnstile.di.providers.SecurityModule_ProvideCertificateIssuerFactory;
import com.amazon.tv.turnstile.di.providers.SecurityModule_ProvideCertificateManagerFactory;
import com.amazon.tv.turnstile.di.providers.SecurityModule_ProvideCertificateRenewalServiceFactory;
import com.amazon.tv.turnstile.di.providers.SecurityModule_ProvideCredentialsFetcherFactory;
import com.amazon.tv.turnstile.di.providers.SecurityModule_ProvideCredentialsHttpClientFactory;
import com.amazon.tv.turnstile.di.providers.SecurityModule_ProvideCredentialsRetrofitFactory;
import com.amazon.tv.turnstile.di.providers.SecurityModule_ProvideCredentialsServiceFactory;
import com.amazon.tv.turnstile.di.providers.SecurityModule_ProvideCsrGeneratorFactory;
import com.amazon.tv.turnstile.di.providers.SecurityModule_ProvideDataCleanerFactory;
import com.amazon.tv.turnstile.di.providers.SecurityModule_ProvideDeviceAuthenticatorFactory;
import com.amazon.tv.turnstile.di.providers.SecurityModule_ProvideDeviceHealthMonitorFactory;
import com.amazon.tv.turnstile.di.providers.SecurityModule_ProvideEnrollmentStateStoreFactory;
import com.amazon.tv.turnstile.di.providers.SecurityModule_ProvideKeyPairStoreFactory;
import com.amazon.tv.turnstile.di.providers.SecurityModule_ProvideMapAccountManagerFactory;
import com.amazon.tv.turnstile.di.providers.SecurityModule_ProvidePairedClientStoreFactory;
import com.amazon.tv.turnstile.di.providers.SecurityModule_ProvideRequestAuthorizerFactory;
import com.amazon.tv.turnstile.di.providers.SecurityModule_ProvideRequestSignerFactory;
import com.amazon.tv.turnstile.di.providers.SecurityModule_ProvideSecureDataStoreFactory;
import com.amazon.tv.turnstile.di.providers.SecurityModule_ProvideSignerFactory;
import com.amazon.tv.turnstile.di.providers.SecurityModule_ProvideSigningInterceptorFactory;
import com.amazon.tv.turnstile.di.providers.SecurityModule_ProvideSigningKeyStoreFactory;
import com.amazon.tv.turnstile.di.providers.SecurityModule_ProvideTokenManagementFactory;
import com.amazon.tv.turnstile.di.providers.SecurityModule_ProvideTokenValidatorFactory;
import com.amazon.tv.turnstile.di.providers.SecurityModule_ProvideTokenVerifierFactory;
import com.amazon.tv.turnstile.di.providers.ServerModule;
import com.amazon.tv.turnstile.di.providers.ServerModule_ProvideReadyStatusHandlerFactory;
import com.amazon.tv.turnstile.di.providers.ServerModule_ProvideServerStatusReporterFactory;
import com.amazon.tv.turnstile.handlers.AppIconHandler;
import com.amazon.tv.turnstile.handlers.AppIconHandler_MembersInjector;
import com.amazon.tv.turnstile.handlers.AppLaunchHandler;
import com.amazon.tv.turnstile.handlers.AppLaunchHandler_MembersInjector;
import com.amazon.tv.turnstile.handlers.AppListHandler;
import com.amazon.tv.turnstile.handlers.AppListHandler_MembersInjector;
import com.amazon.tv.turnstile.handlers.CommandHandler;
import com.amazon.tv.turnstile.handlers.CommandHandler_MembersInjector;
import com.amazon.tv.turnstile.handlers.DeviceNameHandler;
import com.amazon.tv.turnstile.handlers.DeviceNameHandler_MembersInjector;
import com.amazon.tv.turnstile.handlers.DeviceSettingsHandler;
import com.amazon.tv.turnstile.handlers.DeviceSettingsHandler_MembersInjector;
import com.amazon.tv.turnstile.handlers.KeyboardHandler;
import com.amazon.tv.turnstile.handlers.KeyboardHandler_MembersInjector;
import com.amazon.tv.turnstile.handlers.MediaHandler;
import com.amazon.tv.turnstile.handlers.MediaHandler_MembersInjector;
import com.amazon.tv.turnstile.handlers.PinPairingHandler;
import com.amazon.tv.turnstile.handlers.PinPairingHandler_MembersInjector;
import com.amazon.tv.turnstile.handlers.PlaybackHandler;
import com.amazon.tv.turnstile.handlers.PlaybackHandler_MembersInjector;
import com.amazon.tv.turnstile.handlers.PowerHandler;
import com.amazon.tv.turnstile.handlers.PowerHandler_MembersInjector;
import com.amazon.tv.turnstile.handlers.ReadyStatusHandler;
import com.amazon.tv.turnstile.handlers.ReadyStatusHandler_MembersInjector;
import com.amazon.tv.turnstile.handlers.RegistrationHandler;
import com.amazon.tv.turnstile.handlers.RegistrationHandler_MembersInjector;
import com.amazon.tv.turnstile.handlers.RequestHandler;
import com.amazon.tv.turnstile.handlers.RequestHandler_MembersInjector;
import com.amazon.tv.turnstile.handlers.SearchHandler;
import com.amazon.tv.turnstile.handlers.SearchHandler_MembersInjector;
import com.amazon.tv.turnstile.handlers.SleepHandler;
import com.amazon.tv.turnstile.handlers.SleepHandler_MembersInjector;
import com.amazon.tv.turnstile.handlers.TextHandler_MembersInjector;
import com.amazon.tv.turnstile.handlers.TextInputHandler;
import com.amazon.tv.turnstile.remote.RequestAuthorizer;
import com.amazon.tv.turnstile.http.RequestParser;
import com.amazon.tv.turnstile.http.ResponseWriter;
import com.amazon.tv.turnstile.launcher.AppLauncher;
import com.amazon.tv.turnstile.launcher.AppLauncher_MembersInjector;
import com.amazon.tv.turnstile.messaging.MessageHandler;
import com.amazon.tv.turnstile.metrics.MetricsRecorder;
import com.amazon.tv.turnstile.metrics.minerva.MinervaConfig;
import com.amazon.tv.turnstile.metrics.minerva.MinervaReporter;
import com.amazon.tv.turnstile.metrics.minerva.MinervaReporter_MembersInjector;
import com.amazon.tv.turnstile.metrics.minerva.events.MinervaEventRecorder;
import com.amazon.tv.turnstile.metrics.minerva.events.MinervaEventRecorder_MembersInjector;
import com.amazon.tv.turnstile.security.DeviceAuthenticator;
import com.amazon.tv.turnstile.security.certificate.CertificateDeleteWorker;
import com.amazon.tv.turnstile.security.certificate.CertificateDeleteWorker_MembersInjector;
import com.amazon.tv.turnstile.security.certificate.CertificateManager;
import com.amazon.tv.turnstile.security.certificate.CertificateManager_MembersInjector;
import com.amazon.tv.turnstile.security.a.AcmPcaService;
import com.amazon.tv.turnstile.security.a.CertificateIssuer;
import com.amazon.tv.turnstile.security.client.CertificateIssuer_MembersInjector;
import com.amazon.tv.turnstile.security.a.CredentialsFetcher;
import com.amazon.tv.turnstile.security.client.CredentialsFetcher_MembersInjector;
import com.amazon.tv.turnstile.security.a.CredentialsService;
import com.amazon.tv.turnstile.security.a.RequestSigner;
import com.amazon.tv.turnstile.security.client.RequestSigner_MembersInjector;
import com.amazon.tv.turnstile.security.a.SigningInterceptor;
import com.amazon.tv.turnstile.security.client.SigningInterceptor_MembersInjector;
import com.amazon.tv.turnstile.security.client.SigningKeyStore;
import com.amazon.tv.turnstile.security.client.SigningKeyStore_MembersInjector;
import com.amazon.tv.turnstile.security.enrollment.CertificateEnroller;
import com.amazon.tv.turnstile.security.enrollment.CertificateEnroller_MembersInjector;
import com.amazon.tv.turnstile.security.enrollment.CertificateRenewalService;
import com.amazon.tv.turnstile.security.enrollment.CertificateRenewalService_MembersInjector;
import com.amazon.tv.turnstile.security.enrollment.CsrGenerator;
import com.amazon.tv.turnstile.security.enrollment.CsrGenerator_MembersInjector;
import com.amazon.tv.turnstile.security.enrollment.EnrollmentStateStore;
import com.amazon.tv.turnstile.security.enrollment.EnrollmentStateStore_MembersInjector;
import com.amazon.tv.turnstile.security.enrollment.KeyPairStore;
import com.amazon.tv.turnstile.security.enrollment.KeyPairStore_MembersInjector;
import com.amazon.tv.turnstile.security.storage.DataCleaner;
import com.amazon.tv.turnstile.security.storage.DataCleaner_MembersInjector;
import com.amazon.tv.turnstile.security.storage.PairedClientStore;
import com.amazon.tv.turnstile.security.storage.PairedClientStore_MembersInjector;
import com.amazon.tv.turnstile.security.storage.SecureDataStore;
import com.amazon.tv.turnstile.security.storage.SecureDataStore_MembersInjector;
import com.amazon.tv.turnstile.server.DialLaunchActivity;
import com.amazon.tv.turnstile.server.DialLaunchActivity_MembersInjector;
import com.amazon.tv.turnstile.server.RequestDispatcher;
import com.amazon.tv.turnstile.server.RequestDispatcher_MembersInjector;
import com.amazon.tv.turnstile.server.RseServer;
import com.amazon.tv.turnstile.server.RseServer_MembersInjector;
import com.amazon.tv.turnstile.server.RseService;
import com.amazon.tv.turnstile.server.RseService_MembersInjector;
import com.amazon.tv.turnstile.server.ServerStatusReporter;
import com.amazon.tv.turnstile.server.ServerStatusReporter_MembersInjector;
import com.amazon.tv.turnstile.server.TurnstileService_MembersInjector;
import com.amazon.tv.turnstile.server.iot.IoTClientService;
import com.amazon.tv.turnstile.server.iot.IoTClientService_MembersInjector;
import com.amazon.tv.turnstile.server.iot.connection.IoTConnectionManager;
import com.amazon.tv.turnstile.server.iot.connection.IoTCredentialsLoader;
import com.amazon.tv.turnstile.server.iot.connection.IoTMessageListener;
import com.amazon.tv.turnstile.server.iot.connection.MqttClientFactory;
import com.amazon.tv.turnstile.server.iot.connection.MqttClientFactory_Factory;
import com.amazon.tv.turnstile.server.iot.core.IoTClientManager;
import com.amazon.tv.turnstile.server.iot.core.IoTConnectionState;
import com.amazon.tv.turnstile.server.iot.core.IoTSettingsStore;
import com.amazon.tv.turnstile.server.iot.messages.DeviceShadowStore;
import com.amazon.tv.turnstile.server.iot.messages.IoTMessageRouter;
import com.amazon.tv.turnstile.server.iot.messages.handlers.CommandMessageHandler;
import com.amazon.tv.turnstile.server.iot.messages.handlers.PingMessageHandler;
import com.amazon.tv.turnstile.server.iot.messages.handlers.ShadowMessageHandler;
import com.amazon.tv.turnstile.server.iot.network.NetworkMonitor;
import com.amazon.tv.turnstile.server.iot.registration.IoTRegistrationManager;
import com.amazon.tv.turnstile.server.iot.registration.RegistrationRetryPolicy;
import com.amazon.tv.turnstile.server.iot.telemetry.TelemetryPublisher;
import com.amazon.tv.turnstile.startup.StartupTask;
import com.amazon.tv.turnstile.startup.StartupTask_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import d.s;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Random;

import javax.inject.Provider;

/**
 * Object graph for the app. Each binding lives in a provider field. A DoubleCheck-wrapped provider
 * builds its value on the first get() and returns that same instance for the life of this
 * component, so every inject method below shares it. An unwrapped provider runs its module method
 * again on every get(). Members of objects that come out of the providers are not filled in by
 * this class; that happens only when one of the public inject methods is called on an object.
 */
public final class DaggerTurnstileComponent implements TurnstileComponent {
    private Provider<SecureDataStore> secureDataStoreProvider;
    private Provider<EnrollmentStateStore> enrollmentStateStoreProvider;
    private Provider<TokenValidator> tokenValidatorProvider;
    private Provider<CommandDispatcher> commandDispatcherProvider;
    private Provider<KeyPairStore> keyPairStoreProvider;
    private Provider<CertificateEnroller> certificateEnrollerProvider;
    private Provider<AuthorizationManager> authorizationManagerProvider;
    private Provider<SigningKeyStore> signingKeyStoreProvider;
    private Provider<CertificateIssuer> certificateIssuerProvider;
    private Provider<CsrGenerator> csrGeneratorProvider;
    private Provider<SigningInterceptor> signingInterceptorProvider;
    /**
     * Two bindings have type x: this one and credentialsHttpClientProvider. Only this one is built
     * with signingInterceptorProvider, so swapping the two fields changes which client carries the
     * signing interceptor.
     */
    private Provider<x> acmPcaHttpClientProvider;
    /**
     * Two bindings have type s as well. This one is built on acmPcaHttpClientProvider;
     * credentialsRetrofitProvider is built on credentialsHttpClientProvider.
     */
    private Provider<s> acmPcaRetrofitProvider;
    private Provider<AcmPcaService> acmPcaServiceProvider;
    private Provider<com.a.a.a_2> signerProvider;
    private Provider<RequestSigner> requestSignerProvider;
    private Provider<MetricsFactory> metricsFactoryProvider;
    private Provider<CertificateRenewalService> certificateRenewalServiceProvider;
    private Provider<RequestDispatcher> requestDispatcherProvider;
    private Provider<AuthorizationStore> authorizationStoreProvider;
    private Provider<DataCleaner> dataCleanerProvider;
    private Provider<CertificateManager> certificateManagerProvider;
    private Provider<o> workManagerProvider;
    private Provider<DeviceHealthMonitor> deviceHealthMonitorProvider;
    private Provider<CredentialsFetcher> credentialsFetcherProvider;
    private Provider<MAPAccountManager> mapAccountManagerProvider;
    private Provider<DeviceInfo> deviceInfoProvider;
    private Provider<TelemetryPublisher> telemetryPublisherProvider;
    private Provider<IoTClientManager> ioTClientManagerProvider;
    /**
     * Kept for messageHandler(), which calls the module directly rather than through a provider.
     * It is assigned at the very end of initialize() and is only read after construction.
     */
    private IoTModule ioTModule;
    private Provider<TokenManagement> tokenManagementProvider;
    private Provider<DeviceAuthenticator> deviceAuthenticatorProvider;
    private Provider<Random> randomProvider;
    private Provider<InstalledAppsReader> installedAppsReaderProvider;
    private Provider<PairedClientStore> pairedClientStoreProvider;
    private Provider<MinervaConfig> minervaConfigProvider;
    private Provider<x> credentialsHttpClientProvider;
    private Provider<s> credentialsRetrofitProvider;
    private Provider<CredentialsService> credentialsServiceProvider;
    private Provider<DeviceNameProvider> deviceNameProviderProvider;
    private Provider<DeviceShadowStore> deviceShadowStoreProvider;
    private Provider<ShadowMessageHandler> shadowMessageHandlerProvider;
    private Provider<CommandMessageHandler> commandMessageHandlerProvider;
    private Provider<PingMessageHandler> pingMessageHandlerProvider;
    private Provider<IoTMessageRouter> ioTMessageRouterProvider;
    private Provider<IoTConnectionState> ioTConnectionStateProvider;
    private Provider<IoTMessageListener> ioTMessageListenerProvider;
    private Provider<IoTCredentialsLoader> ioTCredentialsLoaderProvider;
    private Provider<MqttClientFactory> mqttClientFactoryProvider;
    private Provider<ConnectivityManager> connectivityManagerProvider;
    private Provider<NetworkMonitor> networkMonitorProvider;
    private Provider<IoTConnectionManager> ioTConnectionManagerProvider;
    private Provider<SystemEventReceiver> systemEventReceiverProvider;
    private Provider<RegistrationRetryPolicy> registrationRetryPolicyProvider;
    private Provider<IoTRegistrationManager> ioTRegistrationManagerProvider;
    private Provider<IoTSettingsStore> ioTSettingsStoreProvider;
    private Provider<RseServer> rseServerProvider;
    /**
     * Kept for displayController() and injectRseService(), which call AppModule methods directly.
     * Each of those calls makes a new value instead of reusing a scoped one.
     */
    private AppModule appModule;
    private Provider<MetricsRecorder> metricsRecorderProvider;
    private Provider<SharedPreferences> sharedPreferencesProvider;
    /**
     * Not wrapped in DoubleCheck, so each get() calls provideContext again. Nothing in this class
     * caches the context.
     */
    private Provider<Context> contextProvider;
    private Provider<AmazonMinerva> amazonMinervaProvider;
    private Provider<InstalledAppsProvider> installedAppsProviderProvider;
    private Provider<RequestParser> requestParserProvider;
    private Provider<ResponseWriter> responseWriterProvider;
    private Provider<RequestAuthorizer> requestAuthorizerProvider;
    private Provider<org.a.a.a.f.b_2> httpProcessorProvider;
    private Provider<AppLauncher> appLauncherProvider;
    private Provider<CommandExecutor> commandExecutorProvider;
    private Provider<DeviceSettings> deviceSettingsProvider;
    private Provider<com.google.b.e> gsonProvider;
    private Provider<KeyboardController> keyboardControllerProvider;
    private Provider<MediaCommands> mediaCommandsProvider;
    private Provider<SearchCommands> searchCommandsProvider;
    /**
     * Kept because many inject methods call AndroidModule methods directly: context, package
     * manager, input manager, power manager, audio manager and wifi manager. Each injection calls
     * the module again; injecting two handlers calls provideContext twice.
     */
    private AndroidModule androidModule;
    private Provider<PowerController> powerControllerProvider;
    private Provider<ServerStatusReporter> serverStatusReporterProvider;
    private Provider<PlaybackController> playbackControllerProvider;
    private Provider<ReadyStatusHandler> readyStatusHandlerProvider;
    private Provider<DeviceRegistration> deviceRegistrationProvider;
    private Provider<com.a.e.a.d_2> tokenVerifierProvider;

    /**
     * Private so that the only way in is Builder.build(), which has already checked or defaulted
     * every module before initialize() reads them.
     */
    private DaggerTurnstileComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. Each factory create(...) captures the Provider references it is given at
     * that moment. A provider used as an argument must therefore be assigned on an earlier line,
     * or the factory keeps null and fails on its first get(). No value is built in this method;
     * DoubleCheck defers every module call until the first get().
     */
    private void initialize(Builder builder) {
        // First because many later factories take deviceInfoProvider as an argument: media
        // commands, search commands, device authenticator and device name provider.
        deviceInfoProvider = DoubleCheck.provider(AppModule_ProvideDeviceInfoFactory.create(builder.appModule));
        rseServerProvider = DoubleCheck.provider(AndroidModule_ProvideRseServerFactory.create(builder.androidModule));
        appModule = builder.appModule;
        // Assigned before commandDispatcherProvider, deviceAuthenticatorProvider and the IoT
        // factories, all of which capture it.
        metricsRecorderProvider = DoubleCheck.provider(AppModule_ProvideMetricsRecorderFactory.create(builder.appModule));
        sharedPreferencesProvider = DoubleCheck.provider(AndroidModule_ProvideSharedPreferencesFactory.create(builder.androidModule));
        // Must come before amazonMinervaProvider on the next line and every other factory that
        // captures contextProvider. It is left unscoped, so each consumer's get() asks the module
        // again.
        contextProvider = AndroidModule_ProvideContextFactory.create(builder.androidModule);
        amazonMinervaProvider = DoubleCheck.provider(AppModule_ProvideAmazonMinervaFactory.create(builder.appModule, contextProvider));
        installedAppsProviderProvider = DoubleCheck.provider(AppModule_ProvideInstalledAppsProviderFactory.create(builder.appModule));
        requestParserProvider = DoubleCheck.provider(AppModule_ProvideRequestParserFactory.create(builder.appModule));
        responseWriterProvider = DoubleCheck.provider(AppModule_ProvideResponseWriterFactory.create(builder.appModule));
        requestAuthorizerProvider = DoubleCheck.provider(SecurityModule_ProvideRequestAuthorizerFactory.create(builder.securityModule));
        httpProcessorProvider = DoubleCheck.provider(AppModule_ProvideHttpProcessorFactory.create(builder.appModule));
        appLauncherProvider = DoubleCheck.provider(AppModule_ProvideAppLauncherFactory.create(builder.appModule));
        commandExecutorProvider = DoubleCheck.provider(AppModule_ProvideCommandExecutorFactory.create(builder.appModule));
        deviceSettingsProvider = DoubleCheck.provider(AppModule_ProvideDeviceSettingsFactory.create(builder.appModule));
        gsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));
        keyboardControllerProvider = DoubleCheck.provider(AppModule_ProvideKeyboardControllerFactory.create(builder.appModule));
        // Captures contextProvider and deviceInfoProvider, both assigned above. Search commands on
        // the next line depend on the same two.
        mediaCommandsProvider = DoubleCheck.provider(AppModule_ProvideMediaCommandsFactory.create(builder.appModule, contextProvider, deviceInfoProvider));
        searchCommandsProvider = DoubleCheck.provider(AppModule_ProvideSearchCommandsFactory.create(builder.appModule, contextProvider, deviceInfoProvider));
        androidModule = builder.androidModule;
        powerControllerProvider = DoubleCheck.provider(AndroidModule_ProvidePowerControllerFactory.create(builder.androidModule));
        serverStatusReporterProvider = DoubleCheck.provider(ServerModule_ProvideServerStatusReporterFactory.create(builder.serverModule));
        playbackControllerProvider = DoubleCheck.provider(AppModule_ProvidePlaybackControllerFactory.create(builder.appModule));
        readyStatusHandlerProvider = DoubleCheck.provider(ServerModule_ProvideReadyStatusHandlerFactory.create(builder.serverModule));
        deviceRegistrationProvider = DoubleCheck.provider(AndroidModule_ProvideDeviceRegistrationFactory.create(builder.androidModule));
        tokenVerifierProvider = DoubleCheck.provider(SecurityModule_ProvideTokenVerifierFactory.create(builder.securityModule));
        secureDataStoreProvider = DoubleCheck.provider(SecurityModule_ProvideSecureDataStoreFactory.create(builder.securityModule));
        enrollmentStateStoreProvider = DoubleCheck.provider(SecurityModule_ProvideEnrollmentStateStoreFactory.create(builder.securityModule));
        tokenValidatorProvider = DoubleCheck.provider(SecurityModule_ProvideTokenValidatorFactory.create(builder.securityModule));
        // Captures metricsRecorderProvider from above. Moving this line above that assignment
        // would hand the factory null.
        commandDispatcherProvider = DoubleCheck.provider(AppModule_ProvideCommandDispatcherFactory.create(builder.appModule, metricsRecorderProvider));
        keyPairStoreProvider = DoubleCheck.provider(SecurityModule_ProvideKeyPairStoreFactory.create(builder.securityModule));
        certificateEnrollerProvider = DoubleCheck.provider(SecurityModule_ProvideCertificateEnrollerFactory.create(builder.securityModule));
        authorizationManagerProvider = DoubleCheck.provider(SecurityModule_ProvideAuthorizationManagerFactory.create(builder.securityModule));
        signingKeyStoreProvider = DoubleCheck.provider(SecurityModule_ProvideSigningKeyStoreFactory.create(builder.securityModule));
        certificateIssuerProvider = DoubleCheck.provider(SecurityModule_ProvideCertificateIssuerFactory.create(builder.securityModule));
        csrGeneratorProvider = DoubleCheck.provider(SecurityModule_ProvideCsrGeneratorFactory.create(builder.securityModule));
        signingInterceptorProvider = DoubleCheck.provider(SecurityModule_ProvideSigningInterceptorFactory.create(builder.securityModule));
        // First link of a chain: signing interceptor, then HTTP client, then retrofit, then
        // service. Each line captures the provider from the line before it, so the four lines must
        // stay in this order.
        acmPcaHttpClientProvider = DoubleCheck.provider(SecurityModule_ProvideAcmPcaHttpClientFactory.create(builder.securityModule, signingInterceptorProvider));
        acmPcaRetrofitProvider = DoubleCheck.provider(SecurityModule_ProvideAcmPcaRetrofitFactory.create(builder.securityModule, acmPcaHttpClientProvider));
        acmPcaServiceProvider = DoubleCheck.provider(SecurityModule_ProvideAcmPcaServiceFactory.create(builder.securityModule, acmPcaRetrofitProvider));
        signerProvider = DoubleCheck.provider(SecurityModule_ProvideSignerFactory.create(builder.securityModule));
        requestSignerProvider = DoubleCheck.provider(SecurityModule_ProvideRequestSignerFactory.create(builder.securityModule));
        metricsFactoryProvider = DoubleCheck.provider(AppModule_ProvideMetricsFactoryFactory.create(builder.appModule));
        certificateRenewalServiceProvider = DoubleCheck.provider(SecurityModule_ProvideCertificateRenewalServiceFactory.create(builder.securityModule));
        requestDispatcherProvider = DoubleCheck.provider(AppModule_ProvideRequestDispatcherFactory.create(builder.appModule));
        authorizationStoreProvider = DoubleCheck.provider(SecurityModule_ProvideAuthorizationStoreFactory.create(builder.securityModule));
        dataCleanerProvider = DoubleCheck.provider(SecurityModule_ProvideDataCleanerFactory.create(builder.securityModule));
        certificateManagerProvider = DoubleCheck.provider(SecurityModule_ProvideCertificateManagerFactory.create(builder.securityModule));
        workManagerProvider = DoubleCheck.provider(AndroidModule_ProvideWorkManagerFactory.create(builder.androidModule));
        deviceHealthMonitorProvider = DoubleCheck.provider(SecurityModule_ProvideDeviceHealthMonitorFactory.create(builder.securityModule));
        credentialsFetcherProvider = DoubleCheck.provider(SecurityModule_ProvideCredentialsFetcherFactory.create(builder.securityModule));
        // The account manager and the token management provider, on this line and the next, are
        // both inputs to deviceAuthenticatorProvider. They must be assigned before it.
        mapAccountManagerProvider = DoubleCheck.provider(SecurityModule_ProvideMapAccountManagerFactory.create(builder.securityModule, contextProvider));
        tokenManagementProvider = DoubleCheck.provider(SecurityModule_ProvideTokenManagementFactory.create(builder.securityModule, contextProvider));
        // Captures six providers: context, device info, shared preferences, metrics recorder,
        // account manager and token management. All six are assigned above. Only the first get()
        // builds the authenticator; later calls return that instance.
        deviceAuthenticatorProvider = DoubleCheck.provider(SecurityModule_ProvideDeviceAuthenticatorFactory.create(builder.securityModule, contextProvider, deviceInfoProvider, sharedPreferencesProvider, metricsRecorderProvider, mapAccountManagerProvider, tokenManagementProvider));
        randomProvider = DoubleCheck.provider(AppModule_ProvideRandomFactory.create(builder.appModule));
        installedAppsReaderProvider = DoubleCheck.provider(AppModule_ProvideInstalledAppsReaderFactory.create(builder.appModule));
        pairedClientStoreProvider = DoubleCheck.provider(SecurityModule_ProvidePairedClientStoreFactory.create(builder.securityModule));
        minervaConfigProvider = DoubleCheck.provider(AppModule_ProvideMinervaConfigFactory.create(builder.appModule));
        // Credentials chain: HTTP client, then retrofit, then service, each capturing the previous
        // provider. This client is built without signingInterceptorProvider, unlike the ACM PCA
        // client.
        credentialsHttpClientProvider = DoubleCheck.provider(SecurityModule_ProvideCredentialsHttpClientFactory.create(builder.securityModule));
        credentialsRetrofitProvider = DoubleCheck.provider(SecurityModule_ProvideCredentialsRetrofitFactory.create(builder.securityModule, credentialsHttpClientProvider));
        credentialsServiceProvider = DoubleCheck.provider(SecurityModule_ProvideCredentialsServiceFactory.create(builder.securityModule, credentialsRetrofitProvider));
        deviceNameProviderProvider = DoubleCheck.provider(AppModule_ProvideDeviceNameProviderFactory.create(builder.appModule, contextProvider, deviceInfoProvider));
        // The shadow store must exist before shadowMessageHandlerProvider, which captures it on
        // the next line.
        deviceShadowStoreProvider = DoubleCheck.provider(IoTModule_ProvideDeviceShadowStoreFactory.create(builder.ioTModule, contextProvider));
        shadowMessageHandlerProvider = DoubleCheck.provider(IoTModule_ProvideShadowMessageHandlerFactory.create(builder.ioTModule, deviceShadowStoreProvider, metricsRecorderProvider));
        // Captures commandExecutorProvider. IoT command messages therefore reach the same
        // CommandExecutor instance that the HTTP handlers use.
        commandMessageHandlerProvider = DoubleCheck.provider(IoTModule_ProvideCommandMessageHandlerFactory.create(builder.ioTModule, commandExecutorProvider, contextProvider, metricsRecorderProvider));
        pingMessageHandlerProvider = DoubleCheck.provider(IoTModule_ProvidePingMessageHandlerFactory.create(builder.ioTModule));
        // The router captures all three handler providers, so it has to follow them. Being scoped,
        // one router serves every listener.
        ioTMessageRouterProvider = DoubleCheck.provider(IoTModule_ProvideIoTMessageRouterFactory.create(builder.ioTModule, shadowMessageHandlerProvider, commandMessageHandlerProvider, pingMessageHandlerProvider));
        ioTConnectionStateProvider = DoubleCheck.provider(IoTModule_ProvideIoTConnectionStateFactory.create(builder.ioTModule));
        // Not scoped, so each get() builds a new listener. Every listener still receives the same
        // scoped router, metrics recorder and connection state.
        ioTMessageListenerProvider = IoTModule_ProvideIoTMessageListenerFactory.create(builder.ioTModule, ioTMessageRouterProvider, metricsRecorderProvider, ioTConnectionStateProvider);
        // Not scoped; each get() builds a new credentials loader from the module.
        ioTCredentialsLoaderProvider = IoTModule_ProvideIoTCredentialsLoaderFactory.create(builder.ioTModule, contextProvider);
        // Scoped, so there is one MqttClientFactory per component. It holds the unscoped listener
        // and loader providers rather than fixed instances.
        mqttClientFactoryProvider = DoubleCheck.provider(MqttClientFactory_Factory.create(ioTMessageListenerProvider, ioTCredentialsLoaderProvider, metricsRecorderProvider));
        // Not scoped. The network monitor that captures it on the next line is scoped, so only
        // that monitor's own get() calls reach it.
        connectivityManagerProvider = AndroidModule_ProvideConnectivityManagerFactory.create(builder.androidModule);
        networkMonitorProvider = DoubleCheck.provider(IoTModule_ProvideNetworkMonitorFactory.create(builder.ioTModule, connectivityManagerProvider));
        ioTConnectionManagerProvider = DoubleCheck.provider(IoTModule_ProvideIoTConnectionManagerFactory.create(builder.ioTModule, mqttClientFactoryProvider, metricsRecorderProvider, networkMonitorProvider));
        // Not scoped. The registration manager gets a receiver from here, and injectRseService()
        // calls the module directly. Those two receivers are separate instances.
        systemEventReceiverProvider = AppModule_ProvideSystemEventReceiverFactory.create(builder.appModule);
        registrationRetryPolicyProvider = DoubleCheck.provider(IoTModule_ProvideRegistrationRetryPolicyFactory.create(builder.ioTModule));
        // Captures authorizationManagerProvider, assigned earlier in the security block. Moving
        // the security block below this line would hand the factory null.
        ioTRegistrationManagerProvider = DoubleCheck.provider(IoTModule_ProvideIoTRegistrationManagerFactory.create(builder.ioTModule, contextProvider, systemEventReceiverProvider, registrationRetryPolicyProvider, authorizationManagerProvider));
        ioTSettingsStoreProvider = DoubleCheck.provider(IoTModule_ProvideIoTSettingsStoreFactory.create(builder.ioTModule, sharedPreferencesProvider, contextProvider));
        telemetryPublisherProvider = DoubleCheck.provider(IoTModule_ProvideTelemetryPublisherFactory.create(builder.ioTModule, contextProvider));
        // Captures eight providers built above: context, connection manager, registration manager,
        // settings store, shadow store, connection state, telemetry publisher and metrics
        // recorder. It must stay after all of them.
        ioTClientManagerProvider = DoubleCheck.provider(IoTModule_ProvideIoTClientManagerFactory.create(builder.ioTModule, contextProvider, ioTConnectionManagerProvider, ioTRegistrationManagerProvider, ioTSettingsStoreProvider, deviceShadowStoreProvider, ioTConnectionStateProvider, telemetryPublisherProvider, metricsRecorderProvider));
        // Assigned last. Its only reader, messageHandler(), runs from inject methods, never during
        // initialize().
        ioTModule = builder.ioTModule;
    }

    /**
     * Fills an AuthorizationManager. The validator is passed as a Lazy, so injection does not
     * build it. The first Lazy.get() builds it, and it is the same scoped instance that
     * tokenValidatorProvider returns elsewhere.
     */
    @CanIgnoreReturnValue
    private AuthorizationManager injectAuthorizationManager(AuthorizationManager authorizationManager) {
        AuthorizationManager_MembersInjector.injectTokenValidator(authorizationManager, DoubleCheck.lazy(tokenValidatorProvider));
        AuthorizationManager_MembersInjector.injectDeviceInfo(authorizationManager, deviceInfoProvider.get());
        return authorizationManager;
    }

    /**
     * Fills a TokenValidator. All five values are scoped, so this validator shares its verifier,
     * stores, device info and recorder with every other consumer.
     */
    @CanIgnoreReturnValue
    private TokenValidator injectTokenValidator(TokenValidator tokenValidator) {
        TokenValidator_MembersInjector.injectTokenVerifier(tokenValidator, tokenVerifierProvider.get());
        TokenValidator_MembersInjector.injectSecureDataStore(tokenValidator, secureDataStoreProvider.get());
        TokenValidator_MembersInjector.injectEnrollmentStateStore(tokenValidator, enrollmentStateStoreProvider.get());
        TokenValidator_MembersInjector.injectDeviceInfo(tokenValidator, deviceInfoProvider.get());
        TokenValidator_MembersInjector.injectMetricsRecorder(tokenValidator, metricsRecorderProvider.get());
        return tokenValidator;
    }

    /**
     * The context comes straight from AndroidModule instead of contextProvider. A null from the
     * module throws NullPointerException with the given message, leaving the receiver's later
     * fields unset.
     */
    @CanIgnoreReturnValue
    private AuthorizationResetReceiver injectAuthorizationResetReceiver(AuthorizationResetReceiver receiver) {
        AuthorizationResetReceiver_MembersInjector.injectDeviceInfo(receiver, deviceInfoProvider.get());
        AuthorizationResetReceiver_MembersInjector.injectContext(receiver,
                Preconditions.checkNotNull(AndroidModule_ProvideContextFactory.provideContext(androidModule), "Cannot return null from a non-@Nullable @Provides method"));
        return receiver;
    }

    /**
     * Unlike injectAuthorizationManager, this takes the validator eagerly. Injecting a store
     * therefore builds the TokenValidator now if no one has yet.
     */
    @CanIgnoreReturnValue
    private AuthorizationStore injectAuthorizationStore(AuthorizationStore authorizationStore) {
        AuthorizationStore_MembersInjector.injectTokenValidator(authorizationStore, tokenValidatorProvider.get());
        AuthorizationStore_MembersInjector.injectSharedPreferences(authorizationStore, sharedPreferencesProvider.get());
        AuthorizationStore_MembersInjector.injectDeviceInfo(authorizationStore, deviceInfoProvider.get());
        AuthorizationStore_MembersInjector.injectMetricsRecorder(authorizationStore, metricsRecorderProvider.get());
        AuthorizationStore_MembersInjector.injectContext(authorizationStore,
                Preconditions.checkNotNull(AndroidModule_ProvideContextFactory.provideContext(androidModule), "Cannot return null from a non-@Nullable @Provides method"));
        return authorizationStore;
    }

    /**
     * messageHandler() builds a new handler for each receiver injected. Two receivers never share
     * one.
     */
    @CanIgnoreReturnValue
    private ServiceToDeviceMessagingReceiver injectServiceToDeviceMessagingReceiver(ServiceToDeviceMessagingReceiver receiver) {
        ServiceToDeviceMessagingReceiver_MembersInjector.injectMessageHandler(receiver, messageHandler());
        return receiver;
    }

    /**
     * The playback controller is scoped, so this receiver drives the same controller that
     * PlaybackHandler uses.
     */
    @CanIgnoreReturnValue
    private SystemEventReceiver injectSystemEventReceiver(SystemEventReceiver receiver) {
        SystemEventReceiver_MembersInjector.injectDeviceInfo(receiver, deviceInfoProvider.get());
        SystemEventReceiver_MembersInjector.injectPlaybackController(receiver, playbackControllerProvider.get());
        return receiver;
    }

    /**
     * Shares the scoped gson and status reporter with the other consumers of those bindings.
     */
    @CanIgnoreReturnValue
    private NetworkChangeReceiver injectNetworkChangeReceiver(NetworkChangeReceiver receiver) {
        NetworkChangeReceiver_MembersInjector.injectDeviceInfo(receiver, deviceInfoProvider.get());
        NetworkChangeReceiver_MembersInjector.injectGson(receiver, gsonProvider.get());
        NetworkChangeReceiver_MembersInjector.injectServerStatusReporter(receiver, serverStatusReporterProvider.get());
        return receiver;
    }

    /**
     * The installed-apps reader is passed as a Lazy, so injecting a launcher does not build it;
     * the first get() does. The package manager is fetched from the module on each injection and
     * null-checked.
     */
    @CanIgnoreReturnValue
    private AppLauncher injectAppLauncher(AppLauncher appLauncher) {
        AppLauncher_MembersInjector.injectContext(appLauncher,
                Preconditions.checkNotNull(AndroidModule_ProvideContextFactory.provideContext(androidModule), "Cannot return null from a non-@Nullable @Provides method"));
        AppLauncher_MembersInjector.injectDeviceInfo(appLauncher, deviceInfoProvider.get());
        AppLauncher_MembersInjector.injectPackageManager(appLauncher,
                Preconditions.checkNotNull(AndroidModule_ProvidePackageManagerFactory.providePackageManager(androidModule), "Cannot return null from a non-@Nullable @Provides method"));
        AppLauncher_MembersInjector.injectKeyboardController(appLauncher, keyboardControllerProvider.get());
        AppLauncher_MembersInjector.injectInstalledAppsReader(appLauncher, DoubleCheck.lazy(installedAppsReaderProvider));
        return appLauncher;
    }

    /**
     * Both system services come straight from AndroidModule on every call. A null from either
     * throws NullPointerException, and the audio manager is then never set.
     */
    @CanIgnoreReturnValue
    private PowerController injectPowerController(PowerController powerController) {
        PowerController_MembersInjector.injectPowerManager(powerController,
                Preconditions.checkNotNull(AndroidModule_ProvidePowerManagerFactory.providePowerManager(androidModule), "Cannot return null from a non-@Nullable @Provides method"));
        PowerController_MembersInjector.injectAudioManager(powerController,
                Preconditions.checkNotNull(AndroidModule_ProvideAudioManagerFactory.provideAudioManager(androidModule), "Cannot return null from a non-@Nullable @Provides method"));
        return powerController;
    }

    /**
     * All four values are scoped. The paired client store here is the same one PinPairingHandler
     * writes to.
     */
    @CanIgnoreReturnValue
    private DeviceRegistration injectDeviceRegistration(DeviceRegistration deviceRegistration) {
        DeviceRegistration_MembersInjector.injectDeviceInfo(deviceRegistration, deviceInfoProvider.get());
        DeviceRegistration_MembersInjector.injectSecureDataStore(deviceRegistration, secureDataStoreProvider.get());
        DeviceRegistration_MembersInjector.injectPairedClientStore(deviceRegistration, pairedClientStoreProvider.get());
        DeviceRegistration_MembersInjector.injectMetricsRecorder(deviceRegistration, metricsRecorderProvider.get());
        return deviceRegistration;
    }

    /**
     * The context is fetched from the module per injection; device info is the scoped instance.
     */
    @CanIgnoreReturnValue
    private DeviceSettings injectDeviceSettings(DeviceSettings deviceSettings) {
        DeviceSettings_MembersInjector.injectContext(deviceSettings,
                Preconditions.checkNotNull(AndroidModule_ProvideContextFactory.provideContext(androidModule), "Cannot return null from a non-@Nullable @Provides method"));
        DeviceSettings_MembersInjector.injectDeviceInfo(deviceSettings, deviceInfoProvider.get());
        return deviceSettings;
    }

    /**
     * Context and package manager are each fetched from the module and null-checked. Device info
     * is shared.
     */
    @CanIgnoreReturnValue
    private InstalledAppsReader injectInstalledAppsReader(InstalledAppsReader installedAppsReader) {
        InstalledAppsReader_MembersInjector.injectContext(installedAppsReader,
                Preconditions.checkNotNull(AndroidModule_ProvideContextFactory.provideContext(androidModule), "Cannot return null from a non-@Nullable @Provides method"));
        InstalledAppsReader_MembersInjector.injectDeviceInfo(installedAppsReader, deviceInfoProvider.get());
        InstalledAppsReader_MembersInjector.injectPackageManager(installedAppsReader,
                Preconditions.checkNotNull(AndroidModule_ProvidePackageManagerFactory.providePackageManager(androidModule), "Cannot return null from a non-@Nullable @Provides method"));
        return installedAppsReader;
    }

    /**
     * keyboard() builds a new Keyboard on each call, so each KeyboardController gets its own.
     */
    @CanIgnoreReturnValue
    private KeyboardController injectKeyboardController(KeyboardController keyboardController) {
        KeyboardController_MembersInjector.injectKeyboard(keyboardController, keyboard());
        return keyboardController;
    }

    /**
     * The power manager comes from the module per call and is null-checked. Device info and the
     * recorder are shared.
     */
    @CanIgnoreReturnValue
    private WakeController injectWakeController(WakeController wakeController) {
        WakeController_MembersInjector.injectPowerManager(wakeController,
                Preconditions.checkNotNull(AndroidModule_ProvidePowerManagerFactory.providePowerManager(androidModule), "Cannot return null from a non-@Nullable @Provides method"));
        WakeController_MembersInjector.injectDeviceInfo(wakeController, deviceInfoProvider.get());
        WakeController_MembersInjector.injectMetricsRecorder(wakeController, metricsRecorderProvider.get());
        return wakeController;
    }

    /**
     * Recorder first, then context, then device info. A null context stops injection before device
     * info is set.
     */
    @CanIgnoreReturnValue
    private DeviceHealthMonitor injectDeviceHealthMonitor(DeviceHealthMonitor deviceHealthMonitor) {
        DeviceHealthMonitor_MembersInjector.injectMetricsRecorder(deviceHealthMonitor, metricsRecorderProvider.get());
        DeviceHealthMonitor_MembersInjector.injectContext(deviceHealthMonitor,
                Preconditions.checkNotNull(AndroidModule_ProvideContextFactory.provideContext(androidModule), "Cannot return null from a non-@Nullable @Provides method"));
        DeviceHealthMonitor_MembersInjector.injectDeviceInfo(deviceHealthMonitor, deviceInfoProvider.get());
        return deviceHealthMonitor;
    }

    /**
     * The audio manager is fetched from the module and null-checked. There is no cached copy
     * shared with PowerController.
     */
    @CanIgnoreReturnValue
    private VolumeController injectVolumeController(VolumeController volumeController) {
        VolumeController_MembersInjector.injectAudioManager(volumeController, Preconditions.checkNotNull(AndroidModule_ProvideAudioManagerFactory.provideAudioManager(androidModule), "Cannot return null from a non-@Nullable @Provides method"));
        return volumeController;
    }

    /**
     * Builds a new DisplayController per call and keeps no reference. Both the context argument
     * and the result are null-checked with the same message.
     */
    private DisplayController displayController() {
        return Preconditions.checkNotNull(AppModule_ProvideDisplayControllerFactory.provideDisplayController(appModule,
                Preconditions.checkNotNull(AndroidModule_ProvideContextFactory.provideContext(androidModule), "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Fills a CommandExecutor. Keyboard controller, power controller and app launcher are scoped
     * and shared. Package manager, input manager and display controller are built or fetched fresh
     * for each executor injected.
     */
    @CanIgnoreReturnValue
    private CommandExecutor injectCommandExecutor(CommandExecutor commandExecutor) {
        CommandExecutor_MembersInjector.injectKeyboardController(commandExecutor, keyboardControllerProvider.get());
        CommandExecutor_MembersInjector.injectDeviceInfo(commandExecutor, deviceInfoProvider.get());
        CommandExecutor_MembersInjector.injectPackageManager(commandExecutor,
                Preconditions.checkNotNull(AndroidModule_ProvidePackageManagerFactory.providePackageManager(androidModule), "Cannot return null from a non-@Nullable @Provides method"));
        CommandExecutor_MembersInjector.injectPowerController(commandExecutor, powerControllerProvider.get());
        CommandExecutor_MembersInjector.injectInputManager(commandExecutor,
                Preconditions.checkNotNull(AndroidModule_ProvideInputManagerFactory.provideInputManager(androidModule), "Cannot return null from a non-@Nullable @Provides method"));
        CommandExecutor_MembersInjector.injectDisplayController(commandExecutor, displayController());
        CommandExecutor_MembersInjector.injectAppLauncher(commandExecutor, appLauncherProvider.get());
        return commandExecutor;
    }

    /**
     * Context comes from the module per call; device info is shared.
     */
    @CanIgnoreReturnValue
    private CommandDispatcher injectCommandDispatcher(CommandDispatcher commandDispatcher) {
        CommandDispatcher_MembersInjector.injectContext(commandDispatcher,
                Preconditions.checkNotNull(AndroidModule_ProvideContextFactory.provideContext(androidModule), "Cannot return null from a non-@Nullable @Provides method"));
        CommandDispatcher_MembersInjector.injectDeviceInfo(commandDispatcher, deviceInfoProvider.get());
        return commandDispatcher;
    }

    /**
     * Handler injection sets the RequestHandler base fields first, then the fields declared on
     * TextHandler. A null failure in a later step leaves the earlier fields already set.
     */
    @CanIgnoreReturnValue
    private TextInputHandler injectTextInputHandler(TextInputHandler handler) {
        RequestHandler_MembersInjector.injectDeviceInfo(handler, deviceInfoProvider.get());
        RequestHandler_MembersInjector.injectMetricsRecorder(handler, metricsRecorderProvider.get());
        TextHandler_MembersInjector.injectGson(handler, gsonProvider.get());
        TextHandler_MembersInjector.injectKeyboardController(handler, keyboardControllerProvider.get());
        return handler;
    }

    /**
     * Base fields first. The shared preferences and gson are the scoped instances used across the
     * app.
     */
    @CanIgnoreReturnValue
    private DeviceSettingsHandler injectDeviceSettingsHandler(DeviceSettingsHandler handler) {
        RequestHandler_MembersInjector.injectDeviceInfo(handler, deviceInfoProvider.get());
        RequestHandler_MembersInjector.injectMetricsRecorder(handler, metricsRecorderProvider.get());
        DeviceSettingsHandler_MembersInjector.injectContext(handler, Preconditions.checkNotNull(AndroidModule_ProvideContextFactory.provideContext(androidModule), "Cannot return null from a non-@Nullable @Provides method"));
        DeviceSettingsHandler_MembersInjector.injectSharedPreferences(handler, sharedPreferencesProvider.get());
        DeviceSettingsHandler_MembersInjector.injectGson(handler, gsonProvider.get());
        return handler;
    }

    /**
     * The Random is scoped, so this handler and RseServer draw from one Random instance. The
     * paired client store is also the one DeviceRegistration holds.
     */
    @CanIgnoreReturnValue
    private PinPairingHandler injectPinPairingHandler(PinPairingHandler handler) {
        RequestHandler_MembersInjector.injectDeviceInfo(handler, deviceInfoProvider.get());
        RequestHandler_MembersInjector.injectMetricsRecorder(handler, metricsRecorderProvider.get());
        PinPairingHandler_MembersInjector.injectSharedPreferences(handler, sharedPreferencesProvider.get());
        PinPairingHandler_MembersInjector.injectGson(handler, gsonProvider.get());
        PinPairingHandler_MembersInjector.injectRandom(handler, randomProvider.get());
        PinPairingHandler_MembersInjector.injectContext(handler,
                Preconditions.checkNotNull(AndroidModule_ProvideContextFactory.provideContext(androidModule), "Cannot return null from a non-@Nullable @Provides method"));
        PinPairingHandler_MembersInjector.injectPairedClientStore(handler, pairedClientStoreProvider.get());
        return handler;
    }

    /**
     * Launcher, executor, settings, gson and installed-apps provider are all scoped.
     * AppLaunchHandler receives these same instances.
     */
    @CanIgnoreReturnValue
    private AppListHandler injectAppListHandler(AppListHandler handler) {
        RequestHandler_MembersInjector.injectDeviceInfo(handler, deviceInfoProvider.get());
        RequestHandler_MembersInjector.injectMetricsRecorder(handler, metricsRecorderProvider.get());
        AppListHandler_MembersInjector.injectInstalledAppsProvider(handler, installedAppsProviderProvider.get());
        AppListHandler_MembersInjector.injectAppLauncher(handler, appLauncherProvider.get());
        AppListHandler_MembersInjector.injectCommandExecutor(handler, commandExecutorProvider.get());
        AppListHandler_MembersInjector.injectGson(handler, gsonProvider.get());
        AppListHandler_MembersInjector.injectDeviceSettings(handler, deviceSettingsProvider.get());
        return handler;
    }

    /**
     * Needs only the base fields and the shared installed-apps provider.
     */
    @CanIgnoreReturnValue
    private AppIconHandler injectAppIconHandler(AppIconHandler handler) {
        RequestHandler_MembersInjector.injectDeviceInfo(handler, deviceInfoProvider.get());
        RequestHandler_MembersInjector.injectMetricsRecorder(handler, metricsRecorderProvider.get());
        AppIconHandler_MembersInjector.injectInstalledAppsProvider(handler, installedAppsProviderProvider.get());
        return handler;
    }

    /**
     * Sets no RequestHandler base fields, unlike the other handlers here. The dispatcher is a Lazy
     * and is built on its first get().
     */
    @CanIgnoreReturnValue
    private ReadyStatusHandler injectReadyStatusHandler(ReadyStatusHandler handler) {
        ReadyStatusHandler_MembersInjector.injectCommandDispatcher(handler, DoubleCheck.lazy(commandDispatcherProvider));
        return handler;
    }

    /**
     * Base fields only. Subclass-specific values are set by the dedicated inject methods instead.
     */
    @CanIgnoreReturnValue
    private RequestHandler injectRequestHandler(RequestHandler handler) {
        RequestHandler_MembersInjector.injectDeviceInfo(handler, deviceInfoProvider.get());
        RequestHandler_MembersInjector.injectMetricsRecorder(handler, metricsRecorderProvider.get());
        return handler;
    }

    /**
     * The context is fetched from the module per call. The power controller is the shared scoped
     * one, also held by CommandExecutor and SleepHandler.
     */
    @CanIgnoreReturnValue
    private PowerHandler injectPowerHandler(PowerHandler handler) {
        RequestHandler_MembersInjector.injectDeviceInfo(handler, deviceInfoProvider.get());
        RequestHandler_MembersInjector.injectMetricsRecorder(handler, metricsRecorderProvider.get());
        PowerHandler_MembersInjector.injectContext(handler,
                Preconditions.checkNotNull(AndroidModule_ProvideContextFactory.provideContext(androidModule), "Cannot return null from a non-@Nullable @Provides method"));
        PowerHandler_MembersInjector.injectPowerController(handler, powerControllerProvider.get());
        return handler;
    }

    /**
     * Same dependencies as PowerHandler, including the one shared PowerController.
     */
    @CanIgnoreReturnValue
    private SleepHandler injectSleepHandler(SleepHandler handler) {
        RequestHandler_MembersInjector.injectDeviceInfo(handler, deviceInfoProvider.get());
        RequestHandler_MembersInjector.injectMetricsRecorder(handler, metricsRecorderProvider.get());
        SleepHandler_MembersInjector.injectContext(handler,
                Preconditions.checkNotNull(AndroidModule_ProvideContextFactory.provideContext(androidModule), "Cannot return null from a non-@Nullable @Provides method"));
        SleepHandler_MembersInjector.injectPowerController(handler, powerControllerProvider.get());
        return handler;
    }

    /**
     * The media commands instance is scoped and was built with context and device info at its
     * first get().
     */
    @CanIgnoreReturnValue
    private MediaHandler injectMediaHandler(MediaHandler handler) {
        RequestHandler_MembersInjector.injectDeviceInfo(handler, deviceInfoProvider.get());
        RequestHandler_MembersInjector.injectMetricsRecorder(handler, metricsRecorderProvider.get());
        MediaHandler_MembersInjector.injectMediaCommands(handler, mediaCommandsProvider.get());
        MediaHandler_MembersInjector.injectGson(handler, gsonProvider.get());
        return handler;
    }

    /**
     * Mirrors MediaHandler with the scoped search commands.
     */
    @CanIgnoreReturnValue
    private SearchHandler injectSearchHandler(SearchHandler handler) {
        RequestHandler_MembersInjector.injectDeviceInfo(handler, deviceInfoProvider.get());
        RequestHandler_MembersInjector.injectMetricsRecorder(handler, metricsRecorderProvider.get());
        SearchHandler_MembersInjector.injectSearchCommands(handler, searchCommandsProvider.get());
        SearchHandler_MembersInjector.injectGson(handler, gsonProvider.get());
        return handler;
    }

    /**
     * The device registration is the scoped one, which ServerStatusReporter also holds.
     */
    @CanIgnoreReturnValue
    private RegistrationHandler injectRegistrationHandler(RegistrationHandler handler) {
        RequestHandler_MembersInjector.injectDeviceInfo(handler, deviceInfoProvider.get());
        RequestHandler_MembersInjector.injectMetricsRecorder(handler, metricsRecorderProvider.get());
        RegistrationHandler_MembersInjector.injectDeviceRegistration(handler, deviceRegistrationProvider.get());
        return handler;
    }

    /**
     * Shares one PlaybackController with SystemEventReceiver.
     */
    @CanIgnoreReturnValue
    private PlaybackHandler injectPlaybackHandler(PlaybackHandler handler) {
        RequestHandler_MembersInjector.injectDeviceInfo(handler, deviceInfoProvider.get());
        RequestHandler_MembersInjector.injectMetricsRecorder(handler, metricsRecorderProvider.get());
        PlaybackHandler_MembersInjector.injectContext(handler,
                Preconditions.checkNotNull(AndroidModule_ProvideContextFactory.provideContext(androidModule), "Cannot return null from a non-@Nullable @Provides method"));
        PlaybackHandler_MembersInjector.injectGson(handler, gsonProvider.get());
        PlaybackHandler_MembersInjector.injectPlaybackController(handler, playbackControllerProvider.get());
        return handler;
    }

    /**
     * The device name provider is scoped and was built with context and device info.
     */
    @CanIgnoreReturnValue
    private DeviceNameHandler injectDeviceNameHandler(DeviceNameHandler handler) {
        RequestHandler_MembersInjector.injectDeviceInfo(handler, deviceInfoProvider.get());
        RequestHandler_MembersInjector.injectMetricsRecorder(handler, metricsRecorderProvider.get());
        DeviceNameHandler_MembersInjector.injectGson(handler, gsonProvider.get());
        DeviceNameHandler_MembersInjector.injectDeviceNameProvider(handler, deviceNameProviderProvider.get());
        return handler;
    }

    /**
     * Same five shared instances as AppListHandler, set in a different order.
     */
    @CanIgnoreReturnValue
    private AppLaunchHandler injectAppLaunchHandler(AppLaunchHandler handler) {
        RequestHandler_MembersInjector.injectDeviceInfo(handler, deviceInfoProvider.get());
        RequestHandler_MembersInjector.injectMetricsRecorder(handler, metricsRecorderProvider.get());
        AppLaunchHandler_MembersInjector.injectInstalledAppsProvider(handler, installedAppsProviderProvider.get());
        AppLaunchHandler_MembersInjector.injectAppLauncher(handler, appLauncherProvider.get());
        AppLaunchHandler_MembersInjector.injectCommandExecutor(handler, commandExecutorProvider.get());
        AppLaunchHandler_MembersInjector.injectDeviceSettings(handler, deviceSettingsProvider.get());
        AppLaunchHandler_MembersInjector.injectGson(handler, gsonProvider.get());
        return handler;
    }

    /**
     * Input manager and keyboard are both built fresh per injection. keyboard() asks the module
     * for its own input manager, so this handler's two input-manager references may be different
     * objects.
     */
    @CanIgnoreReturnValue
    private KeyboardHandler injectKeyboardHandler(KeyboardHandler handler) {
        RequestHandler_MembersInjector.injectDeviceInfo(handler, deviceInfoProvider.get());
        RequestHandler_MembersInjector.injectMetricsRecorder(handler, metricsRecorderProvider.get());
        KeyboardHandler_MembersInjector.injectGson(handler, gsonProvider.get());
        KeyboardHandler_MembersInjector.injectInputManager(handler,
                Preconditions.checkNotNull(AndroidModule_ProvideInputManagerFactory.provideInputManager(androidModule), "Cannot return null from a non-@Nullable @Provides method"));
        KeyboardHandler_MembersInjector.injectKeyboard(handler, keyboard());
        return handler;
    }

    /**
     * The recorder is set twice, once through the base injector and once through CommandHandler's
     * own. Both calls pass the same scoped instance.
     */
    @CanIgnoreReturnValue
    private CommandHandler injectCommandHandler(CommandHandler handler) {
        RequestHandler_MembersInjector.injectDeviceInfo(handler, deviceInfoProvider.get());
        RequestHandler_MembersInjector.injectMetricsRecorder(handler, metricsRecorderProvider.get());
        CommandHandler_MembersInjector.injectCommandDispatcher(handler, commandDispatcherProvider.get());
        CommandHandler_MembersInjector.injectMetricsRecorder(handler, metricsRecorderProvider.get());
        return handler;
    }

    /**
     * Shares the scoped secure data store with TokenValidator, DeviceRegistration and the others.
     */
    @CanIgnoreReturnValue
    private MinervaEventRecorder injectMinervaEventRecorder(MinervaEventRecorder recorder) {
        MinervaEventRecorder_MembersInjector.injectMinervaConfig(recorder, minervaConfigProvider.get());
        MinervaEventRecorder_MembersInjector.injectSecureDataStore(recorder, secureDataStoreProvider.get());
        return recorder;
    }

    /**
     * The Minerva client is scoped and was built with a context at its first get(). RseService
     * holds the same one.
     */
    @CanIgnoreReturnValue
    private MinervaReporter injectMinervaReporter(MinervaReporter reporter) {
        MinervaReporter_MembersInjector.injectAmazonMinerva(reporter, amazonMinervaProvider.get());
        return reporter;
    }

    /**
     * Shares the scoped gson and status reporter with NetworkChangeReceiver.
     */
    @CanIgnoreReturnValue
    private StartupTask injectStartupTask(StartupTask startupTask) {
        StartupTask_MembersInjector.injectDeviceInfo(startupTask, deviceInfoProvider.get());
        StartupTask_MembersInjector.injectGson(startupTask, gsonProvider.get());
        StartupTask_MembersInjector.injectServerStatusReporter(startupTask, serverStatusReporterProvider.get());
        return startupTask;
    }

    /**
     * Both values are scoped, so every signer injected here uses one key store and one signer.
     */
    @CanIgnoreReturnValue
    private RequestSigner injectRequestSigner(RequestSigner requestSigner) {
        RequestSigner_MembersInjector.injectSigningKeyStore(requestSigner, signingKeyStoreProvider.get());
        RequestSigner_MembersInjector.injectSigner(requestSigner, signerProvider.get());
        return requestSigner;
    }

    /**
     * The request signer is the scoped instance. Its own members are filled only if
     * inject(RequestSigner) is called on it.
     */
    @CanIgnoreReturnValue
    private SigningInterceptor injectSigningInterceptor(SigningInterceptor interceptor) {
        SigningInterceptor_MembersInjector.injectRequestSigner(interceptor, requestSignerProvider.get());
        SigningInterceptor_MembersInjector.injectDeviceInfo(interceptor, deviceInfoProvider.get());
        return interceptor;
    }

    /**
     * Device info is the only field.
     */
    @CanIgnoreReturnValue
    private SigningKeyStore injectSigningKeyStore(SigningKeyStore signingKeyStore) {
        SigningKeyStore_MembersInjector.injectDeviceInfo(signingKeyStore, deviceInfoProvider.get());
        return signingKeyStore;
    }

    /**
     * The service was built through the credentials client and retrofit chain in initialize(),
     * without the signing interceptor.
     */
    @CanIgnoreReturnValue
    private CredentialsFetcher injectCredentialsFetcher(CredentialsFetcher credentialsFetcher) {
        CredentialsFetcher_MembersInjector.injectDeviceInfo(credentialsFetcher, deviceInfoProvider.get());
        CredentialsFetcher_MembersInjector.injectCredentialsService(credentialsFetcher, credentialsServiceProvider.get());
        CredentialsFetcher_MembersInjector.injectMetricsRecorder(credentialsFetcher, metricsRecorderProvider.get());
        return credentialsFetcher;
    }

    /**
     * The service was built through the ACM PCA chain, whose client carries the signing
     * interceptor.
     */
    @CanIgnoreReturnValue
    private CertificateIssuer injectCertificateIssuer(CertificateIssuer certificateIssuer) {
        CertificateIssuer_MembersInjector.injectDeviceInfo(certificateIssuer, deviceInfoProvider.get());
        CertificateIssuer_MembersInjector.injectAcmPcaService(certificateIssuer, acmPcaServiceProvider.get());
        CertificateIssuer_MembersInjector.injectMetricsRecorder(certificateIssuer, metricsRecorderProvider.get());
        return certificateIssuer;
    }

    /**
     * Holds the same scoped AuthorizationManager as the enroller and the renewal service.
     */
    @CanIgnoreReturnValue
    private DataCleaner injectDataCleaner(DataCleaner dataCleaner) {
        DataCleaner_MembersInjector.injectAuthorizationManager(dataCleaner, authorizationManagerProvider.get());
        DataCleaner_MembersInjector.injectDeviceInfo(dataCleaner, deviceInfoProvider.get());
        return dataCleaner;
    }

    /**
     * The shared preferences are the same scoped instance used by the handlers and RseServer.
     */
    @CanIgnoreReturnValue
    private PairedClientStore injectPairedClientStore(PairedClientStore pairedClientStore) {
        PairedClientStore_MembersInjector.injectSharedPreferences(pairedClientStore, sharedPreferencesProvider.get());
        PairedClientStore_MembersInjector.injectMetricsRecorder(pairedClientStore, metricsRecorderProvider.get());
        return pairedClientStore;
    }

    /**
     * Context is fetched from the module and null-checked before gson is set. A null context
     * leaves gson unset.
     */
    @CanIgnoreReturnValue
    private SecureDataStore injectSecureDataStore(SecureDataStore secureDataStore) {
        SecureDataStore_MembersInjector.injectDeviceInfo(secureDataStore, deviceInfoProvider.get());
        SecureDataStore_MembersInjector.injectMetricsRecorder(secureDataStore, metricsRecorderProvider.get());
        SecureDataStore_MembersInjector.injectContext(secureDataStore,
                Preconditions.checkNotNull(AndroidModule_ProvideContextFactory.provideContext(androidModule), "Cannot return null from a non-@Nullable @Provides method"));
        SecureDataStore_MembersInjector.injectGson(secureDataStore, gsonProvider.get());
        return secureDataStore;
    }

    /**
     * The RseServer is scoped, so this worker and RseService hold one server instance. The
     * certificate manager is shared with RseServer too.
     */
    @CanIgnoreReturnValue
    private CertificateDeleteWorker injectCertificateDeleteWorker(CertificateDeleteWorker worker) {
        CertificateDeleteWorker_MembersInjector.injectDeviceInfo(worker, deviceInfoProvider.get());
        CertificateDeleteWorker_MembersInjector.injectMetricsRecorder(worker, metricsRecorderProvider.get());
        CertificateDeleteWorker_MembersInjector.injectCertificateManager(worker, certificateManagerProvider.get());
        CertificateDeleteWorker_MembersInjector.injectRseServer(worker, rseServerProvider.get());
        return worker;
    }

    /**
     * Device info and recorder only.
     */
    @CanIgnoreReturnValue
    private CertificateManager injectCertificateManager(CertificateManager certificateManager) {
        CertificateManager_MembersInjector.injectDeviceInfo(certificateManager, deviceInfoProvider.get());
        CertificateManager_MembersInjector.injectMetricsRecorder(certificateManager, metricsRecorderProvider.get());
        return certificateManager;
    }

    /**
     * Enroller, renewal service and data cleaner all share one AuthorizationManager and one
     * CertificateIssuer.
     */
    @CanIgnoreReturnValue
    private CertificateEnroller injectCertificateEnroller(CertificateEnroller certificateEnroller) {
        CertificateEnroller_MembersInjector.injectDeviceInfo(certificateEnroller, deviceInfoProvider.get());
        CertificateEnroller_MembersInjector.injectCsrGenerator(certificateEnroller, csrGeneratorProvider.get());
        CertificateEnroller_MembersInjector.injectAuthorizationManager(certificateEnroller, authorizationManagerProvider.get());
        CertificateEnroller_MembersInjector.injectCertificateIssuer(certificateEnroller, certificateIssuerProvider.get());
        return certificateEnroller;
    }

    /**
     * Every value is taken eagerly. Injecting the renewal service builds the enroller,
     * authorization manager, key store and issuer now if they do not exist yet.
     */
    @CanIgnoreReturnValue
    private CertificateRenewalService injectCertificateRenewalService(CertificateRenewalService renewalService) {
        CertificateRenewalService_MembersInjector.injectDeviceInfo(renewalService, deviceInfoProvider.get());
        CertificateRenewalService_MembersInjector.injectCertificateEnroller(renewalService, certificateEnrollerProvider.get());
        CertificateRenewalService_MembersInjector.injectAuthorizationManager(renewalService, authorizationManagerProvider.get());
        CertificateRenewalService_MembersInjector.injectSigningKeyStore(renewalService, signingKeyStoreProvider.get());
        CertificateRenewalService_MembersInjector.injectCertificateIssuer(renewalService, certificateIssuerProvider.get());
        CertificateRenewalService_MembersInjector.injectMetricsRecorder(renewalService, metricsRecorderProvider.get());
        return renewalService;
    }

    /**
     * The recorder is a Lazy, so injecting the store does not build the MetricsRecorder; its first
     * get() does.
     */
    @CanIgnoreReturnValue
    private EnrollmentStateStore injectEnrollmentStateStore(EnrollmentStateStore enrollmentStateStore) {
        EnrollmentStateStore_MembersInjector.injectSharedPreferences(enrollmentStateStore, sharedPreferencesProvider.get());
        EnrollmentStateStore_MembersInjector.injectDeviceInfo(enrollmentStateStore, deviceInfoProvider.get());
        EnrollmentStateStore_MembersInjector.injectMetricsRecorder(enrollmentStateStore, DoubleCheck.lazy(metricsRecorderProvider));
        return enrollmentStateStore;
    }

    /**
     * The key pair store is scoped and shared with nothing else in this class.
     */
    @CanIgnoreReturnValue
    private CsrGenerator injectCsrGenerator(CsrGenerator csrGenerator) {
        CsrGenerator_MembersInjector.injectDeviceInfo(csrGenerator, deviceInfoProvider.get());
        CsrGenerator_MembersInjector.injectKeyPairStore(csrGenerator, keyPairStoreProvider.get());
        return csrGenerator;
    }

    /**
     * Device info is the only field.
     */
    @CanIgnoreReturnValue
    private KeyPairStore injectKeyPairStore(KeyPairStore keyPairStore) {
        KeyPairStore_MembersInjector.injectDeviceInfo(keyPairStore, deviceInfoProvider.get());
        return keyPairStore;
    }

    /**
     * Device info is the only field.
     */
    @CanIgnoreReturnValue
    private DialLaunchActivity injectDialLaunchActivity(DialLaunchActivity activity) {
        DialLaunchActivity_MembersInjector.injectDeviceInfo(activity, deviceInfoProvider.get());
        return activity;
    }

    /**
     * TurnstileService base fields first, then RseService's own. The system event receiver is made
     * by calling the module directly on every injection, and it is neither the receiver held by
     * the registration manager nor a cached one. The null check on it throws before the recorder,
     * preferences and Minerva are set.
     */
    @CanIgnoreReturnValue
    private RseService injectRseService(RseService service) {
        TurnstileService_MembersInjector.injectDeviceInfo(service, deviceInfoProvider.get());
        RseService_MembersInjector.injectRseServer(service, rseServerProvider.get());
        RseService_MembersInjector.injectSystemEventReceiver(service,
                Preconditions.checkNotNull(AppModule_ProvideSystemEventReceiverFactory.provideSystemEventReceiver(appModule),
                "Cannot return null from a non-@Nullable @Provides method"));
        RseService_MembersInjector.injectMetricsRecorder(service, metricsRecorderProvider.get());
        RseService_MembersInjector.injectSharedPreferences(service, sharedPreferencesProvider.get());
        RseService_MembersInjector.injectAmazonMinerva(service, amazonMinervaProvider.get());
        return service;
    }

    @CanIgnoreReturnValue
    private RequestDispatcher injectRequestDispatcher(RequestDispatcher requestDispatcher) {
        RequestDispatcher_MembersInjector.injectInstalledAppsProvider(requestDispatcher, installedAppsProviderProvider.get());
        RequestDispatcher_MembersInjector.injectRequestParser(requestDispatcher, requestParserProvider.get());
        RequestDispatcher_MembersInjector.injectResponseWriter(requestDispatcher, responseWriterProvider.get());
        RequestDispatcher_MembersInjector.injectRequestAuthorizer(requestDispatcher, requestAuthorizerProvider.get());
        RequestDispatcher_MembersInjector.injectHttpProcessor(requestDispatcher, httpProcessorProvider.get());
        return requestDispatcher;
    }

    /**
     * Certificate renewal and enrollment state are Lazies, so injection does not build them. Every
     * other value is taken eagerly: injecting an RseServer builds the dispatcher, status reporter,
     * authorization store, data cleaner, certificate manager, work manager, health monitor,
     * credentials fetcher, authenticator and Random now if they do not exist yet.
     */
    @CanIgnoreReturnValue
    private RseServer injectRseServer(RseServer rseServer) {
        RseServer_MembersInjector.injectCertificateRenewalService(rseServer, DoubleCheck.lazy(certificateRenewalServiceProvider));
        RseServer_MembersInjector.injectEnrollmentStateStore(rseServer, DoubleCheck.lazy(enrollmentStateStoreProvider));
        RseServer_MembersInjector.injectRequestDispatcher(rseServer, requestDispatcherProvider.get());
        RseServer_MembersInjector.injectServerStatusReporter(rseServer, serverStatusReporterProvider.get());
        RseServer_MembersInjector.injectWifiManager(rseServer,
                Preconditions.checkNotNull(AndroidModule_ProvideWifiManagerFactory.provideWifiManager(androidModule), "Cannot return null from a non-@Nullable @Provides method"));
        RseServer_MembersInjector.injectMetricsRecorder(rseServer, metricsRecorderProvider.get());
        RseServer_MembersInjector.injectDeviceInfo(rseServer, deviceInfoProvider.get());
        RseServer_MembersInjector.injectSharedPreferences(rseServer, sharedPreferencesProvider.get());
        RseServer_MembersInjector.injectContext(rseServer,
                Preconditions.checkNotNull(AndroidModule_ProvideContextFactory.provideContext(androidModule), "Cannot return null from a non-@Nullable @Provides method"));
        RseServer_MembersInjector.injectAuthorizationStore(rseServer, authorizationStoreProvider.get());
        RseServer_MembersInjector.injectDataCleaner(rseServer, dataCleanerProvider.get());
        RseServer_MembersInjector.injectCertificateManager(rseServer, certificateManagerProvider.get());
        RseServer_MembersInjector.injectWorkManager(rseServer, workManagerProvider.get());
        RseServer_MembersInjector.injectDeviceHealthMonitor(rseServer, deviceHealthMonitorProvider.get());
        RseServer_MembersInjector.injectCredentialsFetcher(rseServer, credentialsFetcherProvider.get());
        RseServer_MembersInjector.injectDeviceAuthenticator(rseServer, deviceAuthenticatorProvider.get());
        RseServer_MembersInjector.injectRandom(rseServer, randomProvider.get());
        return rseServer;
    }

    /**
     * TurnstileService base fields first. The client manager is the scoped one whose providers
     * were all captured in initialize().
     */
    @CanIgnoreReturnValue
    private IoTClientService injectIoTClientService(IoTClientService service) {
        TurnstileService_MembersInjector.injectDeviceInfo(service, deviceInfoProvider.get());
        IoTClientService_MembersInjector.injectIoTClientManager(service, ioTClientManagerProvider.get());
        return service;
    }

    /**
     * The ready status handler and device registration are scoped, so the reporter sees the same
     * instances as the handlers.
     */
    @CanIgnoreReturnValue
    private ServerStatusReporter injectServerStatusReporter(ServerStatusReporter reporter) {
        ServerStatusReporter_MembersInjector.injectDeviceInfo(reporter, deviceInfoProvider.get());
        ServerStatusReporter_MembersInjector.injectReadyStatusHandler(reporter, readyStatusHandlerProvider.get());
        ServerStatusReporter_MembersInjector.injectDeviceRegistration(reporter, deviceRegistrationProvider.get());
        return reporter;
    }

    /**
     * Fetches an input manager and passes it to the keyboard factory. Both are null-checked, and
     * both are new on every call.
     */
    private Keyboard keyboard() {
        return Preconditions.checkNotNull(AndroidModule_ProvideKeyboardFactory.provideKeyboard(androidModule, Preconditions.checkNotNull(AndroidModule_ProvideInputManagerFactory.provideInputManager(androidModule), "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Builds a new handler per call from the module. The context is fetched and null-checked,
     * while the recorder is the shared scoped one.
     */
    private MessageHandler messageHandler() {
        return Preconditions.checkNotNull(IoTModule_ProvideMessageHandlerFactory.provideMessageHandler(ioTModule,
                Preconditions.checkNotNull(AndroidModule_ProvideContextFactory.provideContext(androidModule), "Cannot return null from a non-@Nullable @Provides method"), metricsRecorderProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * No members are set on the application. Calling this has no effect.
     */
    @Override
    public void inject(TurnstileApplication application) {}

    @Override
    public void inject(AuthorizationManager authorizationManager) {
        injectAuthorizationManager(authorizationManager);
    }

    @Override
    public void inject(TokenValidator tokenValidator) {
        injectTokenValidator(tokenValidator);
    }

    @Override
    public void inject(AuthorizationResetReceiver receiver) {
        injectAuthorizationResetReceiver(receiver);
    }

    @Override
    public void inject(AuthorizationStore authorizationStore) {
        injectAuthorizationStore(authorizationStore);
    }

    @Override
    public void inject(ServiceToDeviceMessagingReceiver receiver) {
        injectServiceToDeviceMessagingReceiver(receiver);
    }

    @Override
    public void inject(SystemEventReceiver receiver) {
        injectSystemEventReceiver(receiver);
    }

    @Override
    public void inject(NetworkChangeReceiver receiver) {
        injectNetworkChangeReceiver(receiver);
    }

    @Override
    public void inject(AppLauncher appLauncher) {
        injectAppLauncher(appLauncher);
    }

    @Override
    public void inject(PowerController powerController) {
        injectPowerController(powerController);
    }

    @Override
    public void inject(DeviceRegistration deviceRegistration) {
        injectDeviceRegistration(deviceRegistration);
    }

    @Override
    public void inject(DeviceSettings deviceSettings) {
        injectDeviceSettings(deviceSettings);
    }

    @Override
    public void inject(InstalledAppsReader installedAppsReader) {
        injectInstalledAppsReader(installedAppsReader);
    }

    @Override
    public void inject(KeyboardController keyboardController) {
        injectKeyboardController(keyboardController);
    }

    @Override
    public void inject(WakeController wakeController) {
        injectWakeController(wakeController);
    }

    @Override
    public void inject(DeviceHealthMonitor deviceHealthMonitor) {
        injectDeviceHealthMonitor(deviceHealthMonitor);
    }

    @Override
    public void inject(VolumeController volumeController) {
        injectVolumeController(volumeController);
    }

    @Override
    public void inject(CommandExecutor commandExecutor) {
        injectCommandExecutor(commandExecutor);
    }

    @Override
    public void inject(CommandDispatcher commandDispatcher) {
        injectCommandDispatcher(commandDispatcher);
    }

    @Override
    public void inject(TextInputHandler handler) {
        injectTextInputHandler(handler);
    }

    @Override
    public void inject(DeviceSettingsHandler handler) {
        injectDeviceSettingsHandler(handler);
    }

    @Override
    public void inject(PinPairingHandler handler) {
        injectPinPairingHandler(handler);
    }

    @Override
    public void inject(AppListHandler handler) {
        injectAppListHandler(handler);
    }

    @Override
    public void inject(AppIconHandler handler) {
        injectAppIconHandler(handler);
    }

    @Override
    public void inject(ReadyStatusHandler handler) {
        injectReadyStatusHandler(handler);
    }

    @Override
    public void inject(RequestHandler handler) {
        injectRequestHandler(handler);
    }

    @Override
    public void inject(PowerHandler handler) {
        injectPowerHandler(handler);
    }

    @Override
    public void inject(SleepHandler handler) {
        injectSleepHandler(handler);
    }

    @Override
    public void inject(MediaHandler handler) {
        injectMediaHandler(handler);
    }

    @Override
    public void inject(SearchHandler handler) {
        injectSearchHandler(handler);
    }

    @Override
    public void inject(RegistrationHandler handler) {
        injectRegistrationHandler(handler);
    }

    @Override
    public void inject(PlaybackHandler handler) {
        injectPlaybackHandler(handler);
    }

    @Override
    public void inject(DeviceNameHandler handler) {
        injectDeviceNameHandler(handler);
    }

    @Override
    public void inject(AppLaunchHandler handler) {
        injectAppLaunchHandler(handler);
    }

    @Override
    public void inject(KeyboardHandler handler) {
        injectKeyboardHandler(handler);
    }

    @Override
    public void inject(CommandHandler handler) {
        injectCommandHandler(handler);
    }

    @Override
    public void inject(MinervaEventRecorder recorder) {
        injectMinervaEventRecorder(recorder);
    }

    @Override
    public void inject(MinervaReporter reporter) {
        injectMinervaReporter(reporter);
    }

    @Override
    public void inject(StartupTask startupTask) {
        injectStartupTask(startupTask);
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
    public void inject(SigningKeyStore signingKeyStore) {
        injectSigningKeyStore(signingKeyStore);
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
    public void inject(DataCleaner dataCleaner) {
        injectDataCleaner(dataCleaner);
    }

    @Override
    public void inject(PairedClientStore pairedClientStore) {
        injectPairedClientStore(pairedClientStore);
    }

    @Override
    public void inject(SecureDataStore secureDataStore) {
        injectSecureDataStore(secureDataStore);
    }

    @Override
    public void inject(CertificateDeleteWorker worker) {
        injectCertificateDeleteWorker(worker);
    }

    @Override
    public void inject(CertificateManager certificateManager) {
        injectCertificateManager(certificateManager);
    }

    @Override
    public void inject(CertificateEnroller certificateEnroller) {
        injectCertificateEnroller(certificateEnroller);
    }

    @Override
    public void inject(CertificateRenewalService renewalService) {
        injectCertificateRenewalService(renewalService);
    }

    @Override
    public void inject(EnrollmentStateStore enrollmentStateStore) {
        injectEnrollmentStateStore(enrollmentStateStore);
    }

    @Override
    public void inject(CsrGenerator csrGenerator) {
        injectCsrGenerator(csrGenerator);
    }

    @Override
    public void inject(KeyPairStore keyPairStore) {
        injectKeyPairStore(keyPairStore);
    }

    @Override
    public void inject(DialLaunchActivity activity) {
        injectDialLaunchActivity(activity);
    }

    @Override
    public void inject(RseService service) {
        injectRseService(service);
    }

    @Override
    public void inject(RequestDispatcher requestDispatcher) {
        injectRequestDispatcher(requestDispatcher);
    }

    @Override
    public void inject(RseServer rseServer) {
        injectRseServer(rseServer);
    }

    @Override
    public void inject(IoTClientService service) {
        injectIoTClientService(service);
    }

    @Override
    public void inject(ServerStatusReporter reporter) {
        injectServerStatusReporter(reporter);
    }

    /**
     * Collects the modules for one component. appModule, androidModule and securityModule must be
     * set; serverModule is optional, and ioTModule is always created by build().
     */
    public static final class Builder {
        private AppModule appModule;
        private AndroidModule androidModule;
        private SecurityModule securityModule;
        private ServerModule serverModule;
        private IoTModule ioTModule;

        private Builder() {}

        /**
         * Each build() creates a new component with its own set of scoped instances, so two builds
         * yield two MetricsRecorders, two RseServers and so on. Missing required modules are
         * reported one at a time, in the order checked.
         */
        public TurnstileComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName()
                        + " must be set");
            }
            if (androidModule == null) {
                throw new IllegalStateException(AndroidModule.class.getCanonicalName() + " must be set");
            }
            if (securityModule == null) {
                throw new IllegalStateException(SecurityModule.class.getCanonicalName() + " must be set");
            }
            if (serverModule == null) {
                // The default is stored on the builder. A second build() reuses this ServerModule,
                // yet the components still keep separate scoped values.
                serverModule = new ServerModule();
            }
            if (ioTModule == null) {
                // No setter exists for ioTModule, so this default is always used.
                ioTModule = new IoTModule();
            }
            return new DaggerTurnstileComponent(this);
        }

        /**
         * A null argument throws NullPointerException here rather than at build(). Calling the
         * setter again replaces the earlier module.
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

        /**
         * Required: build() throws IllegalStateException if this was never called.
         */
        public Builder securityModule(SecurityModule securityModule) {
            this.securityModule = Preconditions.checkNotNull(securityModule);
            return this;
        }

        /**
         * Required. The component keeps this module and calls it directly for context, system
         * services and the keyboard on each injection.
         */
        public Builder androidModule(AndroidModule androidModule) {
            this.androidModule = Preconditions.checkNotNull(androidModule);
            return this;
        }

        /**
         * Optional; when it is never set, build() falls back to a new ServerModule().
         */
        public Builder serverModule(ServerModule serverModule) {
            this.serverModule = Preconditions.checkNotNull(serverModule);
            return this;
        }
    }
}
