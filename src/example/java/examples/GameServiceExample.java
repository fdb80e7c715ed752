/*
 * Calls GameServiceLiteClient and HomeCountryApi in a fixed order. Each returned task gets
 * printing listeners through show, and the main looper is idled between groups so earlier answers
 * arrive first. playStart's result is kept in transId and passed to the heartbeat and playEnd
 * calls, so those depend on playStart having succeeded.
 */
package examples;

import OooO00o.OooO0OO.OooO0Oo.OooO00o.OooOOO;

import android.app.Activity;
import android.os.Looper;

import com.huawei.appgallery.markethomecountrysdk.api.HomeCountryApi;
import com.huawei.hms.game.GameServiceLiteClient;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import testing.SunTestRunner;

/** Runs the Huawei game service client and the home-country lookup, printing what came back. */
@RunWith(SunTestRunner.class)
public class GameServiceExample {
    /**
     * A one-element array lets the lambda in show store the playStart id; it stays null if
     * playStart fails, and the later calls then get null.
     */
    private final String[] transId = new String[1];
    /**
     * Counts tasks that answered either way, one per show call; with 11 shows, the wait loop stops
     * at 11 or after 100 rounds of 20 ms.
     */
    private int answers;

    private <T> void show(final String job, OooOOO<T> task) {
        task.addOnSuccessListener(result -> {
            System.out.println(job + ": success " + result);
            if (job.equals("playStart")) transId[0] = (String) result;
            answers++;
        });
        task.addOnFailureListener(e -> {
            System.out.println(job + ": failure " + e.getMessage());
            answers++;
        });
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameServiceLiteClient client = new GameServiceLiteClient(activity, new AuthHuaweiId("openid-1"));
        show("checkGameServiceLite (first)", client.checkGameServiceLite());
        // Made before any idling, so this call arrives while the first check is still pending.
        show("checkGameServiceLite (while processing)", client.checkGameServiceLite());
        show("checkGameServiceLite (signed out)", new GameServiceLiteClient(activity, null).checkGameServiceLite());
        idle();
        show("playStart", client.playStart(new JSONObject().put("level", 3)));
        idle();
        show("sendHeartBeat", client.sendHeartBeat(transId[0]));
        show("playEnd", client.playEnd(transId[0]));
        idle();
        show("sendHeartBeat (after playEnd)", client.sendHeartBeat(transId[0]));
        show("innerReport", client.innerReport(Collections.<String, Object>singletonMap("exitReason", "quit")));
        show("innerReport (empty)", client.innerReport(Collections.<String, Object>emptyMap()));
        idle();
        try {
            // With an empty id, playEnd throws at once instead of returning a task, so it is
            // caught here rather than given to show.
            client.playEnd("");
        } catch (IllegalArgumentException e) {
            System.out.println("playEnd (empty id): " + e.getMessage());
        }
        show("getHomeCountry", HomeCountryApi.getHomeCountry(activity, null, false));
        show("getHomeCountry (null context)", HomeCountryApi.getHomeCountry(null, null, false));
        // The home country is looked up off the main thread; wait for both answers (11 in all).
        for (int i = 0; i < 100 && answers < 11; i++) {
            Thread.sleep(20);
            idle();
        }
    }
}
