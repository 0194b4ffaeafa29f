/*
 * Assigns the logger that CredentialsManager uses when credentials are initialized.
 */
package com.amazon.tv.turnstile.security.a;

import com.amazon.tv.turnstile.remote.RequestLogger;

public final class CredentialsManagerInjector {

    public static void injectLogger(CredentialsManager credentialsManager, RequestLogger requestLogger) {
        credentialsManager.logger = requestLogger;
    }
}
