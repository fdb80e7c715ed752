/*
 * Stand-in for the HMF task library's task (outside code that cannot be had here): a result that
 * comes later, handed to its listeners on the main looper.
 */
package OooO00o.OooO0OO.OooO0Oo.OooO00o;

import app.task.core.listener.OnFailureListener;
import app.task.core.listener.OnSuccessListener;

public abstract class OooOOO<T> {
    public abstract OooOOO<T> addOnSuccessListener(OnSuccessListener<T> listener);

    public abstract OooOOO<T> addOnFailureListener(OnFailureListener listener);
}
