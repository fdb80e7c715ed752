package examples;

import android.os.Looper;

import com.game.app.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import testing.SunTestRunner;

@RunWith(SunTestRunner.class)
public class AppStart {
    @Test
    public void run() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        System.out.println("started " + activity);
    }
}
