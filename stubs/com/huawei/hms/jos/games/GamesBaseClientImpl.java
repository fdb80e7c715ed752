/*
 * Stand-in for the HMS game kit's client base (outside code that cannot be had here): the
 * caller's context, the access check against the signed-in account, the base request fields, and
 * doWrite, which hands a call to HMS Core (a host) and answers through the returned task.
 */
package com.huawei.hms.jos.games;

import OooO00o.OooO0OO.OooO0Oo.OooO00o.OooOOO;
import OooO00o.OooO0OO.OooO0Oo.OooO00o.OooOoO0.OooOO0O;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import org.json.JSONException;
import org.json.JSONObject;

public class GamesBaseClientImpl {
    private final Activity activity;
    private final AuthHuaweiId authHuaweiId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected GamesBaseClientImpl(Activity activity, AuthHuaweiId authHuaweiId) {
        this.activity = activity;
        this.authHuaweiId = authHuaweiId;
    }

    public Context getContext() {
        return activity;
    }

    /** Null when a signed-in account is present, else the failure to report. */
    protected ApiException checkAccess() {
        if (authHuaweiId == null || TextUtils.isEmpty(authHuaweiId.getOpenId())) {
            return new ApiException(new Status(7002, "no signed-in HUAWEI ID"));
        }
        return null;
    }

    protected JSONObject attachBaseRequest(JSONObject request) {
        try {
            request.put("packageName", activity.getPackageName());
            if (authHuaweiId != null) request.put("openId", authHuaweiId.getOpenId());
        } catch (JSONException e) {
            // Plain strings cannot fail to go in.
        }
        return request;
    }

    protected ApiException getParamsInvalidException() {
        return new ApiException(new Status(7001, "params invalid"));
    }

    /** HMS Core answers later, on the main looper, never inside the call that asked. */
    protected <T> OooOOO<T> doWrite(final TaskApiCall<T> call) {
        final OooOO0O<T> task = new OooOO0O<T>();
        mainHandler.post(() -> call.execute(task));
        return task;
    }
}
