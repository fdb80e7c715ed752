package com.huawei.hms.game;

import android.content.Context;

public class h0 {
    /**
     * dp to pixels on that context's screen, rounded.
     */
    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
