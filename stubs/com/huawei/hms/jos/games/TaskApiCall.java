/*
 * Stand-in for an HMS game kit call (outside code that cannot be had here): the uri, the JSON
 * request and the analytics call id the client writes. Each subclass is HMS Core (a host)
 * answering that uri from its request.
 */
package com.huawei.hms.jos.games;

import OooO00o.OooO0OO.OooO0Oo.OooO00o.OooOoO0.OooOO0O;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.log.HMSLog;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class TaskApiCall<T> {
    private final String uri;
    private final String request;
    private final String callId;

    protected TaskApiCall(String uri, String request, String callId) {
        this.uri = uri;
        this.request = request;
        this.callId = callId;
    }

    protected abstract void answer(JSONObject request, OooOO0O<T> task);

    void execute(OooOO0O<T> task) {
        HMSLog.i("HmsCore", uri + " " + callId + " " + request);
        try {
            answer(new JSONObject(request), task);
        } catch (JSONException e) {
            task.OooO0O0(new ApiException(new Status(7001, uri + " request parse failed")));
        }
    }
}
