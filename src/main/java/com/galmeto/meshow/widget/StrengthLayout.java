/*
 * A FrameLayout that inflates three StrengthView bars plus a label and maps one strength level
 * onto them. setStrength(-1), also applied at construction, grays all bars and hides the label.
 * Levels 0, 1 and 2 color the first one, two or three bars with that level and show a low, middle
 * or high label. Any other value matches no case and leaves the display unchanged.
 */
package com.galmeto.meshow.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galmeto.meshow.R;

public class StrengthLayout extends FrameLayout {
	private TextView strengthText;
	private StrengthView strengthBar1;
	private StrengthView strengthBar2;
	private StrengthView strengthBar3;

	public StrengthLayout(Context context) {
		this(context, null);
	}

	public StrengthLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public StrengthLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	private void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.kk_strength_layout, this, true);
		strengthText = (TextView) findViewById(R.id.strength_txt);
		strengthBar1 = (StrengthView) findViewById(R.id.strength1);
		strengthBar2 = (StrengthView) findViewById(R.id.strength2);
		strengthBar3 = (StrengthView) findViewById(R.id.strength3);

		// Starts in the empty state so no bar or label shows before the first real level.
		setStrength((byte) -1);
	}

	public void setStrength(byte strength) {
		switch (strength) {
			case -1:
				strengthBar1.setStrength((byte) -1);
				strengthBar2.setStrength((byte) -1);
				strengthBar3.setStrength((byte) -1);
				strengthText.setVisibility(View.GONE);
				break;
			// Each case passes its own level to the lit bars so they all share one color, while
			// the remaining bars get -1, which StrengthView draws gray.
			case 0:
				strengthBar1.setStrength(strength);
				strengthBar2.setStrength((byte) -1);
				strengthBar3.setStrength((byte) -1);
				strengthText.setVisibility(View.VISIBLE);
				strengthText.setText(R.string.kk_low);
				strengthText.setTextColor(getResources().getColor(R.color.kk_ff2f2f));
				break;
			case 1:
				strengthBar1.setStrength(strength);
				strengthBar2.setStrength(strength);
				strengthBar3.setStrength((byte) -1);
				strengthText.setVisibility(View.VISIBLE);
				strengthText.setText(R.string.kk_middle);
				strengthText.setTextColor(getResources().getColor(R.color.kk_ff8400));
				break;
			case 2:
				strengthBar1.setStrength(strength);
				strengthBar2.setStrength(strength);
				strengthBar3.setStrength(strength);
				strengthText.setVisibility(View.VISIBLE);
				strengthText.setText(R.string.kk_high);
				// Level 2 reuses the level 1 text color.
				strengthText.setTextColor(getResources().getColor(R.color.kk_ff8400));
				break;
		}
	}
}
