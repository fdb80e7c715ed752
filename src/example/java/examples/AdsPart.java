/*
 * Plays the game's ad calls in order through Play.call, so each step prints its callbacks: the
 * reward video, the custom ad, the interstitial, then a banner shown at the bottom centre and
 * closed again.
 */
package examples;

import android.view.View;

import app.common.AppContext;

import com.game.app.GameActivity;
import com.sun.common.enums.BANNER_TYPE;
import com.sun.sdk.Sun;

/**
 * The game's ads: a reward video, a custom ad, an interstitial and a banner.
 */
public class AdsPart {
    public static void run(GameActivity activity) throws Exception {
        Play.call("Sun.ShowVideo(video)", () -> Sun.ShowVideo(Play.video("video")));
        Play.call("Sun.ShowCustom(custom)", () -> Sun.ShowCustom(Play.result("custom")));
        Play.call("Sun.ShowInsert(insert)", () -> Sun.ShowInsert(Play.result("insert")));
        // The view is looked up once, before both banner steps, so the show and the close steps
        // report isShown for the same view.
        final View banner = activity.findViewById(AppContext.getId("sun_hw_banner_view"));
        Play.call("Sun.ShowBanner(BANNER_TYPE.BottomCenter, banner)", () -> {
            Sun.ShowBanner(BANNER_TYPE.BottomCenter, Play.result("banner"));
            return "the banner view is shown over the game: " + banner.isShown();
        });
        Play.call("Sun.CloseBanner()", () -> {
            Sun.CloseBanner();
            return "the banner view is shown: " + banner.isShown();
        });
    }
}
