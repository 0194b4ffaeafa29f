package com.amazon.tv.turnstile.security.a;

import okhttp3.Headers;
import okhttp3.Request;
import okio.Buffer;
import okio.BufferedSink;

import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazonaws.DefaultRequest;
import com.amazonaws.auth.AWS4Signer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * This class uses the {@link AWS4Signer} signer to sign outgoing
 * Turnstile requests.
 *
 */

public class RequestSigner {

    /**
     * Filled by the registry in the constructor; sign fails on a null signer or credentials
     * manager if injection has not run.
     */
    AWS4Signer signer;
    CredentialsManager credentialsManager;

    public RequestSigner() {
        TurnstileRegistry.getInstance().inject(this);
    }

    /**
     * Adds the formatted request date and the content headers to the given headers.
     *
     * @param headers - current headers
     * @return headers with additional dates and information added
     */
    private Headers addHeaders(Headers headers) {
        // A new formatter on each call means concurrent signing never shares one SimpleDateFormat,
        // which holds mutable state. The pattern always yields 16 characters: 8 date digits, T, 6
        // time digits, Z.
        SimpleDateFormat awsRequestTimeFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'");
        String currentTime = awsRequestTimeFormat.format(Calendar.getInstance().getTime());

        // The incoming headers are copied first, and the fixed content and date headers are then
        // added on top of them.
        return new Headers.Builder()
                .addAll(headers)
                .add("Content-Type", "application/x-amz-json-1.1")
                .add("Accept", "application/json")
                .add("Accept-Encoding", "identity")
                .add("X-Amz-Date", currentTime)
                .add("x-amz-content-sha256", "required")
                .add("Content-Type", "application/x-amz-json-1.1")
                .build();
    }

    /**
     * Uses the {@link AWS4Signer} signer to sign a full {@link DefaultRequest} request.
     * The resulting signature is added to the resulting request as headers.
     *
     * @return : Headers containing full signature to sign existing request
     * @throws URISyntaxException if the endpoint URI is malformed
     */
    private Headers signRequest(Request request) throws URISyntaxException, IOException {
        DefaultRequest<Void> awsRequest = new DefaultRequest<>("acm-pca");
        // The signing request carries the headers with the additions, not the original headers.
        awsRequest.setHeaders(toHeaderMap(addHeaders(request.headers())));

        // The whole body is written into memory so its bytes can be handed over as a stream.
        BufferedSink buffer = new Buffer();
        request.body().writeTo(buffer);

        awsRequest.setContent(new ByteArrayInputStream(buffer.buffer().readByteArray()));
        awsRequest.setEndpoint(new URI(System.getProperty("turnstile.acmPcaEndpoint", "https://acm-pca.us-east-2.amazonaws.com")));
        // Credentials are read fresh on every call; before initCredentials has run they are null.
        signer.sign(awsRequest, credentialsManager.getCredentials());

        Headers.Builder newHeaders = new Headers.Builder();

        // Every header left on the signing request is copied back, so the added date and content
        // headers reach the outgoing request as well.
        for (Map.Entry<String, String> entry : awsRequest.getHeaders().entrySet()) {
            newHeaders.add(entry.getKey(), entry.getValue());
        }
        return newHeaders.build();
    }

    /**
     * @param headers to convert
     * @return map for use by {@link DefaultRequest}
     */
    private Map<String, String> toHeaderMap(Headers headers) {
        Map<String, String> map = new HashMap<>();
        for(String key : headers.names()) {
            map.put(key, headers.get(key));
        }
        return map;
    }

    /** Signs the original request
     * @param oldRequest - The original request to sign
     * @return the new request with headers added
     * @throws URISyntaxException - exception if the URI is not formatted correctly
     */
    Request sign(Request oldRequest) throws URISyntaxException, IOException {
        return oldRequest
                .newBuilder()
                .headers(signRequest(oldRequest))
                .build();
    }
}
