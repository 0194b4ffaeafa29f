/*
 * Builds a PEM-encoded PKCS#10 certificate signing request for a key pair. generateCsr first
 * initialises the injected content signer with the private key. It then builds a request with a
 * fixed subject, the public key and an extension-request attribute, has the signer sign it, and
 * writes the result as PEM text. Key and encoding errors are logged and become a null return.
 */
package com.amazon.tv.turnstile.security.enrollment;

import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.remote.TurnstileUtils;

import java.io.IOException;
import java.io.StringWriter;
import java.security.InvalidKeyException;
import java.security.KeyPair;

import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.ExtensionsGenerator;
import org.bouncycastle.openssl.jcajce.JcaPEMWriter;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.pkcs.PKCS10CertificationRequestBuilder;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;
import org.bouncycastle.util.io.pem.PemObject;

/**
 * {@link CsrGenerator} handles the creation of Certificate Signing Request.
 */
public class CsrGenerator {
    private static final String TAG = TurnstileUtils.createLogTag(CsrGenerator.class.getSimpleName());

    /**
     * Stateful: the key from initSigning and the bytes written into its stream belong to the
     * request being built.
     */
    TurnstileContentSigner contentSigner;
    RequestLogger logger;

    public CsrGenerator() {
        TurnstileRegistry.getInstance().inject(this);
    }

    private String encodeCsr(PKCS10CertificationRequest csr) throws IOException {
        StringWriter stringWriter = new StringWriter();
        PemObject csrPemObject = new PemObject("CERTIFICATE REQUEST", csr.getEncoded());
        JcaPEMWriter pemWriter = new JcaPEMWriter(stringWriter);
        pemWriter.writeObject(csrPemObject);
        // Closing the PEM writer flushes its buffer into the StringWriter; reading the string
        // before this could give incomplete text.
        pemWriter.close();
        stringWriter.close();
        return stringWriter.toString();
    }

    private ExtensionsGenerator createExtensions() throws IOException {
        ExtensionsGenerator extensions = new ExtensionsGenerator();
        // One basicConstraints extension, marked critical, with the cA flag set.
        extensions.addExtension(Extension.basicConstraints,true, new BasicConstraints(true));
        return extensions;
    }

    public String generateCsr(KeyPair keyPair) {
        logger.info(TAG, "Generating CSR");
        try {
            // Must come before build, which writes the request body to the signer's stream and
            // then asks it for the signature.
            contentSigner.initSigning(keyPair);
            PKCS10CertificationRequestBuilder csrBuilder = new JcaPKCS10CertificationRequestBuilder(new X500Name("O=ExampleOrg, OU=OrgUnit"),keyPair.getPublic());
            ExtensionsGenerator extensions = createExtensions();
            csrBuilder.addAttribute(PKCSObjectIdentifiers.pkcs_9_at_extensionRequest, extensions.generate());
            logger.info(TAG, "Successfully created Certificate Signing Request");
            PKCS10CertificationRequest csr = csrBuilder.build(contentSigner);
            return encodeCsr(csr);
        } catch (IOException | InvalidKeyException e) {
            logger.errorWithThrowable(TAG, "Failed to build a Certificate Signing Request", e);
            // null tells createCertificate that no CSR exists, and it then reports onError.
            return null;
        }
    }

}
