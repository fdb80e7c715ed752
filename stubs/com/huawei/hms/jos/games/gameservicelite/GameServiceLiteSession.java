/*
 * Stand-in for the HMS game kit's check session (outside code that cannot be had here): whether a
 * check is processing, and the callers waiting for its result.
 */
package com.huawei.hms.jos.games.gameservicelite;

import OooO00o.OooO0OO.OooO0Oo.OooO00o.OooOOOO;

import java.util.ArrayList;
import java.util.List;

public class GameServiceLiteSession {
    private static final GameServiceLiteSession INSTANCE = new GameServiceLiteSession();

    private final List<OooOOOO<Void>> waiting = new ArrayList<>();
    private boolean processing;

    public static GameServiceLiteSession getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isProcessing() {
        return processing;
    }

    public synchronized void setProcessing(boolean processing) {
        this.processing = processing;
    }

    public synchronized void addTaskCompletionSource(OooOOOO<Void> source) {
        waiting.add(source);
    }

    /** The check finished: every waiting caller gets its result and the flag clears. */
    synchronized void finish() {
        for (OooOOOO<Void> source : waiting) source.OooO00o.setResult(null);
        waiting.clear();
        processing = false;
    }
}
