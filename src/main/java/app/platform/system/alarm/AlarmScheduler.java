package app.platform.system.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.sun.from_base.notify.AlarmReceiver;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's stored values (preferences "TableConfig") and its alarms.
 */
public class AlarmScheduler {
    public static SharedPreferences preferences;

    /**
     * The stored text of that key, or "" when absent.
     */
    public static String getPreferenceString(Context context, String key) {
        return context.getSharedPreferences("TableConfig", Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * At triggerTime, AlarmReceiver gets TIMER_ACTION with these extras. An alarm of the same id is
     * replaced.
     */
    public static void schedule(Context context, int id, long triggerTime, HashMap<String, Serializable> extras) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.setAction("TIMER_ACTION");
        for (Map.Entry<String, Serializable> extra : extras.entrySet()) {
            intent.putExtra(extra.getKey(), extra.getValue());
        }
        PendingIntent pi = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTime, pi);
    }
}
