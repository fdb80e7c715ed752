/*
 * Stand-in for HMS IAP's intent helper (billing, not rebuilt here): reads the sign-in screen's
 * answer. The screen signs the account in; 0 when an account is signed in now, else 60050, and
 * the service location (the device's country) of that account.
 */
package com.huawei.hms.iap.util;

import android.app.ActivityThread;
import android.content.Intent;

import com.huawei.hms.support.hwid.HuaweiIdSignIn;

import java.util.Locale;

public class IapClientHelper {
    public static int parseRespCodeFromIntent(Intent data) {
        return HuaweiIdSignIn.getSignedInAccount(ActivityThread.currentApplication()) != null ? 0 : 60050;
    }

    public static String parseCarrierIdFromIntent(Intent data) {
        return parseRespCodeFromIntent(data) == 0 ? Locale.getDefault().getCountry() : "";
    }
}
