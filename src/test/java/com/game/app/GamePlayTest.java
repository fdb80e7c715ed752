/*
 * Tests, under Robolectric, the in-game calls on the Sun facade: box entry lookup from the ordered
 * list or the pool, jumping to another app or its store page, event dots, notification alarms and
 * the next notification time. Before each test, setup builds a fresh GameActivity and clears the
 * shared log history, so the logged checks borrowed from GameStartTest see only entries from the
 * current test. The BoxManager singleton is state that every test shares. Tests change its cursor,
 * ordered and pool fields directly to choose which path OnGetBoxInfo takes.
 */
package com.game.app;

import static com.game.app.GameStartTest.logged;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;

import app.api.Dispatcher;
import app.log.LogConfig;
import app.log.LogEntry;
import app.notify.NotifyHelper;
import app.types.AdEvent;
import app.types.LogLevel;
import app.types.RouteKind;
import com.sun.common.infos.NotifyInfo;
import com.sun.core.box.info.BoxInfo;
import com.sun.core.box.info.BoxType;
import com.sun.from_base.notify.AlarmReceiver;
import com.sun.sdk.Sun;
import engine.sdk.center.Analytics;
import engine.sdk.feature.box.BoxManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowPackageManager;
import testing.SunTestRunner;

@RunWith(SunTestRunner.class)
public class GamePlayTest {
    private ActivityController<GameActivity> controller;
    private GameActivity activity;
    /**
     * This is the same singleton the Sun box calls read and update, so setting cursor or clearing
     * a list here changes what OnGetBoxInfo returns.
     */
    private final BoxManager box = BoxManager.SingletonHolder.INSTANCE;

    @Before
    public void setUp() {
        // Tests still find messages in LogEntry.history with this level set, so this setting does
        // not stop entries from being recorded.
        LogConfig.minLevel = LogLevel.None;
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
        // The history is cleared after the activity is built, so entries written during startup
        // cannot satisfy later logged checks.
        LogEntry.history.clear();
    }

    /**
     * Keeps the entries' order, so the list comparisons check order as well as content.
     */
    private List<String> packages(List<BoxInfo> infos) {
        List<String> names = new ArrayList<>();
        for (BoxInfo info : infos) names.add(info.PkgeName);
        return names;
    }

    @Test
    public void orderedBoxEntriesComeInTurnFromTheCursorWithIconsAndInstallFlags() {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.game.two";
        // Only com.game.two is installed, so entries 0 and 2 report IsInstall true and entry 1
        // reports false.
        shadowOf(activity.getPackageManager()).installPackage(installed);
        // The ordered list holds com.game.one then com.game.two. Starting at 1 with three wanted
        // gives entries 1, 0, 1, and the cursor wraps to (1 + 3) % 2 = 0.
        box.cursor = 1;
        List<BoxInfo> got = Sun.OnGetBoxInfo(3, "home", BoxType.Icon);
        assertEquals(Arrays.asList("com.game.two", "com.game.one", "com.game.two"), packages(got));
        assertEquals(0, box.cursor);
        assertSame(got, box.lastResult);
        assertTrue(got.get(0).IsInstall);
        assertFalse(got.get(1).IsInstall);
        assertTrue(got.get(1).IconBase64.startsWith("data:image/png;base64,iVBOR"));
        // The icon comes back as a data URI string, while this entry's big image is the empty
        // string.
        assertEquals("", got.get(1).BigImgBase64);
        assertTrue(logged("[Log]Dot DotBox [0, home, Icon]"));
    }

    @Test
    public void withoutOrderedEntriesPicksComeFromThePool() {
        // With no ordered entries the call draws from the pool, and the result has exactly the
        // requested size.
        box.ordered.clear();
        List<BoxInfo> got = Sun.OnGetBoxInfo(5, "popup", BoxType.Popup);
        assertEquals(5, got.size());
        assertTrue(box.pool.containsAll(got));
        // An empty pool gives an empty list rather than an error.
        box.pool.clear();
        assertTrue(Sun.OnGetBoxInfo(3, "popup", BoxType.Popup).isEmpty());
    }

