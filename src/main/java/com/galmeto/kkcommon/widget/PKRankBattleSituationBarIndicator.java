package com.galmeto.kkcommon.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab bar of the PK battle pages; scroll, select and setColors are its names for the tab bar's
 * onPageScrolled, setSelectedTab and setTabTextColors.
 */
public class PKRankBattleSituationBarIndicator extends BaseBarIndicator {

	public PKRankBattleSituationBarIndicator(Context context) {
		super(context);
	}

	public PKRankBattleSituationBarIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PKRankBattleSituationBarIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void scroll(int position, float positionOffset, int positionOffsetPixels) {
		onPageScrolled(position, positionOffset, positionOffsetPixels);
	}

	public void select(int position) {
		setSelectedTab(position);
	}

	public void setColors(int normalColor, int selectedColor) {
		setTabTextColors(normalColor, selectedColor);
	}
}
