// Stand-in for the private certificate authority service (ACM Private CA's JSON API): an HTTP
// server on loopback (an ephemeral port) with its own CA, an EC key and self-signed certificate
// made at start with BouncyCastle. Each POST must carry a Signature Version 4 signature (service
// "acm-pca") made with temporary credentials that the credentials stand-in gave; any other request
// is refused with 403. X-Amz-Target "ACMPrivateCA.IssueCertificate" issues a certificate for the
// CSR (Base64 of its PEM text) under this CA's ARN and answers its CertificateArn;
// "ACMPrivateCA.GetCertificate" answers the issued certificate and the CA chain, both PEM.
package cloud;

import com.google.common.hash.Hashing;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.openssl.jcajce.JcaPEMWriter;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequest;

import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.security.spec.ECGenParameterSpec;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;


public final class CertificateAuthorityServer {
    private final HttpServer server;
    private final String caArn;
    private final CredentialsServer credentials;
    private final KeyPair caKeys;
    private final X500Name caName = new X500Name("O=Turnstile Stand-in, CN=Turnstile Stand-in Private CA");
    private final X509Certificate caCertificate;
    private final SecureRandom random = new SecureRandom();
    /** Certificate ARN to the issued certificate. */
    private final Map<String, X509Certificate> issued = new ConcurrentHashMap<>();

