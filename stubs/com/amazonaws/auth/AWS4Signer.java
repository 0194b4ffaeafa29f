// Stand-in for the AWS SDK's com.amazonaws.auth.AWS4Signer.
// sign(request, credentials) computes a real Signature Version 4 (AWS4-HMAC-SHA256) over the
// request and writes the result into the request's headers: X-Amz-Date, Host,
// x-amz-security-token for session credentials, x-amz-content-sha256 (the payload hash, where the
// request asks for it) and Authorization. Every header of the request is signed. The region comes
// from the endpoint host (service.region.amazonaws.com), or is us-east-1 for any other host, such
// as a loopback address.
package com.amazonaws.auth;

import com.amazonaws.DefaultRequest;
import com.a.util.DateFormatCache;
import com.a.util.UrlUtil;
import com.google.common.hash.Hashing;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class AWS4Signer {

    /** The requests carry no query parameters, so the canonical query string is empty. */
    public void sign(DefaultRequest<?> request, AWSCredentials credentials) {
        try {
            String payloadHash = Hashing.sha256()
                    .hashBytes(request.getContent() == null ? new byte[0] : request.getContent().readAllBytes()).toString();
            String amzDate = DateFormatCache.format("yyyyMMdd'T'HHmmss'Z'", new Date());
            URI endpoint = request.getEndpoint();

            Map<String, String> headers = request.getHeaders();
            setHeader(headers, "X-Amz-Date", amzDate);
            setHeader(headers, "Host", endpoint.getHost() + (UrlUtil.hasNonDefaultPort(endpoint) ? ":" + endpoint.getPort() : ""));
            if (credentials instanceof BasicSessionCredentials) {
                setHeader(headers, "x-amz-security-token", ((BasicSessionCredentials) credentials).getSessionToken());
            }
            if (headers.keySet().stream().anyMatch("x-amz-content-sha256"::equalsIgnoreCase)) {
                setHeader(headers, "x-amz-content-sha256", payloadHash);
            }

            Map<String, String> canonicalHeaders = new TreeMap<>();
            for (Map.Entry<String, String> header : headers.entrySet()) {
                canonicalHeaders.put(header.getKey().toLowerCase(Locale.ROOT), header.getValue().trim().replaceAll("\\s+", " "));
            }
            StringBuilder headerBlock = new StringBuilder();
            for (Map.Entry<String, String> header : canonicalHeaders.entrySet()) {
                headerBlock.append(header.getKey()).append(':').append(header.getValue()).append('\n');
            }
            String signedHeaders = String.join(";", canonicalHeaders.keySet());
            String path = endpoint.getRawPath() == null || endpoint.getRawPath().isEmpty() ? "/" : endpoint.getRawPath();
            String canonicalRequest = request.getHttpMethod().name() + '\n' + path + "\n\n"
                    + headerBlock + '\n' + signedHeaders + '\n' + payloadHash;

            String host = endpoint.getHost();
            String[] labels = host.split("\\.");
            String region = host.endsWith(".amazonaws.com") && labels.length >= 4 ? labels[1] : "us-east-1";
            String scope = amzDate.substring(0, 8) + '/' + region + '/' + request.getServiceName() + "/aws4_request";
            String stringToSign = "AWS4-HMAC-SHA256\n" + amzDate + '\n' + scope + '\n'
                    + Hashing.sha256().hashString(canonicalRequest, StandardCharsets.UTF_8);

            byte[] key = ("AWS4" + credentials.getAWSSecretKey()).getBytes(StandardCharsets.UTF_8);
            for (String part : scope.split("/")) {
                key = Hashing.hmacSha256(key).hashString(part, StandardCharsets.UTF_8).asBytes();
            }
            headers.put("Authorization", "AWS4-HMAC-SHA256 Credential=" + credentials.getAWSAccessKeyId() + '/' + scope
                    + ", SignedHeaders=" + signedHeaders + ", Signature="
                    + Hashing.hmacSha256(key).hashString(stringToSign, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Unable to sign the request", e);
        }
    }

    /** Replaces a header whatever the case of its name. */
    private static void setHeader(Map<String, String> headers, String name, String value) {
        headers.keySet().removeIf(name::equalsIgnoreCase);
        headers.put(name, value);
    }
}
