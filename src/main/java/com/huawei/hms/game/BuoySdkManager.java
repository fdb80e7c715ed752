package com.huawei.hms.game;

import java.util.HashMap;
import java.util.Map;

/**
 * The package of the game service the buoy talks to, the game's package, and the listeners of the
 * game service's dialogs, by name.
 */
public class BuoySdkManager {
    private static BuoySdkManager instance;
    private String packageName;
    private String appPackage;
    private final Map<String, DialogListener> listeners = new HashMap<>();

    public interface DialogListener {
        void onResult(int code, String data);
    }

    public static synchronized BuoySdkManager getInstance() {
        if (instance == null) {
            instance = new BuoySdkManager();
        }
        return instance;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public void registerListener(String name, DialogListener listener) {
        listeners.put(name, listener);
    }

    /**
     * The dialog has finished: its listeners have nothing more to hear.
     */
    public void onFinishDialogSuccess() {
        BuoyLog.info("BuoySdkManager", "dialog finished, listeners: " + listeners.keySet());
        listeners.clear();
    }
}
