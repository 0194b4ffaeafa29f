/*
 * Declares the entry points that set injected members on objects created elsewhere, with one void
 * method per concrete class. A caller constructs the object first and then passes it to the
 * matching method. Nothing is returned, so every effect lands on the object passed in, and those
 * members are not filled until that call has run. Most methods share the overloaded name inject,
 * so Java picks the one that runs from the argument's declared type at compile time. Six methods
 * instead carry a name tied to their type.
 */
package com.amazon.tv.turnstile.di;

import com.amazon.tv.turnstile.TurnstileApplication;
import com.amazon.tv.turnstile.config.ConfigurationStore;
import com.amazon.tv.turnstile.config.ConfigSyncManager;
import com.amazon.tv.turnstile.config.NextSyncTimeStore;
import com.amazon.tv.turnstile.config.UpgradeSyncHandler;
import com.amazon.tv.turnstile.broadcastreceivers.KeyboardEventReceiver;
import com.amazon.tv.turnstile.broadcastreceivers.KeyboardInfoSender;
import com.amazon.tv.turnstile.broadcastreceivers.ServiceToDeviceMessagingReceiver;
import com.amazon.tv.turnstile.volume.VolumeController;
import com.amazon.tv.turnstile.remote.WakeLockHelper;
import com.amazon.tv.turnstile.remote.RequestAuthorizer;
import com.amazon.tv.turnstile.remote.RemoteRinger;
import com.amazon.tv.turnstile.remote.VolumeKeyHandler;
import com.amazon.tv.turnstile.remote.KeyboardSender;
import com.amazon.tv.turnstile.remote.PowerSleeper;
import com.amazon.tv.turnstile.remote.ErrorHandler;
import com.amazon.tv.turnstile.remote.AmazonPowerSleeper;
import com.amazon.tv.turnstile.setters.DeviceControlHandler;
import com.amazon.tv.turnstile.setters.VoiceSearchSession;
import com.amazon.tv.turnstile.handlers.PlaybackHandler;
import com.amazon.tv.turnstile.handlers.PinAuthHandler;
import com.amazon.tv.turnstile.handlers.PinVerificationHandler;
import com.amazon.tv.turnstile.handlers.RingRemotesHandler;
import com.amazon.tv.turnstile.handlers.ApiVersionHandler;
import com.amazon.tv.turnstile.handlers.ByteDataReceiver;
import com.amazon.tv.turnstile.handlers.RequestHandler;
import com.amazon.tv.turnstile.handlers.AppLaunchHandler;
import com.amazon.tv.turnstile.handlers.ShortcutLaunchHandler;
import com.amazon.tv.turnstile.handlers.AppListHandler;
import com.amazon.tv.turnstile.handlers.AppShortcutListHandler;
import com.amazon.tv.turnstile.handlers.DelegatingHandler;
import com.amazon.tv.turnstile.handlers.TextInputHandler;
import com.amazon.tv.turnstile.handlers.VersionHandler;
import com.amazon.tv.turnstile.handlers.ActionHandler;
import com.amazon.tv.turnstile.handlers.KeyboardInputHandler;
import com.amazon.tv.turnstile.handlers.VoiceCommandHandler;
import com.amazon.tv.turnstile.telemetry.minerva.MinervaMetricRecorder;
import com.amazon.tv.turnstile.telemetry.minerva.events.BaseMetricEvent;
import com.amazon.tv.turnstile.websocket.WebSocketClientHandler;
import com.amazon.tv.turnstile.security.a.RequestSigner;
import com.amazon.tv.turnstile.security.a.SigningInterceptor;
import com.amazon.tv.turnstile.security.a.CredentialsManager;
import com.amazon.tv.turnstile.security.a.CredentialsFetcher;
import com.amazon.tv.turnstile.security.a.CertificateIssuer;
import com.amazon.tv.turnstile.security.b.ConfigFetcher;
import com.amazon.tv.turnstile.security.b.TokenStore;
import com.amazon.tv.turnstile.security.b.VendorCache;
import com.amazon.tv.turnstile.security.certificate.CertificateDeleteWorker;
import com.amazon.tv.turnstile.security.certificate.CertificateKeyStoreCleaner;
import com.amazon.tv.turnstile.security.enrollment.CertificateEnrollmentTask;
import com.amazon.tv.turnstile.security.enrollment.CertificateEnrollmentManager;
import com.amazon.tv.turnstile.security.enrollment.KeyStoreCertificateRemover;
import com.amazon.tv.turnstile.security.enrollment.CsrGenerator;
import com.amazon.tv.turnstile.security.enrollment.TurnstileContentSigner;
import com.amazon.tv.turnstile.server.ClientSocketServer;
import com.amazon.tv.turnstile.server.DialLaunchActivity;
import com.amazon.tv.turnstile.server.RseService;
import com.amazon.tv.turnstile.server.TurnstileHttpServer;
import com.amazon.tv.turnstile.server.TurnstileSetupController;
import com.amazon.tv.turnstile.server.iot.IoTClientService;

/**
 * Every parameter is a concrete class, and no method takes Sleeper or MetricRecorder. A reference
 * held as one of those types must be cast before any method here accepts it. For example, the
 * Sleeper returned by AppModule.createSleeper needs a cast to AmazonPowerSleeper or PowerSleeper.
 * The MetricRecorder from createMetricRecorder needs a cast to MinervaMetricRecorder.
 */
