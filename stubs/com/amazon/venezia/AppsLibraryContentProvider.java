// Stand-in for the app store's content provider: apps and shortcuts from a data file.
package com.amazon.venezia;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the app store's content provider (content://com.amazon.venezia.AppsLibraryContentProvider),
 * which lists the apps and app shortcuts on the device. Its rows come from the tab-separated data
 * file /appstore/apps.tsv on the class path: a header line of column names, then one line per
 * app or shortcut; an empty cell is null. Read-only.
 */
public class AppsLibraryContentProvider extends ContentProvider {
    public static final String AUTHORITY = "com.amazon.venezia.AppsLibraryContentProvider";

    private String[] columns;
    private final List<String[]> rows = new ArrayList<>();

    @Override
    public boolean onCreate() {
        try (InputStream in = AppsLibraryContentProvider.class.getResourceAsStream("/appstore/apps.tsv");
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            columns = reader.readLine().split("\t", -1);
            for (String line; (line = reader.readLine()) != null; ) {
                if (!line.isBlank()) {
                    rows.add(Arrays.copyOf(line.split("\t", -1), columns.length));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] names = projection == null ? columns : projection;
        List<String> all = Arrays.asList(columns);
        MatrixCursor cursor = new MatrixCursor(names);
        for (String[] row : rows) {
            Object[] values = new Object[names.length];
            for (int i = 0; i < names.length; i++) {
                int column = all.indexOf(names[i]);
                String value = column < 0 ? null : row[column];
                values[i] = value == null || value.isEmpty() ? null : value;
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }
}
