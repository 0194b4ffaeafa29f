/*
 * Turns each App Provider row into an AppInfo with package name, display name, small icon URI and
 * installed flag. AppsLibraryReader.readAll queries with the columns listed here and calls readRow
 * for each row; rows whose asin is null return null and are dropped.
 */
package com.amazon.tv.turnstile.setters;

import android.content.Context;
import android.database.Cursor;

import com.amazon.remote.model.AppInfo;
import com.amazon.tv.turnstile.remote.RequestLogger;
import com.amazon.tv.turnstile.remote.TurnstileUtils;
import com.google.common.annotations.VisibleForTesting;

/**
 * Reads data from App Provider
 * This class returns list of installed apps on the device.
 */
public class AppListReader extends AppsLibraryReader {
    private static final String TAG = TurnstileUtils.createLogTag(AppListReader.class.getSimpleName());

    /**
     * The projection handed to the base query; buildApp reads four of these by name, and asin is
     * used only by the null check.
     */
    @VisibleForTesting
    static final String[] columns = {"package_name", "icon_uri", "app_name", "asin", "installed"};

    public AppListReader(Context context, RequestLogger logger) {
        super(TAG, columns, context, logger);
    }

    private AppInfo buildApp(Cursor cursor) {
        String appId = cursor.getString(cursor.getColumnIndex("package_name"));
        String appIcon = cursor.getString(cursor.getColumnIndex("icon_uri"));
        String appName = cursor.getString(cursor.getColumnIndex("app_name"));
        // installed is stored as an integer; only the value 1 counts as installed, so 0 or any
        // other value gives false.
        int installed = cursor.getInt(cursor.getColumnIndex("installed"));
        return new AppInfo()
                .setAppId(appId)
                .setName(appName)
                .setIconArtSmallUri(appIcon)
                .setInstalled(installed == 1);
    }

    @Override
    protected AppInfo readRow(Cursor cursor) {
        return isMissingAsin(cursor) ? null : buildApp(cursor);
    }

}
