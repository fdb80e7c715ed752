package config;

import android.app.Activity;

import java.util.Calendar;

/**
 * Static: the SDK's start time, its limits from config and its state. An instance is a channel's
 * info: its ad id and activity.
 */
public class TimeUtil {
    private static final long startMillis = System.currentTimeMillis();
    public static int[] timeParts;
    public static int[] limits = new int[2];
    public static boolean ready;
    public static boolean busy;

    static {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startMillis);
        timeParts = new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND), calendar.get(Calendar.MILLISECOND)};
    }

    public String adId = "";
    public Activity activity;

    /**
     * Seconds since the SDK started.
     */
    public static long elapsed() {
        return (System.currentTimeMillis() - startMillis) / 1000;
    }

    public static void setBusy(boolean value) {
        busy = value;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
