/*
 * Gives a ViewPager one page per fragment, with the title for each page taken by index from a
 * separate list.
 */
package com.zalmelio.connotations.android.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager: one fragment per tab, with the tab titles.
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    private final List<String> titles;
    private final List<Fragment> fragments;

    public FragmentAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions come from the pager within 0 to getCount() - 1.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The fragment list alone sets the page count; titles never change it.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles list may be null or shorter than the fragment list. With 3 fragments and 2
        // titles, page 2 gets a null title instead of an exception.
        return titles == null || position >= titles.size() ? null : titles.get(position);
    }
}
