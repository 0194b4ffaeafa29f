package com.amazon.tv.turnstile.security.a;

import okhttp3.Interceptor;
import okhttp3.Response;

import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.remote.TurnstileUtils;

import java.io.IOException;
import java.net.URISyntaxException;

/**
 * Interceptor that signs outbound requests to ACM PCA.
 *
 */

public class SigningInterceptor implements Interceptor {

    private static final String TAG = TurnstileUtils.createLogTag(SigningInterceptor.class.getSimpleName());

    RequestSigner signer;
    RequestLogger logger;

    public SigningInterceptor() {
        TurnstileRegistry.getInstance().inject(this);
    }

    /**
     * Signs the request of the chain and passes it on.
     *
     * @param chain - the chain provided by the network layer
     * @return the response, or null when the request could not be signed
     * @throws IOException if the chain fails
     */
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        try {
            // Only URISyntaxException is caught here; an IOException from the chain propagates to
            // the caller.
            return chain.proceed(signer.sign(chain.request()));
        } catch (URISyntaxException e) {
            logger.errorWithThrowable(TAG, "Failed to sign the request", e);
            // The request is never passed down the chain on this path, and the caller gets null in
            // place of a response.
            return null;
        }
    }
}
