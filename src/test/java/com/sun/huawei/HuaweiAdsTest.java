/*
 * Tests ad display through the Sun facade with ChannelHuaWei.I as the first channel, recording
 * each callback as "name.Callback" text in call order. setUp rebuilds AdManager.allChannels before
 * every test. Tests that need a fallback append a channel from failingNext, which records
 * "next.<event>" and then fails the caller's callback. Most tests launch GameActivity through
 * start() and drain the main looper, because results arrive there.
 */
package com.sun.huawei;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import app.ads.AdManager;
import app.api.AdItem;
import app.common.AppContext;
import app.event.ErrorResult;
import app.event.EventHub;
import app.log.LogConfig;
import app.log.LogEntry;
import app.sdk.core.base.BaseManager;
import app.types.AdEvent;
import app.types.AdType;
import app.types.LogLevel;
import com.game.app.GameActivity;
import com.sun.common.enums.BANNER_TYPE;
import com.sun.common.interfaces.IResult;
import com.sun.common.interfaces.IVideoResult;
import com.sun.huawei.base.AdRecordMgr;
import com.sun.sdk.Sun;
import engine.sdk.center.Analytics;
import stats.AdRecord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import testing.SunTestRunner;

@RunWith(SunTestRunner.class)
public class HuaweiAdsTest {
    /**
     * Callback log shared by result, video and failingNext, so the order across channels can be
     * asserted.
     */
    private final List<String> calls = new ArrayList<>();
    private GameActivity game;

    private IResult result(final String name) {
        return new IResult() {
            @Override public void OnShow() { calls.add(name + ".OnShow"); }
            @Override public void OnClose() { calls.add(name + ".OnClose"); }
            @Override public void OnError(String err) { calls.add(name + ".OnError " + err); }
        };
    }

    private IVideoResult video(final String name) {
        return new IVideoResult() {
            @Override public void OnReward() { calls.add(name + ".OnReward"); }
            @Override public void OnClose() { calls.add(name + ".OnClose"); }
            @Override public void OnError(String err) { calls.add(name + ".OnError " + err); }
        };
    }

