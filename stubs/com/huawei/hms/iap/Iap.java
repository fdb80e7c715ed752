/*
 * Stand-in for HMS IAP's entry point (billing, not rebuilt here): hands out the store client that
 * serves an activity.
 */
package com.huawei.hms.iap;

import android.app.Activity;

public class Iap {
    public static IapClient getIapClient(Activity activity) {
        return new IapClient(activity);
    }
}
