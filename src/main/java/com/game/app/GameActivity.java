/*
 * Forwards each lifecycle callback of the activity to the matching static Sun method. For
 * creation, resume, pause, activity results and permission results, Sun runs after the framework's
 * own handling. For key presses and destruction, Sun runs before it, so Sun sees the activity
 * before it is torn down.
 */
package com.game.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.sun.sdk.Sun;

/**
 * The game's main activity: starts the SDK and hands it the activity's lifecycle.
 */
public class GameActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // By the time this runs, the application's onCreate has already called Sun.Launch, so
        // Initialize comes after Launch.
        Sun.Initialize(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Sun.OnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Sun.OnPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Sun.OnActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sun's handling does not decide the result: the key is always passed on to the default
        // handling, and that handling's return value is returned.
        Sun.OnKeyDown(keyCode, event);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        Sun.OnDestory();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Sun.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
