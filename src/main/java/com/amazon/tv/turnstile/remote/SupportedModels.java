/*
 * Checks a device model string against a fixed set of five names by exact, case-sensitive match;
 * null or any other value gives false.
 */
package com.amazon.tv.turnstile.remote;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class SupportedModels {
    private static final Set<String> supportedModels =
            new HashSet<>(Arrays.asList("AFTA", "AFTR", "AFTGAZL", "AFTMAN001", "AFTGRO001"));

    public static boolean isSupportedModel(String model) {
        return supportedModels.contains(model);
    }
}
