package com.amazon.tv.turnstile;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.ServiceInfo;
import android.media.AudioManager;
import android.os.Parcel;

import com.amazon.storm.lightning.AudioStateReceiver;
import com.amazon.tv.devicecontrol.api.CapabilityApiService;
import com.amazon.tv.devicecontrol.api.DeviceControlApiService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBuild;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Makes the device a streaming stick (model AFTR, Fire TV features without a TV screen, the
 * device's own power manager, music volume 7 of 15) and puts the device-control service and its
 * capability API (stand-ins in stubs/com/amazon/tv/devicecontrol/api) on it: the first is bound,
 * the second is run when the app starts it; their controllers are kept in the host's services.
 * Also puts the voice app's audio receiver (stubs/com/amazon/storm/lightning) on it.
 */
public final class DeviceControlHost {
    static final String PACKAGE = "com.amazon.tv.devicecontrol";
    static final String BIND_ACTION = "com.amazon.tv.devicecontrol.AIDL_SERVICE";

    private DeviceControlHost() {
    }

    public static void install(DeviceHost host) {
        ShadowBuild.setModel("AFTR");
        shadowOf(host.app.getPackageManager()).setSystemFeature("amazon.hardware.fire_tv", true);
        shadowOf(host.app.getPackageManager()).setSystemFeature("com.fireos.sdk.amazon_power_manager", true);
        ((AudioManager) host.app.getSystemService(Context.AUDIO_SERVICE))
                .setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        host.app.registerReceiver(new AudioStateReceiver(), new IntentFilter(AudioStateReceiver.ACTION),
                Context.RECEIVER_EXPORTED);

        ServiceController<DeviceControlApiService> service =
                Robolectric.buildService(DeviceControlApiService.class).create();
        host.services.put(DeviceControlApiService.class, service);
        ComponentName component = new ComponentName(PACKAGE, DeviceControlApiService.class.getName());
        ServiceInfo info = new ServiceInfo();
        info.packageName = PACKAGE;
        info.name = component.getClassName();
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        shadowOf(host.app.getPackageManager()).addOrUpdateService(info);
        Intent bind = new Intent(BIND_ACTION).setPackage(PACKAGE);
        shadowOf(host.app).setComponentNameAndServiceForBindServiceForIntent(
                bind, component, service.get().onBind(bind));
        shadowOf(host.app).setBindServiceCallsOnServiceConnectedDirectly(true);
    }

    /**
     * Takes the intents meant for the device-control app: Robolectric lists the binding to the
     * device-control service among the started services (it is bound already), and the capability
     * API is run, with the intent handed over through a Parcel as between two apps. False for any
     * other intent.
     */
    static boolean start(DeviceHost host, Intent intent) {
        if (BIND_ACTION.equals(intent.getAction())) {
            return true;
        }
        if (!intent.getComponent().getClassName().equals(CapabilityApiService.class.getName())) {
            return false;
        }
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        delivered.setExtrasClassLoader(CapabilityApiService.class.getClassLoader());
        host.services.computeIfAbsent(CapabilityApiService.class,
                type -> Robolectric.buildService(CapabilityApiService.class, delivered).create())
                .withIntent(delivered).startCommand(0, 1);
        return true;
    }

    /**
     * Runs a request on another thread, as the HTTPS server does, and meanwhile runs what the
     * app starts on the main thread, as the device would.
     */
    public static <T> T serve(DeviceHost host, Callable<T> request) throws Exception {
        ExecutorService thread = Executors.newSingleThreadExecutor();
        try {
            Future<T> result = thread.submit(request);
            while (!result.isDone()) {
                host.runStartedServices();
                Thread.sleep(10);
            }
            return result.get();
        } finally {
            thread.shutdown();
        }
    }
}
