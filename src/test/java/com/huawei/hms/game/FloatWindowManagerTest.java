/*
 * Drives the floating buoy window manager through Robolectric. It covers starting the buoy on an
 * activity or through a bridge activity, hide events that keep it hidden or bring it back, and
 * window messages handled on the main looper. It also covers the red dot fed by GameService
 * notices, big-window results, and the position taken from saved ratios. Setup nulls the static
 * instance of six singletons, clears notices and installs a market package with a high version
 * code, so no state carries between tests. Most steps post to the main looper, so tests idle it
 * before reading the window list.
 */
package com.huawei.hms.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.*;

import com.huawei.appmarket.component.buoycircle.impl.delegete.BuoyBridgeActivity;
import com.huawei.appmarket.component.buoycircle.impl.view.e;
import com.huawei.gamebox.plugin.gameservice.service.GameService;

import java.time.Duration;
import java.util.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;
import testing.SunTestRunner;

@RunWith(SunTestRunner.class)
public class FloatWindowManagerTest {
    private Application app;
    private Activity activity;
    private final BuoyAppInfo info = new BuoyAppInfo("100", "key", "com.game.app", "");
    private FloatWindowManager buoy;

    @Before
    public void setUp() {
        // Each of these classes keeps its singleton in a static instance field. Nulling it makes
        // the next getInstance build a fresh one.
        for (Class<?> c : new Class<?>[] {FloatWindowManager.class, FloatPermission.class, AutoHideManager.class,
                BuoyStatusManager.class, BuoySdkManager.class, RedInfoRequester.class}) {
            ReflectionHelpers.setStaticField(c, "instance", null);
        }
        GameService.notices.clear();
        app = RuntimeEnvironment.getApplication();
        // The high version code is the baseline. redDotShowsOnlyWhileANoticeIsUnseen drops it to 1
        // to see the dot go.
        appGallery(90000000);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        buoy = FloatWindowManager.getInstance();
    }

