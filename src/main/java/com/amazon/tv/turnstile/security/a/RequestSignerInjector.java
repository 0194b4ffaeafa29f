/*
 * Static setters giving a RequestSigner its SigV4 signer and the CredentialsManager whose
 * credentials sign each request; both must be set before signing.
 */
package com.amazon.tv.turnstile.security.a;

import com.amazonaws.auth.AWS4Signer;

public final class RequestSignerInjector {

    public static void injectSigner(RequestSigner requestSigner, AWS4Signer sigv4Signer) {
        requestSigner.signer = sigv4Signer;
    }

    public static void injectCredentialsManager(RequestSigner requestSigner, CredentialsManager credentialsManager) {
        requestSigner.credentialsManager = credentialsManager;
    }

}
