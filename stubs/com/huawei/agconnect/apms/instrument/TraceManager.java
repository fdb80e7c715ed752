/*
 * Stand-in for AGC APMS's trace manager (performance monitoring, not rebuilt here): an activity
 * trace begins with its create point, which AppInstrumentation.onActivityCreateEnd ends.
 */
package com.huawei.agconnect.apms.instrument;

public class TraceManager {
    public static void startActivityTrace(String name) {
        AppInstrumentation.begin(name, "create");
    }
}
