package com.huawei.hms.game;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The buoy's saved place as ratios of the screen width and height; -1 when none is saved.
 */
public class PositionRatio {
    private final SharedPreferences prefs;

    private PositionRatio(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static PositionRatio get(Context context) {
        return new PositionRatio(context.getSharedPreferences("buoy_position", Context.MODE_PRIVATE));
    }

    public float getXRatio() {
        return prefs.getFloat("x_ratio", -1f);
    }

    public float getYRatio() {
        return prefs.getFloat("y_ratio", -1f);
    }
}
