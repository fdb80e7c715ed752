/*
 * Static entry points for identifier queries: each method gets an IdentifierIdClient from
 * getInstance with the given context and returns that client's answer unchanged, so callers need
 * no client of their own.
 */
package org.dranetix.com.vivo.identifier;

import android.content.Context;

public class IdentifierManager {
    public static boolean isSupported(Context context) {
        return IdentifierIdClient.getInstance(context).isSupported();
    }

    public static String getUdid(Context context) {
        return IdentifierIdClient.getInstance(context).getUdid();
    }

    public static String getVaid(Context context) {
        return IdentifierIdClient.getInstance(context).getVaid();
    }

    public static String getAppIdentifier(Context context, String packageName) {
        // packageName is handed to the client as given, with no check here for null or empty
        // values.
        return IdentifierIdClient.getInstance(context).getAppIdentifier(packageName);
    }

    public static String getAppIdentifierFromKey(Context context, String appKey) {
        return IdentifierIdClient.getInstance(context).getAppIdentifierFromKey(appKey);
    }
}
