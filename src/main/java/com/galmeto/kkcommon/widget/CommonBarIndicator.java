package com.galmeto.kkcommon.widget;

public class CommonBarIndicator {

	private int indicatorBg;
	private int indicatorWidth;
	private int selectedTab;
	private BaseBarIndicator.TabClickCallBack tabClickCallBack;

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
