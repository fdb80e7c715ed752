/*
 * Tests the AdSplash activity: first-run consent with its policy page, the age notice, backgrounds
 * chosen by orientation, and the timed jump to the game's MAIN action. Consent is the value "1"
 * under privacy_key in TableConfig preferences, and consented() presets it to take the later-run
 * path. jumpedTo gives the next started intent's action, with " finished" appended when the splash
 * is finishing, or null when nothing started. Time is advanced with idleFor on the main looper.
 */
package com.sun.huawei.ad;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.AppContext;
import app.log.LogConfig;
import app.types.LogLevel;

import java.security.Permission;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import testing.SunTestRunner;

@RunWith(SunTestRunner.class)
public class AdSplashTest {
    private static int id(String name) {
        return AppContext.getId(name);
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void consented() {
        // commit() writes synchronously, so an activity built right after this sees consent.
        RuntimeEnvironment.getApplication().getSharedPreferences("TableConfig", 0).edit().putString("privacy_key", "1").commit();
    }

    private static String jumpedTo(AdSplash splash) {
        android.content.Intent next = shadowOf(splash).getNextStartedActivity();
        // For example, "com.game.app.MAIN finished" means the game was started and the splash
        // closed itself.
        return next == null ? null : next.getAction() + (splash.isFinishing() ? " finished" : "");
    }

    @Test
    public void firstRunConsentPolicyAgreeAgeNoticeSplashThenGame() {
        AdSplash splash = Robolectric.buildActivity(AdSplash.class).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(id("sun_image_portrait")).getVisibility());
        assertEquals(View.GONE, splash.findViewById(id("sun_image_landscape")).getVisibility());
        TextView text = splash.findViewById(id("sun_msgtextView"));
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
        WebView page = splash.findViewById(id("terms_and_conditions_web_content"));
        assertEquals("https://cdn.example/ysxy_cn/adh/adhysxy.html", shadowOf(page).getLastLoadedUrl());
        splash.findViewById(id("terms_and_conditions_back")).performClick();
        // Back removes the WebView from the hierarchy and the consent buttons are visible again.
        assertNull(splash.findViewById(id("terms_and_conditions_web_content")));
        assertTrue(splash.findViewById(id("agree")).isShown());

        splash.findViewById(id("agree")).performClick();
        assertEquals("1", splash.getSharedPreferences("TableConfig", 0).getString("privacy_key", ""));
        assertEquals("软著登记号: 2026SR000001", ((TextView) splash.findViewById(id("tv_software_num_land"))).getText().toString());
        idle(3);
        // Nothing starts within 3 seconds of agreeing; by 5 seconds the game has started, so the
        // jump falls in between.
        assertNull(jumpedTo(splash));
        idle(2);
        assertEquals("com.game.app.MAIN finished", jumpedTo(splash));
    }

    @Test
    public void ageNoticeIconFollowsTheAgeType() {
        // the age type, then the colour of the icon's placeholder, 0 for none, null for no notice
        Object[][] cases = {{"8", 0xff3caa3c}, {"16", 0xffdc8c1e}, {"99", 0}, {"0", null}, {"", null}};
        final Resources base = RuntimeEnvironment.getApplication().getResources();
        // Resolved from the real resources once, so the override below can tell this one string
        // apart.
        final int ageId = base.getIdentifier("sun_age_type", "string", "com.game.app");
        consented();
        for (final Object[] c : cases) {
            // Replaces the static AppContext.context so that only sun_age_type resolves to the
            // case's value; every other id falls through to the real resources.
            AppContext.context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
                @Override
                public Resources getResources() {
                    return new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                        @Override
                        public String getString(int id) {
                            return id == ageId ? (String) c[0] : base.getString(id);
                        }
                    };
                }
            };
            ImageView icon = Robolectric.buildActivity(AdSplash.class).setup().get().findViewById(id("image_age_icon_land"));
            // null when the layout has no icon view, 0 when the view has no drawable, otherwise
            // the colour of the top-left pixel. "99" expects 0, while "0" and "" expect null.
            Object colour = icon == null ? null : icon.getDrawable() == null ? 0 : ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(0, 0);
            assertEquals((String) c[0], c[1], colour);
        }
        // Puts the shared static context back for later tests.
        AppContext.context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void refuseExitsWithoutStoringConsent() {
        AdSplash splash = Robolectric.buildActivity(AdSplash.class).setup().get();
        // Turns System.exit into a SecurityException carrying the status, so the click can be
        // observed. The empty checkPermission lets every other check pass.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission p) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            splash.findViewById(id("refuse")).performClick();
            fail();
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        // Refusing leaves privacy_key unset, read back as the empty default.
        assertEquals("", splash.getSharedPreferences("TableConfig", 0).getString("privacy_key", ""));
    }

    @Test
    public void laterRunSkipsConsentAndTheBackgroundFollowsTheOrientation() {
        consented();
        // The qualifier is set before building, so the activity starts in landscape.
        RuntimeEnvironment.setQualifiers("land");
        AdSplash splash = Robolectric.buildActivity(AdSplash.class).setup().get();
        assertNull(splash.findViewById(id("agree")));
        assertEquals(View.VISIBLE, splash.findViewById(id("sun_image_landscape")).getVisibility());
        assertEquals(View.GONE, splash.findViewById(id("sun_image_portrait")).getVisibility());
        // With consent already stored, 5 seconds from launch suffice for the jump.
        idle(5);
        assertEquals("com.game.app.MAIN finished", jumpedTo(splash));
    }

    @Test
    public void theTimeoutJumpsOnOnlyWithFocus() {
        consented();
        ActivityController<AdSplash> controller = Robolectric.buildActivity(AdSplash.class).setup();
        // The private _TimeoutHandler is read by reflection, and message 1001 is dispatched
        // directly to fire the timeout without waiting.
        Handler timeout = ReflectionHelpers.getField(controller.get(), "_TimeoutHandler");
        // Without focus the timeout starts nothing; once focus returns, the same message starts
        // the game and finishes the splash.
        controller.windowFocusChanged(false);
        timeout.dispatchMessage(Message.obtain(timeout, 1001));
        assertNull(jumpedTo(controller.get()));
        controller.windowFocusChanged(true);
        timeout.dispatchMessage(Message.obtain(timeout, 1001));
        assertEquals("com.game.app.MAIN finished", jumpedTo(controller.get()));
    }

    @Test
    public void restartJumpsOnAtOnce() {
        consented();
        ActivityController<AdSplash> controller = Robolectric.buildActivity(AdSplash.class).setup();
        // Stopping and restarting jumps on without any idle.
        controller.pause().stop().restart();
        assertEquals("com.game.app.MAIN finished", jumpedTo(controller.get()));
    }

    @Test
    public void installApiTurnsLoggingOnOnlyWithTheLogPackage() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.ywt.log.openywtlog";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        AdSplash.InstallApi();
        // With the package installed, minLevel ends as None; after it is removed, the same call
        // leaves Exception.
        assertEquals(LogLevel.None, LogConfig.minLevel);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage(info.packageName);
        AdSplash.InstallApi();
        assertEquals(LogLevel.Exception, LogConfig.minLevel);
    }
}
