/*
 * Wraps a Gson instance that skips final, transient and static fields. Any parse failure is logged
 * and returned as null instead of being thrown.
 */
package com.amazon.tv.devicecontrol.api.serialization;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

public class Serializer {

    private final Gson gson;

    private Serializer(GsonBuilder gsonBuilder) {
        this.gson = gsonBuilder.create();
    }

    /**
     * Synchronized, so concurrent calls on one Serializer parse one at a time.
     */
    public synchronized <T> T fromJson(String json, Type type) {
        try {
            return this.gson.fromJson(json, type);
        } catch (Exception e) {
            Log.e("DCSAPI:Serializer", "Invalid Json received for type: " + type + ", exception: " + e.getMessage());
            return null;
        }
    }

    public static class Builder {
        /**
         * Because final fields are excluded, model fields that should be filled from JSON must not
         * be final.
         */
        private final GsonBuilder gson = new GsonBuilder()
                .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);

        public Serializer build() {
            return new Serializer(gson);
        }
    }

}
