/*
 * A single shared instance appends to a public list and writes each line to the info log as well.
 * The Context parameters are not read.
 */
package com.huawei.hms.game;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Records what happened to the buoy, one line each, oldest first.
 */
public class BuoyStatusManager {
    private static BuoyStatusManager instance;
    public final List<String> records = new ArrayList<>();

    /**
     * Synchronized, so two threads asking at the same first moment cannot create two instances.
     */
    public static synchronized BuoyStatusManager getInstance() {
        if (instance == null) {
            instance = new BuoyStatusManager();
        }
        return instance;
    }

    private void record(String what, BuoyAppInfo appInfo) {
        // A line is the event text, a space and the app id: for example, retCode 3 for app id A
        // gives "gamebox retCode 3 A".
        records.add(what + " " + appInfo.getAppId());
        BuoyLog.info("BuoyStatusManager", what + " " + appInfo.getAppId());
    }

    public void onShow(Context context, BuoyAppInfo appInfo) {
        record("show", appInfo);
    }

    public void onHide(Context context, BuoyAppInfo appInfo) {
        record("hide", appInfo);
    }

    public void onRedResult(Context context, BuoyAppInfo appInfo, int retCode) {
        record("gamebox retCode " + retCode, appInfo);
    }
}