    @Test
    public void jumpStartsAnInstalledAppElseOpensItsStorePage() {
        ComponentName main = new ComponentName("com.game.one", "com.game.one.Main");
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        // This gives com.game.one an activity with a launcher filter, so a launch intent resolves
        // for it. com.game.absent gets nothing.
        packages.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, launcher);
        Sun.OnJumpToApp("com.game.one", "home", BoxType.Icon);
        assertEquals(main, shadowOf(activity).getNextStartedActivity().getComponent());
        assertTrue(logged("[Log]Dot DotBox [1, home, Icon, com.game.one]"));
        // With only a package name, no box dot is checked. The unknown app leads to a view intent
        // on its store details URI.
        Sun.OnJumpToApp("com.game.absent");
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.game.absent", store.getDataString());
        // The Package router's CheckPackageName answers non-null for the package the package
        // manager knows and null for the absent one.
        Dispatcher check = Analytics.router(RouteKind.Package);
        assertNotNull(check.Select(AdEvent.CheckPackageName).Args("com.game.one"));
        assertNull(check.Select(AdEvent.CheckPackageName).Args("com.game.absent"));
    }

    @Test
    public void onEventLogsItsDotWithTheParametersAsPairs() {
        // LinkedHashMap keeps insertion order, so the dot lists the pairs as level, 3, mode, hard.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("level", "3");
        params.put("mode", "hard");
        Sun.OnEvent("level_up", params);
        // A null map is logged as null rather than rejected.
        Sun.OnEvent("start", null);
        assertTrue(logged("[Log]Dot DotAnalyse [level_up, [level, 3, mode, hard]]"));
        assertTrue(logged("[Log]Dot DotAnalyse [start, null]"));
    }

    /**
     * Builds a notification entry whose tap opens GameActivity. title and subText become the
     * posted notification's title and text.
     */
    private static NotifyInfo notify(String title, String text) {
        NotifyInfo info = new NotifyInfo();
        info.title = title;
        info.subText = text;
        info.icon = R.drawable.sun_icon_1;
        info.activityClass = GameActivity.class;
        return info;
    }

    @Test
    public void pauseSetsOneAlarmPerNotifyEntryWhoseBroadcastPostsIt() {
        Sun.AddNotifyInfos(Arrays.asList(notify("Gift", "Come back"), notify("Energy", "Full")));
        // Pausing twice, with a resume in between, still leaves two alarms, one per entry, so the
        // second pause does not add more.
        controller.pause().resume().pause();
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        List<ScheduledAlarm> scheduled = new ArrayList<>(shadowOf(alarms).getScheduledAlarms());
        assertEquals(2, scheduled.size());
        // Firing runs each alarm's broadcast. Idling the main looper lets the receiver's posting
        // finish before the notifications are read.
        for (ScheduledAlarm alarm : scheduled) shadowOf(alarms).fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications get ids 1 and 2 in the order the entries were added.
        Notification gift = shadowOf(manager).getNotification(1);
        assertEquals("Gift", gift.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Come back", gift.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Energy", shadowOf(manager).getNotification(2).extras.getString(Notification.EXTRA_TITLE));
        assertFalse(shadowOf(gift.contentIntent).isCanceled());
        Intent tap = shadowOf(gift.contentIntent).getSavedIntent();
        assertEquals(GameActivity.class.getName(), tap.getComponent().getClassName());
        // The tap intent carries sun_bundle with a sun_time that starts with an underscore.
        // GameStartTest shows such a value, for example _21_0, producing the notify-show dot on
        // launch.
        assertTrue(tap.getBundleExtra("sun_bundle").getString("sun_time").startsWith("_"));
    }

    @Test
    public void theReceiverPostsNothingForABadPayloadOrAnotherAction() throws Exception {
        // Each intent lacks something the receiver needs: no payload, a payload it cannot turn
        // into an entry, text that is not base64, or a valid payload under another action. None of
        // them may post.
        AlarmReceiver receiver = new AlarmReceiver();
        receiver.onReceive(activity, new Intent("TIMER_ACTION"));
        receiver.onReceive(activity, new Intent("TIMER_ACTION").putExtra("KEY_NOTIFY", "AAAA"));
        receiver.onReceive(activity, new Intent("TIMER_ACTION").putExtra("KEY_NOTIFY", "not base64!"));
        receiver.onReceive(activity, new Intent("OTHER").putExtra("KEY_NOTIFY", NotifyInfo.to(notify("Gift", "x"))));
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void nextNotifyTimeIsTheNextEdgeOfTheDayWindow() {
        // The default zone is global to the JVM, and assertNextAt changes it, so the finally block
        // restores it.
        TimeZone saved = TimeZone.getDefault();
        try {
            // The window edges are 8:30 and 21:00. Before 8:30 the result is 8:30 today, between
            // the edges it is 21:00, and after 21:00 it is 8:30 the next day.
            assertNextAt(7, 0, 8, 30, false);
            assertNextAt(12, 0, 21, 0, false);
            assertNextAt(22, 15, 8, 30, true);
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    // Moves the local clock to hour:minute through the time zone.
    private static void assertNextAt(int hour, int minute, int wantHour, int wantMinute, boolean nextDay) {
        long now = System.currentTimeMillis();
        // This is the minutes to add to the UTC minute-of-day to reach the target. For example, at
        // 10:00 UTC (600) wanting 7:00 (420): (420 - 600) % 1440 = -180, plus 1440 gives 1260, and
        // % 1440 leaves 1260.
        long offset = ((hour * 60 + minute - now / 60000 % 1440) % 1440 + 1440) % 1440;
        // Offsets above 720 become negative so the zone stays within twelve hours either way. 1260
        // becomes -180 minutes, UTC-3, which makes local time 7:00.
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > 720 ? offset - 1440 : offset) * 60000, "test"));
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(NotifyHelper.nextNotifyTime());
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(now);
        assertEquals(wantHour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(wantMinute, at.get(Calendar.MINUTE));
        assertEquals(0, at.get(Calendar.SECOND));
        // Comparing the day of month with now, in the same zone, tells whether the time rolled
        // over to the next day.
        assertEquals(nextDay, at.get(Calendar.DATE) != today.get(Calendar.DATE));
    }
}
