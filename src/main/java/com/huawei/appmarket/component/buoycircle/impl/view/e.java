package com.huawei.appmarket.component.buoycircle.impl.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.huawei.hms.game.BuoyAppInfo;
import com.huawei.hms.game.FloatWindowManager;
import com.huawei.hms.game.ResourceHelper;
import com.huawei.hms.game.h0;

import sdk.buoy.circle.impl.core.badge.params.RemindIconParams;

/**
 * The small buoy in its window: the buoy icon with a red dot on it. A click asks the game box to
 * show its buoy window.
 */
public class e extends FrameLayout {
    private final BadgeView badgeView;
    private WindowManager.LayoutParams windowParams;

    public e(Context context, BuoyAppInfo appInfo) {
        super(context);
        ImageView icon = new ImageView(context);
        icon.setImageResource(ResourceHelper.getDrawableId("c_buoycircle_icon"));
        int size = h0.a(context, 48);
        addView(icon, new FrameLayout.LayoutParams(size, size));
        badgeView = new BadgeView(context);
        badgeView.setTargetView(icon);
        int dot = h0.a(context, 8);
        badgeView.setLayoutParams(new FrameLayout.LayoutParams(dot, dot));
        badgeView.setBadgeGravity(Gravity.TOP | Gravity.RIGHT);
        badgeView.setBadgeLayoutParams(new RemindIconParams(0, 4, 4, 0));
        badgeView.setBackgroundColor(Color.RED);
        badgeView.setVisibility(View.GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatWindowManager.getInstance().showGameboxBuoy(getContext(), 0);
            }
        });
    }

    public void OooO0Oo(WindowManager.LayoutParams layoutParams) {
        windowParams = layoutParams;
    }

    /**
     * The buoy is there while its window is; full opacity while it is marked shown, half opacity
     * (its resting look) otherwise.
     */
    public void OooOO0O() {
        setAlpha(FloatWindowManager.getInstance().isSmallWindowShown() ? 1f : 0.5f);
    }

    /**
     * Moves the window to the buoy's saved place, once it is in a window.
     */
    public void OooOO0o() {
        if (windowParams == null || !isAttachedToWindow()) {
            return;
        }
        windowParams.x = FloatWindowManager.getInstance().getWindowX();
        windowParams.y = FloatWindowManager.getInstance().getWindowY();
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(this, windowParams);
    }

    /**
     * TRUE when no red dot is needed (isNeedRed 0), FALSE when one is.
     */
    public void OooO0o(Boolean noRed) {
        badgeView.setVisibility(noRed ? View.GONE : View.VISIBLE);
    }

    /**
     * The status bar's height, which the window's y place leaves out.
     */
    public int getTopBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : getResources().getDimensionPixelSize(id);
    }
}
