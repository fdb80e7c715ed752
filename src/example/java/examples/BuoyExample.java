package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.game.app.R;
import com.huawei.appmarket.component.buoycircle.impl.delegete.BuoyBridgeActivity;
import com.huawei.appmarket.component.buoycircle.impl.view.GifImageView;
import com.huawei.appmarket.component.buoycircle.impl.view.e;
import com.huawei.gamebox.plugin.gameservice.service.GameService;
import com.huawei.hms.game.AutoHideManager;
import com.huawei.hms.game.BuoyAppInfo;
import com.huawei.hms.game.BuoyStatusManager;
import com.huawei.hms.game.FloatWindowManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import testing.ShadowGifMovie;
import testing.SunTestRunner;

/**
 * Runs the game buoy on an Activity as a game would, then from the Application (through the bridge
 * activity), and shows the GIF view (its GIF read by ShadowGifMovie, as Robolectric has no native
 * decoder); prints what happened: the buoy windows, the toasts and the buoy's own log lines.
 */
@RunWith(SunTestRunner.class)
@Config(shadows = ShadowGifMovie.class)
public class BuoyExample {
    private static final List<String> BUOY_TAGS = Arrays.asList("FloatWindowManager", "RedInfoRequester",
            "BuoyStatusManager", "SmallWindowReporter", "BuoySdkManager", "BuoyBridgeActivity");
    private final FloatWindowManager buoy = FloatWindowManager.getInstance();
    private Application app;
    private Activity activity;
    private int logsSeen;

    private void print(String line) {
        System.out.println("[buoy] " + line);
    }

    /** Runs the main looper's posted work, then prints the buoy's new log lines and windows. */
    private void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (ShadowLog.LogItem item : logs.subList(logsSeen, logs.size())) {
            if (BUOY_TAGS.contains(item.tag) && !item.msg.startsWith("handleMessage") && !item.msg.startsWith("setRequestShow")) {
                print("  log " + item.tag + ": " + item.msg);
            }
        }
        logsSeen = logs.size();
        List<View> views = buoyWindows();
        for (View view : views) {
            View dot = ((ViewGroup) ((ViewGroup) view).getChildAt(0)).getChildAt(1);
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();
            print("  window: type " + params.type + " at " + params.x + "," + params.y + ", buoy "
                    + (view.getVisibility() == View.VISIBLE ? "shown" : "hidden") + ", red dot "
                    + (dot.getVisibility() == View.VISIBLE ? "on" : "off"));
        }
        if (views.isEmpty()) {
            print("  no buoy window");
        }
    }

    private void idle() {
        idle(Duration.ZERO);
    }

    private List<View> buoyWindows() {
        List<View> views = new ArrayList<>();
        for (Context context : new Context[] {activity, app}) {
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            for (View view : ((ShadowWindowManagerImpl) Shadow.extract(manager)).getViews()) {
                if (view instanceof e && !views.contains(view)) views.add(view);
            }
        }
        return views;
    }

    private void setForeground(boolean foreground) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = app.getPackageName();
        process.importance = foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    @Test
    public void run() {
        app = RuntimeEnvironment.getApplication();
        ShadowLog.clear();
        PackageInfo appGallery = new PackageInfo();
        appGallery.packageName = "com.huawei.appmarket";
        appGallery.versionCode = 90000000;
        shadowOf(app.getPackageManager()).installPackage(appGallery);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        BuoyAppInfo info = new BuoyAppInfo("100", "key", app.getPackageName(), "");

        print("startBuoy in multi-window mode, then with the app in the background");
        shadowOf(activity).setInMultiWindowMode(true);
        buoy.startBuoy(activity, info, 0);
        shadowOf(activity).setInMultiWindowMode(false);
        setForeground(false);
        buoy.startBuoy(activity, info, 0);
        setForeground(true);
        idle();
        print("startBuoy(createMode 1): hidden by default; the auto-hide timer runs");
        buoy.startBuoy(activity, info, 1);
        idle();
        print("startBuoy(createMode 2): forced to show (added by message 1001)");
        buoy.startBuoy(activity, info, 2);
        idle();
        print("the game's server posts a notice; fetchBuoyRedInfo");
        GameService.notices.put("100", 1);
        buoy.fetchBuoyRedInfo(activity);
        idle();
        print("a click on the buoy asks showGameboxBuoy(requestType 0)");
        buoyWindows().get(0).performClick();
        idle();
        print("showGameboxBuoy(requestType 7), unknown to the game service");
        buoy.showGameboxBuoy(activity, 7);
        idle();
        print("  toast: " + ShadowToast.getTextOfLatestToast());
        print("finishBigBuoyWindow, twice");
        buoy.finishBigBuoyWindow(activity);
        idle();
        buoy.finishBigBuoyWindow(activity);
        idle();
        print("showGameboxBuoy(requestType 0), then hideWindow(true)");
        buoy.showGameboxBuoy(activity, 0);
        idle();
        buoy.hideWindow(true);
        idle();
        print("removeSmallBuoy, then sendWindowMessage(1) before the looper runs");
        buoy.removeSmallBuoy();
        buoy.sendWindowMessage(1);
        idle();
        print("removeSmallBuoy");
        buoy.removeSmallBuoy();
        idle();

        print("saved ratios x 0.5, y 0: getWindowX " + savedRatios(0.5f, 0f) + " / getWindowY " + buoy.getWindowY()
                + " (screen " + app.getResources().getDisplayMetrics().widthPixels + " wide)");
        print("saved ratios x 0, y 0.25: getWindowX " + savedRatios(0f, 0.25f) + " (default) / getWindowY " + buoy.getWindowY());
        print("startBuoy(createMode 1) once more, then the auto-hide timeout");
        buoy.removeSmallBuoy();
        buoy.startBuoy(activity, info, 1);
        idle();
        idle(Duration.ofMillis(AutoHideManager.TIMEOUT_MILLIS));

        print("a game service host that is not installed: showGameboxBuoy answers code 10");
        buoy.startBuoy(activity, new BuoyAppInfo("100", "key", app.getPackageName(), "com.huawei.gamebox"), 0);
        buoy.showGameboxBuoy(activity, 0);
        idle();
        print("  toast: " + ShadowToast.getTextOfLatestToast());
        buoy.removeSmallBuoy();
        idle();

        print("overlay allowed; startBuoy(application, createMode 0)");
        ShadowSettings.setCanDrawOverlays(true);
        buoy.startBuoy(app, info, 0);
        Intent bridge = shadowOf(app).getNextStartedActivity();
        print("  started " + bridge.getComponent().getClassName());
        Activity bridgeActivity = Robolectric.buildActivity(BuoyBridgeActivity.class, bridge).setup().get();
        idle();
        print("  bridge activity finishing: " + bridgeActivity.isFinishing() + ", overlay layout: " + buoy.isLayoutAttached());
        print("BuoyStatusManager records: " + BuoyStatusManager.getInstance().records);

        GifImageView gif = (GifImageView) LayoutInflater.from(activity).inflate(R.layout.c_buoycircle_loading, null);
        gif.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        print("GifImageView from a layout: GIF " + gif.movie.width() + "x" + gif.movie.height() + ", "
                + gif.movie.duration() + " ms; measured " + gif.getMeasuredWidth() + "x" + gif.getMeasuredHeight());
    }

    private int savedRatios(float x, float y) {
        app.getSharedPreferences("buoy_position", Context.MODE_PRIVATE).edit().putFloat("x_ratio", x).putFloat("y_ratio", y).commit();
        return buoy.getWindowX();
    }
}
