/*
 * Manages one floating buoy window over an app. startBuoy stores the context, app info and create
 * mode, and refreshBuoy then uses the stored hide events to show the window, keep it hidden, or
 * ask for overlay permission. Every window change goes through sendWindowMessage into one
 * main-looper Handler, whose codes 1, 2, 3, 1001 and 1002 refresh the view, update its red mark,
 * show a toast, add the view or remove it. Red-mark and gamebox replies arrive in callbacks that
 * parse JSON and post messages back to that handler. buoyView and layoutParams are shared state:
 * showSmallBuoy builds them under windowLock, and they are cleared when adding fails or the window
 * is removed.
 */
package com.huawei.hms.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import com.huawei.appmarket.component.buoycircle.impl.delegete.BuoyBridgeActivity;
import com.huawei.hms.support.log.HMSLog;

import org.json.JSONException;
import org.json.JSONObject;

public class FloatWindowManager {
    /**
     * Created lazily by the synchronized getInstance; the tasks and callbacks below reach the
     * manager through getInstance rather than an outer reference.
     */
    private static FloatWindowManager instance = null;
    public Context context;
    /**
     * Set to true only in createLayoutParams, when overlays can be drawn and the app package is
     * allowed; nothing here sets it back to false.
     */
    private boolean layoutAttached;
    private WindowManager.LayoutParams layoutParams;
    private com.huawei.appmarket.component.buoycircle.impl.view.e buoyView;
    private String appId;
    private String appKey;
    private String appPackage;
    private BuoyAppInfo appInfo;
    private boolean smallWindowShown = false;
    private final Object windowLock = new Object();
    /**
     * Stored by init and read only by refreshBuoy.
     */
    private int createMode;
    private boolean requestShow = false;
    private Handler msgHandler;
    /**
     * -1 means no red info is known; setHideMode resets it to -1, parseRedInfo and setRedFlag
     * overwrite it, and updateVisibility passes true to the view only when it equals 0.
     */
    private int redFlag = -1;

    /**
     * Posted with postDelayed from showSmallBuoy, so a refresh message 1 follows some time after
     * the view is added.
     */
    private DelayedTask hideTask = new DelayedTask() {
        @Override
        public void run() {
            sendWindowMessage(1);
        }
    };
    /**
     * Posted right after the view is created; if the window counts as shown, hideWindow(true)
     * clears that flag and resets the red flag before refreshing.
     */
    private DelayedTask reshowTask = new DelayedTask() {
        @Override
        public void run() {
            if (FloatWindowManager.getInstance().isSmallWindowShown()) {
                FloatWindowManager.getInstance().hideWindow(true);
            }
        }
    };

    /**
     * Shared by both request branches of fetchBuoyRedInfo; a null reply is logged and dropped, so
     * redFlag keeps its old value.
     */
    private ResultCallbacks.ResultCallback redInfoCallback = new ResultCallbacks.ResultCallback() {
        @Override
        public void onResult(int code, String data) {
            if (data == null) {
                BuoyLog.error("FloatWindowManager", "getBuoyRedInfo resp is null");
                return;
            }
            BuoyLog.debug("FloatWindowManager", "getBuoyRedInfo onResult result:" + code + ", data:" + data);
            FloatWindowManager.this.parseRedInfo(data);
        }
    };

    public static synchronized FloatWindowManager getInstance() {
        if (instance == null) {
            instance = new FloatWindowManager();
        }
        return instance;
    }

    /**
     * Shows the buoy directly when overlays cannot be drawn or an overlay view already exists.
     * Otherwise it asks for overlay permission: from the Activity itself, or, for a non-Activity
     * context, through BuoyBridgeActivity, which needs FLAG_ACTIVITY_NEW_TASK because there is no
     * activity to start it from.
     */
    private void showOrAddWindow() {
        if (!FloatPermission.getInstance().canDrawOverlay(context) || FloatPermission.getInstance().getOverlayView(context) != null) {
            showSmallBuoy();
        } else if (context instanceof Activity) {
            FloatPermission.getInstance().requestOverlay((Activity) context);
        } else {
            Intent intent = new Intent(context, BuoyBridgeActivity.class);
            intent.putExtra("intent.extra.DELEGATE_CLASS_OBJECT", BuoyBridgeDelegate.class.getName());
            intent.putExtra("intent.extra.isfullscreen", false);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (Exception error) {
                HMSLog.e("FloatWindowManager", "start activity error");
            }
        }
    }

