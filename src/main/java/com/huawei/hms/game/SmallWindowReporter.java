/*
 * getInstance creates the single reporter lazily under the class lock. Callers must pair
 * onAddWindow with onRemoveWindow, since the count moves by one each way and goes below zero on an
 * unmatched remove.
 */
package com.huawei.hms.game;

import android.content.Context;

/**
 * Reports each buoy window added or removed, with the count on screen, to the log.
 */
public class SmallWindowReporter {
    private static SmallWindowReporter instance;
    private int windows;

    public static synchronized SmallWindowReporter getInstance() {
        if (instance == null) {
            instance = new SmallWindowReporter();
        }
        return instance;
    }

    public void onAddWindow(Context context) {
        windows++;
        BuoyLog.info("SmallWindowReporter", "buoy window added in " + context.getPackageName() + ", on screen: " + windows);
    }

    public void onRemoveWindow(Context context) {
        windows--;
        BuoyLog.info("SmallWindowReporter", "buoy window removed in " + context.getPackageName() + ", on screen: " + windows);
    }
}
