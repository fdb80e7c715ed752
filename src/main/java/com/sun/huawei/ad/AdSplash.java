/*
 * Runs the launch splash screen, which shows a privacy prompt, an age-rating overlay and a timed
 * splash ad, then hands control to the app's main activity. onCreate fills in the default
 * background, then either shows the privacy view or goes straight on. Agreeing, or a stored
 * acceptance, leads to the age overlay and, one second later, the ad load. The ad being dismissed,
 * failing on both channels, timing out, or the activity restarting all fire the Jump event
 * registered in the constructor. That event starts the main activity once and then finishes,
 * guarded by the shared _IsHasPaused flag that onStop and onRestart also set.
 */
package com.sun.huawei.ad;

import app.platform.system.alarm.AlarmScheduler;
import app.types.AdChannel;
import app.types.LogLevel;
import app.types.AdEvent;
import app.types.RouteKind;
import app.log.LogConfig;
import app.log.Logger;
import app.log.LevelLogger;
import app.api.Event;
import app.api.Action;
import app.api.AdItem;
import app.api.Dispatcher;
import app.api.EventResult;
import app.common.AppContext;
import app.event.EventHub;
import engine.sdk.center.Analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.agconnect.apms.instrument.AppInstrumentation;
import com.huawei.agconnect.apms.instrument.Instrumented;
import com.huawei.agconnect.apms.instrument.TraceManager;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.SplashView;
import com.sun.huawei.ChannelHuaWei;

import java.util.List;
import java.util.Map;

@Instrumented
public class AdSplash extends Activity implements Event, Dispatcher {

    /**
     * Milliseconds the splash ad may run before the timeout handler fires Jump: 10 * 1000 = 10000,
     * so 10 seconds.
     */
    private static final int AD_TIMEOUT = 10 * 1000;

    private static final int MSG_AD_TIMEOUT = 1001;

