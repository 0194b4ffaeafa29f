/*
 * Builds an in-memory NanoHTTPD session from a path, a raw query string and an optional body, so a
 * route handler can be called directly with no server. The body also picks the method: null means
 * GET, and anything else, even an empty string, means POST and is offered both as UTF-8 bytes by
 * getInputStream and under "postData" by parseBody. Query parameters are parsed again on each
 * call, and text drains a handler's Response back into a string.
 */
package com.amazon.tv.turnstile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD.CookieHandler;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Method;
import fi.iki.elonen.NanoHTTPD.Response;

/**
 * One request from a phone as the API server hands it to a route's handler: a path, query
 * parameters and an optional JSON body.
 */
public final class PhoneRequest implements IHTTPSession {
    private final String uri;
    private final String query;
    private final String body;
    /**
     * Returned as-is by getHeaders, so callers share and can change this one map; it starts with
     * only remote-addr set to loopback.
     */
    private final Map<String, String> headers = new HashMap<>();

    public PhoneRequest(String uri, String query, String body) {
        this.uri = uri;
        this.query = query;
        this.body = body;
        headers.put("remote-addr", "127.0.0.1");
    }

    /** The body of a handler's reply, as text. */
    public static String text(Response response) {
        // The stream is closed after reading, and a read failure is rethrown unchecked so tests
        // need not declare IOException.
        try (InputStream in = response.getData()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void execute() {
        throw new UnsupportedOperationException("handed to a handler, not served");
    }

    @Override
    public CookieHandler getCookies() {
        throw new UnsupportedOperationException("no cookies");
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public InputStream getInputStream() {
        return new ByteArrayInputStream(body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public Method getMethod() {
        // An empty body "" still gives POST, which is how a POST with no content is expressed.
        return body == null ? Method.GET : Method.POST;
    }

    @Override
    @SuppressWarnings("deprecation")
    public Map<String, String> getParms() {
        Map<String, String> parms = new HashMap<>();
        // Only the first value of a repeated name is kept: "a=1&a=2" gives a=1.
        getParameters().forEach((name, values) -> parms.put(name, values.get(0)));
        return parms;
    }

    @Override
    public Map<String, List<String>> getParameters() {
        Map<String, List<String>> parameters = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                // The limit of 2 keeps any later '=' in the value, so "k=a=b" gives k to "a=b"; a
                // pair with no '=' maps to an empty string, and nothing is URL-decoded.
                String[] nameValue = pair.split("=", 2);
                parameters.computeIfAbsent(nameValue[0], name -> new java.util.ArrayList<>())
                        .add(nameValue.length > 1 ? nameValue[1] : "");
            }
        }
        return parameters;
    }

    @Override
    public String getQueryParameterString() {
        return query;
    }

    @Override
    public String getUri() {
        return uri;
    }

    @Override
    public void parseBody(Map<String, String> files) {
        if (body != null) {
            // With no body the map is left untouched.
            files.put("postData", body);
        }
    }

    @Override
    public String getRemoteIpAddress() {
        return "127.0.0.1";
    }

    @Override
    public String getRemoteHostName() {
        return "localhost";
    }
}
