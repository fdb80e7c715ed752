/*
 * Stand-in for the HMS game kit's game service check call (outside code that cannot be had here):
 * HMS Core (a host) answers the check; its end completes the session's waiting callers.
 */
package com.huawei.hms.jos.games.gameservicelite;

import OooO00o.OooO0OO.OooO0Oo.OooO00o.OooOoO0.OooOO0O;

import com.huawei.hms.jos.games.TaskApiCall;

import org.json.JSONObject;

public class GameServiceLiteTaskApiCall extends TaskApiCall<Void> {
    public GameServiceLiteTaskApiCall(String uri, String request, String callId) {
        super(uri, request, callId);
    }

    @Override
    protected void answer(JSONObject request, OooOO0O<Void> task) {
        task.setResult(null);
        GameServiceLiteSession.getInstance().finish();
    }
}
