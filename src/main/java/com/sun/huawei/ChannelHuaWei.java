/*
 * Registers the HuaWei channel's events at construction: pay, banner, reward video and
 * interstitial. InitContext reads the ad id from the sun_ad_splash string. Both show events read
 * Info().adId and Activity() each time they are called, so a show depends on the context and
 * activity having been set. InitActivity runs the pay and banner events at once with no arguments.
 * Each show event loads a new ad, reports only through the listener passed as args[0], and returns
 * null rather than a result object.
 */
package com.sun.huawei;

import app.api.EventHandler;
import app.api.EventResult;
import app.common.AppContext;
import app.event.EventHub;
import app.sdk.core.base.BaseManager;
import app.types.AdChannel;
import app.types.AdEvent;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.reward.RewardAd;
import com.sun.common.interfaces.IResult;
import com.sun.common.interfaces.IVideoResult;
import com.sun.huawei.ad.AdBanner;
import com.sun.huawei.pay.HuaweiPay;

/**
 * The Huawei channel, created by Sun.Launch; its parts are its events.
 */
public class ChannelHuaWei extends BaseManager {
    /**
     * Each constructor call sets this to the newest instance, so a second construction replaces
     * the first.
     */
    public static ChannelHuaWei I;

    public ChannelHuaWei() {
        _Name = AdChannel.HuaWei.name();
        I = this;
        AddEvent(new HuaweiPay());
        // Huawei ads: the banner, the reward video and the interstitial (AdManager's waterfall
        // calls ShowVideo and ShowCustom with its own listeners).
        final ChannelHuaWei self = this;
        AddEvent(new AdBanner());
        AddEvent(EventHub.IEventInfo(AdEvent.ShowVideo.name(), "HuaWei_ShowVideo", new EventHandler() {
            @Override
            public EventResult Args(Object... args) {
                final IVideoResult videoResult = (IVideoResult) args[0];
                // A new RewardAd is made on every call, so each show loads its own ad and nothing
                // is cached between calls.
                final RewardAd rewardAd = new RewardAd(self.Activity(), self.Info().adId);
                rewardAd.loadAd(new AdParam.Builder().build(), new RewardAd.LoadListener() {
                    @Override
                    public void onRewardAdLoaded() {
                        // The ad is shown only from the load callback, so it is never shown before
                        // it has loaded.
                        rewardAd.show(new RewardAd.StatusListener() {
                            @Override
                            public void onRewarded() {
                                videoResult.OnReward();
                            }

                            @Override
                            public void onRewardAdClosed() {
                                videoResult.OnClose();
                            }
                        });
                    }

                    @Override
                    public void onRewardAdFailedToLoad(int errorCode) {
                        // The error code reaches the caller as text; for example, code 3 becomes
                        // "3".
                        videoResult.OnError(String.valueOf(errorCode));
                    }
                });
                // Returns null instead of an Ok result, so the outcome reaches the caller only
                // through the IVideoResult.
                return null;
            }
        }));
        AddEvent(EventHub.IEventInfo(AdEvent.ShowCustom.name(), "HuaWei_ShowCustom", new EventHandler() {
            @Override
            public EventResult Args(Object... args) {
                // args[1], the page, changes nothing for the Huawei interstitial.
                final IResult customResult = (IResult) args[0];
                final InterstitialAd interstitialAd = new InterstitialAd(self.Activity());
                interstitialAd.setAdId(self.Info().adId);
                // The listener is set before loadAd, so onAdLoaded, which shows the ad, is in
                // place when the load finishes.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        interstitialAd.show();
                    }

                    @Override
                    public void onAdOpened() {
                        // OnShow comes from onAdOpened, not from onAdLoaded, so it fires only once
                        // the ad is open.
                        customResult.OnShow();
                    }

                    @Override
                    public void onAdClosed() {
                        customResult.OnClose();
                    }

                    @Override
                    public void onAdFailed(int errorCode) {
                        customResult.OnError(String.valueOf(errorCode));
                    }
                });
                interstitialAd.loadAd(new AdParam.Builder().build());
                return null;
            }
        }));
    }

    @Override
    public void InitContext(Context context) {
        super.InitContext(context);
        // The id is read once here, and the video and interstitial events both use it each time
        // they are called.
        Info().adId = AppContext.getString("sun_ad_splash");
    }

    @Override
    public void InitActivity(Activity activity) {
        super.InitActivity(activity);
        // Pay runs first, then the banner, and both come after super.InitActivity.
        Select(AdEvent.ePay).Args();
        Select(AdEvent.eAdBanner).Args();
    }
}
