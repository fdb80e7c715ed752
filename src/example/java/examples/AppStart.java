package examples;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.Button;

import com.game.app.GameActivity;
import com.sun.huawei.ad.AdSplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.time.Duration;

import testing.SunTestRunner;

@RunWith(SunTestRunner.class)
public class AppStart {
    @Test
    public void run() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        // The launcher activity, as Android starts it after GameApplication.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.game.app");
        ResolveInfo launcher = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        System.out.println("launcher: " + launcher.activityInfo.name);
        AdSplash splash = Robolectric.buildActivity(AdSplash.class, launch).setup().get();
        Button agree = splash.findViewById(app.common.AppContext.getId("agree"));
        System.out.println("consent shown: " + agree.isShown() + "; agree");
        agree.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        System.out.println("splash finished: " + splash.isFinishing() + "; started " + next);
        GameActivity activity = Robolectric.buildActivity(GameActivity.class, next).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        System.out.println("started " + activity);
        AdsPart.run();
    }
}
