package com.amazon.tv.turnstile.setters;

import android.content.Context;
import android.database.Cursor;

import com.amazon.remote.model.AppInfo;
import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.remote.TurnstileUtils;
import com.google.common.annotations.VisibleForTesting;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads data from App Provider
 * This class returns list of installed apps and app shortcuts on the device.
 */
public class AppShortcutReader extends AppsLibraryReader {
    private static final String TAG =
            TurnstileUtils.createLogTag(AppShortcutReader.class.getSimpleName());
    /**
     * Captures everything after "action=" up to the next ';' or the end of the string.
     */
    private static final Pattern actionPattern = Pattern.compile("action=([^;]+)");

    @VisibleForTesting
    static final String[] columns = {"shortcut_id", "shortcut_name", "shortcut_tv_icon_url", "shortcut_package_name",
            "shortcut_intent_uri_str", "package_name", "app_name", "asin", "installed", "tv_icon_uri"};

    public AppShortcutReader(Context context, RequestLogger logger) {
        super(TAG, columns, context, logger);
    }

    /**
     * Column names depend on the row kind. The installed column is read only for app rows.
     */
    private AppInfo buildEntry(Cursor cursor,
                               String appIdKey,
                               String appIconKey,
                               String appNameKey,
                               boolean isShortcutApp) {

        String appId = cursor.getString(cursor.getColumnIndex(appIdKey));
        String appIcon = cursor.getString(cursor.getColumnIndex(appIconKey));
        String appName = cursor.getString(cursor.getColumnIndex(appNameKey));
        // shortcut apps are always reported as installed
        Boolean isInstalled = isShortcutApp ? true : (cursor.getInt(cursor.getColumnIndex("installed")) == 1);
        // A null intent string, or one without "action=", gives "". This also applies to app rows.
        String appShortcutLaunchIntent =
                extractAction(cursor.getString(cursor.getColumnIndex("shortcut_intent_uri_str")));

        return new AppInfo()
                .setAppId(appId)
                .setName(appName)
                .setTvIconArt(appIcon)
                .setInstalled(isInstalled)
                .setAppShortcutLaunchIntent(appShortcutLaunchIntent)
                .setShortcutApp(isShortcutApp);
    }

    /**
     * Extracts the value of the action from the intent URI string.
     * Example :: #Intent;action=android.intent.action.MAIN; -> android.intent.action.MAIN
     * @param intentUri #Intent;action=android.intent.action.MAIN;
     * @return value of the action
     */
    private String extractAction(String intentUri) {
        String result = "";
        if (intentUri != null) {
            Matcher actionMatcher = actionPattern.matcher(intentUri);
            // find() allows the action anywhere in the string, and only the first match is used.
            if (actionMatcher.find()) {
                result = actionMatcher.group(1);
            }
        }
        return result;
    }

    /**
     * Reads a row either as an app shortcut (when `isShortcut(cursor)` is true) or as an app.
     * Shortcut entries are marked with isInstalled = true and isShortcutApp = true.
     * @return AppInfo, or null for an app without an ASIN
     */
    @Override
    protected AppInfo readRow(Cursor cursor) {
        String appIdKey;
        String appIconKey;
        String appNameKey;
        boolean isShortcutApp;

        // Shortcut rows are never filtered by ASIN. Only app rows without one are dropped.
        if (isShortcut(cursor)) {
            appIdKey = "shortcut_package_name";
            appIconKey = "shortcut_tv_icon_url";
            appNameKey = "shortcut_name";
            isShortcutApp = true;
        } else {
            // skip apps without an ASIN
            if (isMissingAsin(cursor))
                return null;
            appIdKey = "package_name";
            appIconKey = "tv_icon_uri";
            appNameKey = "app_name";
            isShortcutApp = false;
        }

        return buildEntry(cursor, appIdKey, appIconKey, appNameKey, isShortcutApp);
    }

}
