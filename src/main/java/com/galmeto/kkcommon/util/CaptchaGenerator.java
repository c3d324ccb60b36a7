/*
 * One shared instance serves the whole process. Each createBitmap replaces code before drawing, so
 * getCode matches the last bitmap drawn, and it returns null before the first one. Two screens
 * drawing captchas overwrite each other's code.
 */
package com.galmeto.kkcommon.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * A local picture captcha: each createBitmap picks a new four-character code and draws it, with
 * noise lines, for the user to type back; getCode is the code of the last picture.
 */
public class CaptchaGenerator {

	private static final String CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ";
	private static final int WIDTH = 200;
	private static final int HEIGHT = 80;
	private static CaptchaGenerator instance;
	private final Random random = new Random();
	private String code;

	public static synchronized CaptchaGenerator getInstance() {
		if (instance == null) {
			instance = new CaptchaGenerator();
		}
		return instance;
	}

	public Bitmap createBitmap() {
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < 4; i++) {
			builder.append(CHARS.charAt(random.nextInt(CHARS.length())));
		}
		code = builder.toString();
		Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// The text size is 48 px, which is 80 × 0.6.
		paint.setTextSize(HEIGHT * 0.6f);
		for (int i = 0; i < code.length(); i++) {
			// Each channel stays within 0..159, so a character is never drawn near white on the
			// white background.
			paint.setColor(Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160)));
			// The x positions are 20, 64, 108 and 152. The baseline is 56 plus 0..9, so it falls
			// between 56 and 65 inside the 80 px height.
			canvas.drawText(String.valueOf(code.charAt(i)), 20 + i * 44, HEIGHT * 0.7f + random.nextInt(10), paint);
		}
		paint.setStrokeWidth(2);
		for (int i = 0; i < 4; i++) {
			// Noise lines use channels up to 254, so they may be pale, unlike the text.
			paint.setColor(Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255)));
			canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
		}
		return bitmap;
	}

	public String getCode() {
		return code;
	}
}
