package com.amazon.tv.devicecontrol.commons.transport;

import android.os.Handler;
import android.os.Messenger;

/**
 * Creates Handlers, Messengers, and bundle and intent builders behind one interface that callers
 * can swap.
 */
public interface MessagingFactory {
    Handler createHandler(Handler.Callback callback);
    Messenger createMessenger(Handler handler);
    BundleBuilder createBundleBuilder();
    IntentBuilder createIntentBuilder(String intentAction);
}
