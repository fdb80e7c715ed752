package examples;

import android.os.Looper;

import com.sun.common.enums.BANNER_TYPE;
import com.sun.common.interfaces.IResult;
import com.sun.common.interfaces.IVideoResult;
import com.sun.sdk.Sun;

import org.robolectric.Shadows;

import java.time.Duration;

/**
 * The game's ads, as its scripts call them: reward video, custom, interstitial and banner; each
 * prints what came back.
 */
public class AdsPart {
    static IResult result(final String name) {
        return new IResult() {
            @Override public void OnShow() { System.out.println(name + ": OnShow"); }
            @Override public void OnClose() { System.out.println(name + ": OnClose"); }
            @Override public void OnError(String err) { System.out.println(name + ": OnError " + err); }
        };
    }

    static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    public static void run() {
        Sun.ShowVideo(new IVideoResult() {
            @Override public void OnReward() { System.out.println("video: OnReward"); }
            @Override public void OnClose() { System.out.println("video: OnClose"); }
            @Override public void OnError(String err) { System.out.println("video: OnError " + err); }
        });
        idle();
        Sun.ShowCustom(result("custom"));
        idle();
        Sun.ShowInsert(result("interstitial"));
        idle();
        Sun.ShowBanner(BANNER_TYPE.TopCenter, result("banner"));
        idle();
        Sun.CloseBanner();
        idle();
        System.out.println("banner closed");
    }
}
