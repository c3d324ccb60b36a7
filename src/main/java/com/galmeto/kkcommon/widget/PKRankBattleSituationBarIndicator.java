package com.galmeto.kkcommon.widget;

public class PKRankBattleSituationBarIndicator {

	private int indicatorWidth;
	private BaseBarIndicator.TabClickCallBack tabClickCallBack;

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
