/*
 * Stand-in for the HMS game kit's heartbeat call (outside code that cannot be had here): HMS Core
 * (a host) answers the transaction id of an open play, and fails one it does not know.
 */
package com.huawei.hms.jos.games.player;

import OooO00o.OooO0OO.OooO0Oo.OooO00o.OooOoO0.OooOO0O;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.TaskApiCall;
import com.huawei.hms.support.api.client.Status;

import org.json.JSONObject;

public class SendHeartBeatTaskApiCall extends TaskApiCall<String> {
    public SendHeartBeatTaskApiCall(String uri, String request, String callId) {
        super(uri, request, callId);
    }

    @Override
    protected void answer(JSONObject request, OooOO0O<String> task) {
        String transId = request.optString("transId");
        if (PlayStartTaskApiCall.openPlays.contains(transId)) {
            task.setResult(transId);
        } else {
            task.OooO0O0(new ApiException(new Status(7001, "unknown transId")));
        }
    }
}
