/*
 * Template for reading app rows from the App Store content provider: readAll queries the apps URI
 * with the subclass's projection, walks the cursor and hands each row to the subclass's readRow,
 * dropping rows it returns null for. Helpers isShortcut and isMissingAsin classify a row by null
 * checks on named columns.
 */
package com.amazon.tv.turnstile.setters;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.amazon.remote.model.AppInfo;
import com.amazon.remote.model.AppInfoList;
import com.amazon.tv.turnstile.remote.RequestLogger;

/**
 * Templated class to read the installed apps and apps shortcuts
 */
public abstract class AppsLibraryReader {

    private final String tag;
    private final String[] projection;
    private final Context context;
    private final RequestLogger logger;

    protected AppsLibraryReader(String tag, String[] projection, Context context, RequestLogger logger) {
        this.tag = tag;
        this.projection = projection;
        this.context = context;
        this.logger = logger;
    }

    protected abstract AppInfo readRow(Cursor cursor);

    public AppInfoList readAll() {
        AppInfoList apps = new AppInfoList();
        Uri uri = Uri.parse("content://com.amazon.venezia.AppsLibraryContentProvider/apps/");

        // try-with-resources closes the cursor on every path, including the early return below.
        try (Cursor cursor = context.getContentResolver().query(uri, projection,
                null, null, null)) {

            // A null cursor and an empty result both log an error and return the empty list, so
            // callers never receive null.
            if (cursor == null || cursor.getCount() < 1) {
                String error = (cursor == null) ? "App store cursor is null" : "No Apps from App store";
                logger.error(tag, error);
                return apps;
            }

            while (cursor.moveToNext()) {
                AppInfo app = readRow(cursor);
                if (app != null)
                    apps.add(app);
            }
        }
        return apps;
    }

    /**
     *
     * @param cursor is an app short cut
     * @return true if the shortcut_id is not null
     */
    protected boolean isShortcut(Cursor cursor) {
        // The projection must include shortcut_id, since the column is looked up by name.
        return cursor.getString(cursor.getColumnIndex("shortcut_id")) != null;
    }

    protected boolean isMissingAsin(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndex("asin")) == null;
    }

}
