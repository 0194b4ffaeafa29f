/*
 * Static setters for a SigningInterceptor's request signer and logger; the signer is needed on
 * every intercepted request, the logger only when signing fails.
 */
package com.amazon.tv.turnstile.security.a;

import com.amazon.tv.turnstile.remote.RequestLogger;

public final class SigningInterceptorInjector {

    public static void injectSigner(SigningInterceptor signingInterceptor, RequestSigner requestSigner) {
        signingInterceptor.signer = requestSigner;
    }

    public static void injectLogger(SigningInterceptor signingInterceptor, RequestLogger requestLogger) {
        signingInterceptor.logger = requestLogger;
    }

}
