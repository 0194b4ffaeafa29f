/*
 * Finds remote controls that expose an operation capability through a discovery API, counts them,
 * and asks each to start its location signal. The constructor fills context and logger through the
 * registry, then connects and blocks up to 5 seconds for the API handle. Both public methods hold
 * capabilityLock for their whole run, so they never overlap, and each queries endpoints afresh.
 * The count waits up to 5 seconds for its callback, while ringing returns as soon as the request
 * is sent.
 */
package com.amazon.tv.turnstile.remote;

import android.content.Context;

import com.amazon.tv.devicecontrol.commons.DeviceTypes;
import com.amazon.tv.devicecontrol.dummy.ErrorInfo;
import com.amazon.tv.devicecontrol.a.discovery.CapabilityApiProvider;
import com.amazon.tv.devicecontrol.a.discovery.CapabilityFinder;
import com.amazon.tv.devicecontrol.a.discovery.CapabilityQuery;
import com.amazon.tv.devicecontrol.a.discovery.OperationCallback;
import com.amazon.tv.devicecontrol.a.discovery.DiscoveryExecutor;
import com.amazon.tv.devicecontrol.a.discovery.DiscoveryRequester;
import com.amazon.tv.devicecontrol.a.discovery.ResponseCallback;
import com.amazon.tv.devicecontrol.a.discovery.capability.OperationCapability;
import com.amazon.tv.devicecontrol.a.discovery.capability.request.StartLocationSignalRequest;
import com.amazon.tv.turnstile.TurnstileRegistry;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class RemoteRinger {
    private static final String TAG = TurnstileUtils.createLogTag(RemoteRinger.class.getSimpleName());

    /**
     * Guards capabilityApi, which the connect callback writes from whatever thread delivers it,
     * and serializes getRingableRemoteCount and ringRemotes.
     */
    private final Object capabilityLock = new Object();
    /**
     * A separate lock for ringableRemotes, so the endpoint callback can store its result while
     * getRingableRemoteCount still holds capabilityLock and waits on the latch.
     */
    private final Object ringableRemotesLock = new Object();
    Context context;
    RequestLogger logger;
    private DiscoveryRequester capabilityApi;
    /**
     * Assigned only in onResult, so an error or timeout leaves the previous list, or null, in
     * place.
     */
    private List<OperationCapability> ringableRemotes;

    public RemoteRinger() {
        // Injection must come first: connectCapabilityApi passes context to the provider and its
        // callback logs through logger.
        TurnstileRegistry.getInstance().inject(this);
        connectCapabilityApi();
    }

    private void connectCapabilityApi() {
        // If 5 seconds pass before the callback, capabilityApi stays null and both public methods
        // return their failure values (0 and false) until a late callback sets it.
        final CountDownLatch latch = new CountDownLatch(1);
        new CapabilityApiProvider()
                .initialize(
                        context,
                        new DiscoveryExecutor() {
                            @Override
                            public void execute(DiscoveryRequester capabilityApi) {
                                synchronized (capabilityLock) {
                                    logger.info(TAG, "Successfully connected to Capability API");
                                    RemoteRinger.this.capabilityApi = capabilityApi;
                                    latch.countDown();
                                }
                            }
                        });

        try {
            latch.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            logger.error(TAG, "Thread interrupted");
        }
    }

    public Integer getRingableRemoteCount() {
        synchronized (capabilityLock) {
            if (capabilityApi == null) {
                logger.error(TAG, "Capability API is null");
                return 0;
            }

            // A fresh latch per call, since a CountDownLatch cannot be reset once it reaches zero.
            final CountDownLatch latch = new CountDownLatch(1);

            capabilityApi.requestEndpoints(
                    new ResponseCallback<CapabilityFinder>() {
                        @Override
                        public void onResult(CapabilityFinder capabilityFinder) {
                            // Limits the query to remote device types that offer
                            // OperationCapability; ringRemotes builds the same query.
                            final CapabilityQuery operationCapabilityQuery =
                                    CapabilityQuery.builder()
                                            .withDeviceType(DeviceTypes.DeviceType.REMOTE)
                                            .withCapability(OperationCapability.class)
                                            .build();

                            synchronized (ringableRemotesLock) {
                                ringableRemotes = capabilityFinder.find(operationCapabilityQuery);
                            }

                            logger.info(TAG, "Ringable remote count:" + ringableRemotes.size());
                            logger.info(TAG, ringableRemotes.toString());
                            latch.countDown();
                        }

                        @Override
                        public void onError(ErrorInfo errorInfo) {
                            logger.error(TAG, "Failure to get endpoints from Capability API");
                            latch.countDown();
                        }
                    });

            try {
                // Both onResult and onError count down, so the wait ends as soon as either runs,
                // or after 5 seconds if neither does.
                latch.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                logger.error(TAG, "Thread interrupted");
            }

            synchronized (ringableRemotesLock) {
                // Null means no count query has succeeded yet; after an earlier success that found
                // 2 remotes, a later onError or timeout still returns 2.
                if (ringableRemotes == null) {
                    logger.info(TAG, "Ringable remote list is empty");
                    return 0;
                }
                logger.info(TAG, "Returning ringable remote count: " + ringableRemotes.size());
                return ringableRemotes.size();
            }
        }
    }

    /**
     * The true result only means the endpoint request was sent; whether each remote rang is
     * reported only through the logged callbacks.
     */
    public boolean ringRemotes() {

        synchronized (capabilityLock) {
            if (capabilityApi == null) {
                logger.error(TAG, "Capability API is null");
                return false;
            }

            capabilityApi.requestEndpoints(
                    new ResponseCallback<CapabilityFinder>() {
                        @Override
                        public void onResult(CapabilityFinder capabilityFinder) {
                            final CapabilityQuery<OperationCapability> operationCapabilityQuery =
                                    CapabilityQuery.builder()
                                            .withDeviceType(DeviceTypes.DeviceType.REMOTE)
                                            .withCapability(OperationCapability.class)
                                            .build();

                            // Each matching remote gets its own StartLocationSignalRequest; an
                            // empty result rings nothing and logs nothing.
                            for (OperationCapability opCapable :
                                    capabilityFinder.find(operationCapabilityQuery)) {
                                opCapable.operate(
                                        StartLocationSignalRequest.builder()
                                                .withCallback(
                                                        new OperationCallback() {
                                                            @Override
                                                            public void onSuccess() {
                                                                logger.info(TAG, "Ring remote successful");
                                                            }

                                                            @Override
                                                            public void onError(ErrorInfo errorInfo) {
                                                                logger.error(TAG, "Failure to ring remote");
                                                            }
                                                        })
                                                .build());
                            }
                        }

                        @Override
                        public void onError(ErrorInfo errorInfo) {
                            logger.error(TAG, "Failure to get endpoints from Capability API");
                        }
                    });
            return true;
        }
    }
}
