package com.amazon.tv.turnstile.handlers;

import android.content.Context;

import com.amazon.tv.turnstile.remote.VisibilityHolder;
import com.google.gson.Gson;

/**
 * Static setters for package-private fields. POST dereferences gson and context, and GET
 * dereferences gson and visibilityHolder, so all must be set first.
 */
public final class TextInputHandlerInjector {
    public static void setContext(TextInputHandler object, Context context){
        object.context = context;
    }
    public static void setVisibilityHolder(TextInputHandler object, VisibilityHolder visibilityHolder){
        object.visibilityHolder = visibilityHolder;
    }
    public static void setGson(TextInputHandler object, Gson gson){
        object.gson = gson;
    }
}
