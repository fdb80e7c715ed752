/*
 * Gives every subclass no-op lifecycle hooks, the name None until a subclass sets _Name, and one
 * TimeUtil per instance. InitActivity hands the activity to that TimeUtil, and Activity() reads it
 * back from the same object.
 */
package app.sdk.core.base;

import app.api.AdItem;
import app.event.EventHub;
import app.types.AdEvent;
import config.TimeUtil;

import android.app.Activity;
import android.content.Context;

/**
 * The base of modules, providers and channels: a named event hub with its own info.
 */
public class BaseManager extends EventHub implements AdItem {
    /**
     * Name() returns this field as it is, so a subclass that never assigns it reports None.
     */
    protected String _Name = AdEvent.None.name();
    private final TimeUtil _Info = new TimeUtil();

    @Override
    public String Name() {
        return _Name;
    }

    @Override
    public TimeUtil Info() {
        return _Info;
    }

    public Activity Activity() {
        return _Info.activity;
    }

    @Override
    public void InitContext(Context context) {
    }

    @Override
    public void InitActivity(Activity activity) {
        _Info.setActivity(activity);
    }

    @Override
    public AdItem Initialize() {
        // Returns the same object, so a call can be chained directly after construction.
        return this;
    }

    public void CheckInitialize() {
    }

    @Override
    public void OnResume() {
    }

    @Override
    public void OnPause() {
    }
}