    /**
     * Passing true clears smallWindowShown; either way the red flag returns to -1, so the next
     * updateVisibility passes false.
     */
    private void setHideMode(boolean hide) {
        smallWindowShown = !hide;
        redFlag = -1;
    }

    private void setRedFlag(int redFlag) {
        this.redFlag = redFlag;
        updateVisibility();
    }

    /**
     * The target package is the context's own package when that equals the first hard-coded name,
     * and the second hard-coded name otherwise; a non-empty target package from appInfo overrides
     * both. A null appInfo leaves appId, appKey, appPackage and appInfo as an earlier call set
     * them, because the manager is a singleton.
     */
    private void init(Context context, BuoyAppInfo appInfo, int createMode) {
        this.context = context;
        this.createMode = createMode;
        String targetPackage;
        if (context != null) {
            ResourceHelper.init(this.context);
            if ("com.huawei.gamebox".equals(this.context.getPackageName())) {
                targetPackage = "com.huawei.gamebox";
            } else {
                targetPackage = "com.huawei.appmarket";
            }
        } else {
            targetPackage = "com.huawei.appmarket";
        }
        if (appInfo != null) {
            this.appId = appInfo.getAppId();
            this.appKey = appInfo.getAppKey();
            this.appPackage = appInfo.getAppPackage();
            this.appInfo = appInfo;
            if (!TextUtils.isEmpty(appInfo.getTargetPackage())) {
                targetPackage = appInfo.getTargetPackage();
            }
        }
        BuoySdkManager.getInstance().setPackageName(targetPackage);
        BuoySdkManager.getInstance().setAppPackage(this.appPackage);
    }

    public void hideWindow(boolean hide) {
        setHideMode(hide);
        sendWindowMessage(1);
    }

    private void setRequestShow(boolean requestShow) {
        BuoyLog.info("FloatWindowManager", "setRequestShow:" + requestShow);
        this.requestShow = requestShow;
    }

    /**
     * Example: redFlag 0 passes true; -1 or 1 passes false. With no view the call does nothing.
     */
    private void updateVisibility() {
        if (buoyView != null) {
            buoyView.OooO0o(redFlag == 0);
        }
    }

    /**
     * requestShow is set before any check, so it records the request even when a check below
     * returns early. The buoy is not shown without context and appInfo, in multi-window mode, or
     * while the app is in the background.
     */
    private void refreshBuoy() {
        setRequestShow(true);
        if (context == null || appInfo == null) {
            BuoyLog.warning("FloatWindowManager", "mContext = " + context + "," + "appInfo is null?" + (appInfo == null));
            return;
        }
        if (MultiWindowChecker.getInstance().isInMultiWindow(context)) {
            BuoyLog.error("FloatWindowManager", "current window is on multi window state");
            return;
        }
        if (PackageChecker.isInBackground(context, appInfo.getAppPackage())) {
            BuoyLog.error("FloatWindowManager", "app in background not show buoy");
            return;
        }
        int currentHideMode = HideEventStore.getInstance().getHideMode(context, appInfo.getAppId(), appInfo.getAppPackage());
        BuoyLog.debug("FloatWindowManager", "createMode:" + createMode + ",currentHideMode:" + currentHideMode);
        // createMode 0 shows the buoy by default, 1 hides it by default, 2 forces it to show.
        if (createMode == 0 && currentHideMode == 1) {
            BuoyLog.debug("FloatWindowManager", "need to show buoy, remove hide event");
            HideEventStore.getInstance().removeHideEvent(context, appInfo);
        }
        // Saving hide mode 1 here makes the hasHideEvent check below true, so the buoy starts
        // hidden until the auto-hide timer or a new red notice shows it.
        if (createMode == 1 && !HideEventStore.getInstance().hasHideEvent(context, appInfo)) {
            BuoyLog.debug("FloatWindowManager", "need to default hide buoy, save default hide event");
            HideEventStore.getInstance().saveHideEvent(context, appInfo, 1);
        }
        // Trace: with createMode 0 and stored mode 1, the event was removed above, so control
        // falls through to showOrAddWindow. With createMode 2 any stored event is removed, the
        // auto-hide timer is cancelled and the window is shown.
        if (HideEventStore.getInstance().hasHideEvent(context, appInfo)) {
            if (createMode == 2) {
                BuoyLog.debug("FloatWindowManager", "remove hide event, force show buoy");
                HideEventStore.getInstance().removeHideEvent(context, appInfo);
                AutoHideManager.getInstance().cancel();
                showOrAddWindow();
                return;
            }
            // Schedules the timer whose timeout removes the hide event and shows the window again.
            getInstance().autoHideSmallWindow();
            // Hide mode 2 keeps the buoy hidden until the app is relaunched.
            if (currentHideMode != 2 || HideEventStore.getInstance().isRelaunch(context, appInfo)) {
                // The buoy can still reappear here if the server reports a new red notice.
                // Example: stored mode 2 without a relaunch skips this request and stays hidden.
                checkNewRedNotice();
                return;
            }
            BuoyLog.info("FloatWindowManager", "app not relaunch, continue hide buoy");
            return;
        }
        showOrAddWindow();
    }

