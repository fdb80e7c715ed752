package com.huawei.hms.game;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The timeout after which a hidden buoy comes back: one at a time, cancellable.
 */
public class AutoHideManager {
    private static AutoHideManager instance;
    public static final long TIMEOUT_MILLIS = 10 * 60 * 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pending;

    public interface Listener {
        void onTimeout();
    }

    public static synchronized AutoHideManager getInstance() {
        if (instance == null) {
            instance = new AutoHideManager();
        }
        return instance;
    }

    /**
     * False while a timeout is already running, so a later hide does not restart it.
     */
    public boolean isEnabled(Context context) {
        return pending == null;
    }

    public void schedule(final Listener listener) {
        cancel();
        pending = new Runnable() {
            @Override
            public void run() {
                pending = null;
                listener.onTimeout();
            }
        };
        handler.postDelayed(pending, TIMEOUT_MILLIS);
    }

    public void cancel() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }
}
