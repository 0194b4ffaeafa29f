/*
 * Connects to the remote device-control service and exposes it as a DeviceControlApi whose calls
 * pass through a version-dependent chain of guards. connect() checks that the service component is
 * installed and enabled, then binds with an explicit intent; otherwise the listener's
 * onUnavailable() is called. When the binding arrives, the client stores the binder, reads its API
 * version, rebuilds the guard chain over a base API that reads the stored binder, and replays
 * subscriptions. It calls onConnected() only on the first connection. On disconnect it unbinds,
 * swaps the binder for a DummyDeviceControlService and binds again.
 */
package com.amazon.tv.devicecontrol.dummy;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.amazon.tv.devicecontrol.versioned.ApiVersion10Guard;
import com.amazon.tv.devicecontrol.versioned.ApiVersion11Guard;
import com.amazon.tv.devicecontrol.versioned.ApiVersion12Guard;
import com.amazon.tv.devicecontrol.versioned.ApiVersion13Guard;
import com.amazon.tv.devicecontrol.versioned.ApiVersion16Guard;
import com.amazon.tv.devicecontrol.versioned.ApiVersion19Guard;
import com.amazon.tv.devicecontrol.versioned.ApiVersion20Guard;
import com.amazon.tv.devicecontrol.versioned.ApiVersion21Guard;
import com.amazon.tv.devicecontrol.versioned.ApiVersion22Guard;
import com.amazon.tv.devicecontrol.versioned.ApiVersion24Guard;
import com.amazon.tv.devicecontrol.versioned.ApiVersion25Guard;
import com.amazon.tv.devicecontrol.versioned.ApiVersion26Guard;
import com.amazon.tv.devicecontrol.versioned.ApiVersion27Guard;
import com.amazon.tv.devicecontrol.versioned.VolumeBurstGuard;
import com.amazon.tv.devicecontrol.versioned.ApiVersion2Guard;
import com.amazon.tv.devicecontrol.versioned.ApiVersion3Guard;
import com.amazon.tv.devicecontrol.versioned.ApiVersion49Guard;
import com.amazon.tv.devicecontrol.versioned.ApiVersion4Guard;
import com.amazon.tv.devicecontrol.versioned.ApiVersion50Guard;
import com.amazon.tv.devicecontrol.versioned.ApiVersion5Guard;
import com.amazon.tv.devicecontrol.versioned.ApiVersion6Guard;
import com.amazon.tv.devicecontrol.versioned.ApiVersion7Guard;
import com.amazon.tv.devicecontrol.versioned.ApiVersion8Guard;
import com.amazon.tv.devicecontrol.versioned.ApiVersion9Guard;

public class DeviceControlClient extends DelegatingDeviceControlApi {

    /**
     * Uses the base API's class name, so client and API log lines share one tag.
     */
    private static final String TAG = "DCSAPI:" + BaseDeviceControlApi.class.getSimpleName();

    private final Context context;

    private final ConnectionListener listener;

    private final DeviceControlServiceConnection connection;

    /**
     * The innermost API. Its getRemoteService() returns the current value of service, so swapping
     * that field redirects every call without rebuilding the chain.
     */
    private DeviceControlApi api;

    /**
     * Holds the current binder interface. It is null until the first connection and a
     * DummyDeviceControlService after a disconnect.
     */
    private com.amazon.tv.devicecontrol.api.aidl.DeviceControlApi service;

    /**
     * Set only in onServiceConnected and cleared in releaseService. It decides whether
     * unbindService is called.
     */
    private boolean bound = false;

    /**
     * Becomes true on the first disconnect and is never reset, so later connections do not call
     * onConnected again.
     */
    private volatile boolean reconnecting = false;

    /**
     * Clients come only from connect() and reach the caller through onConnected. Until a
     * connection arrives, the delegate is the base API with no guards.
     */
    private DeviceControlClient(Context context, ConnectionListener listener) {
        this.context = context;
        this.listener = listener;
        this.connection = new DeviceControlServiceConnection();
        this.api = new BaseDeviceControlApi() {

            @Override
            protected com.amazon.tv.devicecontrol.api.aidl.DeviceControlApi getRemoteService() {
                return service;
            }
        };
        this.setDelegate(api);
    }

    /**
     * Returns nothing; the caller gets the client only through listener.onConnected, or gets
     * onUnavailable if the service is not enabled.
     */
    public static void connect(Context context, ConnectionListener listener) {
        logCall("getService");

        DeviceControlClient client = new DeviceControlClient(context, listener);
        client.bindIfAvailable();
    }

    /**
     * Marks the client as reconnecting before binding, so the next onServiceConnected replays
     * subscriptions without notifying the listener again.
     */
    private void rebind() {
        reconnecting = true;
        bindIfAvailable();
    }

    private static void logCall(String name) {
        Log.d(TAG, "AIDL [wrapper:1.50|commons:1.50|aidl:1.50] "
                + name
                + " called (wrapper init)");
    }

    /**
     * Checks the component first, so a missing or disabled service is reported to the listener
     * instead of being bound. A null listener gets no report, and this also applies during
     * rebinds.
     */
    private void bindIfAvailable() {
        logCall("bindDeviceControlService");

        if (!isServiceEnabled()) {
            if (listener != null) {
                listener.onUnavailable();
            }
            return;
        }

        bindService();
    }

