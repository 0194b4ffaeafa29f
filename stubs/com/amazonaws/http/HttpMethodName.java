// Stand-in for the AWS SDK's com.amazonaws.http.HttpMethodName. Only the method the code's requests
// use is here.
package com.amazonaws.http;

public enum HttpMethodName {
    POST
}
