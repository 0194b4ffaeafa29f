// Stand-in for the AWS SDK's com.amazonaws.Request interface: the parts of a request to be signed
// that the code reads.
package com.amazonaws;

import com.amazonaws.http.HttpMethodName;

import java.io.InputStream;
import java.util.Map;

public interface Request<T> {
    HttpMethodName getHttpMethod();

    /** Null when the request has no body. */
    InputStream getContent();

    /** Query parameters, name to value. */
    Map<String, String> getParameters();
}
