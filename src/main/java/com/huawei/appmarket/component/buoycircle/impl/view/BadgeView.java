/*
 * Shows a text badge over another view. setTargetView pulls the target out of its parent, puts a
 * new FrameLayout in its slot with its layout params, and places the target and then the badge
 * inside it. The gravity and margin methods cast the badge's layout params to
 * FrameLayout.LayoutParams, so they need setTargetView to have run first.
 */
package com.huawei.appmarket.component.buoycircle.impl.view;

import sdk.buoy.circle.impl.core.badge.params.RemindIconParams;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.hms.game.h0;

public class BadgeView extends TextView {

    public BadgeView(Context context) {
        super(context, null, android.R.attr.textViewStyle);
    }

    public void setBadgeCount(String count) {
        setText(count);
    }

    public int getBadgeGravity() {
        return ((FrameLayout.LayoutParams) getLayoutParams()).gravity;
    }

    public void setBadgeGravity(int gravity) {
        FrameLayout.LayoutParams badgeLayoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        badgeLayoutParams.gravity = gravity;
        setLayoutParams(badgeLayoutParams);
    }

    public void setBadgeLayoutParams(RemindIconParams remindIconParams) {
         FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.getLayoutParams();
         // Skips silently if either is null; each margin goes through h0.a with the view's context
         // before it is stored.
         if(layoutParams!=null&&remindIconParams!=null){
             layoutParams.rightMargin = h0.a(this.getContext(), remindIconParams.rightMargin);
             layoutParams.leftMargin = h0.a(this.getContext(), remindIconParams.leftMargin);
             layoutParams.topMargin = h0.a(this.getContext(), remindIconParams.topMargin);
             layoutParams.bottomMargin = h0.a(this.getContext(), remindIconParams.bottomMargin);
             this.setLayoutParams(layoutParams);
         }
    }

    public void setTargetView(View target) {
        // 从原来的父容器中移除自身
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // A null target, or one without a ViewGroup parent, leaves the badge detached.
        if (target == null) {
            return;
        }
        if (target.getParent() instanceof ViewGroup) {
            ViewGroup parentContainer = (ViewGroup) target.getParent();
            // Read before removal so the wrapper takes the target's exact slot among its siblings.
            int index = parentContainer.indexOfChild(target);
            parentContainer.removeView(target);
            FrameLayout badgeContainer = new FrameLayout(getContext());
            ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
            badgeContainer.setLayoutParams(layoutParams);
            // The target now fills the wrapper, which carries the target's old size and position
            // rules.
            target.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            parentContainer.addView(badgeContainer, index, layoutParams);
            badgeContainer.addView(target);
            // Added last, so the FrameLayout draws the badge above the target.
            badgeContainer.addView(this);
        }
    }
}
