package com.amazon.tv.turnstile.handlers;

import com.amazon.tv.turnstile.remote.KeyboardSender;
import com.google.gson.Gson;

public final class ConfigHandlerInjector {

    public static void injectConfig(MediaActionHandler target, final KeyboardSender value) {
        target.playbackController = value;
    }

    public static void injectGson(MediaActionHandler target, final Gson value) {
        target.gson = value;
    }

}
