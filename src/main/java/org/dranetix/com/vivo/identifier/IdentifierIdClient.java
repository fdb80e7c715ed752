/*
 * Asks the device's identifier provider (a ContentProvider) for the device's and the apps' ids
 * through the ContentResolver. Each id is the first column of the provider's first row; null when
 * the device has no such provider.
 */
package org.dranetix.com.vivo.identifier;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class IdentifierIdClient {
    private static final String AUTHORITY = "com.vivo.identifier";
    private final Context context;

    private IdentifierIdClient(Context context) {
        this.context = context;
    }

    public static IdentifierIdClient getInstance(Context context) {
        return new IdentifierIdClient(context);
    }

    public boolean isSupported() {
        ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(AUTHORITY);
        if (client == null) {
            return false;
        }
        client.close();
        return true;
    }

    public String getUdid() {
        return query("udid", null);
    }

    public String getVaid() {
        return query("vaid", null);
    }

    public String getAppIdentifier(String packageName) {
        return query("app", packageName);
    }

    public String getAppIdentifierFromKey(String appKey) {
        return query("key", appKey);
    }

    private String query(String kind, String name) {
        Uri.Builder uri = new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(kind);
        if (name != null) {
            uri.appendPath(name);
        }
        Cursor cursor = context.getContentResolver().query(uri.build(), null, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
