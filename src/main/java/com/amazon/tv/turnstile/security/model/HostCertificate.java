/*
 * Holds an issued certificate together with the key pair that requested it. The constructor parses
 * the certificate PEM and the chain PEM into X509Certificate objects and Base64-encodes both keys,
 * so invalid text fails at build time, not on later use. The static parsers read one PEM block or
 * split a chain into blocks.
 */
package com.amazon.tv.turnstile.security.model;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import lombok.ToString;
import org.bouncycastle.util.io.pem.PemObject;
import org.bouncycastle.util.io.pem.PemReader;

/**
 * {@link HostCertificate} is a model to store and calculate the fields needed while creating a Certificate.
 */
public class HostCertificate {

    private PrivateKey privateKey;
    private X509Certificate certificate;
    /**
     * Parsed from certificateChainPem, in the order the blocks appear in the text.
     */
    private X509Certificate[] certificateChain;
    private PublicKey publicKey;
    /**
     * Both encoded key strings use Base64.DEFAULT, so they contain line breaks.
     */
    private String publicKeyEncoded;
    private String privateKeyEncoded;
    private String certificateChainPem;
    private String certificatePem;
    private String caAuthority;

    /**
     * Every argument except caAuthority is dereferenced here, so a null one throws.
     */
    public HostCertificate(PrivateKey privateKey, PublicKey publicKey, String certificateChainPem, String certificatePem, String caAuthority) throws IOException, CertificateException {
        this.privateKey = privateKey;
        this.publicKey = publicKey;
        this.certificatePem = certificatePem;
        this.certificateChainPem = certificateChainPem;
        this.caAuthority = caAuthority;
        certificate = parseCertificate(certificatePem);
        certificateChain = parseCertificateChain(certificateChainPem);
        publicKeyEncoded = Base64.encodeToString(publicKey.getEncoded(), Base64.DEFAULT);
        privateKeyEncoded = Base64.encodeToString(privateKey.getEncoded(), Base64.DEFAULT);
    }

    public static HostCertificateBuilder builder() {
        return new HostCertificateBuilder();
    }

    public static X509Certificate parseCertificate(final String certPEM) throws IOException, CertificateException {
        final CertificateFactory certificateFactory = CertificateFactory.getInstance("X509");
        final StringReader pemStream = new StringReader(certPEM);
        final PemReader pemParser = new PemReader(pemStream);
        // Only the first PEM block is read; text with no block makes readPemObject return null,
        // which then fails on the next line.
        final PemObject pemObject = pemParser.readPemObject();

        final byte[] content = pemObject.getContent();
        final ByteArrayInputStream bais = new ByteArrayInputStream(content);

        return (X509Certificate) certificateFactory.generateCertificate(bais);
    }

    public static X509Certificate[] parseCertificateChain(final String certChainPEM) throws IOException, CertificateException {
        // Example, with A and B each a BEGIN line plus body: "A-----END
        // CERTIFICATE-----\nB-----END CERTIFICATE-----\n" splits into "A", "\nB" and "\n"; the
        // last piece is blank and skipped, giving two certificates.
        final String[] certificates = certChainPEM.split("-----END CERTIFICATE-----");

        final List<X509Certificate> rootAndIntermediate = new ArrayList<>();
        for (final String pem : certificates) {
            if (!pem.trim().isEmpty()) {
                // split removed the END line, so it is added back to make each piece a complete
                // PEM block for parseCertificate.
                final String parsablePem = pem + "\n" + "-----END CERTIFICATE-----" + "\n";
                rootAndIntermediate.add(parseCertificate(parsablePem));
            }
        }

        // The array keeps the input order; an empty or all-blank chain gives an empty array.
        return rootAndIntermediate.toArray(new X509Certificate[rootAndIntermediate.size()]);
    }

    public PrivateKey getPrivateKey() {
        return this.privateKey;
    }

    public X509Certificate[] getCertificateChain() {
        return this.certificateChain;
    }

    public X509Certificate getCertificate() {
        return this.certificate;
    }

    public String getCaAuthority() {
        return this.caAuthority;
    }

    @ToString
    public static class HostCertificateBuilder {
        private PrivateKey privateKey;
        private PublicKey publicKey;
        private String certificateChain;
        private String certificate;
        private String caAuthority;

        HostCertificateBuilder() {
        }

        /**
         * Takes PEM text, unlike the parsed array that getCertificateChain returns.
         */
        public HostCertificateBuilder certificateChain(String certificateChainPem) {
            this.certificateChain = certificateChainPem;
            return this;
        }

        public HostCertificateBuilder privateKey(PrivateKey privateKey) {
            this.privateKey = privateKey;
            return this;
        }

        public HostCertificateBuilder publicKey(PublicKey publicKey) {
            this.publicKey = publicKey;
            return this;
        }

        public HostCertificate build() throws IOException, CertificateException {
            // The constructor's order is private key, public key, chain, certificate, authority,
            // and build passes the fields in that order.
            return new HostCertificate(privateKey,publicKey,certificateChain,certificate,caAuthority);
        }

        public HostCertificateBuilder certificate(String certificate) {
            this.certificate = certificate;
            return this;
        }

        public HostCertificateBuilder caAuthority(String caAuthority) {
            this.caAuthority = caAuthority;
            return this;
        }
    }
}
