package com.amazon.tv.turnstile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.amazon.venezia.AppsLibraryContentProvider;

import org.robolectric.Robolectric;

/**
 * The TV's other apps that the API routes reach: the app store's content provider (stand-in in
 * stubs/com/amazon/venezia, rows from appstore/apps.tsv) and the PIN screen of phone pairing, an
 * activity that the PIN display intent resolves to (what it is started with is the PIN shown).
 */
public final class TvAppsHost {
    static final String PIN_SCREEN = "com.amazon.storm.lightning.tutorial.authentication.SHOW";

    private TvAppsHost() {
    }

    public static void install(Application app) {
        Robolectric.setupContentProvider(AppsLibraryContentProvider.class, AppsLibraryContentProvider.AUTHORITY);
        ComponentName screen = new ComponentName("com.amazon.storm.lightning", "com.amazon.storm.lightning.PinScreen");
        IntentFilter filter = new IntentFilter(PIN_SCREEN);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(screen);
        try {
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(screen, filter);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** For the start command: prints each activity started since (an app, a shortcut, the PIN screen). */
    public static void printStartedActivities(Application app) {
        for (Intent shown; (shown = shadowOf(app).getNextStartedActivity()) != null; ) {
            System.out.println("activity started: " + shown + " " + shown.getExtras());
        }
    }
}
