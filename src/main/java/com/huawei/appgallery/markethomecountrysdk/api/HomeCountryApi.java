/*
 * Looks up the home country and returns an OooOOO<String>, read from a fresh OooOOOO, that carries
 * the outcome. The work itself is wrapped in OooO00o_2 together with the completion object,
 * context, extra string and flag, and handed to OooOo.OooO0OO. Callers get either the result or
 * the failure from the returned object.
 */
package com.huawei.appgallery.markethomecountrysdk.api;

import OooO00o.OooO0OO.OooO00o.OooO00o.OooO00o.OooO00o_2;
import OooO00o.OooO0OO.OooO0Oo.OooO00o.OooOOO;
import OooO00o.OooO0OO.OooO0Oo.OooO00o.OooOOOO;
import OooO00o.OooO0OO.OooO0Oo.OooO00o.OooOo;

import android.content.Context;

public class HomeCountryApi
{
  public static OooOOO<String> getHomeCountry(Context context, String extra, boolean flag)
  {
    // The field OooO00o is both failed on the null path and returned at the end, so both branches
    // give the caller this one object.
    OooOOOO<String> completionSource = new OooOOOO<>();
    // Without a context the task fails at once; otherwise the lookup runs asynchronously.
    if (context == null) {
      // The message text is the only detail callers get for this failure, and no lookup work is
      // handed off.
      completionSource.OooO00o.OooO0O0(new Exception("context is null"));
    } else {
      // extra and flag pass through unchanged; this method does not check them, so a null extra is
      // not rejected here.
      OooOo.OooO0OO(new OooO00o_2(completionSource, context, extra, flag));
    }
    return completionSource.OooO00o;
  }
}
