package com.amazon.tv.turnstile.security.a;

public final class RequestSignerInjector {

    /**
     * Plain field assignment with no null check; the last value injected wins.
     */
    public static void injectSigner(RequestSigner requestSigner, com.a.a.a_2 sigv4Signer) {
        requestSigner.signer = sigv4Signer;
    }

    public static void injectCredentials(RequestSigner requestSigner, CredentialsManager credentialsManager) {
        requestSigner.credentials = credentialsManager;
    }

}
