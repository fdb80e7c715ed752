/*
 * Stand-in for the HMF task library's executors (outside code that cannot be had here):
 * OooO0OO runs work off the main thread.
 */
package OooO00o.OooO0OO.OooO0Oo.OooO00o;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OooOo {
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    public static void OooO0OO(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }
}
