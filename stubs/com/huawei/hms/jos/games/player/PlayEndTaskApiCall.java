/*
 * Stand-in for the HMS game kit's play end call (outside code that cannot be had here): HMS Core
 * (a host) closes the open play of the transaction id, and fails one it does not know.
 */
package com.huawei.hms.jos.games.player;

import OooO00o.OooO0OO.OooO0Oo.OooO00o.OooOoO0.OooOO0O;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.TaskApiCall;
import com.huawei.hms.support.api.client.Status;

import org.json.JSONObject;

public class PlayEndTaskApiCall extends TaskApiCall<Void> {
    public PlayEndTaskApiCall(String uri, String request, String callId) {
        super(uri, request, callId);
    }

    @Override
    protected void answer(JSONObject request, OooOO0O<Void> task) {
        if (PlayStartTaskApiCall.openPlays.remove(request.optString("transId"))) {
            task.setResult(null);
        } else {
            task.OooO0O0(new ApiException(new Status(7001, "unknown transId")));
        }
    }
}
