package com.galmeto.kkcommon.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

public class CircleImageView {

	private int borderWidth;
	private boolean drawBackground;
	private Bitmap imageBitmap;
	private Object imageDrawable;
	private int imageResource;
	private Uri imageURI;
	private LinearLayout.LayoutParams layoutParams;
	private View.OnClickListener onClickListener;
	private int visibility;

	public CircleImageView(Context arg0) {
	}

	public void setBorderWidth(int borderWidth) {
		this.borderWidth = borderWidth;
	}

	public void setDrawBackground(boolean drawBackground) {
		this.drawBackground = drawBackground;
	}

	public void setImageBitmap(Bitmap imageBitmap) {
		this.imageBitmap = imageBitmap;
	}

	public void setImageDrawable(Object imageDrawable) {
		this.imageDrawable = imageDrawable;
	}

	public void setImageResource(int imageResource) {
		this.imageResource = imageResource;
	}

	public void setImageURI(Uri imageURI) {
		this.imageURI = imageURI;
	}

	public void setLayoutParams(LinearLayout.LayoutParams layoutParams) {
		this.layoutParams = layoutParams;
	}

	public void setOnClickListener(View.OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

	public void setVisibility(int visibility) {
		this.visibility = visibility;
	}
}
