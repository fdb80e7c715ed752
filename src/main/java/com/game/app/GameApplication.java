package com.game.app;

import android.app.Application;

import com.sun.sdk.Sun;

/**
 * The app's start: registers the SDK's modules and channels.
 */
public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Sun.Launch(this);
    }
}
