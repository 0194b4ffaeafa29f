// Stand-in for the credentials service: an HTTP server on loopback (an ephemeral port) that
// answers GET /credentials. A request whose "turnstile-auth" header carries the access token the
// sign-in stand-in hands out (com.amazon.identity.auth.device.api.TokenManagement: the system
// property "turnstile.map.accessToken") gets new temporary credentials (AccessKeyId,
// SecretAccessKey, SessionToken); any other request is refused with 403. The credentials it gave
// are kept so the certificate authority stand-in can check signatures made with them.
package cloud;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CredentialsServer {
    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    /** Access key id to {secret access key, session token}. */
    private final Map<String, String[]> issued = new ConcurrentHashMap<>();

    public CredentialsServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/credentials", exchange -> {
            try (exchange) {
                String token = exchange.getRequestHeaders().getFirst("turnstile-auth");
                String signedInToken = System.getProperty("turnstile.map.accessToken");
                Map<String, String> reply = new LinkedHashMap<>();
                int status;
                if (!"GET".equals(exchange.getRequestMethod())) {
                    status = 405;
                    reply.put("message", "Only GET is allowed");
                } else if (token == null || signedInToken == null || !token.equals(signedInToken)) {
                    status = 403;
                    reply.put("message", "The sign-in token is not valid");
                } else {
                    status = 200;
                    String accessKeyId = "ASIA" + randomText(12).toUpperCase().replaceAll("[^A-Z0-9]", "7");
                    String[] secret = {randomText(30), randomText(60)};
                    issued.put(accessKeyId, secret);
                    reply.put("AccessKeyId", accessKeyId);
                    reply.put("SecretAccessKey", secret[0]);
                    reply.put("SessionToken", secret[1]);
                }
                byte[] body = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(status, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    private String randomText(int bytes) {
        byte[] value = new byte[bytes];
        random.nextBytes(value);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(value);
    }

    /** The base URL of the service, ending in '/'. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** @return {secret access key, session token} given with this access key id, or null */
    public String[] issuedTo(String accessKeyId) {
        return issued.get(accessKeyId);
    }
}
