/*
 * Static setters for the generator's logger and content signer; generateCsr dereferences both, so
 * both must be set first.
 */
package com.amazon.tv.turnstile.security.enrollment;

import com.amazon.tv.turnstile.remote.RequestLogger;

public final class CsrGeneratorInjector {
	
	public static void injectLogger(CsrGenerator instance, RequestLogger logger) {
		instance.logger = logger;
	}
	
	
	public static void injectContentSigner(CsrGenerator instance, TurnstileContentSigner contentSigner) {
		instance.contentSigner = contentSigner;
	}
	
	
}
