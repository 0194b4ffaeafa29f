package com.amazon.tv.turnstile.server;

import com.amazon.tv.turnstile.DeviceControlHost;
import com.amazon.tv.turnstile.DeviceHost;
import com.amazon.tv.turnstile.SecurityChecks;

import java.io.IOException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * A phone app talking to the started app: HTTPS to 127.0.0.1:8080 and WSS to 127.0.0.1:9090 with
 * a vendor's x-api-key (and x-client-token once paired). It trusts whatever certificate the
 * device shows, as the device's certificate is not from a public authority.
 */
public final class TurnstileClient {
    public static final X509TrustManager TRUST_ALL = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    };

    private final DeviceHost host;
    private final OkHttpClient http;
    private final String apiKey;
    public String clientToken;

    public TurnstileClient(DeviceHost host, String apiKey) {
        this.host = host;
        this.apiKey = apiKey;
        try {
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(null, new TrustManager[]{TRUST_ALL}, new SecureRandom());
            http = new OkHttpClient.Builder()
                    .sslSocketFactory(tls.getSocketFactory(), TRUST_ALL)
                    .hostnameVerifier((name, session) -> true)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Waits until the started app's own servers listen on 8080 and 9090: they start on a
     * background thread after launch, and stopping the app before that leaves them running.
     */
    public static boolean serversRunning(RseService service) {
        return service.controller.areServersRunning();
    }

    public static void awaitServers(RseService service) throws InterruptedException {
        SecurityChecks.await("the app's servers start", () -> serversRunning(service));
    }

    /** Status code, body and request id of one reply. */
    public static final class Reply {
        public final int code;
        public final String body;
        public final String requestId;

        Reply(int code, String body, String requestId) {
            this.code = code;
            this.body = body;
            this.requestId = requestId;
        }

        @Override
        public String toString() {
            return code + " " + body;
        }
    }

    public Reply get(String path) throws IOException {
        return send(request(path).get());
    }

    /** A POST with a JSON body, or an empty body when json is null. */
    public Reply post(String path, String json) throws IOException {
        return send(request(path).post(RequestBody.create(MediaType.get("application/json"),
                json == null ? "" : json)));
    }

    private Request.Builder request(String path) {
        // One connection per request: the API server serves connections one at a time.
        Request.Builder builder = new Request.Builder().url("https://127.0.0.1:8080" + path)
                .header("Connection", "close");
        if (apiKey != null) {
            builder.header("x-api-key", apiKey);
        }
        if (clientToken != null) {
            builder.header("x-client-token", clientToken);
        }
        return builder;
    }

    /**
     * Sends from another thread, as a phone does, while this (main) thread runs what the app
     * posts to its main looper and the services it starts, as the device would.
     */
    private Reply send(Request.Builder request) throws IOException {
        try {
            return DeviceControlHost.serve(host, () -> {
                try (Response response = http.newCall(request.build()).execute()) {
                    return new Reply(response.code(), response.body().string(),
                            response.header("x-amzn-request-id"));
                }
            });
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /** A WebSocket on 9090 whose text messages land in the queue; the handshake reply if refused. */
    public static final class Socket {
        public final BlockingQueue<String> messages = new LinkedBlockingQueue<>();
        public WebSocket webSocket;
        public Integer refusedCode;
        final CountDownLatch opened = new CountDownLatch(1);
    }

    public Socket openSocket(String path) throws InterruptedException {
        Socket socket = new Socket();
        Request.Builder request = new Request.Builder().url("https://127.0.0.1:9090" + path);
        request.header("x-api-key", apiKey);
        if (clientToken != null) {
            request.header("x-client-token", clientToken);
        }
        socket.webSocket = http.newWebSocket(request.build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                socket.opened.countDown();
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                socket.messages.add(text);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                socket.refusedCode = response == null ? -1 : response.code();
                socket.opened.countDown();
            }
        });
        socket.opened.await(10, TimeUnit.SECONDS);
        // The server adds the client to those it pushes to just after its handshake reply.
        Thread.sleep(300);
        return socket;
    }
}
