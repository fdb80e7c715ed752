package com.huawei.hms.game;

/**
 * The game the buoy is shown for, and the package of the game service it talks to (empty for the
 * default).
 */
public class BuoyAppInfo {
    private final String appId;
    private final String appKey;
    private final String appPackage;
    private final String targetPackage;

    public BuoyAppInfo(String appId, String appKey, String appPackage, String targetPackage) {
        this.appId = appId;
        this.appKey = appKey;
        this.appPackage = appPackage;
        this.targetPackage = targetPackage;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public String getTargetPackage() {
        return targetPackage;
    }
}
