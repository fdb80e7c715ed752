/*
 * Routes rewarded-video and custom ad requests through an ordered list of ad channels, and falls
 * back to the next channel whenever one reports an error. InitActivity registers event handlers
 * that filter allChannels into videoChannels or customChannels by name, reset the matching index
 * and ask the first channel through tryNextVideo or tryNextCustom. Every channel reports back to
 * the shared static listeners. Their OnError advances the index and calls the try method again, so
 * the index walks the list until a channel succeeds or the list runs out. All routing state lives
 * in static fields, so every AdManager instance shares one current video request and one current
 * custom request.
 */
package app.ads;

import util.StringUtil;
import app.types.AdChannel;
import app.api.AdItem;
import app.api.EventHandler;
import app.api.EventResult;
import app.types.AdEvent;
import app.sdk.core.base.BaseManager;
import engine.sdk.center.Analytics;
import app.types.AnalyticsProvider;
import app.sdk.analytics.hook.ActivityHook;

import app.event.EventHub;
import app.log.LevelLogger;

import config.TimeUtil;

import android.app.Activity;
import android.content.Context;

import com.sun.common.interfaces.IResult;
import com.sun.common.interfaces.IVideoResult;

import java.util.LinkedList;
import java.util.List;

public class AdManager extends BaseManager {

    public AdManager() { 
        super();
        _Name = AdChannel.AdMgr.name();
        instance = this;
        // The listeners are static, so each construction replaces those of any earlier instance.
        // They only read static state, so a replacement behaves the same as the one it replaces.
        customListener = new IResult() {
            @Override
            public void OnShow() {
                if (userCustomResult != null) {
                    userCustomResult.OnShow();
                }
            }

            @Override
            public void OnClose() {
                if (userCustomResult != null) {
                    userCustomResult.OnClose();
                }
            }

            @Override
            public void OnError(String err) {
                LevelLogger.log(StringUtil.concat("_CustomResult_inner OnError", err));
                // Errors naming cd-99, adfly or inner go straight to the caller without trying
                // another channel, and any other error moves on to the next channel. Once the list
                // is exhausted, the request is handed to the Com provider's ShowCustom with
                // customListener, and the caller's callback is not called here.
                if (err.contains("cd-99") || err.contains("adfly") || err.contains("inner")) {
                    if (userCustomResult != null) {
                        userCustomResult.OnError(err);
                    }
                } else {
                    customIndex++;
                    if (!tryNextCustom("none")) {
                        Analytics.dispatcher(AnalyticsProvider.Com)
                                .Select(AdEvent.ShowCustom)
                                .Args(customListener);
                    }
                }
            }
        };
        videoListener = new IVideoResult() {
            @Override
            public void OnReward() {
                // Each callback that ends a video clears videoPlaying, and that is what lets the
                // ShowVideo handler accept the next request.
                videoPlaying = false;
                if (userVideoResult != null) {
                    userVideoResult.OnReward();
                }
            }

            @Override
            public void OnError(String info) {
                LevelLogger.log(StringUtil.concat("Sun_ADMgr-- err:", info));
                // Fallback trace with two video channels: a failure on the first moves videoIndex
                // to 1 and asks the second. A second failure makes videoIndex 2 and tryNextVideo
                // returns false, and only then is videoPlaying cleared and the error passed to the
                // caller.
                videoIndex++;
                if (!tryNextVideo()) {
                    videoPlaying = false;
                    Analytics.dispatcher(AnalyticsProvider.Com)
                            .Select(AdEvent.JumpWebCd).Args(3000);
                    if (userVideoResult != null) {
                        userVideoResult.OnError(info);
                    }
                }
            }

            @Override
            public void OnClose() {
                videoPlaying = false;
                Analytics.dispatcher(AnalyticsProvider.Com)
                        .Select(AdEvent.JumpWebCd).Args(3000);
                if (userVideoResult != null) {
                    userVideoResult.OnClose();
                }
            }
        };
    }

    @Override
    public void CheckInitialize() {
        super.CheckInitialize();
    }

    /**
     * customListener and videoListener are handed to every channel. userCustomResult and
     * userVideoResult hold the caller's callbacks for the request in progress and may be null.
     */
    public static IResult customListener;
    public static IResult userCustomResult;
    public static IVideoResult videoListener;
    public static IVideoResult userVideoResult;


    /**
     * Rebuilt on each request by filterChannels. Position in these lists is the fallback order,
     * and videoIndex or customIndex points at the channel currently being asked.
     */
    public static List<AdItem> videoChannels = new
            LinkedList<>();
    public static List<AdItem> customChannels = new
            LinkedList<>();
    public static int videoIndex;
    public static int customIndex;
    /**
     * Counts videos that were actually started, not requests refused with -1.
     */
    public static int videoShowCount = 0;

