// Stand-in for the remote-configuration service: an HTTP server on loopback (an ephemeral port)
// that answers each request with the configuration document it holds, the JSON that the
// remote-configuration client (RemoteConfigurationManager) syncs. The document can be replaced, and the server
// can be told to refuse syncs with an HTTP status (429 carries Retry-After, as a throttle does).
package cloud;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class RemoteConfigServer {
    private final HttpServer server;
    private volatile String config;
    private volatile int refusalStatus;
    private volatile long retryAfterSeconds;

    public RemoteConfigServer(String config) throws IOException {
        this.config = config;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            try (exchange) {
                byte[] body = this.config.getBytes(StandardCharsets.UTF_8);
                if (refusalStatus != 0) {
                    exchange.getResponseHeaders().set("Retry-After", String.valueOf(retryAfterSeconds));
                    exchange.sendResponseHeaders(refusalStatus, -1);
                    return;
                }
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    /** The address the remote-configuration client fetches from. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/config";
    }

    /** Serves this document from now on, and stops refusing. */
    public void setConfig(String config) {
        this.config = config;
        refusalStatus = 0;
    }

    public String getConfig() {
        return config;
    }

    /** Answers every sync with this status until a document is set again. */
    public void refuse(int status, long retryAfterSeconds) {
        this.retryAfterSeconds = retryAfterSeconds;
        refusalStatus = status;
    }
}
