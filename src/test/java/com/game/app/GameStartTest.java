/*
 * Tests what happens when the app and its activity start: the modules the launch registers,
 * Analytics initialisation with the activity, box loading, the dot sent for a launch from a
 * notification, and storing the first launch time. It also covers calls that no module handles
 * falling through to NoneResult, shortcuts and toasts, and listener hooks. The logged and start
 * helpers are shared with GamePlayTest. Callback names from listeners built here collect in calls,
 * and tests assert on that list's content and order.
 */
package com.game.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Bundle;
import android.os.Looper;

import app.ads.AdManager;
import app.api.AdItem;
import app.event.NoneResult;
import app.log.LogConfig;
import app.log.LogEntry;
import app.types.AdChannel;
import app.types.AdEvent;
import app.types.AnalyticsProvider;
import app.types.LogLevel;
import com.sun.common.infos.CustomInfo;
import com.sun.common.interfaces.IIapResult;
import com.sun.common.interfaces.IResult;
import com.sun.huawei.ChannelHuaWei;
import com.sun.sdk.Sun;
import config.TimeUtil;
import engine.sdk.base.util.NoneAdHolder;
import engine.sdk.center.Analytics;
import engine.sdk.feature.box.BoxManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import testing.SunTestRunner;

@RunWith(SunTestRunner.class)
public class GameStartTest {
    /**
     * Each test instance gets a fresh list, filled by the listeners made in result() and in the
     * none-ad test.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        LogConfig.minLevel = LogLevel.None;
    }

    /**
     * Searches for the substring in every recorded entry, so a test that needs a clean slate
     * clears LogEntry.history first.
     */
    static boolean logged(String text) {
        for (LogEntry entry : LogEntry.history) {
            if (entry.message.contains(text)) return true;
        }
        return false;
    }

