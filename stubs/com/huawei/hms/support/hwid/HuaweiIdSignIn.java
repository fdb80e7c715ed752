/*
 * Stand-in for HMS account's sign-in call (a sign-in service, not rebuilt here): signs the
 * device's account in from an activity and hands back its AuthHuaweiId later, through a task;
 * with no activity to show the sign-in from (none, or one finishing) it fails. The account id is
 * made at the first sign-in and kept in the app's shared preferences "hms_account".
 */
package com.huawei.hms.support.hwid;

import OooO00o.OooO0OO.OooO0Oo.OooO00o.OooOOO;
import OooO00o.OooO0OO.OooO0Oo.OooO00o.OooOOOO;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import java.util.UUID;

public class HuaweiIdSignIn {
    public static OooOOO<AuthHuaweiId> signIn(Activity activity) {
        OooOOOO<AuthHuaweiId> source = new OooOOOO<AuthHuaweiId>();
        if (activity == null || activity.isFinishing()) {
            source.OooO00o.OooO0O0(new ApiException(new Status(-1, "no activity to sign in from")));
            return source.OooO00o;
        }
        SharedPreferences account = activity.getSharedPreferences("hms_account", Context.MODE_PRIVATE);
        if (!account.contains("openId")) {
            account.edit().putString("openId", UUID.randomUUID().toString().replace("-", "")).apply();
        }
        source.OooO00o.setResult(getSignedInAccount(activity));
        return source.OooO00o;
    }

    /** The signed-in account, or null before the first sign-in. */
    public static AuthHuaweiId getSignedInAccount(Context context) {
        String openId = context.getSharedPreferences("hms_account", Context.MODE_PRIVATE).getString("openId", null);
        return openId == null ? null : new AuthHuaweiId(openId);
    }
}
