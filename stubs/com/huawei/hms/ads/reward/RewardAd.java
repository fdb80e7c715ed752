/*
 * Stand-in for HMS Ads' reward ad (an ad service, not rebuilt here). Each report comes later, on
 * the main looper: loadAd reports loaded when the ad has an id and failed otherwise; show reports
 * the reward earned, then closed.
 */
package com.huawei.hms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ads.AdParam;

public class RewardAd {
    public interface LoadListener {
        void onRewardAdLoaded();

        void onRewardAdFailedToLoad(int errorCode);
    }

    public interface StatusListener {
        void onRewarded();

        void onRewardAdClosed();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String adId;
    private boolean loaded;

    public RewardAd(Context context, String adId) {
        this.adId = adId;
    }

    public void loadAd(AdParam param, final LoadListener listener) {
        if (adId == null || adId.isEmpty()) {
            mainHandler.post(() -> listener.onRewardAdFailedToLoad(AdParam.NO_AD_ID));
            return;
        }
        mainHandler.post(() -> {
            loaded = true;
            listener.onRewardAdLoaded();
        });
    }

    public void show(final StatusListener listener) {
        if (!loaded) return;
        loaded = false;
        mainHandler.post(listener::onRewarded);
        mainHandler.post(listener::onRewardAdClosed);
    }
}
