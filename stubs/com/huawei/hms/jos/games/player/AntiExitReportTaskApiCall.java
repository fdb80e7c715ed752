/*
 * Stand-in for the HMS game kit's inner report call (outside code that cannot be had here): HMS
 * Core (a host) takes the report, logged on its receipt, and answers done.
 */
package com.huawei.hms.jos.games.player;

import OooO00o.OooO0OO.OooO0Oo.OooO00o.OooOoO0.OooOO0O;

import com.huawei.hms.jos.games.TaskApiCall;

import org.json.JSONObject;

public class AntiExitReportTaskApiCall extends TaskApiCall<Void> {
    public AntiExitReportTaskApiCall(String uri, String request, String callId) {
        super(uri, request, callId);
    }

    @Override
    protected void answer(JSONObject request, OooOO0O<Void> task) {
        task.setResult(null);
    }
}
