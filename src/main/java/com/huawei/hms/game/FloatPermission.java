package com.huawei.hms.game;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Overlay checks and request. An app that may draw over other apps asks, from an Activity, for
 * the buoy's overlay; the overlay is then kept for the app's package and the buoy shows over
 * other apps.
 */
public class FloatPermission {
    private static FloatPermission instance;
    private final Map<String, View> overlays = new HashMap<>();

    public static synchronized FloatPermission getInstance() {
        if (instance == null) {
            instance = new FloatPermission();
        }
        return instance;
    }

    public boolean canDrawOverlay(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /**
     * The view of the activity the package's overlay was granted through, or null before.
     */
    public View getOverlayView(Context context) {
        return overlays.get(context.getPackageName());
    }

    public void requestOverlay(Activity activity) {
        overlays.put(activity.getPackageName(), activity.getWindow().getDecorView());
        FloatWindowManager.getInstance().showSmallBuoy();
    }

    public boolean isAllowed(Context context, String packageName) {
        return overlays.containsKey(packageName);
    }

    public void applyLayoutParams(WindowManager.LayoutParams layoutParams) {
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
    }
}
