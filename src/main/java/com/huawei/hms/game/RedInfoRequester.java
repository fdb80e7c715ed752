/*
 * The four public request methods differ only in the method name they send and, for
 * showGameboxBuoy, a caller-chosen request type; the other three always send type 0. Each request
 * builds one RequestInfo with the app id, key, package and the fixed SDK version strings. post and
 * postDelayed share one handler, so tasks posted from any thread run on the main thread.
 */
package com.huawei.hms.game;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.task.core.listener.OnFailureListener;
import app.task.core.listener.OnSuccessListener;

import com.huawei.gamebox.plugin.gameservice.service.GameService;
import com.huawei.gamebox.plugin.gameservice.service.RequestInfo;
import com.huawei.hms.common.ApiException;

/**
 * Asks the game service (in the package BuoySdkManager names) for the buoy's red info, notices and
 * windows, and runs the buoy's tasks on the main looper.
 */
public class RedInfoRequester {
    private static RedInfoRequester instance;
    private static final String SDK_VERSION_CODE = "1";
    private static final String SDK_VERSION_NAME = "1.0";
    /**
     * Bound to the main looper, so posting works from threads that have no looper of their own.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized RedInfoRequester getInstance() {
        if (instance == null) {
            instance = new RedInfoRequester();
        }
        return instance;
    }

    public void post(Runnable task) {
        handler.post(task);
    }

    public void postDelayed(DelayedTask task) {
        // The delay is read from the task when it is posted (1000 ms unless changed), so changing
        // delayMillis afterwards does not move a task already queued.
        handler.postDelayed(task, task.delayMillis);
    }

    public void requestRedInfo(Context context, ResultCallbacks.ResultCallback callback, String appId, String appKey, String appPackage) {
        request(context, callback, "getBuoyRedInfo", 0, appId, appKey, appPackage);
    }

    public void requestNewRedNotice(Context context, ResultCallbacks.ResultCallback callback, String appId, String appKey, String appPackage) {
        request(context, callback, "getBuoyNewRedNotice", 0, appId, appKey, appPackage);
    }

    public void requestGameboxBuoy(Context context, ResultCallbacks.ResultCallback callback, int requestType, String appId, String appKey, String appPackage) {
        // requestType is passed through unchanged; only this request lets the caller choose it.
        request(context, callback, "showGameboxBuoy", requestType, appId, appKey, appPackage);
    }

    public void requestBigBuoy(Context context, ResultCallbacks.ResultCallback callback, String appId, String appKey, String appPackage) {
        request(context, callback, "finishBigBuoy", 0, appId, appKey, appPackage);
    }

    /**
     * The answer comes to the callback on the main looper: code 0 with the data, or the failure's
     * status code with null.
     */
    private void request(Context context, final ResultCallbacks.ResultCallback callback, String method, int requestType,
            String appId, String appKey, String appPackage) {
        RequestInfo requestInfo = new RequestInfo();
        requestInfo.method = method;
        requestInfo.appId = appId;
        requestInfo.sdkVersionCode = SDK_VERSION_CODE;
        requestInfo.sdkVersionName = SDK_VERSION_NAME;
        requestInfo.packageName = appPackage;
        // The app key travels in extras.
        requestInfo.extras = appKey;
        requestInfo.requestType = requestType;
        BuoyLog.debug("RedInfoRequester", "request " + requestInfo);
        // The target package is read from BuoySdkManager at send time, so each request goes to
        // whatever setPackageName last stored.
        GameService.request(context, BuoySdkManager.getInstance().getPackageName(), requestInfo)
                .addOnSuccessListener(new OnSuccessListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // Success always reports code 0, whatever data comes back.
                        callback.onResult(0, data);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // An ApiException reports its own status code; any other failure reports
                        // -1, so an IllegalStateException, for example, reaches the callback as
                        // (-1, null).
                        callback.onResult(e instanceof ApiException ? ((ApiException) e).getStatusCode() : -1, null);
                    }
                });
    }
}
