package com.huawei.hms.game;

import android.app.Activity;
import android.content.Context;

public class MultiWindowChecker {
    private static MultiWindowChecker instance;

    public static synchronized MultiWindowChecker getInstance() {
        if (instance == null) {
            instance = new MultiWindowChecker();
        }
        return instance;
    }

    /**
     * True when the context is an Activity shown in split-screen or another multi-window mode.
     */
    public boolean isInMultiWindow(Context context) {
        return context instanceof Activity && ((Activity) context).isInMultiWindowMode();
    }
}
