/*
 * Registered as the Package router with two events, both taking the package name as args[0].
 * CheckPackageName asks its own InstallChecker, built from the constructor's context. JumpToApp
 * also needs the calling Activity as args[1], and it returns Ok once the activity has been
 * started.
 */
package engine.sdk.center.module;

import app.api.EventHandler;
import app.api.EventResult;
import app.event.EventHub;
import app.sdk.core.base.BaseManager;
import app.types.AdEvent;
import app.types.RouteKind;
import sdk.base.common.pkg.InstallChecker;
import util.StringUtil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * The Package module: whether a package is installed, and the jump to another app.
 */
public class ContextModule extends BaseManager {
    private final InstallChecker _Checker;

    public ContextModule(Context context) {
        _Name = RouteKind.Package.name();
        _Checker = new InstallChecker(context);
        final ContextModule self = this;
        // Ok when the package is installed, null when not.
        AddEvent(EventHub.IEventInfo(AdEvent.CheckPackageName.name(), "CheckPackageName", new EventHandler() {
            @Override
            public EventResult Args(Object... args) {
                String pkg = (String) args[0];
                if (_Checker.isInstalled(pkg)) {
                    return Ok(self, StringUtil.concat("installed: ", pkg));
                }
                // Returns null, not a None or Error result, so callers must null-check what comes
                // back.
                return null;
            }
        }));
        // Starts the app, or its store page when it cannot be started.
        AddEvent(EventHub.IEventInfo(AdEvent.JumpToApp.name(), "JumpToApp", new EventHandler() {
            @Override
            public EventResult Args(Object... args) {
                String pkg = (String) args[0];
                Activity activity = (Activity) args[1];
                Intent intent = activity.getPackageManager().getLaunchIntentForPackage(pkg);
                if (intent == null) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(StringUtil.concat("market://details?id=", pkg)));
                }
                activity.startActivity(intent);
                // The Ok message holds the intent's toString, so it shows which of the two intents
                // was started.
                return Ok(self, StringUtil.concat("JumpToApp ", intent));
            }
        }));
    }
}
