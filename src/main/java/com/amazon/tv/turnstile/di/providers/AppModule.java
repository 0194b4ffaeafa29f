/*
 * Builds the objects other classes depend on, and nearly every create method returns a new
 * instance on each call. The two exceptions are createMetricsFactory and createMinervaClient,
 * which return whatever the metrics library's getInstance or builder yields. The only stored state
 * is the application passed to the constructor, and only createMetricsFactory reads it. Two
 * methods make a choice: createSleeper picks a sleeper class from a system feature, and
 * createAsyncRunner gives each runner its own single-thread executor.
 */
package com.amazon.tv.turnstile.di.providers;

import android.content.Context;
import android.content.pm.PackageManager;

import com.amazon.client.metrics.AndroidMetricsFactoryImpl;
import com.amazon.client.metrics.MetricsFactory;
import com.amazon.minerva.client.api.AmazonMinerva;
import com.amazon.minerva.client.api.AmazonMinervaClientBuilder;
import com.amazon.tv.turnstile.TurnstileApplication;
import com.amazon.tv.turnstile.broadcastreceivers.KeyboardEventReceiver;
import com.amazon.tv.turnstile.event.MetricRecorder;
import com.amazon.tv.turnstile.telemetry.minerva.MetricEventFactory;
import com.amazon.tv.turnstile.telemetry.minerva.MinervaMetricRecorder;
import com.amazon.tv.turnstile.remote.AmazonPowerSleeper;
import com.amazon.tv.turnstile.remote.AppVersionProvider;
import com.amazon.tv.turnstile.remote.KeyboardSender;
import com.amazon.tv.turnstile.remote.PowerSleeper;
import com.amazon.tv.turnstile.remote.RemoteRinger;
import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.remote.Sleeper;
import com.amazon.tv.turnstile.remote.VisibilityHolder;
import com.amazon.tv.turnstile.remote.VolumeKeyHandler;
import com.amazon.tv.turnstile.routing.LoggingRoute;
import com.amazon.tv.turnstile.routing.ApiVersionRoute;
import com.amazon.tv.turnstile.routing.Router;
import com.amazon.tv.turnstile.routes.DefaultRouteProvider;
import com.amazon.tv.turnstile.routes.RouteProvider;
import com.amazon.tv.turnstile.server.ExecutorConnectionManager;
import com.amazon.tv.turnstile.server.TurnstileHttpServer;
import com.amazon.tv.turnstile.setters.AppListReader;
import com.amazon.tv.turnstile.setters.AppShortcutReader;
import com.amazon.tv.turnstile.setters.DeviceControlHandler;
import com.amazon.tv.turnstile.setters.VoiceSearchSession;
import com.amazon.tv.turnstile.volume.VolumeController;
import com.google.gson.Gson;

import fi.iki.elonen.NanoHTTPD;

import java.util.Random;
import java.util.concurrent.Executors;

public class AppModule {
    /**
     * Only createMetricsFactory reads this field, because createSleeper's parameter has the same
     * name and hides it.
     */
    private TurnstileApplication application;

    public AppModule(TurnstileApplication application) {
        this.application = application;
    }

    /**
     * The parameter shadows the field, so the feature check runs against the Context passed in,
     * not the stored application.
     */
    Sleeper createSleeper(Context application) {
        PackageManager packageManager = application.getPackageManager();
        // A missing PackageManager counts as lacking the feature. If packageManager is null,
        // isAmazonDevice is false and a PowerSleeper comes back. An AmazonPowerSleeper is returned
        // only when hasSystemFeature reports the named feature.
        boolean isAmazonDevice =
                packageManager != null && packageManager.hasSystemFeature("com.fireos.sdk.amazon_power_manager");

        if (isAmazonDevice) {
            return new AmazonPowerSleeper();
        } else {
            return new PowerSleeper();
        }
    }

    AppListReader createAppListReader(Context context, RequestLogger requestLogger) {
        return new AppListReader(context, requestLogger);
    }

    VoiceSearchSession createVoiceSearchSession(MetricRecorder metricRecorder) {
        return new VoiceSearchSession(metricRecorder);
    }

    TurnstileHttpServer createRseServer() {
        return new TurnstileHttpServer();
    }

    /**
     * The region is the same fixed value on every device, and the builder runs again on each call.
     */
    AmazonMinerva createMinervaClient(Context context) {
        return AmazonMinervaClientBuilder.standard(context)
                .withRegion("us-east-1")
                .build();
    }

    RouteProvider createRouteProvider() {
        return new DefaultRouteProvider();
    }

    AppShortcutReader createAppShortcutReader(Context context, RequestLogger requestLogger) {
        return new AppShortcutReader(context, requestLogger);
    }

    AppVersionProvider createAppVersionProvider(Context context, RequestLogger requestLogger) {
        return new AppVersionProvider(context, requestLogger);
    }

    LoggingRoute createLoggingRoute() {
        // Each route gets its own new Router. LoggingRoute and ApiVersionRoute never share one.
        return new LoggingRoute(new Router());
    }

    ApiVersionRoute createApiVersionRoute() {
        return new ApiVersionRoute(new Router());
    }

    Gson createGson() {
        return new Gson();
    }

    DeviceControlHandler createDeviceControlHandler() {
        return new DeviceControlHandler();
    }

    RequestLogger createRequestLogger() {
        return new RequestLogger();
    }

    KeyboardEventReceiver createKeyboardEventReceiver() {
        return new KeyboardEventReceiver();
    }

    /**
     * Unlike the other create methods, this one is public. Each call makes its own executor with a
     * single worker thread, so two runners never share a thread. Tasks submitted to one executor
     * run one after another.
     */
    public NanoHTTPD.AsyncRunner createAsyncRunner() {
        return new ExecutorConnectionManager(Executors.newSingleThreadExecutor());
    }

    /**
     * This is the only method that reads the stored application. The result comes from the
     * library's getInstance, so repeated calls may return the same factory.
     */
    MetricsFactory createMetricsFactory() {
        return AndroidMetricsFactoryImpl.getInstance(application);
    }

    /**
     * The declared return type is MetricRecorder, but the object is a MinervaMetricRecorder. The
     * component's injection method for it therefore needs a cast.
     */
    MetricRecorder createMetricRecorder() {
        return new MinervaMetricRecorder();
    }

    VolumeController createVolumeController() {
        return new VolumeController();
    }

    /**
     * The no-argument Random constructor picks its own seed, so each call's instance is very
     * likely to produce a sequence distinct from the others.
     */
    Random createRandom() {
        return new Random();
    }

    KeyboardSender createKeyboardSender() {
        return new KeyboardSender();
    }

    VolumeKeyHandler createVolumeKeyHandler() {
        return new VolumeKeyHandler();
    }

    RemoteRinger createRemoteRinger() {
        return new RemoteRinger();
    }

    VisibilityHolder createVisibilityHolder() {
        return new VisibilityHolder();
    }

    MetricEventFactory createMetricEventFactory() {
        return new MetricEventFactory();
    }
}
