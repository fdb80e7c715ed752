/*
 * Huawei HMS banner advert exposed through an event hub: the constructor registers Close, Show and
 * Resume handlers, and Args runs the setup. Setup posts to the UI thread to inflate the banner
 * layout, configure the HMS BannerView and attach a listener. Show then positions the container,
 * starts a load and creates an ad record. The listener reports each load, failure or close to the
 * Action passed with the latest Show, and stores the ad record with its outcome. Setup must have
 * run on the UI thread before Show, or Show returns an error.
 */
package com.sun.huawei.ad;

import engine.sdk.center.Analytics;
import app.types.AnalyticsProvider;
import app.api.Action;
import app.sdk.core.base.BaseManager;
import app.api.EventHandler;
import app.api.EventResult;
import app.types.AdEvent;
import app.types.AdType;
import app.event.EventHub;
import app.log.LevelLogger;
import app.log.Logger;
import app.common.AppContext;

import config.TimeUtil;
import stats.AdRecord;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.banner.BannerView;
import com.sun.common.enums.BANNER_TYPE;
import com.sun.huawei.ChannelHuaWei;
import com.sun.huawei.base.AdRecordMgr;

public class AdBanner extends EventHub
{
    /**
     * Inflated root layout; Close and Resume only toggle its visibility, so the banner is hidden
     * rather than released.
     */
    private View _BannerView = null;
    private BannerView _HuaweiBannerView = null;
    /**
     * Recreated by each Show and read by the listener, which saves it on load or failure.
     */
    private AdRecord _AdInfo = null; // 广告记录
    /**
     * Replaced by each Show; only the most recent caller receives listener results.
     */
    private Action _Callback = null;

    public enum InnerBannerType {
        Banner,
        Native,
    }
    /**
     * Set by each Show call even when that call then fails for lack of setup.
     */
    public BANNER_TYPE _CurBannerPos = BANNER_TYPE.BottomCenter;

    public AdBanner()
    {
        super();
        final AdBanner self = this;

        // Each handler is registered under its AdEvent name; Show expects the position and an
        // Action as its first two arguments.
        AddEvent(EventHub.IEventInfo(AdEvent.Close.name(), "关闭Banner", new EventHandler() {
            @Override
            public EventResult Args(Object... args) {
                return self._CloseBanner();
            }
        }, self));

        AddEvent(EventHub.IEventInfo(AdEvent.Show.name(), "显示Banner", new EventHandler() {
            @Override
            public EventResult Args(Object... args) {
                LevelLogger.log("showbanner" + "  "+TimeUtil.timeParts[6]);
                return self._ShowBanner(args);
            }
        }, self));
        AddEvent(EventHub.IEventInfo(AdEvent.Resume.name(), "恢复Banner", new EventHandler() {
            @Override
            public EventResult Args(Object... args) {
                LevelLogger.log("Resume" + "banner" + "  "+TimeUtil.timeParts[6]);
                self._ResumeBanner();
                return null;
            }
        }, self));
    }

