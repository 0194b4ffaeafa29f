package com.amazon.tv.turnstile.security.enrollment;

import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.remote.TurnstileUtils;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;

import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.operator.ContentSigner;

/**
 * {@link TurnstileContentSigner} is a content signer
 * that handles signing a Certificate Signing Request with a private key.
 */
public class TurnstileContentSigner implements ContentSigner {
    private static final String TAG = TurnstileUtils.createLogTag(TurnstileContentSigner.class.getSimpleName());

    RequestLogger logger;
    private Signature signature;
    private ByteArrayOutputStream outputStream;

    public TurnstileContentSigner() throws NoSuchAlgorithmException {
        // The Signature is looked up by the same name that CreateCertificateRequest sends as its
        // signing algorithm.
        this(Signature.getInstance("SHA256WITHECDSA".toLowerCase()), new ByteArrayOutputStream());
        // Injection must come before the log call below, because logger is null until then.
        TurnstileRegistry.getInstance().inject(this);
        logger.info(TAG, "Successfully initialized Turnstile Content Signer");
    }

    /**
     * This constructor does not inject, so logger must be set separately; every other method logs
     * through it.
     */
    public TurnstileContentSigner(Signature signature, ByteArrayOutputStream outputStream) {
        this.signature = signature;
        this.outputStream = outputStream;
    }

    /**
     * @return the algorithm identifier for ECDSA with SHA-256
     */
    @Override
    public AlgorithmIdentifier getAlgorithmIdentifier() {
        logger.debug(TAG, "Requesting Algorithm Identifier");
        return new AlgorithmIdentifier(X9ObjectIdentifiers.ecdsa_with_SHA256);
    }

    /**
     * Initializes the signing process.
     *
     * @param keypair KeyPair whose private key is used for signing
     * @throws InvalidKeyException if a valid private key cannot be loaded in the signer.
     */
    public void initSigning(KeyPair keypair) throws InvalidKeyException {
        signature.initSign(keypair.getPrivate());
        logger.info(TAG, "initialized signature");
    }

    /**
     * @return outputStream that represents the current storage of Turnstile Content Signer
     */
    @Override
    public OutputStream getOutputStream() {
        // Bytes written to this stream are what getSignature() signs.
        return outputStream;
    }

    /**
     * @return signature from outputStream
     */
    @Override
    public byte[] getSignature() {
        try {
            // Emptied once read, so signing again on this instance signs only the new bytes.
            signature.update(outputStream.toByteArray());
            outputStream.reset();
            logger.info(TAG, "Returning Singature");
            return signature.sign();
        } catch (GeneralSecurityException e) {
            logger.errorWithThrowable(TAG, "Unable to retrieve signature", e);
        }
        // Null on failure. initSigning must have run first, or update throws and ends up here.
        return null;
    }
}
