package com.huawei.appmarket.component.buoycircle.impl.delegete;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import com.huawei.hms.game.BuoyBridgeDelegate;
import com.huawei.hms.game.BuoyLog;

/**
 * Lends an Activity to the buoy started from another context: creates the delegate its intent
 * names and hands itself over.
 */
public class BuoyBridgeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("intent.extra.isfullscreen", false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        try {
            String name = getIntent().getStringExtra("intent.extra.DELEGATE_CLASS_OBJECT");
            BuoyBridgeDelegate delegate = (BuoyBridgeDelegate) Class.forName(name).newInstance();
            delegate.onBridgeActivityCreate(this);
        } catch (Exception e) {
            BuoyLog.error("BuoyBridgeActivity", "create delegate failed");
            finish();
        }
    }
}
