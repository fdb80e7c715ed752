/*
 * Stand-in for the HMF task library's failure listener (outside code that cannot be had here).
 */
package app.task.core.listener;

public interface OnFailureListener {
    void onFailure(Exception e);
}
