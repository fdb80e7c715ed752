/*
 * Each of the four methods passes tag and message unchanged to the android.util.Log call of the
 * same priority: debug to d, info to i, warning to w, error to e.
 */
package com.huawei.hms.game;

import android.util.Log;

/**
 * The buoy's log lines, written to android.util.Log.
 */
public class BuoyLog {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warning(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
