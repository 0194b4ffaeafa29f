// Stand-in for the AWS SDK's Request interface (called com.sdk.Request by the code): the parts of a
// request to be signed that the code reads.
package com.sdk;

import com.sdk.http.HttpMethod;

import java.io.InputStream;
import java.util.Map;

public interface Request<T> {
    HttpMethod getMethod();

    /** Null when the request has no body. */
    InputStream getContent();

    /** Query parameters, name to value. */
    Map<String, String> getParameters();
}