    @Override
    public void InitActivity(Activity activity) {
        super.InitActivity(activity);
        instance.Info().setActivity(activity);
        LevelLogger.log("执行Sun_AdMgr初始化--InitActivity");
        AddEvent(EventHub.IEventInfo(AdEvent.ShowVideo.name(),
                "Sun_AdMgr_showVideo", new EventHandler() {
                    @Override
                    public EventResult Args(Object... args) {
                        IVideoResult videoResult = (IVideoResult) args[0];
                        // Only the default dispatcher's name is allowed, so videoChannels ends up
                        // with the allChannels entries carrying that name, possibly none.
                        List<String> names = new LinkedList<>();
                        names.add(Analytics.dispatcher().Name());
                        filterChannels(videoChannels, names);
                        // JumpWebCd is dispatched with 90000 before the playing check, so this
                        // also happens for requests that are then refused.
                        Analytics.dispatcher(AnalyticsProvider.Com)
                                .Select(AdEvent.JumpWebCd)
                                .Args(90000);
                        // Assigned only when a video starts, so a request made during playback
                        // gets OnError("-1") and the running video keeps its callbacks.
                        if (!videoPlaying && videoChannels.size() > 0) {
                            userVideoResult = videoResult;
                            videoPlaying = true;
                            // 从第一个渠道开始尝试
                            videoIndex = 0;
                            videoShowCount++;
                            tryNextVideo();
                        } else {
                            if (videoResult != null)
                                videoResult.OnError("-1");
                        }
                        return null;
                    }
                }));

        AddEvent(EventHub.IEventInfo(AdEvent.ShowCustom.name(), "Sun_Custom",
                new EventHandler() {
                    @Override
                    public EventResult Args(Object... args) {
                        IResult customResult = null;
                        // Both arguments are optional. With none, the callback stays null and page
                        // stays none. A second argument of any type becomes its string form, so 3
                        // becomes "3".
                        if (args.length > 0) {
                            customResult = (IResult) args[0];
                        }
                        String page = "none";
                        if (args.length > 1) {
                            page = StringUtil.newBuilder("").append(args[1]).toString();
                        }
                        // Reading SingletonHolder.INSTANCE creates the singleton on first use,
                        // which runs the constructor and reassigns the static listeners.
                        AdManager manager = SingletonHolder.INSTANCE;
                        List<String> names = new LinkedList<>();
                        names.add(Analytics.dispatcher().Name());
                        // 超过阈值后加入 TopOn 渠道
                        long elapsed = TimeUtil.elapsed();
                        int[] limits = TimeUtil.limits;
                        // A limit of zero or less leaves TopOn out. With limits[1] at 60000 and
                        // elapsed returning 75000, TopOn joins the allowed names.
                        if (limits[1] > 0 && elapsed > limits[1]) {
                            names.add(AdChannel.TopOn.name());
                        }
                        manager.filterChannels(customChannels, names);
                        // Unlike video, custom requests have no in-progress guard: each one
                        // replaces the callback and restarts at index 0. If no channel matches,
                        // tryNextCustom returns false, the result is ignored and the caller gets
                        // no callback.
                        userCustomResult = customResult;
                        customIndex = 0;
                        manager.tryNextCustom(page);
                        return null;
                    }
                }));
        new ActivityHook(activity);
        AddEvent(EventHub.IEventInfo(AdEvent.ShowAdflyVideo.name(),
                "Sun_Adfly_ShowVideo", new EventHandler() {
                    @Override
                    public EventResult Args(Object... args) {
                        // Goes straight to the AdFly item without touching videoIndex,
                        // videoPlaying or userVideoResult. Its callbacks therefore reach whichever
                        // caller callback was stored last, and its OnError continues from the
                        // current videoIndex.
                        Analytics.getAdItem(AdChannel.AdFly).Select(
                                AdEvent.ShowAdflyVideo).Args(videoListener);
                        return null;
                    }
                }));
        // 显示插页监听

        AddEvent(EventHub.IEventInfo(AdEvent.ShowInteract.name(),
                "Sun_Adfly_ShowInteract", new EventHandler() {
                    @Override
                    public EventResult Args(Object... args) {
                        Analytics.getAdItem(AdChannel.AdFly).Select(
                                AdEvent.ShowInteract).Args();
                        return null;
                    }
                }));
    }

    @Override
    public void InitContext(Context context) {
        super.InitContext(context);
    }

    @Override
    public AdItem Initialize() {
        return super.Initialize();
    }

    public static class SingletonHolder {
        public static final AdManager INSTANCE = new AdManager();// 静态内部类单例
    }

    /**
     * Asks the channel at customIndex and returns true, or returns false once the index is past
     * the end. It never advances the index itself; that is left to customListener.OnError.
     */
    public final boolean tryNextCustom(String page) {
        LevelLogger.log(StringUtil.newBuilder("_CustomStartIndex ").append(customIndex).append(
                "  _SdkInsertList.size()  ").append(customChannels.size()).toString());
        if (customIndex < customChannels.size()) {
            customChannels.get(customIndex)
                    .Select(AdEvent.ShowCustom)
                    .Args(customListener, page);
            return true;
        }
        return false;
    }

    /**
     * Same contract as tryNextCustom, driven by videoIndex and advanced by videoListener.OnError.
     */
    public final boolean tryNextVideo() {
        LevelLogger.log(StringUtil.newBuilder("_VideoStartIndex ").append(videoIndex).append(
                "  _SdkVideoChanelList.size()  ").append(videoChannels.size()).toString());
        if (videoIndex < videoChannels.size()) {
            videoChannels.get(videoIndex)
                    .Select(AdEvent.ShowVideo)
                    .Args(videoListener);
            return true;
        }
        return false;
    }

    public static List<AdItem> allChannels = new
            LinkedList<>();
    public static boolean videoPlaying;
    public static AdItem instance;

    /**
     * Clears targetList and refills it with the allChannels entries whose Name is in names,
     * keeping allChannels order. A channel listed twice in allChannels is added twice, and
     * repeated names have no extra effect.
     */
    public final void filterChannels(List<AdItem> targetList, List<String> names) {
        targetList.clear();
        for (int i = 0; i < allChannels.size(); i++) {
            if (names.contains(allChannels.get(i).Name()))
                targetList.add(allChannels.get(i));
        }
    }

}
