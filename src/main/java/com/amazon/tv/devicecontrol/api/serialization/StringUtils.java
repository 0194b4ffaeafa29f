/*
 * Null-safe check for whether a string has content.
 */
package com.amazon.tv.devicecontrol.api.serialization;

public class StringUtils {
    /**
     * Both null and the empty string give false.
     */
    public static boolean isNotEmpty(String s) {
        return s != null && s.length() > 0;
    }
}
