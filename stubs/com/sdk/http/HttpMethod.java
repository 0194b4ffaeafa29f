// Stand-in for the AWS SDK's HTTP method names (called com.sdk.http.HttpMethod by the code). Only
// the method the code's requests use is here.
package com.sdk.http;

public enum HttpMethod {
    POST
}
