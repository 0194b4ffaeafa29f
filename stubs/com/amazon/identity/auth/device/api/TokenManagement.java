// Stand-in for the device's sign-in token service (device-only, not served anywhere). It issues
// no tokens of its own: the OAuth access token of the signed-in account is the system property
// "turnstile.map.accessToken". The answer is a Bundle with the token under "value_key", or with
// an error code and message under the keys the callers read.
package com.amazon.identity.auth.device.api;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public class TokenManagement {

    /** The answer comes back only through the returned Future. */
    public interface Callback {
    }

    private final Context context;

    public TokenManagement(Context context) {
        this.context = context;
    }

    /**
     * The options are not read: the token is read from the setting on every call, so each call is
     * already a fresh one.
     */
    public Future<Bundle> getToken(String account, String tokenType, Bundle options, Callback callback) {
        Bundle result = new Bundle();
        String token = System.getProperty("turnstile.map.accessToken");
        if (account == null || !account.equals(new MAPAccountManager(context).getAccount())) {
            result.putInt("com.amazon.dcp.sso.ErrorCode", 1);
            result.putString("com.amazon.dcp.sso.ErrorMessage", "Account " + account + " is not signed in");
        } else if (!"com.amazon.dcp.sso.token.oauth.amazon.access_token".equals(tokenType) || token == null) {
            result.putInt("com.amazon.dcp.sso.ErrorCode", 2);
            result.putString("com.amazon.dcp.sso.ErrorMessage", "No " + tokenType + " for account " + account);
        } else {
            result.putString("value_key", token);
        }
        return CompletableFuture.completedFuture(result);
    }
}
