/*
 * Stand-in for HMS Core's call analytics (outside code that cannot be had here): logs each API
 * entry and gives it a call id.
 */
package com.huawei.hms.support.hianalytics;

import android.content.Context;

import com.huawei.hms.support.log.HMSLog;

import java.util.UUID;

public class HiAnalyticsClient {
    public static String reportEntry(Context context, String apiName, int sdkVersionCode) {
        String callId = UUID.randomUUID().toString();
        HMSLog.i("HiAnalyticsClient", "entry " + apiName + " " + context.getPackageName() + " v" + sdkVersionCode + " " + callId);
        return callId;
    }
}
