package com.a.util;

import java.util.Locale;

/**
 * String helpers shared by the utilities in this package.
 */
public class StringUtil {

    /**
     * Lower-cases with a fixed locale, so the result does not depend on the host's default locale
     * (for example "HTTPS" gives "https" even under a Turkish locale). Null gives null.
     */
    public static String toLowerCase(final String value) {
        return value == null ? null : value.toLowerCase(Locale.ENGLISH);
    }
}
