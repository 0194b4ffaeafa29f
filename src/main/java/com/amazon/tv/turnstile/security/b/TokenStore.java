package com.amazon.tv.turnstile.security.b;

import android.content.SharedPreferences;

import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.event.MetricRecorder;
import com.amazon.tv.turnstile.telemetry.minerva.events.TokenLimitEvent;

import java.util.LinkedHashSet;
import java.util.Set;

import lombok.NonNull;

/**
 * Keeps track of tokens that were already handled. This token store uses a
 * fixed size model, where only 20 tokens are held at a single time.
 *
 */

public class TokenStore {

    SharedPreferences prefs;
    MetricRecorder metrics;

    public TokenStore() {
        TurnstileRegistry.getInstance().inject(this);
    }

    public boolean hasToken(@NonNull String token) {
        // A missing key reads as null, so an empty store reports that it has no token.
        Set<String> tokens = prefs.getStringSet("tokens", null);
        return tokens != null && tokens.contains(token);
    }

    public void addToken(@NonNull String token) {
        Set<String> existingTokens = prefs.getStringSet("tokens", null);
        // A new set is built because the set from getStringSet must not be changed in place, and a
        // new instance is needed for the write to take effect.
        Set<String> tokens = new LinkedHashSet<>();

        if (existingTokens != null) {
            tokens.addAll(existingTokens);

            // When the store is full, the first token is dropped.
            if (existingTokens.size() == 20) {
                // Drops the first token in iteration order before the add, so the count stays at
                // 20.
                tokens.remove(tokens.iterator().next());
                metrics.record(new TokenLimitEvent(1));
            }
        }
        tokens.add(token);

        // apply writes to disk in the background, but hasToken in this process sees the new set at
        // once.
        prefs.edit()
                .putStringSet("tokens", tokens)
                .apply();
    }
}
