/*
 * Stand-in for HMS Ads' interstitial ad (an ad service, not rebuilt here). Each report comes
 * later, on the main looper: loadAd reports loaded when the ad has an id and failed otherwise;
 * show reports opened, then closed.
 */
package com.huawei.hms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adId = "";
    private AdListener listener = new AdListener();
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdParam param) {
        if (adId == null || adId.isEmpty()) {
            mainHandler.post(() -> listener.onAdFailed(AdParam.NO_AD_ID));
            return;
        }
        mainHandler.post(() -> {
            loaded = true;
            listener.onAdLoaded();
        });
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        mainHandler.post(listener::onAdOpened);
        mainHandler.post(listener::onAdClosed);
    }
}
