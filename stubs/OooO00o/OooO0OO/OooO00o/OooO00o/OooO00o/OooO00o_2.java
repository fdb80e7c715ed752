/*
 * Stand-in for AppGallery's home-country task (outside code that cannot be had here; AppGallery is
 * a host): run off the main thread, it answers the country of the device's locale.
 */
package OooO00o.OooO0OO.OooO00o.OooO00o.OooO00o;

import OooO00o.OooO0OO.OooO0Oo.OooO00o.OooOOOO;

import android.content.Context;

public class OooO00o_2 implements Runnable {
    private final OooOOOO<String> completionSource;
    private final Context context;

    /** extra and flag change nothing in a lookup from the locale. */
    public OooO00o_2(OooOOOO<String> completionSource, Context context, String extra, boolean flag) {
        this.completionSource = completionSource;
        this.context = context;
    }

    @Override
    public void run() {
        completionSource.OooO00o.setResult(context.getResources().getConfiguration().getLocales().get(0).getCountry());
    }
}
