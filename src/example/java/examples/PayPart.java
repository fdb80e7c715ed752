package examples;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.game.app.GameActivity;
import com.sun.common.interfaces.IIapResult;
import com.sun.common.interfaces.ILoginResult;
import com.sun.sdk.Sun;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import testing.SunTestRunner;

/**
 * The game's pay part, as its scripts would play it: sign in, buy, confirm an order, look for
 * supplement orders. The store's screens are answered as a user who does not pay.
 */
@RunWith(SunTestRunner.class)
public class PayPart {
    @Test
    public void run() {
        play(Robolectric.buildActivity(GameActivity.class).setup().get());
    }

    public static void play(GameActivity activity) {
        Sun.Login(new ILoginResult() {
            @Override public void OnSuccess(Object... reps) { print("Login OnSuccess", reps); }
            @Override public void OnFail(String reason) { print("Login OnFail " + reason); }
        });
        idle();
        Sun.Buy("com.game.app.noneAd", 0, result("Buy"));
        idle();
        answer(activity);
        Sun.ComfirmOrder("{\"productId\":\"coins_100\",\"purchaseToken\":\"kept-from-an-earlier-run\"}", 0, result("ComfirmOrder"));
        idle();
        Sun.CheckSupplementOrder(result("CheckSupplementOrder"));
        idle();
        print("CheckSupplementOrder: nothing came back, the store owns no order");
    }

    /** The store's screen started for result: the user leaves it without paying. */
    private static void answer(Activity activity) {
        ShadowActivity shadow = Shadows.shadowOf(activity);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        print("store screen " + started.intent.getAction() + " started, request code " + started.requestCode);
        shadow.receiveResult(started.intent, Activity.RESULT_CANCELED, new Intent(started.intent));
        idle();
    }

    private static IIapResult result(final String call) {
        return new IIapResult() {
            @Override public void OnSuccess(Object... reps) { print(call + " OnSuccess", reps); }
            @Override public void OnFail(String reason) { print(call + " OnFail " + reason); }
        };
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(String text, Object... args) {
        System.out.println("[PayPart] " + text + (args.length > 0 ? " " + Arrays.toString(args) : ""));
    }
}
