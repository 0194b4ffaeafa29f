package com.amazon.tv.turnstile.security.enrollment;

import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.remote.TurnstileUtils;

import java.io.IOException;
import java.io.StringWriter;
import java.security.InvalidKeyException;
import java.security.KeyPair;

/**
 * {@link CsrGenerator} handles the creation of Certificate Signing Request.
 */
public class CsrGenerator {
    private static final String logTag = TurnstileUtils.createLogTag(CsrGenerator.class.getSimpleName());

    TurnstileContentSigner contentSigner;
    RequestLogger logger;

    public CsrGenerator() {
        TurnstileRegistry.getInstance().inject(this);
    }

    private String encodeCsr(org.b.d.a_2 csr) throws IOException {
        StringWriter stringWriter = new StringWriter();
        // Wraps the CSR bytes under the CERTIFICATE REQUEST label. The text is read only after
        // both writers are closed.
        org.b.e.b.a.c_2 csrPemObject = new org.b.e.b.a.c_2("CERTIFICATE REQUEST", csr.b());
        org.b.b.a.a_2 pemWriter = new org.b.b.a.a_2(stringWriter);
        pemWriter.a(csrPemObject);
        pemWriter.close();
        stringWriter.close();
        return stringWriter.toString();
    }

    private org.b.a.c.e createExtensions() throws IOException {
        org.b.a.c.e extensions = new org.b.a.c.e();
        extensions.a(org.b.a.c.c_2.g,true, new org.b.a.c.b_2(true));
        return extensions;
    }

    /**
     * Returns PEM text of the signed CSR, or null when building or encoding fails, so callers must
     * check for null.
     */
    public String generateCsr(KeyPair keyPair) {
        logger.info(logTag, "Generating CSR");
        try {
            // Must come before the CSR is built, because the signer signs with the key set here.
            contentSigner.initSigning(keyPair);
            // Every CSR gets the same fixed name string; only the public key varies.
            org.b.d.b_2 csrBuilder = new org.b.d.a.a_2(new org.b.a.b.c_2("O=ExampleOrg, OU=OrgUnit"),keyPair.getPublic());
            org.b.a.c.e extensions = createExtensions();
            csrBuilder.a(org.b.a.a.d_2.af, extensions.a());
            logger.info(logTag, "Successfully created Certificate Signing Request");
            org.b.d.a_2 csr = csrBuilder.a(contentSigner);
            return encodeCsr(csr);
        } catch (IOException | InvalidKeyException e) {
            logger.errorWithThrowable(logTag, "Failed to build a Certificate Signing Request", e);
            return null;
        }
    }

}