    private void bindService() {
        logCall("bindService");

        Intent intent = new Intent("com.amazon.tv.devicecontrol.AIDL_SERVICE");
        // Ensure the intent is explicit
        intent.setPackage("com.amazon.tv.devicecontrol");

        // BIND_AUTO_CREATE creates the service if it is not running. The outcome arrives later
        // through connection, not through this call.
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Unbinds only when a binding is recorded, then always clears the flag. It replaces the binder
     * with a new DummyDeviceControlService, so later calls no longer reach the dropped binder.
     */
    private void releaseService() {
        logEvent("bindDummyService");

        if (bound) {
            context.unbindService(connection);
        } else {
            Log.e(TAG, "Tried to release already released service");
        }

        bound = false;
        service = new DummyDeviceControlService();
    }

    /**
     * Builds the guard chain from the remote version. Every threshold above the version adds one
     * guard, and the guard added last (lowest threshold) is outermost. For example, version 26
     * gets the 50, 49, 28 and 27 guards, with ApiVersion27Guard outermost. Version 50 or above
     * gets no guard. The chain always starts from the base `api`, so a reconnect never stacks
     * guards on an older chain. If getApiVersion fails, both the delegate and `version` keep their
     * previous values.
     */
    private void wrapApi() {
        try {
            version = service.getApiVersion();
            DeviceControlApi newApi = this.api;

            // Each older service version gets one more compatibility layer around the API
            if (version < 50) newApi = new ApiVersion50Guard(newApi, version);
            if (version < 49) newApi = new ApiVersion49Guard(newApi, version);
            if (version < 28) newApi = new VolumeBurstGuard(newApi, version);
            if (version < 27) newApi = new ApiVersion27Guard(newApi, version);
            if (version < 26) newApi = new ApiVersion26Guard(newApi, version);
            if (version < 25) newApi = new ApiVersion25Guard(newApi, version);
            if (version < 24) newApi = new ApiVersion24Guard(newApi, version);
            if (version < 22) newApi = new ApiVersion22Guard(newApi, version);
            if (version < 21) newApi = new ApiVersion21Guard(newApi, version);
            if (version < 20) newApi = new ApiVersion20Guard(newApi, version);
            if (version < 19) newApi = new ApiVersion19Guard(newApi, version);
            if (version < 16) newApi = new ApiVersion16Guard(newApi, version);
            if (version < 13) newApi = new ApiVersion13Guard(newApi, version);
            if (version < 12) newApi = new ApiVersion12Guard(newApi, version);
            if (version < 11) newApi = new ApiVersion11Guard(newApi, version);
            if (version < 10) newApi = new ApiVersion10Guard(newApi, version);
            if (version < 9) newApi = new ApiVersion9Guard(newApi, version);
            if (version < 8) newApi = new ApiVersion8Guard(newApi, version);
            if (version < 7) newApi = new ApiVersion7Guard(newApi, version);
            if (version < 6) newApi = new ApiVersion6Guard(newApi, version);
            if (version < 5) newApi = new ApiVersion5Guard(newApi, version);
            if (version < 4) newApi = new ApiVersion4Guard(newApi, version);
            if (version < 3) newApi = new ApiVersion3Guard(newApi, version);
            if (version < 2) newApi = new ApiVersion2Guard(newApi, version);

            this.setDelegate(newApi);
        } catch (RemoteException e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Returns true only when PackageManager knows the component and reports it enabled. An unknown
     * package or class gives false with a warning.
     */
    private boolean isServiceEnabled() {
        PackageManager pm = context.getPackageManager();
        ComponentName cn =
                new ComponentName("com.amazon.tv.devicecontrol",
                        "com.amazon.tv.devicecontrol.api.DeviceControlApiService");
        ServiceInfo si = null;

        try {
            si = pm.getServiceInfo(cn, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "PackageManager.NameNotFoundException: " + e.getMessage());
            return false;
        }

        return si != null && si.isEnabled();
    }

    /**
     * Receives binding events from the system; its two callbacks drive every change of the
     * client's connection state.
     */
    private class DeviceControlServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            DeviceControlClient.logCall("onServiceConnected");
            // The binder must be stored before wrapApi, because getApiVersion is read through it.
            DeviceControlClient.this.service =
                    com.amazon.tv.devicecontrol.api.aidl.DeviceControlApi.Stub.asInterface(service);
            DeviceControlClient.this.bound = true;
            wrapApi();
            // Runs after wrapApi, so the replay goes to the delegate chain just built for the new
            // binder.
            DeviceControlClient.this.refreshSubscriptions();

            // Skipped once reconnecting is set, so a reconnected client is not handed to the
            // listener a second time.
            if (listener != null && !reconnecting) {
                listener.onConnected(DeviceControlClient.this);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            DeviceControlClient.logCall("onServiceDisconnected");
            // releaseService must run before rebind so that calls made while the new bind is
            // pending go to the DummyDeviceControlService instead of the lost binder.
            releaseService();
            rebind();
        }
    }
}
