/*
 * Stand-in for the device's identifier provider (a device service, not rebuilt here): a
 * ContentProvider that answers a query for an id (content://com.vivo.identifier/<kind>[/<name>])
 * with a one-row cursor holding it. It makes each id the first time it is asked and keeps it in
 * its preferences, so the same question gets the same id.
 */
package com.vivo.identifier;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.UUID;

public class IdentifierProvider extends ContentProvider {
    private SharedPreferences ids;

    @Override
    public boolean onCreate() {
        ids = getContext().getSharedPreferences("device_identifiers", 0);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String key = uri.getPath();
        String id = ids.getString(key, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            ids.edit().putString(key, id).apply();
        }
        MatrixCursor cursor = new MatrixCursor(new String[] {"value"});
        cursor.addRow(new Object[] {id});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