    /** A second Huawei channel whose ad of that event fails with err. */
    private AdItem failingNext(final AdEvent event, final String err) {
        // The double-brace initializer sets _Name as the channel is built. The handler takes the
        // caller's callback from args[0] and fails it as an IVideoResult or an IResult depending
        // on its type.
        BaseManager channel = new BaseManager() {{ _Name = "HuaWei"; }};
        channel.AddEvent(EventHub.IEventInfo(event.name(), "next", args -> {
            calls.add("next." + event);
            if (args[0] instanceof IVideoResult) ((IVideoResult) args[0]).OnError(err);
            else ((IResult) args[0]).OnError(err);
            return null;
        }));
        return channel;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() {
        // Every test's application launches the SDK again; only its own Huawei channel counts.
        AdManager.allChannels = new LinkedList<>(Collections.singletonList((AdItem) ChannelHuaWei.I));
        LogConfig.minLevel = LogLevel.None;
    }

    private void start() {
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    @Test
    public void videoRewardsThenCloses() {
        start();
        Sun.ShowVideo(video("v"));
        // Nothing is recorded before idle, so ShowVideo posts its work to the main looper.
        assertEquals(Collections.emptyList(), calls);
        idle();
        assertEquals(Arrays.asList("v.OnReward", "v.OnClose"), calls);
    }

    @Test
    public void aVideoRequestWhilePlayingGetsMinusOneAndThePlayingOneKeepsItsCallbacks() {
        start();
        Sun.ShowVideo(video("a"));
        Sun.ShowVideo(video("b"));
        idle();
        // The second request is refused with -1 before the first one rewards and closes; "a" keeps
        // its own callbacks.
        assertEquals(Arrays.asList("b.OnError -1", "a.OnReward", "a.OnClose"), calls);
    }

    @Test
    public void aFailingVideoMovesToTheNextChannelThenReportsTheError() {
        start();
        // With an empty adId the request moves on to the appended channel. That channel's error
        // "7" reaches the caller, and videoPlaying is false again afterwards.
        ChannelHuaWei.I.Info().adId = "";
        AdManager.allChannels.add(failingNext(AdEvent.ShowVideo, "7"));
        Sun.ShowVideo(video("v"));
        idle();
        assertEquals(Arrays.asList("next.ShowVideo", "v.OnError 7"), calls);
        assertFalse(AdManager.videoPlaying);
    }

    @Test
    public void customAndInsertShowThenClose() {
        start();
        Sun.ShowCustom(result("c"));
        idle();
        Sun.ShowInsert(result("i"));
        idle();
        assertEquals(Arrays.asList("c.OnShow", "c.OnClose", "i.OnShow", "i.OnClose"), calls);
    }

    @Test
    public void aCustomErrorWithAMarkerGoesToTheCallerAnotherTriesTheNextChannel() {
        start();
        // Same set-up as the video case: the appended channel's "inner-5" error reaches the caller
        // unchanged.
        ChannelHuaWei.I.Info().adId = "";
        AdManager.allChannels.add(failingNext(AdEvent.ShowCustom, "inner-5"));
        Sun.ShowCustom(result("c"));
        idle();
        assertEquals(Arrays.asList("next.ShowCustom", "c.OnError inner-5"), calls);
    }

    @Test
    public void bannerShowsOverTheGameAtEachPositionClosesAndResumes() {
        start();
        View container = game.findViewById(AppContext.getId("sun_express_container"));
        // The banner root is the container's parent and sits directly on the decor view, above the
        // game's content rather than inside it.
        View banner = (View) container.getParent();
        assertSame(game.getWindow().getDecorView(), banner.getParent());
        // Counted before the loop so that the six shows can be checked as a difference.
        int records = AdRecordMgr.getInstance().records.size();
        int b = RelativeLayout.ALIGN_PARENT_BOTTOM, t = RelativeLayout.ALIGN_PARENT_TOP, c = RelativeLayout.CENTER_HORIZONTAL;
        int l = RelativeLayout.ALIGN_PARENT_LEFT, r = RelativeLayout.ALIGN_PARENT_RIGHT;
        // Rows follow BANNER_TYPE ordinal order: bottom centre, bottom left, bottom right, then
        // the same three at the top. Each row holds the two rules that type must set.
        int[][] expected = {{b, c}, {b, l}, {b, r}, {t, c}, {t, l}, {t, r}};
        for (BANNER_TYPE type : BANNER_TYPE.values()) {
            Sun.ShowBanner(type, result("b"));
            idle();
            int[] rules = ((RelativeLayout.LayoutParams) container.getLayoutParams()).getRules();
            List<Integer> set = new ArrayList<>();
            // getRules is indexed by verb, so the indexes holding TRUE come out in ascending
            // order. The expected pair is sorted to match; ordinal 0 must give sorted
            // {ALIGN_PARENT_BOTTOM, CENTER_HORIZONTAL}.
            for (int verb = 0; verb < rules.length; verb++) if (rules[verb] == RelativeLayout.TRUE) set.add(verb);
            int[] want = expected[type.ordinal()].clone();
            Arrays.sort(want);
            assertEquals(type.name(), Arrays.asList(want[0], want[1]), set);
        }
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Each of the six shows reports only OnShow, never OnClose.
        assertEquals(Collections.nCopies(6, "b.OnShow"), calls);
        List<AdRecord> kept = AdRecordMgr.getInstance().records;
        assertEquals(records + 6, kept.size());
        assertEquals(AdType.bannerAd, kept.get(kept.size() - 1).type);
        assertEquals("sun-hw-ad", kept.get(kept.size() - 1).adId);
        assertEquals("[Log]Dot DotShowBanner [99]", LogEntry.history.peek().message);

        // CloseBanner hides the banner without idle. Firing Resume through the channel's eAdBanner
        // chain shows it again.
        Sun.CloseBanner();
        assertEquals(View.GONE, banner.getVisibility());
        ChannelHuaWei.I.Select(AdEvent.eAdBanner).Chain().Select(AdEvent.Resume).Args();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void bannerShowBeforeItsViewAndAnEmptyAdIdReportErrors() {
        // Without start() there is no banner view, so the error reaches the callback
        // synchronously.
        Sun.ShowBanner(BANNER_TYPE.TopLeft, result("b"));
        assertEquals(Arrays.asList("b.OnError Execute Event:eAdBanner , Return Type Error:Banner广告 HuaweiBannerView isn't initialized"), calls);
        // With an empty adId, the eAdBanner event returns an ErrorResult instead of showing
        // anything.
        ChannelHuaWei.I.Info().adId = "";
        assertEquals("AdBannerId is empty", ((ErrorResult) ChannelHuaWei.I.Select(AdEvent.eAdBanner).Args()).message);
    }
}
