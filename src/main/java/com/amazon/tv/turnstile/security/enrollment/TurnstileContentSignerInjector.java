/*
 * Sets the signer's logger, which the no-arg constructor, initSigning and getSignature use without
 * a null check.
 */
package com.amazon.tv.turnstile.security.enrollment;

import com.amazon.tv.turnstile.remote.RequestLogger;

public final class TurnstileContentSignerInjector {
	
	public static void injectLogger(TurnstileContentSigner instance, RequestLogger logger) {
		instance.logger = logger;
	}
	
	
}