    private EventResult _CloseBanner()
    {
        // The view is touched only on the UI thread; if setup has not finished, the null check
        // makes this a no-op, yet Ok is still returned.
        ChannelHuaWei.I.Activity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (_BannerView != null){
                    _BannerView.setVisibility(View.GONE);
                }
            }
        });

        return Ok(this, Desc());
    }

    private EventResult _InitBanner()
    {
        BaseManager channel = ChannelHuaWei.I;
        final Activity activity = channel.Activity();
        final TimeUtil info = channel.Info();
        // An empty ad id fails before any view is created, so later Show calls also report the
        // banner as uninitialized.
        if (info.adId.isEmpty()) {
            return Error(this, "AdBannerId is empty");
        }
        final AdBanner self = this;
        // Views are created later on the UI thread; until this runs both view fields stay null and
        // Show fails.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _BannerView = LayoutInflater.from(activity).inflate(AppContext.getLayoutId("sun_banner_view"), null);
                Analytics.trackView(_BannerView);
                // Kept hidden until Show or Resume makes it visible.
                _BannerView.setVisibility(View.GONE);
                _HuaweiBannerView = _BannerView.findViewById(AppContext.getId("sun_hw_banner_view"));
                _HuaweiBannerView.setAdId(info.adId);
                _HuaweiBannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_360_57);
                _HuaweiBannerView.setAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                        Logger.log(self.Desc() + "  onAdClicked -- ");
                        Analytics.dispatcher(AnalyticsProvider.Com).Select(AdEvent.JumpWebCd).Args(2000);
                    }

                    @Override
                    public void onAdClosed() {
                        Logger.log(self.Desc() + "-- onAdClosed -- ");
                        if (_Callback != null) {
                            _Callback.Done();
                        }
                    }

                    @Override
                    public void onAdFailed(int errorCode) {
                        Logger.log(self.Desc() + "-- onAdFailed -- " + "errorCode:" + errorCode);
                        // Failures log the HMS error code under DotShowBanner; successful loads
                        // log 99 under the same event.
                        Analytics.track(AdEvent.DotShowBanner, errorCode);
                        // The record gets the error code before being stored.
                        if(_AdInfo != null){
                            _AdInfo.errorCode = errorCode;
                            AdRecordMgr.getInstance().add(_AdInfo);
                        }
                        if (_Callback != null) {
                            _Callback.Error("ErrorCode" + errorCode);
                        }
                    }

                    @Override
                    public void onAdLeave() {
                        Logger.log(self.Desc() + "-- onAdLeave -- ");
                    }

                    @Override
                    public void onAdLoaded() {
                        Logger.log(self.Desc() + "-- onAdLoaded -- ");
                        Analytics.track(AdEvent.DotShowBanner, 99);
                        if(_AdInfo != null){
                            AdRecordMgr.getInstance().add(_AdInfo);
                        }
                        if (_Callback != null){
                            _Callback.Args();
                        }
                    }

                    @Override
                    public void onAdOpened() {
                        Logger.log(self.Desc() + "-- onAdOpened -- ");
                    }
                });
            }
        });

        // Returned at once, before the posted setup has run.
        return None(this, Desc() + " Initialized");
    }

    private void _ResumeBanner()
    {
        ChannelHuaWei.I.Activity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(_BannerView != null){
                    _BannerView.setVisibility(View.VISIBLE);
                }
            }
        });

    }
    private EventResult _ShowBanner(Object...args)
    {
        // args[0] must be a BANNER_TYPE and args[1] an Action; fewer arguments or other types
        // throw here.
        BANNER_TYPE bannerPos = (BANNER_TYPE)args[0];
        _Callback = (Action)args[1];
        BaseManager channel = ChannelHuaWei.I;
        final Activity activity = channel.Activity();
        final TimeUtil info = channel.Info();
        _CurBannerPos = bannerPos;
        // Null until the setup posted by Args has run on the UI thread.
        if (_HuaweiBannerView == null) {
            return Error(this, Desc() + " HuaweiBannerView isn't initialized");
        }
        activity.runOnUiThread(() -> _BannerView.setVisibility(View.VISIBLE));
        // 根据bannerType 调整banner的显示位置
        RelativeLayout containerLayout = _BannerView.findViewById(AppContext.getId("sun_express_container"));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)containerLayout.getLayoutParams();
        // All alignment rules are cleared first so a previous position cannot combine with the new
        // one. For example, going from TopLeft to BottomCenter would otherwise keep
        // ALIGN_PARENT_TOP and ALIGN_PARENT_LEFT alongside the new rules.
        params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.removeRule(RelativeLayout.ALIGN_PARENT_END);
        params.removeRule(RelativeLayout.ALIGN_PARENT_START);
        params.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        // A position outside these six leaves the container with no alignment rules.
        if (bannerPos == BANNER_TYPE.BottomCenter) {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        } else if (bannerPos == BANNER_TYPE.BottomLeft) {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        } else if (bannerPos == BANNER_TYPE.BottomRight) {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        } else if (bannerPos == BANNER_TYPE.TopCenter) {
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        } else if (bannerPos == BANNER_TYPE.TopLeft) {
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        } else if (bannerPos == BANNER_TYPE.TopRight) {
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        }
        _HuaweiBannerView.setBannerRefresh(320L);
        _HuaweiBannerView.loadAd(new AdParam.Builder().build());
        // The record stamps the ad id and the time this load was requested.
        _AdInfo = new AdRecord(AdType.bannerAd, info.adId, System.currentTimeMillis());
        // Success returns null, unlike the Ok and Error results used elsewhere.
        return null;
    }

    @Override
    public EventResult Args(Object... args)
    {
        // Invoking the hub directly performs the setup.
        return _InitBanner();
    }

    @Override
    public String Name()
    {
        // Name and Desc identify this hub; Desc also prefixes every listener log line.
        return AdEvent.eAdBanner.name();
    }

    @Override
    public String Desc()
    {
        return "Banner广告";
    }
}
