/*
 * Stand-in for the HMS game kit's play start call (outside code that cannot be had here): HMS Core
 * (a host) opens a play and answers its transaction id, which heartbeats and the play end carry.
 */
package com.huawei.hms.jos.games.player;

import OooO00o.OooO0OO.OooO0Oo.OooO00o.OooOoO0.OooOO0O;

import com.huawei.hms.jos.games.TaskApiCall;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

public class PlayStartTaskApiCall extends TaskApiCall<String> {
    /** The plays HMS Core has open, by transaction id. */
    static final Set<String> openPlays = Collections.synchronizedSet(new HashSet<String>());

    public PlayStartTaskApiCall(String uri, String request, String callId) {
        super(uri, request, callId);
    }

    @Override
    protected void answer(JSONObject request, OooOO0O<String> task) {
        String transId = UUID.randomUUID().toString();
        openPlays.add(transId);
        task.setResult(transId);
    }
}
