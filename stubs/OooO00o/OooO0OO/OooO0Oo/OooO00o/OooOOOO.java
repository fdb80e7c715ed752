/*
 * Stand-in for the HMF task library's completion source (outside code that cannot be had here):
 * the task it completes is its field OooO00o.
 */
package OooO00o.OooO0OO.OooO0Oo.OooO00o;

import OooO00o.OooO0OO.OooO0Oo.OooO00o.OooOoO0.OooOO0O;

public class OooOOOO<T> {
    public final OooOO0O<T> OooO00o = new OooOO0O<T>();
}
