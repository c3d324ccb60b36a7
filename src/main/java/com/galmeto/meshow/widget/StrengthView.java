/*
 * A fixed-size rounded bar, 22dp by 5dp with 1dp corners, whose fill color is picked by
 * setStrength: 0 low, 1 medium, 2 high, anything else gray. Colors, size, rect and paint are set
 * up once in initDrawing; setStrength only changes the paint color and invalidates so that onDraw
 * repaints.
 */
package com.galmeto.meshow.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.meshow.R;

public class StrengthView extends View {
	private int grayColor;
	private int lowColor;
	private int mediumColor;
	private int highColor;

	private Paint paint;
	private RectF rect;

	private int width;
	private int height;
	private int radius;

	private int currentColor;

	public StrengthView(Context context) {
		this(context, null);
	}

	public StrengthView(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public StrengthView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// In the layout editor the drawing setup is skipped, so paint and rect stay null; onDraw
		// and setStrength check isInEditMode for that reason.
		if (isInEditMode()) {
			return;
		}

		initDrawing();
	}

	private void initDrawing() {
		grayColor = getResources().getColor(R.color.kk_d8d8d8);
		lowColor = getResources().getColor(R.color.kk_ff6262);
		mediumColor = getResources().getColor(R.color.kk_ff8400);
		// High and medium share a color, so levels 1 and 2 draw alike.
		highColor = mediumColor;

		currentColor = grayColor;

		width = AppUtils.dpToPxWithContext(getContext(), 22.0F);
		height = AppUtils.dpToPxWithContext(getContext(), 5.0F);
		radius = AppUtils.dpToPxWithContext(getContext(), 1.0F);

		rect = new RectF(0, 0, width, height);

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(currentColor);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Replaces whatever super measured with the fixed dp size, so layout params can't stretch
		// or shrink the bar.
		setMeasuredDimension(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (!isInEditMode()) {
			canvas.drawRoundRect(rect, radius, radius, paint);
		}
	}

	public void setStrength(byte level) {
		if (!isInEditMode()) {
			// Gray is the default, covering -1 and any level outside 0 to 2.
			int color = grayColor;
			switch (level) {
				case 0:
					color = lowColor;
					break;
				case 1:
					color = mediumColor;
					break;
				case 2:
					color = highColor;
					break;
			}

			paint.setColor(color);

			invalidate();
		}
	}
}
