/*
 * Runs the whole game start as one Robolectric test. Play.startApp brings up the splash and
 * GameActivity. Each game call to Sun then goes through Play.call, and each Android-side event
 * goes through Play.android, so both are printed with what they produced. The order matters.
 * Pausing schedules the alarms that are fired next. Firing them posts the notification whose tap
 * intent is read before the activity is destroyed. That intent then starts GameActivity again.
 */
package examples;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.game.app.GameActivity;
import com.game.app.R;
import com.sun.common.infos.CustomInfo;
import com.sun.common.infos.InnerAdInfo;
import com.sun.common.infos.NotifyInfo;
import com.sun.core.box.info.BoxInfo;
import com.sun.core.box.info.BoxType;
import com.sun.sdk.Sun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import testing.SunTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric: Android creates GameApplication and GameActivity, then this
 * plays the game's scripts, calling Sun's methods in turn. Each call is printed with what came back.
 */
@RunWith(SunTestRunner.class)
public class AppStart {
    @Test
    public void run() throws Exception {
        final GameActivity activity = Play.startApp();
        final Application app = activity.getApplication();

        // Registered before the box and jump calls, so com.game.one resolves as an installed,
        // launchable app while com.game.two stays unknown for the second jump.
        Play.android("com.game.one is installed", () -> install(app, "com.game.one"));
        // OnGetBoxInfo returns BoxInfo objects, and describe turns them into readable lines, which
        // Play's step prints as the returned value.
        Play.call("Sun.OnGetBoxInfo(3, \"home\", BoxType.Icon)", () -> describe(Sun.OnGetBoxInfo(3, "home", BoxType.Icon)));
        Play.call("Sun.OnGetBoxInfo(1, \"popup\", BoxType.Popup)", () -> describe(Sun.OnGetBoxInfo(1, "popup", BoxType.Popup)));
        Play.call("Sun.OnJumpToApp(\"com.game.one\", \"home\", BoxType.Icon)", () -> Sun.OnJumpToApp("com.game.one", "home", BoxType.Icon));
        Play.call("Sun.OnJumpToApp(\"com.game.two\")", () -> Sun.OnJumpToApp("com.game.two"));
        Play.call("Sun.OnEvent(\"level_up\", {level=3})", () -> Sun.OnEvent("level_up", Collections.singletonMap("level", "3")));
        Play.call("Sun.ShowToast(\"Welcome back\")", () -> Sun.ShowToast("Welcome back"));
        Play.call("Sun.AddShortCutIcon(\"Game\", R.drawable.sun_icon_1, GameActivity.class)",
                () -> Sun.AddShortCutIcon("Game", R.drawable.sun_icon_1, GameActivity.class));
        Play.call("Sun.SetINNERAdInfo(new InnerAdInfo())", () -> Sun.SetINNERAdInfo(new InnerAdInfo()));
        Play.call("Sun.OnNoneAdListen(noneAd)", () -> Sun.OnNoneAdListen(Play.iap("noneAd")));
        Play.call("Sun.AddNotifyInfos([\"Daily gift\", \"Energy full\"])", () -> Sun.AddNotifyInfos(Arrays.asList(
                notify("Daily gift", "Your gift is waiting"), notify("Energy full", "Come back and play"))));

        // Calls that no module handles: each ends in the None result and nothing comes back.
        Play.call("Sun.LoadVideo(load)", () -> Sun.LoadVideo(Play.iap("load")));
        Play.call("Sun.ShowFloatAd(float)", () -> Sun.ShowFloatAd(Play.result("float")));
        Play.call("Sun.CloseFloatAd()", () -> Sun.CloseFloatAd());
        Play.call("Sun.ShowNative(native)", () -> Sun.ShowNative(Play.result("native")));
        Play.call("Sun.ShowImplantNative(new CustomInfo(), implant)", () -> Sun.ShowImplantNative(new CustomInfo(), Play.result("implant")));
        Play.call("Sun.CloseImplantNative()", () -> Sun.CloseImplantNative());
        Play.call("Sun.OnGetConfig(config)", () -> Sun.OnGetConfig(Play.iap("config")));

        // The other parts of the game's calls, one line each (their classes are in this package):
        // pay and sign-in (PayPart.run(activity)), then ads (AdsPart.run(activity)).
        PayPart.run(activity);
        AdsPart.run(activity);

        // The shared controller is what drives GameActivity.onPause here; the next step fires
        // whatever alarms are scheduled by then.
        Play.android("the game goes to the background: GameActivity.onPause -> Sun.OnPause", () -> Play.controller.pause());
        final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        Play.android("the alarm time comes: the alarms fire", () -> {
            // The scheduled list is copied first, so the loop walks a fixed snapshot even if
            // firing an alarm changes the shadow's list.
            for (ShadowAlarmManager.ScheduledAlarm alarm : new ArrayList<>(shadowOf(alarms).getScheduledAlarms())) {
                shadowOf(alarms).fireAlarm(alarm);
            }
        });
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the first active notification's content intent before the activity is torn down;
        // if firing the alarms posted no notification, the [0] index throws
        // ArrayIndexOutOfBoundsException.
        Intent tapped = shadowOf(notifications.getActiveNotifications()[0].getNotification().contentIntent).getSavedIntent();
        Play.android("the game is closed: GameActivity.onStop, onDestroy -> Sun.OnDestory", () -> Play.controller.stop().destroy());
        Play.startActivity("the player taps the first notification", tapped);
    }

    /**
     * Makes a package look installed and launchable to the shadow package manager. For
     * com.game.one it adds the activity com.game.one.Main with a MAIN/LAUNCHER filter, which is
     * what launcher-intent lookups match.
     */
    private static void install(Application app, String pkg) {
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        packages.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, launcher);
    }

    /**
     * Builds one NotifyInfo for AddNotifyInfos. The text goes into subText, and every notice gets
     * the same icon and GameActivity as the class to open.
     */
    private static NotifyInfo notify(String title, String text) {
        NotifyInfo info = new NotifyInfo();
        info.title = title;
        info.subText = text;
        info.icon = R.drawable.sun_icon_1;
        info.activityClass = GameActivity.class;
        return info;
    }

    /**
     * Gives one line per BoxInfo, cutting the Base64 icon to its first 30 characters. Math.min
     * keeps substring in range for shorter icons: a 12-character icon prints whole, followed by
     * "...". An empty list gives an empty list.
     */
    private static List<String> describe(List<BoxInfo> box) {
        List<String> lines = new ArrayList<>();
        for (BoxInfo info : box) {
            lines.add(info.PkgeName + " (" + info.AppName + ", " + info.SimName + ") installed=" + info.IsInstall
                    + " icon=" + info.IconBase64.substring(0, Math.min(30, info.IconBase64.length())) + "...");
        }
        return lines;
    }
}
