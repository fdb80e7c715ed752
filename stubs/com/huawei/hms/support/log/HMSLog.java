/*
 * Stand-in for HMS Core's log (outside code that cannot be had here): lines go to android.util.Log.
 */
package com.huawei.hms.support.log;

import android.util.Log;

public class HMSLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