    /**
     * The public entry point: init must run first, because refreshBuoy and every later call read
     * the fields it sets.
     */
    public void startBuoy(Context context, BuoyAppInfo buoyAppInfo, int createMode) {
        init(context, buoyAppInfo, createMode);
        refreshBuoy();
    }

    /**
     * The red-info request goes out only when the caller's package is the gamebox package or the
     * installed app market has version code at least 90000000. Otherwise redFlag is set to 0
     * directly, which updateVisibility turns into true.
     */
    public void fetchBuoyRedInfo(final Context context) {
        if (context == null) {
            BuoyLog.warning("FloatWindowManager", "get buoy red info, context is null");
            return;
        }
        if ("com.huawei.gamebox".equals(context.getPackageName())) {
            BuoyLog.debug("FloatWindowManager", "small buoy is applied in gamebox h5");
            RedInfoRequester.getInstance().requestRedInfo(context, redInfoCallback, appId, appKey, appPackage);
        } else if (new PackageChecker(context).getVersionCode("com.huawei.appmarket") >= 90000000) {
            RedInfoRequester.getInstance().requestRedInfo(context, redInfoCallback, appId, appKey, appPackage);
        } else {
            FloatWindowManager.getInstance().setRedFlag(0);
        }
    }

    /**
     * Reuses existing layoutParams; they are rebuilt only after removeBuoyWindow or a failed add
     * has cleared them.
     */
    public void showSmallBuoy() {
        BuoyLog.debug("FloatWindowManager", "start show small buoy window");
        ScreenUtil.prepare(context);
        if (layoutParams == null) {
            layoutParams = createLayoutParams();
        }

        synchronized (windowLock) {
            // An existing view is only refreshed with message 1; no second view is added.
            if (buoyView != null) {
                BuoyLog.debug("FloatWindowManager", "small buoy window has exist, refresh visible");
                sendWindowMessage(1);
                return;
            }
            // The view is built under the lock, but it is added to the WindowManager later, when
            // message 1001 runs addSmallWindow on the handler's looper.
            buoyView = new com.huawei.appmarket.component.buoycircle.impl.view.e(context, appInfo);
            buoyView.OooO0Oo(layoutParams);
            buoyView.OooOO0O();
            BuoyLog.info("FloatWindowManager", "add small window:" + layoutParams.x + "," + layoutParams.y);
            sendWindowMessage(1001);
            // Forwards the dialog result to finishBigBuoy through the singleton.
            BuoySdkManager.getInstance().registerListener("finishBuoyDialog", new BuoySdkManager.DialogListener() {
                @Override
                public void onResult(int code, String data) {
                    FloatWindowManager.getInstance().finishBigBuoy(code, data);
                }
            });
            // reshowTask is posted at once and hideTask with a delay, both on RedInfoRequester.
            RedInfoRequester.getInstance().post(reshowTask);
            RedInfoRequester.getInstance().postDelayed(hideTask);
        }
    }

