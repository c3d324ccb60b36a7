/*
 * Draws the image clipped to a circle centred in the view, with a radius of half the smaller side,
 * optionally over a light grey disc and under a white ring. The setters store the border width and
 * background flag and invalidate, and onDraw reads both on every pass. One Paint serves both the
 * fill and the stroke, and one Path is reused for the clip.
 */
package com.galmeto.kkcommon.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image shown in a circle, with an optional white border and a light background behind it.
 */
public class CircleImageView extends ImageView {

	private final Path clip = new Path();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int borderWidth;
	private boolean drawBackground;

	public CircleImageView(Context context) {
		super(context);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setBorderWidth(int borderWidth) {
		this.borderWidth = borderWidth;
		invalidate();
	}

	public void setDrawBackground(boolean drawBackground) {
		this.drawBackground = drawBackground;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		// The circle fits the smaller dimension: a 100x60 view gives cx 50, cy 30 and radius 30.
		float radius = Math.min(cx, cy);
		if (drawBackground) {
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.LTGRAY);
			canvas.drawCircle(cx, cy, radius, paint);
		}
		clip.reset();
		// The clip shrinks by borderWidth so the image stays inside the ring: radius 30 with
		// border 4 clips at 26.
		clip.addCircle(cx, cy, radius - borderWidth, Path.Direction.CW);
		// Saving and restoring limits the clip to the image, so the border stroke drawn afterwards
		// is not cut away.
		canvas.save();
		canvas.clipPath(clip);
		super.onDraw(canvas);
		canvas.restore();
		if (borderWidth > 0) {
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(borderWidth);
			paint.setColor(Color.WHITE);
			// A stroke is centred on its path, so radius 28 with width 4 covers 26 to 30. That
			// meets the clip edge exactly.
			canvas.drawCircle(cx, cy, radius - borderWidth / 2f, paint);
		}
	}
}
