package com.amazon.tv.turnstile.remote;

import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response;

import lombok.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper class for building various responses.
 */
public class HttpResponses {

  /**
   * Returns the MIME type used for responses.
   *
   * @return the MIME type for responses
   */
  public static String contentType() {
    return "application/json";
  }

  /**
   * Creates a JSON description describing an error response.
   *
   * @param responseString the message for the response
   * @return the JSON description
   */
  public static String jsonDescription(@NonNull String responseString) {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.putOpt("description", responseString);
      return jsonObject.toString();
    } catch (JSONException e) {
      // On a JSONException the object as built so far is returned, so callers always get a JSON
      // string.
      return jsonObject.toString();
    }
  }

  public static Response addRequestId(@NonNull IHTTPSession session,
                                      @NonNull Response response) {
    final String requestId = RequestHeaders.getRequestId(session);
    // The header is added only for a non-null, non-empty request id. The same response object that
    // was passed in is returned.
    if (requestId != null && !requestId.equals("")) {
      response.addHeader("x-amzn-request-id", requestId);
    }
    return response;
  }

  /**
   * The body is {"description":"Method not allowed"}.
   */
  public static String methodNotAllowed() {
    return HttpResponses.jsonDescription("Method not allowed");
  }

}
