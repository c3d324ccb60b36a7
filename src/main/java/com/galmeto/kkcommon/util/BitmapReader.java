/*
 * Used as create, then optionally setSize, then load. Glide decodes the URL at the stored width
 * and height and hands the bitmap to the callback from onResourceReady.
 */
package com.galmeto.kkcommon.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galmeto.kkcommon.GlideApp;

/**
 * Loads an image URL into a bitmap of a given size and hands it over on the main thread.
 */
public class BitmapReader {

	private final Context context;
	/**
	 * SIZE_ORIGINAL asks Glide for the image's own dimensions, so without setSize the bitmap is
	 * full size.
	 */
	private int width = SimpleTarget.SIZE_ORIGINAL;
	private int height = SimpleTarget.SIZE_ORIGINAL;

	private BitmapReader(Context context) {
		this.context = context;
	}

	public static BitmapReader create(Context context) {
		return new BitmapReader(context);
	}

	public BitmapReader setSize(int width, int height) {
		this.width = width;
		this.height = height;
		return this;
	}

	public void load(String url, final ValueCallback<Bitmap> callback) {
		// The target captures width and height when load is called, so a later setSize does not
		// affect a load already under way. No failure callback is overridden, so a failed load
		// never calls back.
		GlideApp.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>(width, height) {
			@Override
			public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
				callback.onResult(resource);
			}
		});
	}
}
