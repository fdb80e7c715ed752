/*
 * Shared driver for the start example and its parts. Every printed step goes through step. It
 * prints a title, runs the body and idles the main looper, then prints a non-null return, after
 * which report prints what appeared since the last report. The static fields lastLog, toasts and
 * seen remember what has already been printed across steps. printed tells step whether to add the
 * nothing-came-back line. The callback factories print through the same out, so callbacks fired
 * during a step appear under it.
 */
package examples;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.widget.TextView;

import app.ads.AdManager;
import app.api.AdItem;
import app.common.AppContext;
import app.platform.system.alarm.AlarmScheduler;
import app.log.LogEntry;
import engine.sdk.center.Analytics;
import engine.sdk.feature.box.BoxManager;

import com.game.app.GameActivity;
import com.sun.common.interfaces.IIapResult;
import com.sun.common.interfaces.ILoginResult;
import com.sun.common.interfaces.IResult;
import com.sun.common.interfaces.IVideoResult;
import com.sun.huawei.ad.AdSplash;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the start example and its parts share. Android's steps and the game's calls are printed,
 * each followed by what came back: the value returned, callbacks, log lines, started activities,
 * alarms, notifications, toasts and pinned shortcuts.
 */
public class Play {
    /**
     * Holds the latest GameActivity's controller; each startActivity replaces it, and callers use
     * it to pause, stop and destroy.
     */
    public static ActivityController<GameActivity> controller;
    /**
     * The highest LogEntry id printed so far; it starts at -1 so an entry with id 0 can print.
     */
    private static int lastLog = -1;
    /**
     * The toast count at the last report; only a higher ShadowToast count prints a toast line.
     */
    private static int toasts;
    /**
     * One set holds alarms, notifications and shortcut ids alike; an item prints only when add
     * returns true, that is, the first time.
     */
    private static final Set<Object> seen = new HashSet<>();
    /**
     * Cleared at the start of each step and set by out, so step knows whether that step printed
     * anything.
     */
    private static boolean printed;

    /**
     * Android has already created GameApplication (Sun.Launch); this starts the launcher AdSplash
     * (consent, age notice, splash ad), which starts GameActivity (Sun.Initialize, Sun.OnResume).
     */
    public static GameActivity startApp() throws Exception {
        // The body only reads what the application's creation already built, printing the keys of
        // the routers and ad items maps and the channel names.
        step("~ Android: GameApplication.onCreate -> Sun.Launch(app)", () -> "routers " + Analytics.routers.keySet()
                + ", ad items " + Analytics.adItems.keySet() + ", AdManager.allChannels " + names(AdManager.allChannels));
        final Application app = RuntimeEnvironment.getApplication();
        final Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        final AdSplash[] splash = new AdSplash[1];
        // Installed before the splash is built, so any package check the splash makes during its
        // start can find it.
        android("the device has the log switch com.ywt.log.openywtlog installed (AdSplash.InstallApi keeps the logs on)", () -> {
            PackageInfo logSwitch = new PackageInfo();
            logSwitch.packageName = "com.ywt.log.openywtlog";
            shadowOf(app.getPackageManager()).installPackage(logSwitch);
        });
        step("~ Android: the player opens the game: the launcher "
                + app.getPackageManager().resolveActivity(launch, 0).activityInfo.name + " onCreate, onStart, onResume", () -> {
            // The splash is built from the launcher intent; the agree view being shown is the
            // first-run consent check.
            splash[0] = Robolectric.buildActivity(AdSplash.class, launch).setup().get();
            return "first run, the privacy consent is shown: " + splash[0].findViewById(AppContext.getId("agree")).isShown();
        });
        final Intent[] main = new Intent[1];
        step("~ Android: the player taps agree; 5 s pass (age notice, then the splash ad loads and is dismissed)", () -> {
            splash[0].findViewById(AppContext.getId("agree")).performClick();
            // Moving the looper clock 5 seconds ahead runs the splash's delayed work. The activity
            // it starts is only recorded, so it is taken from the splash's shadow and built in
            // startActivity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            main[0] = shadowOf(splash[0]).getNextStartedActivity();
            return "privacy_key " + AlarmScheduler.getPreferenceString(app, "privacy_key") + ", age notice: "
                    + ((TextView) splash[0].findViewById(AppContext.getId("tv_software_num_land"))).getText()
                    + ", the splash started " + main[0] + " and finished: " + splash[0].isFinishing();
        });
        return startActivity("the splash's intent starts the main activity", main[0]);
    }

    /**
     * Android starts GameActivity with this intent: onCreate (Sun.Initialize), onStart, onResume.
     */
    public static GameActivity startActivity(String why, final Intent intent) throws Exception {
        step("~ Android: " + why + ": GameActivity onCreate, onStart, onResume -> Sun.Initialize, Sun.OnResume",
                () -> {
                    // setup runs onCreate, onStart and onResume; the controller is kept in the
                    // shared field for later lifecycle steps.
                    controller = Robolectric.buildActivity(GameActivity.class, intent).setup();
                    BoxManager box = BoxManager.SingletonHolder.INSTANCE;
                    boolean every = true;
                    // every stays true only if each router's and ad item's Info().activity is this
                    // exact instance, compared by identity; with both maps empty it prints true.
                    for (AdItem item : Analytics.routers.values()) every &= item.Info().activity == controller.get();
                    for (AdItem item : Analytics.adItems.values()) every &= item.Info().activity == controller.get();
                    return "every router and ad item has the activity: " + every + ", box: ordered "
                            + box.ordered.size() + ", pool " + box.pool.size() + ", AdManager events "
                            + AdManager.SingletonHolder.INSTANCE._DictEvent.keySet();
                });
        return controller.get();
    }

