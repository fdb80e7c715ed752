/*
 * Stand-in for AGC APMS's bitmap instrumentation (performance monitoring, not rebuilt here):
 * logs a trace point (tag APMS) and hands the decoding on to BitmapFactory.
 */
package com.huawei.agconnect.apms.instrument;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

public class BitmapFactoryInstrumentation {
    public static Bitmap decodeResource(Resources res, int id) {
        Log.d("APMS", "trace decodeResource " + id);
        return BitmapFactory.decodeResource(res, id);
    }
}
