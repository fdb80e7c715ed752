/*
 * Tests buoy view parts at xhdpi, with a shadow standing in for GIF movies. BadgeView wraps its
 * target in a frame in place and turns dp margins into pixels, and RequestInfo must come back
 * unchanged through a Parcel. GifImageView sizes itself from the width limit and picks its frame
 * from elapsed time.
 */
package com.huawei.appmarket.component.buoycircle.impl.view;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Parcel;
import android.view.*;
import android.widget.*;

import com.game.app.R;
import com.huawei.gamebox.plugin.gameservice.service.RequestInfo;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSystemClock;
import sdk.buoy.circle.impl.core.badge.params.RemindIconParams;
import testing.*;

@RunWith(SunTestRunner.class)
@Config(qualifiers = "xhdpi", shadows = ShadowGifMovie.class)
public class BuoyViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void badgeWrapsItsTargetInPlaceAndTakesDpMargins() {
        LinearLayout parent = new LinearLayout(context);
        View target = new View(context);
        parent.addView(new View(context));
        // The target sits at index 1 so the test can check that the wrapper takes its place there.
        parent.addView(target, new LinearLayout.LayoutParams(30, 40));
        BadgeView badge = new BadgeView(context);
        badge.setBadgeLayoutParams(new RemindIconParams(1, 2, 3, 4));
        // Before a target is set, setting badge params leaves the badge without layout params.
        assertNull(badge.getLayoutParams());
        // The frame takes the target's 30-wide params, and the target's width becomes -1,
        // match_parent. The badge becomes the frame's second child.
        badge.setTargetView(target);
        FrameLayout box = (FrameLayout) parent.getChildAt(1);
        assertEquals("30 -1", box.getLayoutParams().width + " " + target.getLayoutParams().width);
        assertSame(badge, box.getChildAt(1));
        badge.setBadgeCount("3");
        badge.setBadgeGravity(Gravity.END);
        // At xhdpi, density 2, the dp values 1, 2, 3, 4 become margins of 2, 4, 6, 8 px for left,
        // top, right and bottom.
        badge.setBadgeLayoutParams(new RemindIconParams(1, 2, 3, 4));
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) badge.getLayoutParams();
        assertEquals("3 " + Gravity.END + " 2 4 6 8", badge.getText() + " " + badge.getBadgeGravity() + " "
                + p.leftMargin + " " + p.topMargin + " " + p.rightMargin + " " + p.bottomMargin);
        // A null target detaches the badge. The frame stays in place with the target still as its
        // first child.
        badge.setTargetView(null);
        assertNull(badge.getParent());
        assertSame(target, box.getChildAt(0));
    }

    @Test
    public void requestInfoSurvivesAParcelFieldForField() throws Exception {
        RequestInfo info = new RequestInfo();
        Field[] fields = RequestInfo.class.getDeclaredFields();
        // fields[0] is CREATOR.
        for (int i = 1; i < fields.length; i++) {
            // Ints get their field index and strings get their own field name, so every value
            // differs and the exact toString check below can pass.
            fields[i].set(info, fields[i].getType() == int.class ? (Object) i : fields[i].getName());
        }
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        // Rewinds before reading, so createFromParcel starts at the first written value.
        parcel.setDataPosition(0);
        RequestInfo back = RequestInfo.CREATOR.createFromParcel(parcel);
        for (int i = 1; i < fields.length; i++) {
            assertEquals(fields[i].get(info), fields[i].get(back));
        }
        assertEquals("RequestInfo [method=method, appId=appId, cpId=cpId, sdkVersionCode=sdkVersionCode, "
                + "sdkVersionName=sdkVersionName, packageName=packageName]", back.toString());
    }

    @Test
    public void gifMeasuresToTheWidthAndLoopsByTime() {
        GifImageView gif = (GifImageView) LayoutInflater.from(context).inflate(R.layout.c_buoycircle_loading, null);
        // With an AT_MOST width of 300 and height unspecified, the measured height comes out as
        // 300.
        gif.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST), 0);
        assertEquals(300, gif.getMeasuredHeight());
        gif.onDraw(new Canvas());
        // Frame time wraps with elapsed time, so 450 ms of drawing lands at 50.
        ShadowSystemClock.advanceBy(Duration.ofMillis(450));
        gif.onDraw(new Canvas());
        assertEquals(50, ((ShadowGifMovie) Shadow.extract(gif.movie)).time);
    }

    @Test
    public void gifWithoutASourceOrWithOneFrameStillDraws() throws Exception {
        // Built without a source attribute, the view has no movie, and onDraw must still run.
        GifImageView gif = new GifImageView(context, Robolectric.buildAttributeSet().build());
        assertNull(gif.movie);
        // With this single-frame movie, the frame time stays 0 even after 450 ms.
        gif.movie = Movie.decodeStream(new ByteArrayInputStream(new byte[]{'G', 'I', 'F', '8', '9', 'a', 2, 0, 2, 0}));
        gif.onDraw(new Canvas());
        ShadowSystemClock.advanceBy(Duration.ofMillis(450));
        gif.onDraw(new Canvas());
        assertEquals(0, ((ShadowGifMovie) Shadow.extract(gif.movie)).time);
    }
}
