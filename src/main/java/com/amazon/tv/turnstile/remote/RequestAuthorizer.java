/*
 * Decides whether an HTTP request may proceed by running checks in a fixed order: API key present,
 * key known to a vendor, URI approved for that vendor, then a client token when the vendor
 * requires PIN exchange. The first failing check logs, records an authorization-failure metric
 * with a short reason label, and returns 403 FORBIDDEN with a JSON description. Callers get a
 * Response either way and must read its status.
 */
package com.amazon.tv.turnstile.remote;

import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.config.vendor.Vendor;
import com.amazon.tv.turnstile.security.b.TokenStore;
import com.amazon.tv.turnstile.security.b.VendorCache;
import com.amazon.tv.turnstile.event.MetricRecorder;
import com.amazon.tv.turnstile.telemetry.minerva.events.AuthorizationFailureEvent;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.Response.Status;

public class RequestAuthorizer {
    private static final String TAG = TurnstileUtils.createLogTag(RequestAuthorizer.class.getSimpleName());
    RequestLogger logger;
    VendorCache apiKeyRepository;
    TokenStore clientTokenChecker;
    MetricRecorder metrics;

    public RequestAuthorizer() {
        TurnstileRegistry.getInstance().inject(this);
    }

    /**
     * Exact string comparison, so "/v1/FireTV/pin/display/" with a trailing slash is not treated
     * as a PIN endpoint.
     */
    private boolean isPinEndpoint(String uri) {
        return uri.equals("/v1/FireTV/pin/display") || uri.equals("/v1/FireTV/pin/verify");
    }

    private void recordMetric(String failureType) {
        metrics.record(new AuthorizationFailureEvent(failureType));
    }

    /**
     * Always returns a Response. It is OK with an "OK" description only when every check passes.
     */
    public NanoHTTPD.Response authorize(NanoHTTPD.IHTTPSession session) {
        String content;
        String contentType = HttpResponses.contentType();
        Status status;

        String apiKey = RequestHeaders.getApiKey(session);

        // getApiKey returns "" when the header is absent, so this one check covers both a missing
        // and a blank key.
        if (apiKey.isEmpty()) {
            logger.error(TAG, "Request doesn't have api key");
            recordMetric("empty_api_key");
            status = Status.FORBIDDEN;
            content = HttpResponses.jsonDescription("Request unauthorized, missing api key");
            return NanoHTTPD.newFixedLengthResponse(status, contentType, content);
        }

        Vendor vendor =
                apiKeyRepository.findVendor(apiKey);

        if (vendor == null) {
            logger.error(TAG, "Request has invalid api key");
            recordMetric("invalid_api_key");
            status = Status.FORBIDDEN;
            content =
                    HttpResponses.jsonDescription("Request unauthorized, contains invalid api key");
            return NanoHTTPD.newFixedLengthResponse(status, contentType, content);
        }

        String uri = session.getUri();

        // App and shortcut paths with a single trailing segment are authorized by their base path
        if (uri.startsWith("/v1/FireTV/app/")
                && uri.lastIndexOf("/") == "/v1/FireTV/app/".length() - 1) {
            // For "/v1/FireTV/app/abc" the last "/" sits at index 14, which equals the prefix
            // length 15 minus 1, so the URI becomes "/v1/FireTV/app"; "/v1/FireTV/app/a/b" has a
            // later slash and is checked verbatim.
            uri = "/v1/FireTV/app";
        } else if (uri.startsWith("/v1/FireTV/shortcut/")
                && uri.lastIndexOf("/") == "/v1/FireTV/shortcut/".length() - 1) {
            uri = "/v1/FireTV/shortcut";
        } else {
            // Every other path is matched as received against the vendor's approved list.
            uri = session.getUri();
        }

        // A null or empty approved list denies every URI; otherwise the normalized path must
        // appear in it exactly.
        if (vendor.getApprovedEndpoints() == null
                || vendor.getApprovedEndpoints().isEmpty()
                || !vendor.getApprovedEndpoints().contains(uri)) {
            logger.error(TAG, "Uri is not permitted for vendor");
            recordMetric("uri_not_permitted");
            status = Status.FORBIDDEN;
            content = HttpResponses.jsonDescription("Request uri is unauthorized");
            return NanoHTTPD.newFixedLengthResponse(status, contentType, content);
        }

        // The raw URI decides the PIN exemption, so a vendor that requires PIN exchange can reach
        // the two PIN endpoints without a token; vendors without that requirement skip the token
        // checks on every path.
        if (!isPinEndpoint(session.getUri()) && vendor.isPinExchangeRequired()) {
            String clientToken =
                    RequestHeaders.getClientToken(session);
            if (clientToken.isEmpty()) {
                logger.error(TAG, "Request doesn't have a client token");
                recordMetric("empty_token");
                status = Status.FORBIDDEN;
                content = HttpResponses.jsonDescription("Request unauthorized, missing client token");
                return NanoHTTPD.newFixedLengthResponse(status, contentType, content);
            }

            // A non-empty token must also be known to clientTokenChecker; an unknown one gets the
            // "invalid_token" label instead of "empty_token".
            if (!clientTokenChecker.hasToken(clientToken)) {
                logger.error(TAG, "Request doesn't have a valid client token");
                recordMetric("invalid_token");
                status = Status.FORBIDDEN;
                content =
                        HttpResponses.jsonDescription("Request unauthorized, contains invalid client token");
                return NanoHTTPD.newFixedLengthResponse(status, contentType, content);
            }
        }

        status = Status.OK;
        content = HttpResponses.jsonDescription("OK");
        return NanoHTTPD.newFixedLengthResponse(status, contentType, content);
    }
}