public interface TurnstileComponent {

    /**
     * This is one of the six methods with a type-specific name; the other five sit near the end.
     * They are called by name, while an inject call is resolved from its argument's declared type.
     */
    void injectTurnstileApplication(TurnstileApplication activity);
    void inject(ConfigurationStore configurationStore);
    void inject(ConfigSyncManager configSyncManager);
    void inject(NextSyncTimeStore nextSyncTimeStore);
    void inject(UpgradeSyncHandler upgradeSyncHandler);
    void injectServiceToDeviceMessagingReceiver(ServiceToDeviceMessagingReceiver serviceToDeviceMessagingReceiver);
    void inject(KeyboardEventReceiver keyboardEventReceiver);
    void inject(KeyboardInfoSender keyboardInfoSender);
    void inject(VolumeController volumeController);
    void inject(WakeLockHelper wakeLockHelper);
    void inject(RequestAuthorizer requestAuthorizer);
    void inject(RemoteRinger remoteRinger);
    void inject(VolumeKeyHandler volumeKeyHandler);
    void inject(KeyboardSender keyboardSender);
    /**
     * PowerSleeper and AmazonPowerSleeper each have their own overload, and the argument's
     * declared type chooses between them. A reference typed as PowerSleeper reaches this method
     * even if the object's runtime class is a subclass.
     */
    void inject(PowerSleeper powerSleeper);
    void inject(ErrorHandler errorHandler);
    void inject(AmazonPowerSleeper amazonPowerSleeper);
    /**
     * DeviceControlHandler is also built in AppModule by createDeviceControlHandler. Objects made
     * there still need this call if they carry injected members.
     */
    void inject(DeviceControlHandler deviceControlHandler);
    /**
     * VoiceSearchSession is built through a constructor in AppModule, and its context and logger
     * fields can also be set through VoiceSearchSessionInjector.
     */
    void inject(VoiceSearchSession voiceSearchSession);
    /**
     * From here down to VoiceCommandHandler, each handler class has its own overload. A handler
     * held through a shared supertype must be cast to its concrete class before the right overload
     * is chosen.
     */
    void inject(PlaybackHandler playbackHandler);
    void inject(PinAuthHandler pinAuthHandler);
    void inject(PinVerificationHandler pinVerificationHandler);
    void inject(RingRemotesHandler ringRemotesHandler);
    void inject(ApiVersionHandler apiVersionHandler);
    void inject(ByteDataReceiver byteDataReceiver);
    void inject(RequestHandler requestHandler);
    void inject(AppLaunchHandler appLaunchHandler);
    void inject(ShortcutLaunchHandler shortcutLaunchHandler);
    void inject(AppListHandler appListHandler);
    void inject(AppShortcutListHandler appShortcutListHandler);
    void inject(DelegatingHandler delegatingHandler);
    void inject(TextInputHandler textInputHandler);
    void inject(VersionHandler versionHandler);
    void inject(ActionHandler actionHandler);
    void inject(KeyboardInputHandler keyboardInputHandler);
    void inject(VoiceCommandHandler voiceCommandHandler);
    /**
     * This overload also accepts instances of any BaseMetricEvent subclass. When no closer
     * overload exists, such a call is resolved to this method.
     */
    void inject(BaseMetricEvent baseMetricEvent);
    void inject(MinervaMetricRecorder minervaMetricRecorder);
    void inject(WebSocketClientHandler webSocketHandler);
    void inject(RequestSigner requestSigner);
    void inject(SigningInterceptor signingInterceptor);
    void inject(CredentialsManager credentialsManager);
    void inject(CredentialsFetcher credentialsFetcher);
    void inject(CertificateIssuer certificateIssuer);
    void inject(ConfigFetcher configFetcher);
    void inject(TokenStore tokenStore);
    void inject(VendorCache vendorCache);

    /**
     * This method takes a type-specific name instead of an inject overload, following the same
     * naming as the application, receiver, activity and service methods.
     */
    void injectCertificateDeleteWorker(CertificateDeleteWorker certificateDeleteWorker);
    void inject(CertificateKeyStoreCleaner certificateKeyStoreCleaner);

    void inject(CertificateEnrollmentTask certificateEnrollmentTask);
    void inject(CertificateEnrollmentManager certificateEnrollmentManager);
    void inject(KeyStoreCertificateRemover keyStoreCertificateRemover);
    void inject(CsrGenerator csrGenerator);
    void inject(TurnstileContentSigner turnstileContentSigner);

    void injectDialLaunchActivity(DialLaunchActivity dialLaunchActivity);
    void injectRseService(RseService rseService);
    /**
     * AppModule.createRseServer builds TurnstileHttpServer with a no-argument constructor. Any
     * members it carries are only set once this method is called on it.
     */
    void inject(TurnstileHttpServer turnstileHttpServer);
    void inject(TurnstileSetupController turnstileSetupController);
    /**
     * This is the last of the six type-specific names. The inject overload that follows it still
     * resolves by declared type.
     */
    void injectIoTClientService(IoTClientService ioTClientService);
    void inject(ClientSocketServer clientSocketServer);
}
