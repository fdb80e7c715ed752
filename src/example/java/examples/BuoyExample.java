/*
 * Takes the buoy through its main path in one Robolectric test. A store package is installed, then
 * the buoy is started on an activity, its notice dot is fetched, tapped, fetched again, hidden and
 * removed. After that it is started from the Application with overlays allowed, which goes through
 * a started bridge activity. After each step, seen() prints the window's type, position,
 * visibility, alpha and dot state, found by scanning the views the window service's shadow holds.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import com.huawei.hms.game.BuoyAppInfo;
import com.huawei.hms.game.FloatWindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import testing.ShadowGifMovie;
import testing.SunTestRunner;

/**
 * Runs the game buoy's main path as a game would, on an Activity and then from the Application
 * (through the bridge activity), and shows the GIF view (its GIF read by ShadowGifMovie, as
 * Robolectric has no native decoder); after each step it prints what a player would see.
 */
@RunWith(SunTestRunner.class)
@Config(shadows = ShadowGifMovie.class)
public class BuoyExample {
    private final FloatWindowManager buoy = FloatWindowManager.getInstance();
    /**
     * Set at the start of run; buoyView and seen read it, so they only work after that.
     */
    private Application app;
    private Activity activity;

    private void print(String line) {
        System.out.println("[buoy] " + line);
    }

    /** The buoy's view among the windows (Robolectric keeps one list for all window managers), or null. */
    private e buoyView() {
        // Returns the first view whose type is e; any later ones in the list are ignored.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (view instanceof e) return (e) view;
        }
        return null;
    }

    /** Runs the main looper's posted work, then prints the buoy's window. */
    private void seen() {
        // Idling first runs anything already posted to the main looper, so the printed state
        // includes the step's posted work.
        shadowOf(Looper.getMainLooper()).idle();
        e view = buoyView();
        if (view == null) {
            print("  no buoy window");
            return;
        }
        // Takes the first child as a ViewGroup and its second child as the dot; a window laid out
        // differently would throw here.
        View dot = ((ViewGroup) view.getChildAt(0)).getChildAt(1);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();
        print("  window: type " + params.type + " at " + params.x + "," + params.y + ", buoy "
                + (view.getVisibility() == View.VISIBLE ? "VISIBLE" : "not visible") + " opacity " + view.getAlpha()
                + ", red dot " + (dot.getVisibility() == View.VISIBLE ? "on" : "off"));
    }

    @Test
    public void run() {
        app = RuntimeEnvironment.getApplication();
        PackageInfo appGallery = new PackageInfo();
        appGallery.packageName = "com.huawei.appmarket";
        // A package with this name and versionCode is put in the shadow package manager, so code
        // that looks it up finds it.
        appGallery.versionCode = 90000000;
        shadowOf(app.getPackageManager()).installPackage(appGallery);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        BuoyAppInfo info = new BuoyAppInfo("100", "key", app.getPackageName(), "");

        print("startBuoy(activity, createMode 0)");
        buoy.startBuoy(activity, info, 0);
        seen();
        print("the game's server posts a notice; fetchBuoyRedInfo");
        // The notice count is keyed by "100", the same app id given to BuoyAppInfo, so the next
        // fetchBuoyRedInfo has a notice to report.
        GameService.notices.put("100", 1);
        buoy.fetchBuoyRedInfo(activity);
        seen();
        print("the player taps the buoy: the game box opens and answers retCode 0");
        // buoyView() gives null when no window was added, so this click relies on the earlier
        // startBuoy having added one.
        buoyView().performClick();
        seen();
        print("the notice is seen now; fetchBuoyRedInfo");
        buoy.fetchBuoyRedInfo(activity);
        seen();
        print("hideWindow(true)");
        buoy.hideWindow(true);
        seen();
        print("removeSmallBuoy");
        buoy.removeSmallBuoy();
        seen();

        print("overlay allowed; startBuoy(application, createMode 0)");
        // Overlays are allowed before the Application start; that start is then read back as an
        // activity intent started on the application.
        ShadowSettings.setCanDrawOverlays(true);
        buoy.startBuoy(app, info, 0);
        Intent bridge = shadowOf(app).getNextStartedActivity();
        print("  started " + bridge.getComponent().getClassName());
        // The bridge activity is built from the captured intent, because Robolectric does not run
        // started activities on its own.
        Robolectric.buildActivity(BuoyBridgeActivity.class, bridge).setup();
        seen();

        GifImageView gif = (GifImageView) LayoutInflater.from(activity).inflate(R.layout.c_buoycircle_loading, null);
        // The width is fixed at 400 pixels and the height left unspecified, so the printed
        // measured height is whatever the view chooses.
        gif.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        print("GifImageView from a layout: GIF " + gif.movie.width() + "x" + gif.movie.height() + ", "
                + gif.movie.duration() + " ms; measured " + gif.getMeasuredWidth() + "x" + gif.getMeasuredHeight());
    }
}
