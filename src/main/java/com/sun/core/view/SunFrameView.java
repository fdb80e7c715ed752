/*
 * Plain FrameLayout subclass with only the single-context constructor.
 */
package com.sun.core.view;

import android.content.Context;
import android.widget.FrameLayout;

public class SunFrameView extends FrameLayout
{
    public SunFrameView(Context context) {
        super(context);
    }
}
