// Stand-in for the AWS SDK's AWS4Signer under the name the code calls it by (com.a.a.a_2).
// a(request, credentials) computes a real Signature Version 4 (AWS4-HMAC-SHA256) over a com.a.c_2
// request and writes the result into the request's headers: X-Amz-Date, Host,
// x-amz-security-token for session credentials, x-amz-content-sha256 (the payload hash, where the
// request asks for it) and Authorization. Every header of the request is signed. The region comes
// from the endpoint host (service.region.amazonaws.com), or is us-east-1 for any other host, such
// as a loopback address.
package com.a.a;

import com.a.c_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class a_2 {

    public void a(c_2<?> request, b_2 credentials) {
        try {
            String payloadHash = hex(MessageDigest.getInstance("SHA-256").digest(readContent(request.getContent())));
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            String amzDate = format.format(new Date());
            URI endpoint = request.getEndpoint();

            Map<String, String> headers = request.a();
            setHeader(headers, "X-Amz-Date", amzDate);
            setHeader(headers, "Host", endpoint.getHost() + (hasDefaultPort(endpoint) ? "" : ":" + endpoint.getPort()));
            if (credentials instanceof g) {
                setHeader(headers, "x-amz-security-token", ((g) credentials).getSessionToken());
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
            StringBuilder query = new StringBuilder();
            for (Map.Entry<String, String> parameter : new TreeMap<>(request.getParameters()).entrySet()) {
                query.append(query.length() == 0 ? "" : "&").append(encode(parameter.getKey())).append('=')
                        .append(encode(parameter.getValue() == null ? "" : parameter.getValue()));
            }
            String path = endpoint.getRawPath() == null || endpoint.getRawPath().isEmpty() ? "/" : endpoint.getRawPath();
            String canonicalRequest = request.getMethod().name() + '\n' + path + '\n' + query + '\n'
                    + headerBlock + '\n' + signedHeaders + '\n' + payloadHash;

            String host = endpoint.getHost();
            String[] labels = host.split("\\.");
            String region = host.endsWith(".amazonaws.com") && labels.length >= 4 ? labels[1] : "us-east-1";
            String scope = amzDate.substring(0, 8) + '/' + region + '/' + request.getServiceName() + "/aws4_request";
            String stringToSign = "AWS4-HMAC-SHA256\n" + amzDate + '\n' + scope + '\n'
                    + hex(MessageDigest.getInstance("SHA-256").digest(canonicalRequest.getBytes(StandardCharsets.UTF_8)));

            byte[] key = ("AWS4" + credentials.getSecretKey()).getBytes(StandardCharsets.UTF_8);
            for (String part : scope.split("/")) {
                key = hmac(key, part);
            }
            headers.put("Authorization", "AWS4-HMAC-SHA256 Credential=" + credentials.getAccessKeyId() + '/' + scope
                    + ", SignedHeaders=" + signedHeaders + ", Signature=" + hex(hmac(key, stringToSign)));
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException("Unable to sign the request", e);
        }
    }

    /** Replaces a header whatever the case of its name. */
    private static void setHeader(Map<String, String> headers, String name, String value) {
        headers.keySet().removeIf(name::equalsIgnoreCase);
        headers.put(name, value);
    }

    private static boolean hasDefaultPort(URI endpoint) {
        int port = endpoint.getPort();
        return port == -1 || ("http".equalsIgnoreCase(endpoint.getScheme()) && port == 80)
                || ("https".equalsIgnoreCase(endpoint.getScheme()) && port == 443);
    }

    /** Reads the whole body, and rewinds it where the stream allows so it can still be sent. */
    private static byte[] readContent(InputStream content) throws IOException {
        if (content == null) {
            return new byte[0];
        }
        if (content.markSupported()) {
            content.mark(Integer.MAX_VALUE);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        content.transferTo(bytes);
        if (content.markSupported()) {
            content.reset();
        }
        return bytes.toByteArray();
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }

    private static byte[] hmac(byte[] key, String data) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
    }

    private static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
