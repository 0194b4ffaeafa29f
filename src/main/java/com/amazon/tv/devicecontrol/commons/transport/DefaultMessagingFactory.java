package com.amazon.tv.devicecontrol.commons.transport;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Messenger;

/**
 * All handlers created here share one lazily started HandlerThread.
 */
public class DefaultMessagingFactory implements MessagingFactory {
    /**
     * Every handler made here runs its callback on the one shared thread, so a slow callback
     * delays all the others.
     */
    @Override
    public Handler createHandler(Handler.Callback callback) {
        return new Handler(HandlerThreadHolder.getThread().getLooper(), callback);
    }

    @Override
    public Messenger createMessenger(Handler handler) {
        return new Messenger(handler);
    }

    @Override
    public BundleBuilder createBundleBuilder() {
        return DefaultBundleBuilder.create();
    }

    @Override
    public IntentBuilder createIntentBuilder(String intentAction) {
        return DefaultIntentBuilder.create(intentAction);
    }

    /**
     * Creates and starts the shared HandlerThread on first use.
     */
    private static class HandlerThreadHolder {
        private static volatile HandlerThread thread;

        /**
         * The second check inside the lock stops two racing first callers from each starting a
         * thread. The thread is not quit anywhere here.
         */
        public static HandlerThread getThread() {
            if(null == thread) {
                synchronized (HandlerThreadHolder.class) {
                    if(null == thread) {
                        // Published only once started, so no caller sees a thread without a looper.
                        HandlerThread started = new HandlerThread("DCS-COM-HandlerThread");
                        started.start();
                        thread = started;
                    }
                }
            }
            return thread;
        }
    }
}