    /**
     * An Activity context, except one in the hwid package, gets a TYPE_APPLICATION window. Any
     * other context gets a TYPE_APPLICATION_OVERLAY window that lays out in screen and is not
     * touch-modal. Both types are not focusable, so the window never takes key focus.
     */
    private WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams layoutParams;
        if (!"com.huawei.hwid".equals(context.getPackageName()) && (context instanceof Activity)) {
            layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } else {
            layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        // Position comes from the saved ratios through getWindowX and getWindowY, with their
        // default fallbacks.
        layoutParams.x = getInstance().getWindowX();
        layoutParams.y = getInstance().getWindowY();
        layoutParams.setTitle("com.huawei.hms.game.circle");
        // appInfo is read only when overlays can be drawn, because && stops at the first false
        // check.
        if (FloatPermission.getInstance().canDrawOverlay(context) && FloatPermission.getInstance().isAllowed(context, appInfo.getAppPackage())) {
            FloatPermission.getInstance().applyLayoutParams(layoutParams);
            layoutAttached = true;
        }
        return layoutParams;
    }

    private WindowManager getWindowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Runs from message 1001. If addView fails, the failure is logged and the view and its layout
     * params are dropped, so the next show builds them again.
     */
    private void addSmallWindow() {
        try {
            if (buoyView != null) {
                SmallWindowReporter.getInstance().onAddWindow(context);
                getWindowManager(context).addView(buoyView, layoutParams);
                BuoyStatusManager.getInstance().onShow(context, appInfo);
                BuoyLog.debug("FloatWindowManager", "end addSmallWindow");
            } else {
                BuoyLog.error("FloatWindowManager", "smallWindow is null when add view!");
            }
        } catch (Exception e) {
            BuoyLog.error("FloatWindowManager", "add small window exception");
            buoyView = null;
            layoutParams = null;
        }
    }

    /**
     * requestShow is cleared first. Without context or appInfo the references are dropped and no
     * message 1002 is posted.
     */
    public void removeSmallBuoy() {
        BuoyLog.debug("FloatWindowManager", "start remove small buoy window");
        setRequestShow(false);
        if (context == null || appInfo == null) {
            BuoyLog.warning("FloatWindowManager", "mContext = " + context + "," + "appInfo is null?" + (appInfo == null));
            buoyView = null;
            layoutParams = null;
            return;
        }
        if (HideEventStore.getInstance().hasHideEvent(context, appInfo)) {
            AutoHideManager.getInstance().cancel();
        }
        // Removal is queued as message 1002 only when a view exists; a later sendWindowMessage
        // call cancels it if it has not run yet.
        synchronized (windowLock) {
            if (buoyView != null) {
                sendWindowMessage(1002);
            }
        }
    }

    /**
     * finally clears the view and its params even if removeView throws, so the next showSmallBuoy
     * builds both again.
     */
    private void removeBuoyWindow() {
        try {
            if (buoyView != null) {
                getWindowManager(context).removeView(buoyView);
                SmallWindowReporter.getInstance().onRemoveWindow(context);
                BuoyLog.debug("FloatWindowManager", "end removeBuoyCircle");
            }
        } catch (Exception e) {
            BuoyLog.warning("FloatWindowManager", "remove smallWindow failed");
        } finally {
            buoyView = null;
            layoutParams = null;
        }
    }

    /**
     * Only hasNewRedNotice equal to 1 removes the hide event, cancels auto-hide and shows the
     * window. A null reply is ignored, and a missing key raises JSONException, which is logged.
     */
    private void checkNewRedNotice() {
        RedInfoRequester.getInstance().requestNewRedNotice(context, new ResultCallbacks.ResultCallback() {
            @Override
            public void onResult(int code, String data) {
                if (data != null) {
                    try {
                        BuoyLog.debug("FloatWindowManager", "getBuoyNewRedNotice result:" + code + ", data:" + data);
                        if (1 == new JSONObject(data).getInt("hasNewRedNotice")) {
                            HideEventStore.getInstance().removeHideEvent(context, appInfo);
                            AutoHideManager.getInstance().cancel();
                            FloatWindowManager.this.showOrAddWindow();
                        }
                    } catch (JSONException e) {
                        BuoyLog.error("FloatWindowManager", "getBuoyRed new message meet JSONException");
                    }
                }
            }
        }, appId, appKey, appPackage);
    }

