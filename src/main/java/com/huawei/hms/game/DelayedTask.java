package com.huawei.hms.game;

/**
 * A Runnable that RedInfoRequester.postDelayed runs after its delay.
 */
public abstract class DelayedTask implements Runnable {
    public long delayMillis = 1000;
}
