package com.amazon.tv.turnstile.di.providers;

import android.content.Context;

import a.a.b_2;
import a.a.c_2;

import com.amazon.tv.turnstile.remote.Sleeper;

public final class TurnstileContextProvider implements b_2 {
    private AppModule module;
    private javax.a.a_2<Context> contextProvider;


    /**
     * Static counterpart of get(). It takes the Context directly instead of from contextProvider
     * and skips the c_2.a step.
     */
    public static Sleeper provideContext(AppModule module, Context enclosingContext) {
        return module.createPowerPolicy(enclosingContext);
    }

    public Sleeper get() {
        return c_2.a(module.createPowerPolicy(contextProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return get();
    }
}
