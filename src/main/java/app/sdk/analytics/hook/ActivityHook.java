/*
 * Registers itself once, through the activity given to its constructor, for the lifecycle of every
 * activity of that application. Only onActivityResumed has a body: each resume overwrites both
 * static Analytics fields, so they follow whichever activity resumed last.
 */
package app.sdk.analytics.hook;

import engine.sdk.center.Analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.ViewGroup;

/**
 * Keeps Analytics.activity and Analytics.decorView on the activity in front.
 */
public class ActivityHook implements Application.ActivityLifecycleCallbacks {
    public ActivityHook(Activity activity) {
        // Registration does not replay past events, so an activity that is already resumed is
        // reported only at its next resume.
        activity.getApplication().registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Both fields are set in the same callback, so the stored decor view belongs to the stored
        // activity.
        Analytics.activity = activity;
        Analytics.decorView = (ViewGroup) activity.getWindow().getDecorView();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
