// Stand-in for the AWS SDK's com.amazonaws.DefaultRequest: one POST request to a service, to be
// signed by AWS4Signer. getHeaders() returns the headers, including those the signer adds.
package com.amazonaws;

import com.amazonaws.http.HttpMethodName;

import java.io.InputStream;
import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Carries the service name, endpoint, body and headers; setHeaders replaces all headers, and
 * getHeaders returns the live map, so the signer's changes stay on the request.
 */
public class DefaultRequest<T> implements Request<T> {
    private final String serviceName;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, String> parameters = new LinkedHashMap<>();
    private InputStream content;
    private URI endpoint;

    public DefaultRequest(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers.clear();
        this.headers.putAll(headers);
    }

    public void setContent(InputStream content) {
        this.content = content;
    }

    public void setEndpoint(URI endpoint) {
        this.endpoint = endpoint;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getServiceName() {
        return serviceName;
    }

    public URI getEndpoint() {
        return endpoint;
    }

    @Override
    public HttpMethodName getHttpMethod() {
        return HttpMethodName.POST;
    }

    @Override
    public InputStream getContent() {
        return content;
    }

    @Override
    public Map<String, String> getParameters() {
        return parameters;
    }
}
