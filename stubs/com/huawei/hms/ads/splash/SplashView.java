/*
 * Stand-in for HMS Ads' splash view (an ad service, not rebuilt here): a view a layout can hold.
 * load answers later, on the main looper: with an ad id the ad loads, shows for SHOW_MILLIS and is
 * dismissed; without one it fails.
 */
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdParam;

public class SplashView extends FrameLayout {
    public static final long SHOW_MILLIS = 3000;

    public interface SplashAdLoadListener {
        void onAdLoaded();

        void onAdFailedToLoad(int errorCode);

        void onAdDismissed();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stand-in's splash shows no slogan and plays no sound. */
    public void setSloganResId(int resId) {
    }

    public void setAudioFocusType(int type) {
    }

    public void load(String adId, int orientation, AdParam param, final SplashAdLoadListener listener) {
        if (adId == null || adId.isEmpty()) {
            mainHandler.post(() -> listener.onAdFailedToLoad(AdParam.NO_AD_ID));
            return;
        }
        mainHandler.post(listener::onAdLoaded);
        mainHandler.postDelayed(listener::onAdDismissed, SHOW_MILLIS);
    }
}
