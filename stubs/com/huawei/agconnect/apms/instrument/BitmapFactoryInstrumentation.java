// Stand-in for AGC APMS (performance monitoring): traced bitmap decoding; hands on to BitmapFactory.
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
