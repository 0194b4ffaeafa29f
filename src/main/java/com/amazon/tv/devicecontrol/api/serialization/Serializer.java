package com.amazon.tv.devicecontrol.api.serialization;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public class Serializer {

    private final Gson gson;

    private Serializer(GsonBuilder gsonBuilder) {
        this.gson = gsonBuilder.create();
    }

    public synchronized <T> T fromJson(String json, Type type) {
        try {
            return this.gson.fromJson(json, type);
        } catch (Exception e) {
            Log.e("DCSAPI:Serializer", "Invalid Json received for type: " + type + ", exception: " + e.getMessage());
            return null;
        }
    }

    public static class Builder {
        // excludes final (16), transient (128) and static (8) fields
        private final GsonBuilder gson = new GsonBuilder()
                .excludeFieldsWithModifiers(16, 128, 8);

        public Serializer build() {
            return new Serializer(gson);
        }
    }

}
