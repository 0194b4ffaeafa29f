package com.amazon.tv.turnstile.security.a;

import b.aa;
import b.s;

import com.amazon.tv.turnstile.TurnstileRegistry;

import java.io.ByteArrayInputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * This class uses the {@link com.a.a.a_2} signer to sign outgoing
 * Turnstile requests.
 *
 */

public class RequestSigner {

    /**
     * Filled by the registry in the constructor; sign fails on a null signer or credentials
     * manager if injection has not run.
     */
    com.a.a.a_2 signer;
    CredentialsManager credentials;

    public RequestSigner() {
        TurnstileRegistry.getInstance().inject(this);
    }

    /**
     * Adds the formatted request date and the content headers to the given headers.
     *
     * @param headers - current headers
     * @return headers with additional dates and information added
     */
    private s addHeaders(s headers) {
        // A new formatter on each call means concurrent signing never shares one SimpleDateFormat,
        // which holds mutable state. The pattern always yields 16 characters: 8 date digits, T, 6
        // time digits, Z.
        SimpleDateFormat awsRequestTimeFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'");
        String currentTime = awsRequestTimeFormat.format(Calendar.getInstance().getTime());

        // The incoming headers are copied first, and the fixed content and date headers are then
        // added on top of them.
        return new s.a_2()
                .a(headers)
                .a("Content-Type", "application/x-amz-json-1.1")
                .a("Accept", "application/json")
                .a("Accept-Encoding", "identity")
                .a("X-Amz-Date", currentTime)
                .a("x-amz-content-sha256", "required")
                .a("Content-Type", "application/x-amz-json-1.1")
                .a();
    }

    /**
     * Uses the {@link com.a.a.a_2} signer to sign a full {@link com.a.c_2} request.
     * The resulting signature is added to the resulting request as headers.
     *
     * @return : Headers containing full signature to sign existing request
     * @throws URISyntaxException if the endpoint URI is malformed
     */
    private s signRequest(aa request) throws URISyntaxException {
        com.a.c_2 awsRequest = new com.a.c_2<>("acm-pca");
        // The signing request carries the headers with the additions, not the original headers.
        awsRequest.a(toHeaderMap(addHeaders(request.c())));

        // The whole body is written into memory so its bytes can be handed over as a stream.
        c.d_2 buffer = new c.c_2();
        request.d().a(buffer);

        awsRequest.a(new ByteArrayInputStream(buffer.c().s()));
        awsRequest.a(new URI("https://acm-pca.us-east-2.amazonaws.com"));
        // Credentials are read fresh on every call; before initCredentials has run they are null.
        signer.a(awsRequest, credentials.getCredentials());

        s.a_2 newHeaders = new s.a_2();

        // Every header left on the signing request is copied back, so the added date and content
        // headers reach the outgoing request as well.
        for (Map.Entry entry : (Set<Map.Entry>) awsRequest.a().entrySet()) {
            newHeaders.a((String) entry.getKey(), (String) entry.getValue());
        }
        return newHeaders.a();
    }

    /**
     * @param headers to convert
     * @return map for use by {@link com.a.c_2}
     */
    private Map<String, String> toHeaderMap(s headers) {
        Map<String, String> map = new HashMap<>();
        for(String key : headers.b()) {
            map.put(key, headers.a(key));
        }
        return map;
    }

    /** Signs the original request
     * @param oldRequest - The original request to sign
     * @return the new request with headers added
     * @throws URISyntaxException - exception if the URI is not formatted correctly
     */
    aa sign(aa oldRequest) throws URISyntaxException {
        return oldRequest
                .e()
                .a(signRequest(oldRequest))
                .a();
    }
}
