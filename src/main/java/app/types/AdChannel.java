package app.types;

/**
 * Names of the ad channels and of the ad manager.
 */
public enum AdChannel {
    AdMgr,
    HuaWei,
    TopOn,
    AdFly,
    AdMob
}
