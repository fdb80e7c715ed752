/*
 * Stand-in for the HMF task library's task implementation (outside code that cannot be had here).
 * setResult completes it, OooO0O0 fails it; each listener hears the outcome once, on the main
 * looper, whether it was added before or after.
 */
package OooO00o.OooO0OO.OooO0Oo.OooO00o.OooOoO0;

import OooO00o.OooO0OO.OooO0Oo.OooO00o.OooOOO;
import app.task.core.listener.OnFailureListener;
import app.task.core.listener.OnSuccessListener;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's task, this stub offers no getter for the result, the exception or whether
 * it is complete; callers learn the outcome only through the two listener methods.
 */
public class OooOO0O<T> extends OooOOO<T> {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnSuccessListener<T>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public void setResult(T value) {
        synchronized (this) {
            if (complete) return;
            complete = true;
            result = value;
        }
        mainHandler.post(this::dispatch);
    }

    public void OooO0O0(Exception e) {
        synchronized (this) {
            if (complete) return;
            complete = true;
            exception = e;
        }
        mainHandler.post(this::dispatch);
    }

    private void dispatch() {
        List<OnSuccessListener<T>> successes;
        List<OnFailureListener> failures;
        synchronized (this) {
            successes = new ArrayList<>(successListeners);
            failures = new ArrayList<>(failureListeners);
            successListeners.clear();
            failureListeners.clear();
        }
        if (exception == null) {
            for (OnSuccessListener<T> listener : successes) listener.onSuccess(result);
        } else {
            for (OnFailureListener listener : failures) listener.onFailure(exception);
        }
    }

    @Override
    public OooOOO<T> addOnSuccessListener(OnSuccessListener<T> listener) {
        synchronized (this) {
            successListeners.add(listener);
            if (!complete) return this;
        }
        mainHandler.post(this::dispatch);
        return this;
    }

    @Override
    public OooOOO<T> addOnFailureListener(OnFailureListener listener) {
        synchronized (this) {
            failureListeners.add(listener);
            if (!complete) return this;
        }
        mainHandler.post(this::dispatch);
        return this;
    }
}
