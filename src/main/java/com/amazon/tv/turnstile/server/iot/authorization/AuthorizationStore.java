/*
 * Persists two string sets in SharedPreferences: the connection ids the user has approved and the
 * QR tokens the user has turned down. Each add reads the stored set, copies it into a new HashSet,
 * adds the value and writes the copy back under the same key. initEncryptedPreferences replaces
 * the injected preferences with an encrypted file, so reads and writes before that call use the
 * injected instance and later ones use the encrypted one. Turning down a token also erases every
 * approved connection id.
 */
package com.amazon.tv.turnstile.server.iot.authorization;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.HashSet;
import java.util.Set;

public class AuthorizationStore {
    private static final String TAG = "a";

    private static final String KEY_AUTHORIZED_CONNECTIONS = "authorized_connection_ids_key";
    private static final String KEY_REJECTED_TOKENS = "rejected_qr_tokens_key";
    private static final String FILE_NAME = "squirk_authorization_file_name";

    private SharedPreferences preferences;
    private Context context;

    public AuthorizationStore(SharedPreferences preferences, Context context) {
        this.preferences = preferences;
        this.context = context;
    }

    private Set<String> addOrCreateAuthorizedID(String id, Set<String> connections) {
        // A fresh set is built because the set returned by getStringSet must not be modified in
        // place, and writing back a new instance gives the editor a changed value to store.
        Set<String> mutableConnections = new HashSet<>();
        if (!connections.isEmpty()) {
            mutableConnections.addAll(connections);
        }
        mutableConnections.add(id);
        return mutableConnections;
    }

    private Set<String> getAuthorizedIDs() {
        // Returns an empty set when nothing has been written under this key yet.
        return preferences.getStringSet(KEY_AUTHORIZED_CONNECTIONS, new HashSet<>());
    }

    private Set<String> addOrCreateRejectedToken(String token, Set<String> tokens) {
        Set<String> mutableTokens = new HashSet<>();
        if (!tokens.isEmpty()) {
            mutableTokens.addAll(tokens);
        }
        mutableTokens.add(token);
        return mutableTokens;
    }

    private Set<String> getRejectedTokens() {
        return preferences.getStringSet(KEY_REJECTED_TOKENS, new HashSet<>());
    }

    /**
     * Builds an AES256-GCM master key and reopens storage as an encrypted preferences file, with
     * keys encrypted by AES256-SIV and values by AES256-GCM. If key creation or file setup throws,
     * the error is logged and the earlier preferences instance stays in use.
     */
    void initEncryptedPreferences() {
        try {
            MasterKey key = new MasterKey.Builder(context)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build();
            preferences = EncryptedSharedPreferences.create(
                    context,
                    FILE_NAME,
                    key,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
        } catch (GeneralSecurityException | IOException e) {
            Log.wtf(TAG, "Could not initialized EncryptedSharedPreferences");
        }
    }

    public void authorizeConnection(String connectionId) {
        Set<String> authorizedIDs = addOrCreateAuthorizedID(connectionId, getAuthorizedIDs());
        authorizedIDs.add(connectionId);
        // apply() queues the write asynchronously, while rejectToken below uses synchronous
        // commit() calls.
        preferences.edit().putStringSet(KEY_AUTHORIZED_CONNECTIONS, authorizedIDs).apply();
    }

    /**
     * Exact string match against the stored set, so an id that was approved before a later
     * rejectToken call now reads false.
     */
    public boolean isAuthorized(String id) {
        return getAuthorizedIDs().contains(id);
    }

    public boolean isRejected(String token) {
        return getRejectedTokens().contains(token);
    }

    public void rejectToken(String token) {
        Set<String> rejectedTokens = addOrCreateRejectedToken(token, getRejectedTokens());
        // Two separate synchronous commits: the token first joins the rejected set, then the whole
        // approved-id set is removed, so after any opt-out every connection id needs fresh
        // consent.
        preferences.edit().putStringSet(KEY_REJECTED_TOKENS, rejectedTokens).commit();
        preferences.edit().remove(KEY_AUTHORIZED_CONNECTIONS).commit();
    }
}
