/*
 * Sends lite game-service checks and play-session reports. Each method that sends gets a call id
 * from HiAnalyticsClient.reportEntry, builds a JSON body from attachBaseRequest plus its own
 * fields, and passes it to doWrite in a task api call named with the same method string. Errors
 * found before sending (checkAccess errors, failed JSON puts, empty input) come back as an OooOO0O
 * on which OooO0O0 was called with the exception. checkGameServiceLite also uses
 * GameServiceLiteSession, so a caller that arrives while a check is processing is registered with
 * the session and does not send again.
 */
package com.huawei.hms.game;

import OooO00o.OooO0OO.OooO0Oo.OooO00o.OooOOO;
import OooO00o.OooO0OO.OooO0Oo.OooO00o.OooOOOO;
import OooO00o.OooO0OO.OooO0Oo.OooO00o.OooOoO0.OooOO0O;

import android.app.Activity;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.GamesBaseClientImpl;
import com.huawei.hms.jos.games.gameservicelite.GameServiceLiteSession;
import com.huawei.hms.jos.games.gameservicelite.GameServiceLiteTaskApiCall;
import com.huawei.hms.jos.games.player.AntiExitReportTaskApiCall;
import com.huawei.hms.jos.games.player.PlayEndTaskApiCall;
import com.huawei.hms.jos.games.player.PlayStartTaskApiCall;
import com.huawei.hms.jos.games.player.SendHeartBeatTaskApiCall;
import com.huawei.hms.jos.util.Utils;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hianalytics.HiAnalyticsClient;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.utils.Checker;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GameServiceLiteClient extends GamesBaseClientImpl implements GameServiceLiteApi {
    public GameServiceLiteClient(Activity activity, AuthHuaweiId authHuaweiId) {
        super(activity, authHuaweiId);
    }

    /**
     * An access error returns before the session is touched, so the processing flag stays as it
     * was.
     */
    public OooOOO<Void> checkGameServiceLite() {
        String callId = HiAnalyticsClient.reportEntry(getContext(), "game.checkGameServiceLite", Utils.getSDKVersionCode(getContext()));
        ApiException exception = checkAccess();
        if (exception != null) {
            OooOO0O<Void> taskCompletionSource = new OooOO0O<Void>();
            taskCompletionSource.OooO0O0(exception);
            return taskCompletionSource;
        }
        // A check is already running: wait for its result instead of starting another one.
        if (GameServiceLiteSession.getInstance().isProcessing()) {
            // The new source is registered with the session, and its OooO00o field is returned to
            // the caller.
            OooOOOO<Void> taskSource = new OooOOOO<Void>();
            GameServiceLiteSession.getInstance().addTaskCompletionSource(taskSource);
            return taskSource.OooO00o;
        }
        // The flag is set before doWrite, so later callers take the waiting branch above.
        GameServiceLiteSession.getInstance().setProcessing(true);
        JSONObject request = new JSONObject();
        JSONObject body = attachBaseRequest(request);
        return doWrite(new GameServiceLiteTaskApiCall("game.checkGameServiceLite", body.toString(), callId));
    }

    /**
     * A failed transId put ends the call with status 7001, and no request is sent.
     */
    public OooOOO<String> sendHeartBeat(String transId) {
        String callId = HiAnalyticsClient.reportEntry(getContext(), "game.sendHeartBeat", Utils.getSDKVersionCode(getContext()));
        OooOO0O<String> taskCompletionSource = new OooOO0O<String>();
        ApiException exception = checkAccess();
        if (exception != null) {
            taskCompletionSource.OooO0O0(exception);
            return taskCompletionSource;
        }
        JSONObject requestBody = new JSONObject();
        requestBody = attachBaseRequest(requestBody);
        try {
            requestBody.put("transId", transId);
        } catch (JSONException e) {
            HMSLog.e("JosInnerClientImpl", "sendHeartBeat params parse failed");
            taskCompletionSource.OooO0O0(new ApiException(new Status(7001, "sendHeartBeat params parse failed")));
            return taskCompletionSource;
        }
        return doWrite(new SendHeartBeatTaskApiCall("game.sendHeartBeat", requestBody.toString(), callId));
    }

    /**
     * transId goes to Checker.checkNonEmpty after the entry is reported and before the access
     * check; a put failure ends the call with status 7001.
     */
    public OooOOO<Void> playEnd(String transId) {
        String callId = HiAnalyticsClient.reportEntry(getContext(), "game.playEnd", Utils.getSDKVersionCode(getContext()));
        Checker.checkNonEmpty(transId);
        OooOO0O<Void> taskCompletionSource = new OooOO0O<Void>();
        ApiException exception = checkAccess();
        if (exception != null) {
            taskCompletionSource.OooO0O0(exception);
            return taskCompletionSource;
        }
        JSONObject requestBody = new JSONObject();
        requestBody = attachBaseRequest(requestBody);
        try {
            requestBody.put("transId", transId);
        } catch (JSONException e) {
            HMSLog.e("JosInnerClientImpl", "count play end parse json failed");
            taskCompletionSource.OooO0O0(new ApiException(new Status(7001, "count play end parse json failed")));
            return taskCompletionSource;
        }
        return doWrite(new PlayEndTaskApiCall("game.playEnd", requestBody.toString(), callId));
    }

    @Override
    public OooOOO<Void> innerReport(Map<String, Object> map) {
        HMSLog.i("JosInnerClientImpl", "report");
        if (map == null || map.isEmpty()) {
            OooOO0O<Void> taskCompletionSource = new OooOO0O<Void>();
            taskCompletionSource.OooO0O0(getParamsInvalidException());
            return taskCompletionSource;
        }
        String callId = HiAnalyticsClient.reportEntry(getContext(), "game.innerReport", Utils.getSDKVersionCode(getContext()));
        JSONObject requestBody = new JSONObject();
        requestBody = attachBaseRequest(requestBody);
        try {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                requestBody.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            HMSLog.e("JosInnerClientImpl", "requestBody create failed. ");
            OooOO0O<Void> taskCompletionSource = new OooOO0O<Void>();
            taskCompletionSource.OooO0O0(getParamsInvalidException());
            return taskCompletionSource;
        }
        return doWrite(new AntiExitReportTaskApiCall("game.innerReport", requestBody.toString(), callId));
    }

    /**
     * A null jsonObject sends only the base fields. Otherwise its keys are copied over them, and
     * the first key whose put fails ends the whole call with status 7001.
     */
    public OooOOO<String> playStart(JSONObject jsonObject) {
        String callId = HiAnalyticsClient.reportEntry(getContext(), "game.playStart", Utils.getSDKVersionCode(getContext()));
        OooOO0O<String> taskCompletionSource = new OooOO0O<String>();
        ApiException exception = checkAccess();
        if (exception != null) {
            taskCompletionSource.OooO0O0(exception);
            return taskCompletionSource;
        }
        JSONObject requestBody = new JSONObject();
        requestBody = attachBaseRequest(requestBody);
        if (jsonObject != null) {
            Iterator<String> it = jsonObject.keys();
            while (it.hasNext()) {
                String key = it.next();
                try {
                    requestBody.put(key, jsonObject.get(key));
                } catch (JSONException e) {
                    HMSLog.e("JosInnerClientImpl", "count play start parse json failed");
                    taskCompletionSource.OooO0O0(new ApiException(new Status(7001, "count play start parse json failed")));
                    return taskCompletionSource;
                }
            }
        }
        return doWrite(new PlayStartTaskApiCall("game.playStart", requestBody.toString(), callId));
    }
}
