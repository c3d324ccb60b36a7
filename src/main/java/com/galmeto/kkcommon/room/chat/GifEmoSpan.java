/*
 * Animates a list of GIF frames inline in a ChatItemView. getDrawable moves to the next frame once
 * the current frame's delay has passed, scales it to a square, and posts a redraw after the new
 * delay, so each redraw leads to the next frame. Without an attached view or frames it returns a
 * white square. getSize and draw use the same vertical centring as the other emoticon spans.
 */
package com.galmeto.kkcommon.room.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.view.View;

import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.room.gif.GifFrame;

import java.util.List;

public class GifEmoSpan extends DynamicDrawableSpan {
	protected static String GIF_SUFFIX = ".gif";
	protected static String BASE_DIR = "kktv/emo/";
	protected static String EMO_DIR_NAME = "emo";

	// Log
	private static final String TAG = "i";

	private ChatItemView view;
	private Object lock = new Object();

	private List<GifFrame> frames;
	private Drawable currentDrawable;
	private long lastFrameTime;
	private int frameDelay;
	private int frameIndex = 0;
	private Context context;

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end,
			Paint.FontMetricsInt fm) {
		Drawable d = getDrawable();
		Rect rect = d.getBounds();

		if (fm != null) {
			Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
			// keep it the same as paint's fm
			int fmPaintHeight = fmPaint.bottom - fmPaint.top;
			int drHeight = rect.bottom - rect.top;
			int top = drHeight / 2 - fmPaintHeight / 4;

			fm.ascent = -drHeight / 2 - fmPaintHeight / 4;
			fm.descent = top;

			fm.top = fm.ascent;
			fm.bottom = top;
		}

		return rect.right;
	}

	/**
	 * Takes the context from the view, because toDrawable needs it for resources; detaching clears
	 * the view but keeps the context.
	 */
	public void attachView(View v) {
		if (v != null && (v instanceof ChatItemView)) {
			view = (ChatItemView) v;
			context = v.getContext();
		} else
			view = null;
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end,
			float x, int top, int y, int bottom, Paint paint) {
		if (view == null)
			return;

		Drawable b = getDrawable();
		canvas.save();

		int transY = bottom - top - b.getBounds().bottom;
		transY /= 2;
		transY += top;

		canvas.translate(x, transY);
		b.draw(canvas);
		canvas.restore();

	}

	@Override
	public Drawable getDrawable() {
		synchronized (lock) {
			if (view == null || frames == null || frames.size() <= 0) {
				// The white square comes from toDrawable's null branch.
				return toDrawable((Bitmap)null);
			}

			long systime = System.currentTimeMillis();
			// On the first call lastFrameTime and frameDelay are 0, so the first frame is shown at
			// once. Unlike the APNG span, no redraw is posted while waiting; the redraw posted
			// with the frame delay brings the next frame.
			if (lastFrameTime + frameDelay < systime) {
				int bsize = frames.size();
				if (frameIndex >= bsize) {
					// restart & ignore difference
					frameIndex = 0;
				}

				GifFrame frame = frames.get(frameIndex);
				lastFrameTime = systime;
				frameDelay = frame.delay;

				++frameIndex;
				currentDrawable = toDrawable(frame.bitmap);
                // The frame's delay value is passed straight to postDelayed.
                view.scheduleRedrawDelayed(frameDelay);

			}

			return currentDrawable;
		}
	}

	protected Drawable toDrawable(Bitmap bmp) {
		// 18.666666 * 1.2 is about 22.4 dp, so density 2 gives (int) 44.8 = 44 px on each side.
		int newWid = (int) (StoragePaths.density * 18.666666F * 1.2F);
		int newHeight = (int) (StoragePaths.density * 18.666666F * 1.2F);

		Bitmap input;
		if (bmp == null) {
            ColorDrawable dr = new ColorDrawable(Color.WHITE);
            dr.setBounds(0, 0, newWid, newHeight);
            return dr;
		}

		if (bmp.getWidth() != newWid || bmp.getHeight() != newHeight) {
			input = Bitmap.createScaledBitmap(bmp, newWid, newHeight, true);
		} else {
			input = bmp;
		}

		BitmapDrawable dr = new BitmapDrawable(context.getResources(), input);
		dr.setBounds(0, 0, newWid, newHeight);

		return dr;
	}

}
