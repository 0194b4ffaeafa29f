package com.amazon.tv.turnstile.security.b;

import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.config.ConfigurationListener;
import com.amazon.tv.turnstile.config.ConfigurationStore;
import com.amazon.tv.turnstile.config.SyncConfig;
import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.remote.TurnstileUtils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * ConfigFetcher retrieves Arcus config but due to async nature of the
 * fetch operation, {@link CountDownLatch} is used to subscribe and wait for
 * the appropriate amount of time.
 *
 */

public class ConfigFetcher {

    private static final String TAG = TurnstileUtils.createLogTag(ConfigFetcher.class.getSimpleName());

    ConfigurationStore configurationStore;
    RequestLogger logger;
    /**
     * Kept across calls, so a fetch that times out returns the last config received, or null if
     * none ever arrived.
     */
    private SyncConfig config;

    public ConfigFetcher() {
        TurnstileRegistry.getInstance().inject(this);
    }

    private void onConfigReceived(CountDownLatch countDownLatch, SyncConfig syncConfig) {
        logger.info(TAG, "Arcus configuration obtained");
        // Written before countDown, so the waiting thread sees this value once await returns.
        config = syncConfig;
        countDownLatch.countDown();
    }

    /**
     * Subscribes to the configuration store and waits up to 7 seconds
     * for the configuration to arrive.
     *
     * @return the most recent Arcus configuration or null
     */
    public SyncConfig fetchConfig() {
        // A new one-count latch for each call, so the first delivery releases the wait. Later
        // deliveries before unsubscribe only overwrite config.
        CountDownLatch countDownLatch = newLatch();
        ConfigurationListener configListener = syncConfig -> onConfigReceived(countDownLatch, syncConfig);
        configurationStore.subscribe(configListener);

        try {
            // Waits at most 7000 ms, which is 7 seconds.
            boolean finished = countDownLatch.await(
                    7000L,
                    TimeUnit.MILLISECONDS
            );

            if (!finished) {
                logger.info(TAG, "Timed out while waiting for arcus configuration");
            }

        } catch (InterruptedException exception) {
            logger.info(TAG, "CountDown interrupted " + exception);
            Thread.currentThread().interrupt();
        }

        // Reached on every path, so the listener never outlives the call.
        configurationStore.unsubscribe(configListener);
        return config;
    }

    /**
     * A separate method so a subclass can supply its own latch.
     */
    CountDownLatch newLatch() {
        return new CountDownLatch(1);
    }
}
