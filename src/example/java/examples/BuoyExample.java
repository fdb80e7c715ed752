package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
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
import com.huawei.hms.game.BuoyAppInfo;
import com.huawei.hms.game.BuoyStatusManager;
import com.huawei.hms.game.FloatWindowManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import testing.ShadowGifMovie;
import testing.SunTestRunner;

/**
 * Runs the game buoy on an Activity as a game would, then from the Application (through the bridge
 * activity), and shows the GIF view (its GIF read by ShadowGifMovie, as Robolectric has no native
 * decoder); prints what happened.
 */
@RunWith(SunTestRunner.class)
@Config(shadows = ShadowGifMovie.class)
public class BuoyExample {
    private final FloatWindowManager buoy = FloatWindowManager.getInstance();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(String line) {
        System.out.println("[buoy] " + line);
    }

    private static List<View> buoyWindows(Activity activity) {
        List<View> views = new ArrayList<>();
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews()) {
            if (view instanceof e) views.add(view);
        }
        return views;
    }

    private static void printWindows(Activity activity) {
        List<View> views = buoyWindows(activity);
        for (View view : views) {
            View dot = ((ViewGroup) ((ViewGroup) view).getChildAt(0)).getChildAt(1);
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();
            print("  window type " + params.type + " at " + params.x + "," + params.y + ", buoy "
                    + (view.getVisibility() == View.VISIBLE ? "visible" : "hidden") + ", red dot "
                    + (dot.getVisibility() == View.VISIBLE ? "on" : "off"));
        }
        if (views.isEmpty()) {
            print("  no buoy window");
        }
    }

    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo appGallery = new PackageInfo();
        appGallery.packageName = "com.huawei.appmarket";
        appGallery.versionCode = 90000000;
        shadowOf(app.getPackageManager()).installPackage(appGallery);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BuoyAppInfo info = new BuoyAppInfo("100", "key", app.getPackageName(), "");

        print("startBuoy(activity, createMode 1): hidden by default");
        buoy.startBuoy(activity, info, 1);
        idle();
        printWindows(activity);
        print("startBuoy(activity, createMode 2): forced to show");
        buoy.startBuoy(activity, info, 2);
        idle();
        printWindows(activity);

        print("the game's server posts a notice; fetchBuoyRedInfo");
        GameService.notices.put("100", 1);
        buoy.fetchBuoyRedInfo(activity);
        idle();
        printWindows(activity);

        print("click on the buoy: showGameboxBuoy(requestType 0)");
        buoyWindows(activity).get(0).performClick();
        idle();
        printWindows(activity);
        print("showGameboxBuoy(requestType 7)");
        buoy.showGameboxBuoy(activity, 7);
        idle();
        print("  toast: " + ShadowToast.getTextOfLatestToast());
        print("finishBigBuoyWindow");
        buoy.finishBigBuoyWindow(activity);
        idle();
        print("showGameboxBuoy(requestType 1): the player hides the buoy");
        buoy.showGameboxBuoy(activity, 1);
        idle();
        printWindows(activity);
        print("removeSmallBuoy");
        buoy.removeSmallBuoy();
        idle();
        printWindows(activity);

        print("overlay allowed; startBuoy(application, createMode 0)");
        ShadowSettings.setCanDrawOverlays(true);
        buoy.startBuoy(app, info, 0);
        Intent bridge = shadowOf(app).getNextStartedActivity();
        print("  started " + bridge.getComponent().getClassName());
        Activity bridgeActivity = Robolectric.buildActivity(BuoyBridgeActivity.class, bridge).setup().get();
        idle();
        print("  bridge activity finishing: " + bridgeActivity.isFinishing() + ", overlay kept: "
                + buoy.isLayoutAttached());
        print("records: " + BuoyStatusManager.getInstance().records);

        GifImageView gif = (GifImageView) LayoutInflater.from(activity).inflate(R.layout.c_buoycircle_loading, null);
        gif.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        print("GifImageView from layout: GIF " + gif.movie.width() + "x" + gif.movie.height() + ", "
                + gif.movie.duration() + " ms; measured " + gif.getMeasuredWidth() + "x" + gif.getMeasuredHeight());
    }
}
