/*
 * Hands a ViewPager a fixed list of page views built in advance. instantiateItem attaches the view
 * at the given position and returns that same view as the page key, so isViewFromObject can match
 * by identity; destroyItem detaches it again.
 */
package com.galmeto.meshow.room.rank;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class RankPagerAdapter extends PagerAdapter{

	private List<View> pageViews;

	public RankPagerAdapter(List<View> pageViews) {
		this.pageViews = pageViews;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(pageViews.get(position));
	}

	@Override
	public int getCount() {
		return pageViews.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(pageViews.get(position));
		return pageViews.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
