package com.amazon.tv.turnstile.security.a;

import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.BasicSessionCredentials;
import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.remote.TurnstileUtils;

/**
 * Credentials manager holds the AWS Credentials used to sign the ACM
 * client requests.
 *
 */

public class CredentialsManager {

    private static final String TAG = TurnstileUtils.createLogTag(CredentialsManager.class.getSimpleName());

    RequestLogger logger;
    /**
     * Null until initCredentials runs, and getCredentials returns that null unchanged.
     */
    private AWSCredentials credentials;

    public CredentialsManager() {
        TurnstileRegistry.getInstance().inject(this);
    }

    /**
     * Gets the current credentials stored in this client
     *
     * @return the credentials object in this class
     */
    public AWSCredentials getCredentials() {
        return credentials;
    }

    /**
     * Initializes the session credentials for the requests that require SigV4.
     *
     * @param accessKeyId - ID to uniquely identify the caller
     * @param secretAccessKey - secret associated with this caller
     * @param sessionToken - token to be used to create the session for this caller
     */
    public void initCredentials(String accessKeyId, String secretAccessKey, String sessionToken) {
        // Replaces any earlier credentials. A caller that already holds the old object keeps it.
        credentials = new BasicSessionCredentials(
                accessKeyId,
                secretAccessKey,
                sessionToken
        );
        // Only a success line is logged; the key, secret and token are never written out.
        logger.info(TAG, "Successfully initialized AWS Credentials");
    }
}
