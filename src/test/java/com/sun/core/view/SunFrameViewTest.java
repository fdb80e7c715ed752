/*
 * Checks that a SunFrameView built in code from only an activity becomes the first child of the
 * android.R.id.content group once set as the content view, and is attached to a window.
 */
package com.sun.core.view;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import testing.SunTestRunner;

@RunWith(SunTestRunner.class)
public class SunFrameViewTest {
    @Test
    public void aViewMadeInCodeJoinsAnActivitysContent() {
        // setup() runs the lifecycle through resume, so a window exists for isAttachedToWindow to
        // report true.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SunFrameView view = new SunFrameView(activity);
        activity.setContentView(view);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(view, content.getChildAt(0));
        assertTrue(view.isAttachedToWindow());
    }
}