    /**
     * Writes redFlag on the singleton directly, not through setRedFlag, and posts message 2, so
     * updateVisibility runs on the handler's looper. Example: isNeedRed 0 ends with true passed to
     * the view.
     */
    private void parseRedInfo(String redInfo) {
        String msg = "getBuoyRedInfo resp IllegalArgumentException";
        try {
            int isNeedRed = new JSONObject(redInfo).getInt("isNeedRed");
            BuoyLog.info("FloatWindowManager", "getBuoyRedInfo isNeedRed:" + isNeedRed);
            FloatWindowManager.getInstance().redFlag = isNeedRed;
            sendWindowMessage(2);
            return;
        } catch (JSONException e) {
            msg = "getBuoyRedInfo resp JSONException";
        } catch (IllegalArgumentException e) {
            // msg already holds the IllegalArgumentException text
        }
        BuoyLog.error("FloatWindowManager", msg);
    }

    /**
     * Ignored when result is nonzero or data is empty. retCode 0 reports dialog success, retCode 2
     * queues a refresh and clears smallWindowShown, and any other code does nothing.
     */
    public void finishBigBuoy(int result, String data) {
        BuoyLog.debug("FloatWindowManager", "finishBigBuoy onResult result:" + result + ", data:" + data);
        if (result != 0 || TextUtils.isEmpty(data)) {
            return;
        }
        try {
            int retCode = new JSONObject(data).getInt("retCode");
            if (retCode != 0) {
                if (retCode != 2) {
                    return;
                }
                sendWindowMessage(1);
                smallWindowShown = false;
                return;
            }
            BuoySdkManager.getInstance().onFinishDialogSuccess();
        } catch (JSONException e) {
            BuoyLog.error("FloatWindowManager", "finishBigBuoy onResult JSONException:");
        }
    }

    public void showGameboxBuoy(Context context, int requestType) {
        RedInfoRequester.getInstance().requestGameboxBuoy(context, new GameboxBuoyCallback(), requestType, appId, appKey, appPackage);
    }

    /**
     * Every parsed retCode is first reported to BuoyStatusManager. Then 0 marks the window shown
     * and 2 marks it hidden, each followed by message 1, while 1 with a non-empty retDesc shows
     * that text as a toast on the main looper. Code 10 is checked separately and queues the
     * failure toast, message 3.
     */
    public class GameboxBuoyCallback implements ResultCallbacks.ResultCallback {
        private GameboxBuoyCallback() {
        }

