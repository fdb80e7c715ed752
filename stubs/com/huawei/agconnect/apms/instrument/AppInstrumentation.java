/*
 * Stand-in for AGC APMS's activity instrumentation (performance monitoring, not rebuilt here):
 * logs each lifecycle trace point (tag APMS); an end point logs the time since its begin point.
 */
package com.huawei.agconnect.apms.instrument;

import android.os.SystemClock;
import android.util.Log;

public class AppInstrumentation {
    private static final String TAG = "APMS";
    private static String activityName = "";
    private static String phase = "";
    private static long beginTime;

    static void begin(String name, String newPhase) {
        activityName = name;
        phase = newPhase;
        beginTime = SystemClock.uptimeMillis();
        Log.d(TAG, activityName + " " + phase + " begin");
    }

    private static void end() {
        Log.d(TAG, activityName + " " + phase + " end, " + (SystemClock.uptimeMillis() - beginTime) + " ms");
    }

    public static void onActivityCreateEnd() {
        end();
    }

    public static void onActivityRestartBegin(String name) {
        begin(name, "restart");
    }

    public static void onActivityRestartEnd() {
        end();
    }

    public static void onActivityStartBegin(String name) {
        begin(name, "start");
    }

    public static void onActivityStartEnd() {
        end();
    }

    public static void onActivityResumeBegin(String name) {
        begin(name, "resume");
    }

    public static void onActivityResumeEnd() {
        end();
    }
}
