/*
 * Stand-in for HMS Core's argument checks (outside code that cannot be had here).
 */
package com.huawei.hms.utils;

import android.text.TextUtils;

public class Checker {
    public static void checkNonEmpty(String value) {
        if (TextUtils.isEmpty(value)) throw new IllegalArgumentException("Given String is empty or null");
    }
}
