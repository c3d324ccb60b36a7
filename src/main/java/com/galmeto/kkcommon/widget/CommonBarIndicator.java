package com.galmeto.kkcommon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CommonBarIndicator extends BaseBarIndicator {

	private int indicatorBg;
	private int indicatorWidth;
	private int selectedTab;
	private BaseBarIndicator.TabClickCallBack tabClickCallBack;

	public CommonBarIndicator(Context context) {
		super(context);
	}

	public CommonBarIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CommonBarIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	public void setTabTextColors(int arg0, int arg1) {
	}

	public void setTabTitles(String arg0, String arg1) {
	}

	public void setIndicatorBg(int indicatorBg) {
		this.indicatorBg = indicatorBg;
	}

	public void setIndicatorWidth(int indicatorWidth) {
		this.indicatorWidth = indicatorWidth;
	}

	public void setSelectedTab(int selectedTab) {
		this.selectedTab = selectedTab;
	}

	public void setTabClickCallBack(BaseBarIndicator.TabClickCallBack tabClickCallBack) {
		this.tabClickCallBack = tabClickCallBack;
	}
}