    /**
     * Idles the main looper after setup so work posted during activity creation has run before any
     * assertion.
     */
    static GameActivity start(Intent intent) {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void launchRegistersModulesProviderChannelAndAdManager() {
        // Android has created GameApplication, whose onCreate ran Sun.Launch.
        assertEquals(Arrays.asList("Lifecycle", "App", "Stats", "Package", "HuaWei"), new ArrayList<>(Analytics.routers.keySet()));
        assertEquals(Arrays.asList("HuaWei", "AdMgr"), new ArrayList<>(Analytics.adItems.keySet()));
        assertSame(ChannelHuaWei.I, Analytics.getAdItem(AdChannel.HuaWei));
        assertSame(Sun.ChannelList, AdManager.allChannels);
        assertTrue(AdManager.allChannels.contains(ChannelHuaWei.I));
        // Classes missing from the classpath are logged and skipped rather than failing the
        // launch. One is logged at Shortage level, the other at Log level.
        assertTrue(logged("[Shortage]Class Not Found:com.sun.from.com.FromCom"));
        assertTrue(logged("[Log]Class Not Found:com.sun.topon.ChannelTopOn"));
        assertArrayEquals(new int[]{0, 0}, TimeUtil.limits);
    }

    @Test
    public void initializeGivesEveryItemTheActivityLoadsTheBoxAndAddsAdEvents() {
        // Analytics is static and keeps state from earlier tests, so it is reset to make this
        // start run initialisation again.
        Analytics.inited = false;
        GameActivity activity = start(null);
        assertTrue(Analytics.inited);
        for (AdItem item : Analytics.routers.values()) assertSame(activity, item.Info().activity);
        for (AdItem item : Analytics.adItems.values()) assertSame(activity, item.Info().activity);
        BoxManager box = BoxManager.SingletonHolder.INSTANCE;
        // Startup loads two ordered entries, starting with com.game.one, and two pool entries,
        // starting with com.game.three.
        assertEquals("com.game.one", box.ordered.get(0).PkgeName);
        assertEquals(2, box.ordered.size());
        assertEquals("com.game.three", box.pool.get(0).PkgeName);
        assertEquals(2, box.pool.size());
        for (AdEvent event : new AdEvent[]{AdEvent.ShowVideo, AdEvent.ShowCustom, AdEvent.ShowAdflyVideo, AdEvent.ShowInteract}) {
            assertTrue(AdManager.SingletonHolder.INSTANCE.IsHasEvent(event));
        }
        // AdManager's hook keeps Analytics on the activity in front.
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        // Only building another activity moves Analytics.activity and decorView to it. The test
        // makes no other call.
        assertSame(other, Analytics.activity);
        assertSame(other.getWindow().getDecorView(), Analytics.decorView);
    }

    @Test
    public void aLaunchFromANotificationSendsTheNotifyShowDotUnlessItsTimeIsEmpty() {
        LogEntry.history.clear();
        Bundle bundle = new Bundle();
        // A non-empty sun_time is sent as the ntype value of fx_notify_show. The same bundle is
        // reused below with an empty time, which sends nothing.
        bundle.putString("sun_time", "_21_0");
        start(new Intent().putExtra("sun_bundle", bundle));
        assertTrue(logged("[Log]Dot DotAnalyse [fx_notify_show, [ntype, _21_0]]"));
        LogEntry.history.clear();
        bundle.putString("sun_time", "");
        start(new Intent().putExtra("sun_bundle", bundle));
        assertFalse(logged("fx_notify_show"));
    }

    @Test
    public void retentionStoresTheFirstLaunchTimeOnce() {
        // TableConfig is the preferences file where startup stores lastTime.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("TableConfig", 0);
        start(null);
        assertFalse(prefs.getString("lastTime", "").isEmpty());
        // Overwriting with a marker shows that the second start keeps an existing value rather
        // than writing a new time.
        prefs.edit().putString("lastTime", "then").commit();
        start(null);
        assertEquals("then", prefs.getString("lastTime", ""));
    }

    @Test
    public void callsNoModuleHandlesEndInTheNoneResultAndThrowNothing() {
        LogEntry.history.clear();
        start(null);
        // LoadRemoteConfig has no handler here, so its call logs a warning naming the None return
        // type.
        assertTrue(logged("[Warn]Execute Event:LoadRemoteConfig, Return Type: None"));
        IResult result = result();
        // Each call goes to a feature that no registered module handles. None may throw or call
        // back into result, which calls staying empty confirms.
        Sun.LoadVideo(null);
        Sun.ShowFloatAd(result);
        Sun.CloseFloatAd();
        Sun.ShowNative(result);
        Sun.ShowImplantNative(new CustomInfo(), result);
        Sun.CloseImplantNative();
        Sun.OnKeyDown(4, null);
        Sun.OnDestory();
        Sun.OnGetConfig(null);
        Sun.onRequestPermissionsResult(1, new String[0], new int[0]);
        // The looper is idled so any callback posted to it would have run before calls is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, calls.size());
        // An event with no handler returns NoneResult instead of null, both from an ad item and
        // from a provider's dispatcher.
        assertTrue(Analytics.getAdItem(AdChannel.AdMob).Select(AdEvent.eAdSplash).Args() instanceof NoneResult);
        assertTrue(Analytics.dispatcher(AnalyticsProvider.Com).Select(AdEvent.GpsPermissionsResult).Args() instanceof NoneResult);
    }

    @Test
    public void shortcutIsRequestedWithItsLabelAndIntentAndToastIsShown() {
        start(null);
        Sun.AddShortCutIcon("Game", R.drawable.sun_icon_1, GameActivity.class);
        ShortcutInfo pinned = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0);
        assertEquals("Game", pinned.getShortLabel());
        assertEquals(Intent.ACTION_MAIN, pinned.getIntent().getAction());
        assertEquals(GameActivity.class.getName(), pinned.getIntent().getComponent().getClassName());
        Sun.ShowToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noneAdListenerFiresAtOnceOnlyWhenNoneWasSetAndReady() {
        IIapResult listener = new IIapResult() {
            @Override public void OnSuccess(Object... args) { calls.add("OnSuccess"); }
            @Override public void OnFail(String err) { calls.add("OnFail"); }
        };
        // With no listener stored and ready false, the call only stores the listener.
        NoneAdHolder.listener = null;
        Sun.OnNoneAdListen(listener);
        assertSame(listener, NoneAdHolder.listener);
        NoneAdHolder.listener = null;
        // With ready true and no stored listener, the first call fires OnSuccess at once. The
        // second finds a listener already set and does not fire, leaving one entry.
        TimeUtil.ready = true;
        Sun.OnNoneAdListen(listener);
        Sun.OnNoneAdListen(listener);
        // TimeUtil is static, so ready is put back to keep it from leaking into other tests.
        TimeUtil.ready = false;
        assertEquals(Arrays.asList("OnSuccess"), calls);
    }

    @Test
    public void adManagerPassesACustomAdCloseOnAsClose() {
        // customListener forwards OnClose to userCustomResult. The field is static, so it is
        // cleared afterwards.
        AdManager.userCustomResult = result();
        AdManager.customListener.OnClose();
        AdManager.userCustomResult = null;
        assertEquals(Arrays.asList("OnClose"), calls);
    }

    private IResult result() {
        return new IResult() {
            @Override public void OnShow() { calls.add("OnShow"); }
            @Override public void OnClose() { calls.add("OnClose"); }
            @Override public void OnError(String err) { calls.add("OnError"); }
        };
    }
}