    public CertificateAuthorityServer(String caArn, CredentialsServer credentials) throws IOException, GeneralSecurityException {
        this.caArn = caArn;
        this.credentials = credentials;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        caKeys = generator.generateKeyPair();
        X509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(caName, BigInteger.ONE,
                new Date(System.currentTimeMillis() - 86_400_000L), new Date(System.currentTimeMillis() + 20L * 365 * 86_400_000L),
                caName, caKeys.getPublic())
                .addExtension(Extension.basicConstraints, true, new BasicConstraints(true))
                .addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.keyCertSign | KeyUsage.cRLSign));
        caCertificate = sign(builder);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The endpoint the signed client posts to. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public X509Certificate caCertificate() {
        return caCertificate;
    }

    private X509Certificate sign(X509v3CertificateBuilder builder) throws GeneralSecurityException {
        try {
            return new JcaX509CertificateConverter().getCertificate(
                    builder.build(new JcaContentSignerBuilder("SHA256withECDSA").build(caKeys.getPrivate())));
        } catch (Exception e) {
            throw new GeneralSecurityException("Unable to sign a certificate", e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            byte[] body = exchange.getRequestBody().readAllBytes();
            JsonObject reply = new JsonObject();
            int status = 400;
            String refusal = verifySignature(exchange, body);
            JsonObject request = new Gson().fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
            String target = String.valueOf(exchange.getRequestHeaders().getFirst("X-Amz-Target"));
            if (refusal != null) {
                status = 403;
                reply.addProperty("__type", "InvalidSignatureException");
                reply.addProperty("message", refusal);
            } else if (request == null || !caArn.equals(string(request, "CertificateAuthorityArn"))) {
                reply.addProperty("__type", "ResourceNotFoundException");
                reply.addProperty("message", "No certificate authority " + (request == null ? null : string(request, "CertificateAuthorityArn")));
            } else if (target.equals("ACMPrivateCA.IssueCertificate")) {
                // Issuance finishes within this request, so GetCertificate finds the certificate
                // at once; the real service issues asynchronously and can answer
                // RequestInProgressException until the certificate is ready.
                X509Certificate certificate = issue(request);
                if (certificate == null) {
                    reply.addProperty("__type", "MalformedCSRException");
                    reply.addProperty("message", "The CSR could not be read or its signature does not verify");
                } else {
                    String certificateArn = caArn + "/certificate/" + certificate.getSerialNumber().toString(16);
                    issued.put(certificateArn, certificate);
                    status = 200;
                    reply.addProperty("CertificateArn", certificateArn);
                }
            } else if (target.equals("ACMPrivateCA.GetCertificate") && issued.containsKey(string(request, "CertificateArn"))) {
                status = 200;
                reply.addProperty("Certificate", pem(issued.get(string(request, "CertificateArn"))));
                reply.addProperty("CertificateChain", pem(caCertificate));
            } else {
                reply.addProperty("__type", "ResourceNotFoundException");
                reply.addProperty("message", "Unknown operation or certificate");
            }
            byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/x-amz-json-1.1");
            exchange.sendResponseHeaders(status, out.length);
            try (OutputStream stream = exchange.getResponseBody()) {
                stream.write(out);
            }
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new IOException("Certificate authority failed", e);
        }
    }

    private static String string(JsonObject object, String member) {
        return object.has(member) && !object.get(member).isJsonNull() ? object.get(member).getAsString() : null;
    }

    /** Issues an end-entity certificate for the CSR, valid for the requested number of days. */
    private X509Certificate issue(JsonObject request) throws GeneralSecurityException {
        PKCS10CertificationRequest csr;
        try (PEMParser parser = new PEMParser(new StringReader(
                new String(Base64.getDecoder().decode(string(request, "Csr")), StandardCharsets.UTF_8)))) {
            csr = (PKCS10CertificationRequest) parser.readObject();
            if (csr == null || !csr.isSignatureValid(new JcaContentVerifierProviderBuilder().build(csr.getSubjectPublicKeyInfo()))) {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
        // Only Validity.Value is read, and it always counts as days because Validity.Type is
        // ignored; the real service also accepts MONTHS, YEARS, ABSOLUTE and END_DATE.
        long days = request.getAsJsonObject("Validity").get("Value").getAsLong();
        long now = System.currentTimeMillis();
        X509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(
                caName, new BigInteger(64, random).setBit(63),
                new Date(now - 60_000L), new Date(now + days * 86_400_000L), csr.getSubject(),
                new JcaPKCS10CertificationRequest(csr).getPublicKey());
        try {
            // TemplateArn is not read, so every certificate gets these fixed extensions, whereas
            // the real service takes the extensions from the requested template.
            builder.addExtension(Extension.basicConstraints, true, new BasicConstraints(false))
                    .addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.digitalSignature))
                    .addExtension(Extension.extendedKeyUsage, false, new ExtendedKeyUsage(KeyPurposeId.id_kp_serverAuth));
        } catch (IOException e) {
            throw new GeneralSecurityException(e);
        }
        // SigningAlgorithm is not read, so the certificate is always signed SHA256withECDSA with
        // this CA's EC key; the real service signs with the algorithm the request names.
        return sign(builder);
    }

    private static String pem(X509Certificate certificate) throws IOException {
        StringWriter text = new StringWriter();
        try (JcaPEMWriter writer = new JcaPEMWriter(text)) {
            writer.writeObject(certificate);
        }
        return text.toString();
    }

    /**
     * Checks the request's AWS4-HMAC-SHA256 Authorization header against the credentials the
     * credentials stand-in gave: the session token must be theirs and the signature over the
     * signed headers and the body must match.
     *
     * @return why the request is refused, or null when the signature verifies
     */
    private String verifySignature(HttpExchange exchange, byte[] body) throws GeneralSecurityException {
        Headers headers = exchange.getRequestHeaders();
        String authorization = headers.getFirst("Authorization");
        if (authorization == null || !authorization.startsWith("AWS4-HMAC-SHA256 ")) {
            return "Missing Signature Version 4 authorization";
        }
        String credential = null;
        String signedHeaders = null;
        String signature = null;
        for (String part : authorization.substring("AWS4-HMAC-SHA256 ".length()).split(",")) {
            String[] pair = part.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals("Credential")) {
                credential = pair[1];
            } else if (pair.length == 2 && pair[0].equals("SignedHeaders")) {
                signedHeaders = pair[1];
            } else if (pair.length == 2 && pair[0].equals("Signature")) {
                signature = pair[1];
            }
        }
        if (credential == null || signedHeaders == null || signature == null || !credential.contains("/")) {
            return "Malformed authorization";
        }
        String accessKeyId = credential.substring(0, credential.indexOf('/'));
        String scope = credential.substring(accessKeyId.length() + 1);
        String[] secret = credentials.issuedTo(accessKeyId);
        if (secret == null) {
            return "The security token included in the request is invalid";
        }
        if (!secret[1].equals(headers.getFirst("x-amz-security-token")) || !scope.endsWith("/acm-pca/aws4_request")) {
            return "The session token or scope does not match the credentials";
        }
        StringBuilder canonicalHeaders = new StringBuilder();
        for (String name : signedHeaders.split(";")) {
            java.util.List<String> values = headers.get(name);
            String value = values == null ? "" : String.join(",", values);
            canonicalHeaders.append(name).append(':').append(value.trim().replaceAll("\\s+", " ")).append('\n');
        }
        String query = exchange.getRequestURI().getRawQuery();
        String canonicalRequest = exchange.getRequestMethod() + '\n' + exchange.getRequestURI().getRawPath() + '\n'
                + (query == null ? "" : query) + '\n' + canonicalHeaders + '\n' + signedHeaders + '\n' + Hashing.sha256().hashBytes(body);
        // X-Amz-Date only goes into the string to sign, and its age is never checked, whereas AWS
        // refuses signatures whose date is more than a few minutes off; the region in the scope is
        // not compared to anything either.
        String stringToSign = "AWS4-HMAC-SHA256\n" + headers.getFirst("X-Amz-Date") + '\n' + scope + '\n'
                + Hashing.sha256().hashString(canonicalRequest, StandardCharsets.UTF_8);
        byte[] key = ("AWS4" + secret[0]).getBytes(StandardCharsets.UTF_8);
        for (String part : scope.split("/")) {
            key = Hashing.hmacSha256(key).hashString(part, StandardCharsets.UTF_8).asBytes();
        }
        byte[] expected = Hashing.hmacSha256(key).hashString(stringToSign, StandardCharsets.UTF_8).toString()
                .getBytes(StandardCharsets.UTF_8);
        return MessageDigest.isEqual(expected, signature.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8))
                ? null : "The request signature we calculated does not match the signature you provided";
    }
}
