/*
 * Tests GameServiceLiteClient against the shared GameServiceLiteSession instance. Each task's
 * success value or failure exception goes into one list as its listeners fire, and idle() drains
 * the main looper so that pending requests complete. The tests read back what the client sent from
 * ShadowLog entries under the HmsCore tag, where each message is the uri, a space, then a JSON
 * body. The session comes from getInstance, so the tests read its processing flag directly to see
 * whether a check is in flight.
 */
package com.huawei.hms.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import OooO00o.OooO0OO.OooO0Oo.OooO00o.OooOOO;

import android.app.Activity;
import android.os.Looper;

import com.huawei.hms.jos.games.gameservicelite.GameServiceLiteSession;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import testing.SunTestRunner;

@RunWith(SunTestRunner.class)
public class GameServiceLiteClientTest {
    /**
     * Successes and failures share this list in the order the listeners fire. A null entry is a
     * success that carried null, so tests tell calls apart by index, not by type.
     */
    private final List<Object> outcomes = new ArrayList<>();
    private final GameServiceLiteSession session = GameServiceLiteSession.getInstance();
    private Activity activity;
    private GameServiceLiteClient client;

    @Before
    public void setUp() {
        ShadowLog.clear();
        activity = Robolectric.buildActivity(Activity.class).get();
        client = new GameServiceLiteClient(activity, new AuthHuaweiId("me"));
    }

    /**
     * Both listeners append to the same list. An entry's index therefore follows completion order,
     * not call order.
     */
    private <T> void listen(OooOOO<T> task) {
        task.addOnSuccessListener(outcomes::add);
        task.addOnFailureListener(outcomes::add);
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The requests HMS Core received for a uri, as it logs them. */
    private static List<JSONObject> requests(String uri) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HmsCore")) {
            if (item.msg.startsWith(uri + " ")) found.add(new JSONObject(item.msg.substring(item.msg.indexOf('{'))));
        }
        return found;
    }

    /**
     * Casts to Exception, so call it only with an index known to hold a failure; a success value
     * here throws ClassCastException.
     */
    private String failure(int i) {
        return ((Exception) outcomes.get(i)).getMessage();
    }

    @Test
    public void checkWhileProcessingWritesOneRequestAndEveryCallerGetsItsResult() throws Exception {
        listen(client.checkGameServiceLite());
        listen(client.checkGameServiceLite());
        // The flag is already set before idle, so the second check arrives while the first is in
        // flight. Afterwards both callers get null and only one request is logged.
        assertTrue(session.isProcessing());
        idle();
        assertEquals(Arrays.asList(null, null), outcomes);
        assertEquals(1, requests("game.checkGameServiceLite").size());
        assertFalse(session.isProcessing());
    }

    @Test
    public void accessFailureFailsAtOnceAndLeavesTheFlagAlone() throws Exception {
        GameServiceLiteClient signedOut = new GameServiceLiteClient(activity, null);
        listen(signedOut.checkGameServiceLite());
        // A client built with a null account fails without ever setting the processing flag.
        assertFalse(session.isProcessing());
        listen(client.checkGameServiceLite());
        listen(signedOut.checkGameServiceLite());
        assertTrue(session.isProcessing());
        idle();
        // Trace of the order: signed-out call, client call, signed-out call. Both signed-out
        // failures land first at indexes 0 and 1, and the client's null success lands at index 2
        // after idle.
        assertEquals("7002: no signed-in HUAWEI ID", failure(0));
        assertEquals("7002: no signed-in HUAWEI ID", failure(1));
        assertEquals(null, outcomes.get(2));
        assertEquals(1, requests("game.checkGameServiceLite").size());
    }

    @Test
    public void playStartCopiesFieldsOverTheBaseOnesAndItsTransIdIsCarriedOn() throws Exception {
        // The passed openId "other" replaces the base field, while packageName still comes from
        // the activity.
        listen(client.playStart(new JSONObject().put("openId", "other").put("level", 3)));
        listen(client.playStart(null));
        idle();
        JSONObject sent = requests("game.playStart").get(0);
        assertEquals("other", sent.get("openId"));
        assertEquals(3, sent.get("level"));
        assertEquals(activity.getPackageName(), sent.get("packageName"));
        // playStart(null) sends only the base fields, two keys in all.
        assertEquals(2, requests("game.playStart").get(1).length());
        // The first playStart succeeds with the transId string. The heartbeat then echoes it at
        // index 2, and playEnd succeeds with null at index 3 and sends it as transId.
        String transId = (String) outcomes.get(0);
        listen(client.sendHeartBeat(transId));
        listen(client.playEnd(transId));
        idle();
        assertEquals(transId, outcomes.get(2));
        assertEquals(null, outcomes.get(3));
        assertEquals(transId, requests("game.playEnd").get(0).get("transId"));
    }

    @Test
    public void emptyIdAndEmptyMapsAreRejectedBeforeAnyRequest() throws Exception {
        try {
            // An empty id throws at once instead of failing a task.
            client.playEnd("");
            fail();
        } catch (IllegalArgumentException expected) {
        }
        // A null map and an empty map both fail their tasks with the same params-invalid message.
        listen(client.innerReport(null));
        listen(client.innerReport(new HashMap<String, Object>()));
        idle();
        assertEquals("7001: params invalid", failure(0));
        assertEquals("7001: params invalid", failure(1));
        // playEnd reports its entry before the id check; innerReport rejects before reporting.
        List<ShadowLog.LogItem> entries = ShadowLog.getLogsForTag("HiAnalyticsClient");
        assertEquals(1, entries.size());
        assertTrue(entries.get(0).msg.startsWith("entry game.playEnd "));
        // With no HmsCore entry, none of the three calls reached a request.
        assertTrue(ShadowLog.getLogsForTag("HmsCore").isEmpty());
    }

    @Test
    public void innerReportSendsTheMapOverTheBaseFieldsWithoutAccessCheck() throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("packageName", "x");
        map.put("exit", 1);
        // A client with no account still succeeds here. The map's packageName "x" replaces the
        // activity's, and the extra "exit" key is sent as given.
        listen(new GameServiceLiteClient(activity, null).innerReport(map));
        idle();
        assertEquals(Arrays.asList((Object) null), outcomes);
        JSONObject sent = requests("game.innerReport").get(0);
        assertEquals("x", sent.get("packageName"));
        assertEquals(1, sent.get("exit"));
    }
}
