package com.huawei.hms.game;

import android.app.Activity;

/**
 * Run by BuoyBridgeActivity when the buoy was started from a context that is not an Activity: asks
 * for the overlay from that activity, which shows the buoy, then closes it.
 */
public class BuoyBridgeDelegate {
    public void onBridgeActivityCreate(Activity activity) {
        FloatPermission.getInstance().requestOverlay(activity);
        activity.finish();
    }
}
