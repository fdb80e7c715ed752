package examples;

import android.app.Activity;
import android.content.Intent;

import com.game.app.GameActivity;
import com.sun.sdk.Sun;

import org.robolectric.shadows.ShadowActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The game's pay part, as its scripts call it: sign in, buy, confirm an order, look for supplement
 * orders. The player does not pay: the store's pay screen is left without paying.
 */
public class PayPart {
    public static void run(GameActivity activity) throws Exception {
        Play.call("Sun.Login(login)", () -> Sun.Login(Play.login("login")));
        Play.call("Sun.Buy(\"com.game.app.noneAd\", 0, buy)", () -> Sun.Buy("com.game.app.noneAd", 0, Play.iap("buy")));
        final ShadowActivity shadow = shadowOf(activity);
        final ShadowActivity.IntentForResult screen = shadow.getNextStartedActivityForResult();
        Play.android("the store's screen " + screen.intent.getAction() + " (request code " + screen.requestCode
                + ") is left without paying: GameActivity.onActivityResult -> Sun.OnActivityResult",
                () -> shadow.receiveResult(screen.intent, Activity.RESULT_CANCELED, new Intent(screen.intent)));
        final String order = "{\"productId\":\"coins_100\",\"purchaseToken\":\"kept-from-an-earlier-run\",\"purchaseState\":0}";
        Play.call("Sun.ComfirmOrder(" + order + ", 0, confirm)", () -> Sun.ComfirmOrder(order, 0, Play.iap("confirm")));
        Play.call("Sun.CheckSupplementOrder(supplement)", () -> Sun.CheckSupplementOrder(Play.iap("supplement")));
    }
}
