package com.huawei.hms.game;

import android.content.Context;

/**
 * The buoy's resources, looked up by name in the app's package.
 */
public class ResourceHelper {
    private static Context context;

    public static void init(Context context) {
        ResourceHelper.context = context;
    }

    /**
     * The string resource of that name, or "" when there is none.
     */
    public static String getString(String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }

    public static int getDrawableId(String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
