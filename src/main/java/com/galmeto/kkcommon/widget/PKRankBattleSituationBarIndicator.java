package com.galmeto.kkcommon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PKRankBattleSituationBarIndicator extends BaseBarIndicator {

	private int indicatorWidth;
	private BaseBarIndicator.TabClickCallBack tabClickCallBack;

	public PKRankBattleSituationBarIndicator(Context context) {
		super(context);
	}

	public PKRankBattleSituationBarIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PKRankBattleSituationBarIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void scroll(int arg0, float arg1, int arg2) {
	}

	public void select(int arg0) {
	}

	public void setColors(int arg0, int arg1) {
	}

	public void setIndicatorWidth(int indicatorWidth) {
		this.indicatorWidth = indicatorWidth;
	}

	public void setTabClickCallBack(BaseBarIndicator.TabClickCallBack tabClickCallBack) {
		this.tabClickCallBack = tabClickCallBack;
	}
}
