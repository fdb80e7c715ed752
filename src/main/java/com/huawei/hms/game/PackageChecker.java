/*
 * Holds two package queries. The instance method uses the context given at construction, while the
 * static check takes a context on each call and walks the running processes.
 */
package com.huawei.hms.game;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

public class PackageChecker {
    private final Context context;

    public PackageChecker(Context context) {
        this.context = context;
    }

    /**
     * The installed version code of that package, or -1 when it is not installed.
     */
    public int getVersionCode(String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // An uninstalled package turns into -1 instead of an exception reaching the caller.
            return -1;
        }
    }

    /**
     * True unless a running process of that package is in the foreground.
     */
    public static boolean isInBackground(Context context, String packageName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        // getRunningAppProcesses can return null; then no process matches and the package counts
        // as in the background.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Matching needs the process name to equal the package name exactly, so a process
                // whose name adds a suffix to the package never counts.
                if (process.processName.equals(packageName)
                        && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return false;
                }
            }
        }
        return true;
    }
}