    /**
     * One of the game's calls to Sun.
     */
    public static void call(String call, Callable<?> body) throws Exception {
        step("> " + call, body);
    }

    public static void call(String call, Runnable body) throws Exception {
        // Runnable bodies are wrapped to return null, so step prints no returned line for them.
        step("> " + call, () -> { body.run(); return null; });
    }

    /**
     * Something Android or the device does.
     */
    public static void android(String what, Runnable body) throws Exception {
        step("~ Android: " + what, () -> { body.run(); return null; });
    }

    private static void step(String title, Callable<?> body) throws Exception {
        System.out.println(title);
        printed = false;
        // An exception from the body leaves step at once, skipping the idle and the report.
        Object back = body.call();
        // Idling after the body runs work the call posted to the main looper, so those callbacks
        // print before the report.
        shadowOf(Looper.getMainLooper()).idle();
        if (back != null) {
            // Arrays go through deepToString, so an Object[] holding "a" and new int[]{1} prints
            // as [a, [1]] instead of an array identity string.
            out("returned: " + (back instanceof Object[] ? Arrays.deepToString((Object[]) back) : back));
        }
        report();
        if (!printed) {
            System.out.println("    (nothing came back)");
        }
    }

    private static String names(List<AdItem> items) {
        List<String> names = new ArrayList<>();
        for (AdItem item : items) {
            names.add(item.Name());
        }
        return names.toString();
    }

    private static void report() {
        // Walks the history in descendingIterator order and prints an entry only if its id is
        // above lastLog, raising lastLog to that id. An entry therefore prints only when its id
        // exceeds every id printed before it.
        Iterator<LogEntry> logs = LogEntry.history.descendingIterator();
        while (logs.hasNext()) {
            LogEntry entry = logs.next();
            if (entry.id > lastLog) {
                out("log: " + entry.message);
                lastLog = entry.id;
            }
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent started;
        // Loops until getNextStartedActivity returns null, taking each activity started on the
        // application since the last report.
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            out("started activity: " + started.toUri(0));
        }
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            // ScheduledAlarm objects are kept in seen, so an alarm prints once even though the
            // whole list is read on every report.
            if (seen.add(alarm)) {
                out("alarm set: at " + new Date(alarm.triggerAtTime) + " -> " + shadowOf(alarm.operation).getSavedIntent());
            }
        }
        for (StatusBarNotification posted : ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getActiveNotifications()) {
            // A new notification is expected to carry a content intent whose saved intent names a
            // component; the getShortClassName chain below needs both.
            if (seen.add(posted.getNotification())) {
                out("notification posted: id " + posted.getId() + ", title \"" + posted.getNotification().extras.getString("android.title")
                        + "\", text \"" + posted.getNotification().extras.getString("android.text") + "\", tap starts "
                        + shadowOf(posted.getNotification().contentIntent).getSavedIntent().getComponent().getShortClassName()
                        + " with " + shadowOf(posted.getNotification().contentIntent).getSavedIntent().getExtras());
            }
        }
        // Only the latest toast's text prints, so two toasts in one step give one line while the
        // stored count moves up by 2.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            out("toast: " + ShadowToast.getTextOfLatestToast());
        }
        for (ShortcutInfo shortcut : app.getSystemService(ShortcutManager.class).getPinnedShortcuts()) {
            // Shortcut ids are tracked rather than objects, so pinning the same id again later
            // does not print again.
            if (seen.add(shortcut.getId())) {
                out("shortcut pinned: " + shortcut.getShortLabel() + " -> " + shortcut.getIntent());
            }
        }
    }

    /**
     * Every printed detail passes through here, which marks the current step as having output.
     */
    private static void out(String text) {
        printed = true;
        System.out.println("    " + text);
    }

    private static void back(String text) {
        out("callback: " + text);
    }

    /**
     * Each factory returns a callback that prints its name and method as a callback line of the
     * running step, for example banner.OnError(timeout).
     */
    public static IResult result(final String name) {
        return new IResult() {
            @Override public void OnShow() { back(name + ".OnShow()"); }
            @Override public void OnClose() { back(name + ".OnClose()"); }
            @Override public void OnError(String err) { back(name + ".OnError(" + err + ")"); }
        };
    }

    public static IVideoResult video(final String name) {
        return new IVideoResult() {
            @Override public void OnReward() { back(name + ".OnReward()"); }
            @Override public void OnClose() { back(name + ".OnClose()"); }
            @Override public void OnError(String err) { back(name + ".OnError(" + err + ")"); }
        };
    }

    public static IIapResult iap(final String name) {
        return new IIapResult() {
            // deepToString prints the varargs, so OnSuccess("id", 3) on a callback named buy
            // prints buy.OnSuccess([id, 3]).
            @Override public void OnSuccess(Object... args) { back(name + ".OnSuccess(" + Arrays.deepToString(args) + ")"); }
            @Override public void OnFail(String err) { back(name + ".OnFail(" + err + ")"); }
        };
    }

    public static ILoginResult login(final String name) {
        return new ILoginResult() {
            @Override public void OnSuccess(Object... args) { back(name + ".OnSuccess(" + Arrays.deepToString(args) + ")"); }
            @Override public void OnFail(String err) { back(name + ".OnFail(" + err + ")"); }
        };
    }
}
