package com.huawei.hms.game;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;

/**
 * The buoy's hide events, one per game, in shared preferences: the hide mode (1 hidden by default,
 * 2 hidden until the app is relaunched) and the process that saved it.
 */
public class HideEventStore {
    private static HideEventStore instance;

    public static synchronized HideEventStore getInstance() {
        if (instance == null) {
            instance = new HideEventStore();
        }
        return instance;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("buoy_hide_event", Context.MODE_PRIVATE);
    }

    private static String key(String appId, String appPackage) {
        return appId + "|" + appPackage;
    }

    private static String key(BuoyAppInfo appInfo) {
        return key(appInfo.getAppId(), appInfo.getAppPackage());
    }

    /**
     * The saved hide mode, or 0 when there is no hide event.
     */
    public int getHideMode(Context context, String appId, String appPackage) {
        return prefs(context).getInt(key(appId, appPackage), 0);
    }

    public boolean hasHideEvent(Context context, BuoyAppInfo appInfo) {
        return prefs(context).contains(key(appInfo));
    }

    public void saveHideEvent(Context context, BuoyAppInfo appInfo, int mode) {
        prefs(context).edit().putInt(key(appInfo), mode).putInt(key(appInfo) + "|pid", Process.myPid()).apply();
    }

    public void removeHideEvent(Context context, BuoyAppInfo appInfo) {
        prefs(context).edit().remove(key(appInfo)).remove(key(appInfo) + "|pid").apply();
    }

    /**
     * True when the hide event was saved by another process, that is, before the app was last
     * launched.
     */
    public boolean isRelaunch(Context context, BuoyAppInfo appInfo) {
        return prefs(context).getInt(key(appInfo) + "|pid", Process.myPid()) != Process.myPid();
    }
}
