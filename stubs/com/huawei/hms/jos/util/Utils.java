/*
 * Stand-in for the HMS game kit's utilities (outside code that cannot be had here).
 */
package com.huawei.hms.jos.util;

import android.content.Context;

public class Utils {
    /** The version of this stand-in game kit, as the SDK reports it with each call. */
    private static final int SDK_VERSION_CODE = 1;

    public static int getSDKVersionCode(Context context) {
        return SDK_VERSION_CODE;
    }
}