    private void appGallery(int versionCode) {
        PackageInfo market = new PackageInfo();
        market.packageName = "com.huawei.appmarket";
        market.versionCode = versionCode;
        shadowOf(app.getPackageManager()).installPackage(market);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void timeout() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AutoHideManager.TIMEOUT_MILLIS));
    }

    private static List<View> windows(Context context) {
        // The window manager also holds other windows, so only instances of e are kept as buoy
        // windows.
        List<View> views = new ArrayList<>(((ShadowWindowManagerImpl) Shadow.extract(context.getSystemService("window"))).getViews());
        views.removeIf(v -> !(v instanceof e));
        return views;
    }

    /**
     * Returns the first buoy window after idling, or null when the start put none up.
     */
    private View started(int createMode) {
        buoy.startBuoy(activity, info, createMode);
        idle();
        List<View> views = windows(activity);
        return views.isEmpty() ? null : views.get(0);
    }

    private static boolean redDot(View buoyView) {
        // The red dot is the second child of the buoy view's first child.
        return ((ViewGroup) ((ViewGroup) buoyView).getChildAt(0)).getChildAt(1).getVisibility() == View.VISIBLE;
    }

    private static boolean logged(String msg) {
        // Matches the exact message text under the FloatWindowManager tag.
        return ShadowLog.getLogsForTag("FloatWindowManager").stream().anyMatch(item -> item.msg.equals(msg));
    }

    private void foreground(boolean on) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo("com.game.app", 1, null);
        // Importance 100 is the platform's foreground level and 400 its background level. The
        // tests switch between them to change whether the buoy shows.
        process.importance = on ? 100 : 400;
        shadowOf((ActivityManager) app.getSystemService("activity")).setProcesses(List.of(process));
    }

    @Test
    public void startBuoyAddsTheWindowOnTheMainLooperUnlessHiddenOrStopped() {
        // Multi-window mode keeps the buoy from showing, and so does running in the background.
        shadowOf(activity).setInMultiWindowMode(true);
        assertNull(started(0));
        shadowOf(activity).setInMultiWindowMode(false);
        foreground(false);
        assertNull(started(0));
        foreground(true);
        // Mode 1 records a hide event and shows nothing. A following mode 0 start clears the event
        // and shows the window once the looper runs.
        assertNull(started(1));
        assertTrue(HideEventStore.getInstance().hasHideEvent(app, info));
        buoy.startBuoy(activity, info, 0);
        // Adding the window is posted, so nothing is there until the looper is idled.
        assertTrue(windows(activity).isEmpty());
        idle();
        assertFalse(HideEventStore.getInstance().hasHideEvent(app, info));
        assertResting(windows(activity).get(0));
    }

    /** Seen and tappable at half opacity, as it rests when not marked shown. */
    private static void assertResting(View view) {
        assertEquals(View.VISIBLE + " 0.5", view.getVisibility() + " " + view.getAlpha());
    }

    @Test
    public void hiddenBuoyComesBack() {
        // With a hide event saved as 2 and a notice waiting, a start still stays hidden and logs
        // that the app did not relaunch.
        HideEventStore.getInstance().saveHideEvent(app, info, 2);
        GameService.notices.put("100", 1);
        assertNull(started(0));
        assertTrue(logged("app not relaunch, continue hide buoy"));
        // After the pid entry is set to -1, mode 1 shows nothing without a notice and shows with
        // one.
        app.getSharedPreferences("buoy_hide_event", 0).edit().putInt("100|com.game.app|pid", -1).commit();
        GameService.notices.clear();
        assertNull(started(1));
        GameService.notices.put("100", 1);
        assertNotNull(started(1));
        buoy.removeSmallBuoy();
        idle();
        // A hide event saved as 1 lets a mode 2 start show the window.
        HideEventStore.getInstance().saveHideEvent(app, info, 1);
        assertNotNull(started(2));
        buoy.removeSmallBuoy();
        GameService.notices.clear();
        started(1);
        // In the background, the auto-hide timeout removes the window.
        foreground(false);
        timeout();
        assertTrue(windows(activity).isEmpty());
        foreground(true);
        // In the foreground, auto-hide after the timeout leaves the window resting and no hide
        // event stored.
        buoy.autoHideSmallWindow();
        timeout();
        assertFalse(HideEventStore.getInstance().hasHideEvent(app, info));
        assertResting(windows(activity).get(0));
    }

    @Test
    public void anotherContextGoesThroughTheBridgeActivityToAnOverlay() {
        // The application is not an activity, so the manager starts BuoyBridgeActivity, which is
        // finishing once set up. With overlays allowed, the window becomes an application overlay.
        ShadowSettings.setCanDrawOverlays(true);
        buoy.startBuoy(app, info, 0);
        assertTrue(Robolectric.buildActivity(BuoyBridgeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get().isFinishing());
        idle();
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                ((WindowManager.LayoutParams) windows(app).get(0).getLayoutParams()).type);
        assertTrue(buoy.isLayoutAttached());
    }

    @Test
    public void windowMessagesHideRemoveAndKeepOneOfAKind() {
        View view = started(0);
        // hideWindow(false) gives full opacity, and hideWindow(true) returns the window to its
        // resting 0.5.
        buoy.hideWindow(false);
        idle();
        assertEquals(1f, view.getAlpha(), 0f);
        buoy.hideWindow(true);
        buoy.hideWindow(true);
        // The log is cleared after the two hideWindow(true) calls but before idling. A single log
        // line then shows the duplicate message was dropped.
        ShadowLog.clear();
        idle();
        assertResting(view);
        assertEquals(1, ShadowLog.getLogsForTag("FloatWindowManager").size());
        buoy.removeSmallBuoy();
        // With removeSmallBuoy and message 2 both queued, one window remains after idling. A lone
        // remove then empties the list.
        buoy.sendWindowMessage(2);
        idle();
        assertEquals(1, windows(activity).size());
        buoy.removeSmallBuoy();
        idle();
        assertTrue(windows(activity).isEmpty());
    }

    @Test
    public void redDotShowsOnlyWhileANoticeIsUnseen() throws Exception {
        View view = started(0);
        // Without a notice the dot stays hidden. A notice for app id 100 shows it.
        buoy.fetchBuoyRedInfo(activity);
        idle();
        assertFalse(redDot(view));
        GameService.notices.put("100", 1);
        buoy.fetchBuoyRedInfo(activity);
        idle();
        assertTrue(redDot(view));
        // With an old market version, the fetch hides the dot at once, before any idling.
        appGallery(1);
        buoy.fetchBuoyRedInfo(activity);
        assertFalse(redDot(view));
        appGallery(90000000);
        buoy.fetchBuoyRedInfo(activity);
        idle();
        assertTrue(redDot(view));
        // A null response or a non-boolean isNeedRed is logged and leaves the dot as it was.
        ResultCallbacks.ResultCallback callback = ReflectionHelpers.getField(buoy, "redInfoCallback");
        callback.onResult(0, null);
        callback.onResult(0, "{\"isNeedRed\":\"x\"}");
        idle();
        assertTrue(redDot(view));
        assertTrue(logged("getBuoyRedInfo resp is null") && logged("getBuoyRedInfo resp JSONException"));
    }

    @Test
    public void gameboxAnswersShowHideToastOrFail() {
        View view = started(0);
        GameService.notices.put("100", 1);
        // Tapping opens the big window at full opacity. Afterwards a fetch no longer shows the
        // dot, although the notice is still stored.
        view.performClick();
        idle();
        assertEquals(1f, view.getAlpha(), 0f);
        buoy.fetchBuoyRedInfo(activity);
        idle();
        assertFalse(redDot(view));
        buoy.showGameboxBuoy(activity, 7);
        idle();
        // An unknown request type shows a toast naming the type.
        assertEquals("unknown request type 7", ShadowToast.getTextOfLatestToast());
        // Finishing the window, reporting a result and finishing again leaves the buoy resting.
        buoy.finishBigBuoyWindow(activity);
        buoy.finishBigBuoy(1, "{\"retCode\":2}");
        buoy.finishBigBuoyWindow(activity);
        idle();
        assertResting(view);
        buoy.showGameboxBuoy(activity, 0);
        buoy.showGameboxBuoy(activity, 1);
        idle();
        assertResting(view);
        // With a package name set in the app info, showing type 0 shows the click-fail toast.
        buoy.startBuoy(activity, new BuoyAppInfo("100", "key", "com.game.app", "com.huawei.gamebox"), 0);
        buoy.showGameboxBuoy(activity, 0);
        idle();
        assertEquals(app.getString(com.game.app.R.string.c_buoycircle_floatwindow_click_fail_toast), ShadowToast.getTextOfLatestToast());
    }

    private void ratios(float x, float y) {
        // Ratios saved in buoy_position decide what getWindowX and getWindowY return.
        app.getSharedPreferences("buoy_position", 0).edit().putFloat("x_ratio", x).putFloat("y_ratio", y).commit();
    }

    @Test
    public void windowPlaceComesFromTheSavedRatios() {
        buoy.startBuoy(activity, info, 1);
        int width = ScreenUtil.getScreenWidth(app), height = ScreenUtil.getScreenHeight(app);
        ratios(0.5f, 0f);
        // An x ratio of 0.5 gives half the screen width, while 0 gives the full width.
        assertEquals(width / 2, buoy.getWindowX());
        assertEquals(0, buoy.getWindowY());
        ratios(0f, 0.5f);
        assertEquals(width, buoy.getWindowX());
        View view = started(2);
        // A y ratio of 0.5 gives half the screen height minus the shown window's top bar height.
        assertEquals(height / 2 - ((e) view).getTopBarHeight(), buoy.getWindowY());
    }
}