    /**
     * Event registry that backs AddEvent, Select and Chain, so the Jump handler added in the
     * constructor is reached through this hub.
     */
    private final EventHub _AdBase = new EventHub();
    // 在开屏的时候最小化 或者 退出弹窗
    private boolean _IsHasPaused = false;
    //超时器
    private final Handler _TimeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Jump is fired only if this window has focus when the timeout arrives; otherwise the
            // message is consumed and no retry is scheduled.
            if (hasWindowFocus()) {
                Select(AdEvent.Jump).Args();
            }
            return false;
        }
    });

    public AdSplash() {
        final AdSplash self = this;
        AddEvent(new Event() {
            @Override
            public String Name() {
                return AdEvent.Jump.name();
            }

            @Override
            public Dispatcher Chain() {
                return self;
            }

            @Override
            public EventResult Args(Object... args) {
                // The flag makes navigation run once: after the first Jump, later calls from
                // dismissal, timeout or failure do nothing until onRestart clears it. onStop also
                // sets it, which blocks Jump while the activity is stopped.
                if (!_IsHasPaused) {
                    _IsHasPaused = true;

                    String actionStr = AppContext.getString("main_activity_action");
                    Intent intent = new Intent(actionStr);
                    PackageManager pm = getPackageManager();
                    List<ResolveInfo> list = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    // When more than one activity answers the action, the first match whose
                    // package is this app replaces the implicit intent with an explicit one. For
                    // example, if two apps declare the action, ours is picked. If none is ours,
                    // the implicit intent is kept. With exactly one match, the implicit intent is
                    // used unchanged.
                    if (list != null && list.size() > 1) {   // 有多个 道入口Activity
                        for (ResolveInfo info : list) {
                            if (info.activityInfo.packageName.equals(getPackageName())) {  // find activity, set intent and exit for loop
                                Logger.log("resolve activity.. pkg name：" + info.activityInfo.packageName + " activity name:" + info.activityInfo.name);
                                intent = new Intent();
                                intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                                break;
                            }
                        }
                    } else if (list == null || list.size() <= 0) {
                        Log.e("AdSplash", "No Activity found to handle Intent. Action:" + actionStr);
                        // With no handler, startActivity would throw, so nothing is started, but
                        // the splash still finishes below.
                        intent = null;
                    }

                    if (intent != null) {
                        Logger.warn("Start activity:" + intent.toString());
                        startActivity(intent);
                    }
                    finish();
                }
                return null;
            }

            public String Desc() {
                return "广告展示完毕时，从广告界面跳转至App主界面";
            }
        });
    }

    /**
     * Sets the minimum log level from a package check, then initialises every router and every ad
     * item known to Analytics. A non-null result from the CheckPackageName route selects
     * LogLevel.None; a null result selects LogLevel.Exception.
     */
    public static void InstallApi() {
        final EventResult event = Analytics.router(RouteKind.Package)
                .Select(AdEvent.CheckPackageName)
                .Args("com.ywt.log.openywtlog");
        if (event != null) {
            LogConfig.minLevel = LogLevel.None;
            LevelLogger.log("打开日志");
        } else {
            LogConfig.minLevel = LogLevel.Exception;
            LevelLogger.log("关闭日志");
        }

        for (Map.Entry<String, AdItem> item : Analytics.routers.entrySet()) {
            item.getValue().Initialize();
        }
        for (Map.Entry<String, AdItem> item : Analytics.adItems.entrySet()) {
            item.getValue().Initialize();
        }
    }

    /**
     * Falls back to the splash ad of the AdChannel.AdMob item, passing this activity. Only that
     * item's Args callback leads on to Jump; its Error and Done callbacks do nothing, so a
     * fallback that only reports an error leaves the screen to the timeout.
     */
    private void _CallAdFailed() {
        final AdSplash self = this;
        Analytics.getAdItem(AdChannel.AdMob)
                .Select(AdEvent.eAdSplash)
                .Args(this)
                .Return(new Action() {
                    @Override
                    public void Args(Object... args) {
                        self.Select(AdEvent.Jump).Args();
                    }

                    @Override
                    public void Error(Object... args) {

                    }

                    @Override
                    public void Done(Object... args) {

                    }
                });
    }

    /**
     * Loads the splash ad into the layout's SplashView using the ad id of the HuaWei channel item.
     * An empty id skips loading and uses the fallback channel instead. Loaded does nothing, a
     * failed load uses the fallback, and dismissal fires Jump.
     */
    private void _InitAd() {
        AdParam adParam = new AdParam.Builder().build();
        SplashView splashView = findViewById(AppContext.getId("sun_splash_ad_view"));
        String adId = Analytics.getAdItem(AdChannel.HuaWei).Info().adId;
        if (adId.isEmpty()) {
            Logger.log("未在 strings.xml 上 配置 sun_ad_splash 广告id");
            _CallAdFailed();
            return;
        }
        final AdSplash self = this;
        SplashView.SplashAdLoadListener listener = new SplashView.SplashAdLoadListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
                _CallAdFailed();
            }

            @Override
            public void onAdDismissed() {
                self.Select(AdEvent.Jump).Args();
            }
        };

        // Orientation is locked before loading so the layout and the orientation value passed to
        // load stay consistent while the ad is on screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        int screenOrientation = AppContext.getScreenOrientation();
        //标题条，用于显示APP名及图标
        String title = getMyAppName();
        if (title != null) {
            LevelLogger.log("---应用名： " + title);
            TextView AppNameText = findViewById(AppContext.getId("sun_ad_title"));
            AppNameText.setText(title);
        }

        Drawable drawable = getMyAppIcon();
        if (drawable != null) {
            LevelLogger.log("----icon----存在");
            ImageView AppIcon = findViewById(AppContext.getId("sun_ad_icon"));
            AppIcon.setImageDrawable(drawable);
        }

        // The argument value is passed through as given.
        splashView.setAudioFocusType(1);

        splashView.load(adId, screenOrientation, adParam, listener);

        //设置广告超时器
        _TimeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        _TimeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT);

        // Logging and channel initialisation happen after the ad request has been issued.
        InstallApi();
    }

    /**
     * Shows the age overlay at once and defers the ad load by 1000 ms so the overlay stays visible
     * for at least one second before the splash ad starts.
     */
    private void _JumpToMainActivity() {
        startAgeDetail();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                _InitAd();
            }
        }, 1000);
    }

    /**
     * Both default images are hidden first, then only the one matching the current orientation is
     * shown. Any orientation other than portrait, landscape included, uses the landscape image and
     * slogan.
     */
    private void _LoadDefaultBg() {
        SplashView splashView = findViewById(AppContext.getId("sun_splash_ad_view"));
        ImageView portrait = findViewById(AppContext.getId("sun_image_portrait"));
        ImageView landscape = findViewById(AppContext.getId("sun_image_landscape"));

        portrait.setVisibility(View.GONE);
        landscape.setVisibility(View.GONE);

        int screenOrientation = AppContext.getScreenOrientation();
        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            portrait.setVisibility(View.VISIBLE);
            splashView.setSloganResId(AppContext.getDrawableId("sun_default_slogan"));
        } else {
            landscape.setVisibility(View.VISIBLE);
            splashView.setSloganResId(AppContext.getDrawableId("sun_default_slogan_landscape"));
        }
    }

    //设置隐私协议
    private void _ShowSimplePrivacyView(Activity act) {
        // The agreement layout is added over the existing content rather than replacing it, so the
        // splash layout stays underneath.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final View privacyView = LayoutInflater.from(act).inflate(AppContext.getLayoutId("sun_agreement_auth_simple"), null);
        act.addContentView(privacyView, layoutParams);


        TextView contentText = act.findViewById(AppContext.getId("sun_msgtextView"));
        String content = contentText.getText().toString();
        int index = content.indexOf("《隐私政策》");
        SpannableString spanableInfo = new SpannableString(content);
        //设置部分字体点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                LevelLogger.log("按钮2点击---");
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Each click adds a new terms page over the content; its back button removes only
                // the page added by that click.
                final View page = LayoutInflater.from(act).inflate(AppContext.getLayoutId("terms_and_conditions_diaplay_page"), null);
                act.addContentView(page, layoutParams);
                WebView webContent = act.findViewById(AppContext.getId("terms_and_conditions_web_content"));

                webContent.loadUrl("https://cdn.example/ysxy_cn/adh/adhysxy.html");
                Button back = act.findViewById(AppContext.getId("terms_and_conditions_back"));
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ViewGroup vp = (ViewGroup) page.getParent();
                        vp.removeView(page);
                    }
                });
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(true);
            }
        };
        // The span length 6 equals the length of the six-character marker found above, so only
        // that marker becomes a blue, underlined link.
        spanableInfo.setSpan(clickableSpan, index, index + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentText.setText(spanableInfo);
        //步骤2：设置LinkMovementMethod
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        final Button agree = act.findViewById(AppContext.getId("agree"));
        final Button refuse = act.findViewById(AppContext.getId("refuse"));

        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LevelLogger.log("--同意按钮点击---");
                privacyView.setVisibility(View.GONE);

                //保存
                SharedPreferences sharedPreferences = AlarmScheduler.preferences = AdSplash.this.getSharedPreferences("TableConfig", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("privacy_key", "1");
                editor.commit();
                _JumpToMainActivity();
            }
        });

        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LevelLogger.log("--拒绝按钮点击---");
                // Refusing ends the whole process immediately instead of only finishing this
                // activity.
                System.exit(0);
            }
        });
    }

    /**
     * Returns null when the package lookup or icon load throws, and the caller then leaves the
     * icon view unchanged.
     */
    private Drawable getMyAppIcon() {
        try {
            PackageManager pm = getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(getPackageName(), 0);
            return info.loadIcon(pm);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The label is read from labelRes; if no label resource exists the lookup throws and null is
     * returned, so the title view keeps its layout text.
     */
    private String getMyAppName() {
        try {
            PackageManager pm = getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(getPackageName(), 0);
            return getResources().getString(info.labelRes);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    //以下为年龄段提示
    private void startAgeDetail() {
        // The overlay is shown only for a non-empty value other than "0". Only "8", "12" and "16"
        // set an icon; any other value shows the overlay with the registration and owner texts but
        // no icon.
        String strAgeType = AppContext.getString("sun_age_type");
        if (TextUtils.isEmpty(strAgeType) == false) {
            if (strAgeType.equals("0") == false) {
                //存在
                LevelLogger.log("  -- jump to MainActivity --" + strAgeType);

                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View ageView = LayoutInflater.from(this).inflate(AppContext.getLayoutId("sun_activity_age"), null);
                this.addContentView(ageView, layoutParams);

                ImageView AgeIcon = ageView.findViewById(AppContext.getId("image_age_icon_land"));
                TextView software = ageView.findViewById(AppContext.getId("tv_software_num_land"));
                TextView copyright = ageView.findViewById(AppContext.getId("tv_copyright_owner_land"));

                software.setText("软著登记号: " + AppContext.getString("sun_software_num"));
                copyright.setText("著作权人: " + AppContext.getString("sun_copyright_owner"));
                if (strAgeType.equals("8")) {
                    AgeIcon.setImageDrawable(getResources().getDrawable(AppContext.getDrawableId("age_tip_8")));
                } else if (strAgeType.equals("12")) {
                    AgeIcon.setImageDrawable(getResources().getDrawable(AppContext.getDrawableId("age_tip_12")));
                } else if (strAgeType.equals("16")) {
                    AgeIcon.setImageDrawable(getResources().getDrawable(AppContext.getDrawableId("age_tip_16")));
                }
            }
        }
    }

    @Override
    public Event AddEvent(Event event) {
        return _AdBase.AddEvent(event);
    }

    public boolean IsHasEvent(AdEvent eventID) {
        return _AdBase.IsHasEvent(eventID);
    }

    @Override
    public String Name() {
        return AdEvent.eAdSplash.name();
    }

    @Override
    public Dispatcher Chain() {
        return _AdBase;
    }

    @Override
    public Event Select(AdEvent eventID) {
        return _AdBase.Select(eventID);
    }

    /**
     * This activity's own Args returns a result whose Return ignores the action, so calls routed
     * to it as an event have no effect.
     */
    @Override
    public EventResult Args(Object... args) {
        return new EventResult() {
            @Override
            public void Return(Action action) {
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        TraceManager.startActivityTrace(this.getClass().getName());
        super.onCreate(savedInstanceState);
        Logger.log("AdSplash Initialize()");
        // Registers this activity with the channel as the event named eAdSplash before any layout
        // work.
        ChannelHuaWei.I.AddEvent(this);

        setContentView(AppContext.getLayoutId("sun_activity_splash"));
        _LoadDefaultBg();

        // An empty stored privacy value shows the agreement view. Any non-empty value skips it and
        // goes straight to the age overlay and delayed ad load.
        String strPrivacy = AlarmScheduler.getPreferenceString(this, "privacy_key");
        if (TextUtils.isEmpty(strPrivacy))
            _ShowSimplePrivacyView(this);
        else
            _JumpToMainActivity();
        AppInstrumentation.onActivityCreateEnd();
    }

    @Override
    public void onRestart() {
        AppInstrumentation.onActivityRestartBegin(this.getClass().getName());
        super.onRestart();
        // Returning to this activity after it was stopped clears the once-only guard and fires
        // Jump at once, so the user is taken to the main activity instead of seeing the splash
        // again.
        _IsHasPaused = false;
        Select(AdEvent.Jump).Args();
        AppInstrumentation.onActivityRestartEnd();
    }

    @Override
    public void onStop() {
        // A timeout that fired while stopped would otherwise try to navigate from the background;
        // removing it and raising the flag keeps Jump idle until onRestart.
        _TimeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        _IsHasPaused = true;
        super.onStop();
    }

    public String Desc() {
        return "闪屏";
    }

    @Override
    public void onResume() {
        AppInstrumentation.onActivityResumeBegin(this.getClass().getName());
        super.onResume();
        AppInstrumentation.onActivityResumeEnd();
    }

    @Override
    public void onStart() {
        AppInstrumentation.onActivityStartBegin(this.getClass().getName());
        super.onStart();
        AppInstrumentation.onActivityStartEnd();

    }
}
