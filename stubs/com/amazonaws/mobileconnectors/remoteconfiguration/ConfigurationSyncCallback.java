// Stand-in for the AWS Mobile SDK remote-configuration client's ConfigurationSyncCallback
// (com.amazonaws.mobileconnectors.remoteconfiguration). Exactly one method is called for each sync.
package com.amazonaws.mobileconnectors.remoteconfiguration;

public interface ConfigurationSyncCallback {
    /** The fetched configuration differs from the one held before. */
    void onConfigurationModified(Configuration configuration);

    /** The fetched configuration is the one held before. */
    void onConfigurationUnmodified(Configuration configuration);

    /** The fetch failed. */
    void onFailure(Exception exception);

    /** The server asked to wait this many milliseconds before the next sync. */
    void onThrottle(long delayInMs);
}
