// Stand-in for the AWS SDK's DefaultRequest under the name the code calls it by (com.a.c_2): one
// POST request to a service, to be signed by com.a.a.a_2. a(Map) sets the headers, a(InputStream)
// the body, a(URI) the endpoint, and a() returns the headers, including those the signer adds.
package com.a;

import com.sdk.Request;
import com.sdk.http.HttpMethod;

import java.io.InputStream;
import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Map;

public class c_2<T> implements Request<T> {
    private final String serviceName;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, String> parameters = new LinkedHashMap<>();
    private InputStream content;
    private URI endpoint;

    public c_2(String serviceName) {
        this.serviceName = serviceName;
    }

    public void a(Map<String, String> headers) {
        this.headers.clear();
        this.headers.putAll(headers);
    }

    public void a(InputStream content) {
        this.content = content;
    }

    public void a(URI endpoint) {
        this.endpoint = endpoint;
    }

    public Map<String, String> a() {
        return headers;
    }

    public String getServiceName() {
        return serviceName;
    }

    public URI getEndpoint() {
        return endpoint;
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.POST;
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
