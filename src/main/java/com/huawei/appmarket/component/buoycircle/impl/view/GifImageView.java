package com.huawei.appmarket.component.buoycircle.impl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.huawei.hms.game.BuoyLog;

import java.io.IOException;
import java.io.InputStream;

/**
 * gif展示
 */
public class GifImageView extends ImageView {
	public Movie movie;
	public int resId;
	public long startTime = 0;
	public float scale;

	public GifImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initMovie(attrs);
	}

	public GifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initMovie(attrs);
	}

	public final void initMovie(AttributeSet attrs) {
		// The software layer gives Movie.draw a software-backed canvas to render each frame on.
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		// 读取android:src指定的gif资源
		this.resId = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res/android", "src", 0);
		// Without android:src (resId 0) no movie is decoded, and the view measures as a plain view.
		if (resId != 0) {
			try (InputStream in = getResources().openRawResource(resId)) {
				movie = Movie.decodeStream(in);
			} catch (IOException e) {
				BuoyLog.error("GifImageView", "close gif stream failed");
			}
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width, height;
		if (movie != null) {
			int movieWidth = movie.width();
			int movieHeight = movie.height();
			width = MeasureSpec.getSize(widthMeasureSpec);
			// Scales the movie to fill the measured width, with height keeping the aspect ratio.
			// For example, a 200 px wide movie in a 400 px spec gives scale 2, and a 150 px tall
			// movie measures 300 px tall.
			scale = 1f / ((float) movieWidth / width);
			height = (int) (movieHeight * scale);
		} else {
			width = getSuggestedMinimumWidth();
			height = getSuggestedMinimumHeight();
		}
		setMeasuredDimension(width, height);
	}

	@Override
	public void onDraw(Canvas canvas) {
		long curTime = SystemClock.uptimeMillis();
		// A start time of 0 means this is the first draw, so the current clock value becomes the
		// playback origin.
		if (startTime == 0) {
			startTime = curTime;
		}
		if (movie != null) {
			int duration = movie.duration();
			// Wraps the elapsed time into one loop of the movie. For example, 2500 ms elapsed with
			// a 1000 ms duration shows the frame at 500 ms. A single frame (duration 0) stays at 0.
			int relTime = duration > 0 ? (int) ((curTime - startTime) % duration) : 0;
			movie.setTime(relTime);
			canvas.save();
			canvas.scale(scale, scale);
			movie.draw(canvas, 0, 0);
			canvas.restore();
			// Asks for another draw so the animation keeps advancing.
			invalidate();
		}
	}
}
