/*
 * Stand-in for the HMF task library's success listener (outside code that cannot be had here).
 */
package app.task.core.listener;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
