// Stand-in for the device's sign-in service account manager (device-only, not served anywhere).
// The signed-in account is the system property "turnstile.map.account"; unset means no account
// is signed in.
package com.amazon.identity.auth.device.api;

import android.content.Context;

public class MAPAccountManager {

    /** The context is not needed here: the account comes from the setting. */
    public MAPAccountManager(Context context) {
    }

    /** @return the signed-in account, or null when signed out */
    public String getAccount() {
        return System.getProperty("turnstile.map.account");
    }
}
