/*
 * Styles a RadioGroup of TextView children as a segmented bar: after inflation the first child
 * gets a left-end background, the last a right-end one and those between a middle one, and a group
 * with a single child hides itself. Text colors follow the check state, with every child reset to
 * textColor and the checked one turned pink, and each change is forwarded to an optional
 * SegmentedCheckedChangeListener.
 */
package com.galmeto.meshow.room.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galmeto.meshow.R;

public class SegmentedRadioGroup extends RadioGroup {

	public interface SegmentedCheckedChangeListener {
		void onItemChecked(RadioGroup group, int checkedId);
	}

	private SegmentedCheckedChangeListener checkedChangeListener;
	private int textColor = 0xf0c5c5c5;
	public SegmentedRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		setup();
	}

	@Override
	protected void onFinishInflate() {

		super.onFinishInflate();

		applySegmentBackgrounds();

		updateTextColors();
		// The first child starts pink before any check change has happened.
		if (getChildAt(0) != null) {
			((TextView) getChildAt(0)).setTextColor(getResources().getColor(R.color.kk_standard_pink));
		}

		// This replaces any listener set earlier through setOnCheckedChangeListener; callers
		// register through setSegmentedCheckedChangeListener instead.
		setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				updateTextColors();

				((TextView) group.findViewById(checkedId)).setTextColor(getResources().getColor(R.color.kk_standard_pink));

				if (checkedChangeListener != null) {
					checkedChangeListener.onItemChecked(group, checkedId);
				}
			}
		});

	}

	private void setup() {

	}

	private void applySegmentBackgrounds() {

		int childCount = super.getChildCount();

		if (childCount > 1) {

			super.getChildAt(0).setBackgroundResource(R.drawable.kk_segment_left);

			for (int i = 1; i < childCount - 1; i++) {

				super.getChildAt(i).setBackgroundResource(R.drawable.kk_segment_mid);
			}

			super.getChildAt(childCount - 1).setBackgroundResource(R.drawable.kk_segment_right);

		} else if (childCount == 1) {

			this.setVisibility(GONE);
		}
	}

	public void updateTextColors() {

		int childCount = super.getChildCount();
		for (int i = 0; i < childCount; i++) {

			((TextView) super.getChildAt(i)).setTextColor(textColor);
		}
	}

	public void setSegmentedCheckedChangeListener(SegmentedCheckedChangeListener listener) {

		this.checkedChangeListener = listener;
	}
}
