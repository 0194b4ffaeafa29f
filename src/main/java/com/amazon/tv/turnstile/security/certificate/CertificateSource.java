/*
 * Enumerates two certificate sources, DEFAULT and KEYSTORE; the constants carry no data or
 * behaviour.
 */
package com.amazon.tv.turnstile.security.certificate;

public enum CertificateSource {
    DEFAULT,
    KEYSTORE
}
