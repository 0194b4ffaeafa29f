/*
 * Pairs two strings in public final fields that only the constructor sets.
 */
package com.amazon.tv.turnstile.event;

public class KeyValue {
    public final String key;
    public final String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
