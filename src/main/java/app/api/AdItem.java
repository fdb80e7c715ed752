package app.api;

import android.app.Activity;
import android.content.Context;

import config.TimeUtil;

/**
 * A module, provider or ad channel: events by name plus the app's context, activity and lifecycle.
 */
public interface AdItem extends Event, Dispatcher {
    void InitContext(Context context);

    void InitActivity(Activity activity);

    AdItem Initialize();

    TimeUtil Info();

    void OnResume();

    void OnPause();
}
