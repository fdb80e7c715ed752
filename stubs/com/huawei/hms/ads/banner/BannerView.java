/*
 * Stand-in for HMS Ads' banner view (an ad service, not rebuilt here): a view a layout can hold.
 * loadAd answers later, on the main looper: loaded when it has an ad id, failed otherwise.
 */
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;

public class BannerView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adId = "";
    private AdListener listener = new AdListener();

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    /** The stand-in's banner has no size or refresh of its own. */
    public void setBannerAdSize(BannerAdSize size) {
    }

    public void setBannerRefresh(long seconds) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdParam param) {
        final AdListener target = listener;
        if (adId == null || adId.isEmpty()) {
            mainHandler.post(() -> target.onAdFailed(AdParam.NO_AD_ID));
        } else {
            mainHandler.post(target::onAdLoaded);
        }
    }
}
