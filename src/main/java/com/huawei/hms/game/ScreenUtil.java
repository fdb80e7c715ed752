package com.huawei.hms.game;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The screen size, read when the buoy is about to be shown, and the buoy's default place: the
 * right edge (the window is kept on screen), a quarter of the way down.
 */
public class ScreenUtil {
    private static int width;
    private static int height;

    public static void prepare(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        if (width == 0) {
            prepare(context);
        }
        return width;
    }

    public static int getScreenHeight(Context context) {
        if (height == 0) {
            prepare(context);
        }
        return height;
    }

    public static int getDefaultX(Context context) {
        return getScreenWidth(context);
    }

    public static int getDefaultY(Context context) {
        return getScreenHeight(context) / 4;
    }
}
