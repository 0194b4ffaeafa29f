/*
 * At process start, stores the launch time in the app's private preferences, then builds the
 * dependency-injection component from its modules, publishes it through TurnstileRegistry and
 * finally injects this application.
 */
package com.amazon.tv.turnstile;

import android.app.Application;

import com.amazon.tv.turnstile.di.DaggerTurnstileComponent;
import com.amazon.tv.turnstile.di.TurnstileComponent;
import com.amazon.tv.turnstile.di.providers.AndroidModule;
import com.amazon.tv.turnstile.di.providers.AppModule;
import com.amazon.tv.turnstile.di.providers.ApplicationModule;
import com.amazon.tv.turnstile.di.providers.ModuleStub;
import com.amazon.tv.turnstile.di.providers.ServerModule;
import com.amazon.tv.turnstile.event.AppStartPreferences;

/**
 * Turnstile's application class used by the Android framework to set up a custom application instance entry point.
 */
public class TurnstileApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Written first, before any injection work, using the system clock in milliseconds.
        AppStartPreferences.setAppStartMillis(
                getSharedPreferences("com.amazon.tv.turnstile", MODE_PRIVATE), System.currentTimeMillis());

        TurnstileComponent daggerComponent = DaggerTurnstileComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .appModule(new AppModule(this))
                .moduleStub(new ModuleStub())
                .serverModule(new ServerModule())
                .androidModule(new AndroidModule(this))
                .build();
        // Must run before anything that calls TurnstileRegistry.getInstance().inject(this),
        // including objects built while this application is injected; until then getInstance
        // returns null.
        TurnstileRegistry.setInstance(daggerComponent);
        daggerComponent.injectTurnstileApplication(this);
    }
}
