/*
 * setTabTitles() rebuilds one equal-width tab per title, setSelectedTab() colours them, and
 * onPageScrolled(), fed from the pager, moves the indicator between tabs. dispatchDraw() draws the
 * indicator after the tabs from position and positionOffset, which setSelectedTab() resets and
 * onPageScrolled() overwrites. Nothing is drawn until setIndicatorBg() gives a drawable.
 */
package com.galmeto.kkcommon.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A tab bar over a pager: one text tab per title, the selected one in the selected colour, and an
 * indicator under the tabs that follows the pager as it scrolls. Tapping a tab tells the callback.
 */
public class BaseBarIndicator extends LinearLayout {

	public interface TabClickCallBack {
		void onTabClick(int position);
	}

	private TabClickCallBack tabClickCallBack;
	private int normalColor = 0xff999999;
	private int selectedColor = 0xff333333;
	/**
	 * Drives the text colours; position and positionOffset below place the indicator and can
	 * differ from it while the pager scrolls.
	 */
	private int selectedTab;
	private int position;
	private float positionOffset;
	private int indicatorWidth;
	private Drawable indicator;

	public BaseBarIndicator(Context context) {
		super(context);
		init();
	}

	public BaseBarIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public BaseBarIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		setOrientation(HORIZONTAL);
		setWillNotDraw(false);
	}

	public void setTabTitles(String... titles) {
		removeAllViews();
		for (int i = 0; i < titles.length; i++) {
			final int index = i;
			TextView tab = new TextView(getContext());
			tab.setText(titles[i]);
			tab.setGravity(Gravity.CENTER);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (tabClickCallBack != null) {
						tabClickCallBack.onTabClick(index);
					}
				}
			});
			// Width 0 with weight 1 splits the bar evenly between the tabs.
			addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		// Keeps the old selection where it still exists, else takes the last tab: selection 3 with
		// two titles becomes 1; no titles gives 0.
		setSelectedTab(Math.min(selectedTab, Math.max(0, titles.length - 1)));
	}

	public void setTabTextColors(int normalColor, int selectedColor) {
		this.normalColor = normalColor;
		this.selectedColor = selectedColor;
		// Reapplies the colours to the current tabs.
		setSelectedTab(selectedTab);
	}

	public void setSelectedTab(int selectedTab) {
		this.selectedTab = selectedTab;
		this.position = selectedTab;
		this.positionOffset = 0;
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i) instanceof TextView) {
				((TextView) getChildAt(i)).setTextColor(i == selectedTab ? selectedColor : normalColor);
			}
		}
		invalidate();
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		this.position = position;
		this.positionOffset = positionOffset;
		invalidate();
	}

	public void setIndicatorBg(int drawableRes) {
		indicator = ContextCompat.getDrawable(getContext(), drawableRes);
		invalidate();
	}

	public void setIndicatorWidth(int indicatorWidth) {
		this.indicatorWidth = indicatorWidth;
		invalidate();
	}

	public void setTabClickCallBack(TabClickCallBack tabClickCallBack) {
		this.tabClickCallBack = tabClickCallBack;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// The position check also covers a position left over from a longer tab list.
		if (indicator == null || getChildCount() == 0 || position >= getChildCount()) {
			return;
		}
		View tab = getChildAt(position);
		// The centre moves from this tab's centre toward the next by offset times the tab width: a
		// 200 px tab at left 0 with offset 0.5 puts it at 200, the boundary with tab 1.
		float center = tab.getLeft() + tab.getWidth() / 2f + positionOffset * tab.getWidth();
		// Default width is half a tab; the height is 3 dp, at least 1 px, along the bottom edge.
		int width = indicatorWidth > 0 ? indicatorWidth : tab.getWidth() / 2;
		int height = Math.max(1, (int) (3 * getResources().getDisplayMetrics().density));
		indicator.setBounds((int) (center - width / 2f), getHeight() - height, (int) (center + width / 2f), getHeight());
		indicator.draw(canvas);
	}
}