        @Override
        public void onResult(int code, String data) {
            BuoyLog.debug("FloatWindowManager", "showGameboxBuoyWindow onResult:" + code + ", data:" + data);
            if (code == 0 && !TextUtils.isEmpty(data)) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int retCode = jsonObject.getInt("retCode");
                    String retDesc = null;
                    if (jsonObject.has("retDesc")) {
                        retDesc = jsonObject.getString("retDesc");
                    } else {
                        BuoyLog.debug("FloatWindowManager", "no result description");
                    }
                    BuoyStatusManager.getInstance().onRedResult(context, appInfo, retCode);
                    if (retCode != 0) {
                        if (retCode != 1) {
                            if (retCode == 2) {
                                smallWindowShown = false;
                                FloatWindowManager.this.sendWindowMessage(1);
                            }
                        } else if (!TextUtils.isEmpty(retDesc)) {
                            final String msg = retDesc;
                            FloatWindowManager.this.getMsgHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    if (context != null) {
                                        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                                    } else {
                                        BuoyLog.error("FloatWindowManager", "show error msg toast fail, mContext == null");
                                    }
                                }
                            });
                        }
                    } else {
                        smallWindowShown = true;
                        FloatWindowManager.this.sendWindowMessage(1);
                    }
                } catch (JSONException e) {
                    BuoyLog.error("FloatWindowManager", "showGameboxBuoyWindow onResult JSONException");
                }
            }
            if (code == 10) {
                BuoyLog.error("FloatWindowManager", "Bind higame failed.");
                if (context != null) {
                    FloatWindowManager.this.sendWindowMessage(3);
                }
            }
        }
    }

    public class BigBuoyCallback implements ResultCallbacks.ResultCallback {
        private BigBuoyCallback() {
        }

        @Override
        public void onResult(int code, String data) {
            FloatWindowManager.this.finishBigBuoy(code, data);
        }
    }

    /**
     * A null context is logged and no request is sent.
     */
    public void finishBigBuoyWindow(Context context) {
        if (context == null) {
            BuoyLog.warning("FloatWindowManager", "finish big buoy, context is null");
        } else {
            RedInfoRequester.getInstance().requestBigBuoy(context, new BigBuoyCallback(), appId, appKey, appPackage);
        }
    }

    /**
     * A ratio of 0 or below falls back to the default. Example: width 1080 and ratio 0.5 give x
     * 540.
     */
    public int getWindowX() {
        float xRatio = PositionRatio.get(context).getXRatio();
        if (xRatio > 0.0f) {
            return (int) (ScreenUtil.getScreenWidth(context) * xRatio);
        }
        return ScreenUtil.getDefaultX(context);
    }

    /**
     * Unlike x, a ratio of exactly 0 is used. Example: height 2000 and ratio 0.25 give 500, minus
     * the view's top bar height when a view exists.
     */
    public int getWindowY() {
        float yRatio = PositionRatio.get(context).getYRatio();
        if (yRatio >= 0.0f) {
            int y = (int) (ScreenUtil.getScreenHeight(context) * yRatio);
            if (buoyView != null) {
                y -= buoyView.getTopBarHeight();
            }
            return y;
        }
        return ScreenUtil.getDefaultY(context);
    }

    public boolean isLayoutAttached() {
        return layoutAttached;
    }

    public boolean isSmallWindowShown() {
        return smallWindowShown;
    }

    public BuoyAppInfo getAppInfo() {
        return appInfo;
    }

    /**
     * The handler is created once on the context's main looper and cached. Without a context, each
     * call returns a new uncached plain Handler on the calling thread's looper, and it does not
     * act on these message codes.
     */
    private Handler getMsgHandler() {
        if (msgHandler != null) {
            return this.msgHandler;
        }
        if (this.context == null) {
            BuoyLog.error("FloatWindowManager", "mContext is null, getMsgHandler failed");
            return new Handler();
        }
        return msgHandler = new Handler(this.context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                BuoyLog.info("FloatWindowManager", "handleMessage:" + msg.what);
                // Message 1 calls OooOO0o and then OooOO0O on the view, and does nothing when no
                // view exists.
                if (1 == msg.what) {
                    if (FloatWindowManager.this.buoyView != null) {
                        FloatWindowManager.this.buoyView.OooOO0o();
                        FloatWindowManager.this.buoyView.OooOO0O();
                    }
                } else if (2 == msg.what) {
                    FloatWindowManager.this.updateVisibility();
                } else if (3 == msg.what) {
                    Toast.makeText(context, ResourceHelper.getString("c_buoycircle_floatwindow_click_fail_toast"), Toast.LENGTH_LONG).show();
                } else if (1001 == msg.what) {
                    FloatWindowManager.this.addSmallWindow();
                } else if (1002 == msg.what) {
                    FloatWindowManager.this.removeBuoyWindow();
                }
            }
        };
    }

    /**
     * Removing pending messages with the same code collapses repeated calls into one. Every send
     * also drops a queued 1002. Example: removeSmallBuoy queues 1002, then showSmallBuoy finds the
     * view still set and sends 1, which cancels the removal.
     */
    public void sendWindowMessage(int msgWhat) {
        getMsgHandler().removeMessages(msgWhat);
        getMsgHandler().removeMessages(1002);
        Message msg = new Message();
        msg.what = msgWhat;
        getMsgHandler().sendMessage(msg);
    }

    /**
     * Schedules nothing unless auto-hide is enabled. On timeout, only while the app is in the
     * foreground, the hide is reported, any stored hide event is removed and the window shown, and
     * the timer is cancelled.
     */
    public void autoHideSmallWindow() {
        BuoyLog.info("FloatWindowManager", "smallWindow is auto hide");
        if (AutoHideManager.getInstance().isEnabled(context)) {
            AutoHideManager.getInstance().schedule(new AutoHideManager.Listener() {
                @Override
                public void onTimeout() {
                    if (appInfo != null && !PackageChecker.isInBackground(context, appInfo.getAppPackage())) {
                        BuoyStatusManager.getInstance().onHide(context, appInfo);
                        if (HideEventStore.getInstance().hasHideEvent(context, appInfo)) {
                            HideEventStore.getInstance().removeHideEvent(context, appInfo);
                            FloatWindowManager.getInstance().showOrAddWindow();
                            BuoyLog.debug("FloatWindowManager", "onReverseUp re-showBuoy success");
                        }
                        AutoHideManager.getInstance().cancel();
                    }
                }
            });
        }
    }
}
