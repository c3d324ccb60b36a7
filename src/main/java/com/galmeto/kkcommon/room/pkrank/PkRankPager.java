/*
 * Builds a two-tab ranking screen inside a given root view, with a match page at index 0 and a
 * rich page at index 1. The pages are created first. A bar indicator and a ViewPager are then
 * wired to them, so tapping a tab moves the pager and pager movement drives the indicator. Each
 * page selection, including the first one at start-up, makes that page current, highlights its tab
 * and asks it to load its data. Row clicks in either page go through one shared listener that
 * opens the clicked user's card, and destroy clears every page's items.
 */
package com.galmeto.kkcommon.room.pkrank;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.galmeto.meshow.R;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.widget.CommonBarIndicator;

import java.util.ArrayList;
import java.util.List;

public class PkRankPager {
    private Context context;
    private View rootView;
    private CommonBarIndicator tabIndicator; // 导航栏
    private List<BaseRankPage> pages;
    private ViewPager viewPager;

    private BaseRankPage currentPage;

    /**
     * Shared by both pages, this forwards the clicked user's id and portrait to openUserCard.
     */
    private BaseRankPage.ItemClickListener userClickListener = (long userId, String portrait) -> {
        openUserCard(userId, portrait);
    };

    public PkRankPager(Context context, View rootView) {
        this.context = context;
        this.rootView = rootView;
        // Pages must exist before initViews runs, because the adapter and the first selectPage
        // call both read the pages list.
        createPages();
        initViews();
    }

    /**
     * Returns null when no root view was given, and initViews casts and uses the result directly.
     * The constructor therefore needs a non-null root view that contains both bar_indicator and
     * page.
     */
    private View findView(int id) {
        if (rootView != null) {
            return rootView.findViewById(id);
        }
        return null;
    }

    /**
     * Asks each non-null page to clear its items; the pager and its listeners are left attached.
     */
    public void destroy() {
        if (pages != null) {
            for (BaseRankPage page : pages) {
                if (page != null) {
                    page.clearItems();
                }
            }
        }
    }

    private void createPages() {
        pages = new ArrayList<>();
        MatchRankPage matchRankPage = new MatchRankPage(context);
        RichRankPage richRankPage = new RichRankPage(context);
        matchRankPage.setListener(userClickListener);
        richRankPage.setListener(userClickListener);

        // Insertion order sets the tab indexes: 0 is the match page and 1 the rich page, the same
        // order as the titles given to the indicator.
        pages.add(matchRankPage);
        pages.add(richRankPage);
    }

    private void openUserCard(long userId, String portrait) {
        AppUtils.enterRoomNoOp(context, userId, false, false, portrait, true);
    }

    private void initViews() {
        //初始化导航栏
        tabIndicator = (CommonBarIndicator) findView(R.id.bar_indicator);
        tabIndicator.setTabTitles(context.getString(R.string.kk_pk_rank_anchor), context.getString(R.string.kk_pk_rank_rich));
        tabIndicator.setTabTextColors(ContextCompat.getColor(context, R.color.kk_ff9a00), ContextCompat.getColor(context, R.color.kk_333333));
        tabIndicator.setIndicatorWidth(AppUtils.dpToPx(14));
        tabIndicator.setIndicatorBg(R.drawable.kk_dynamic_indicator);
        // A tab tap only moves the pager; the page change listener then does the selection and
        // data loading.
        tabIndicator.setTabClickCallBack((int position) -> {
            switchPage(position);
        });

        //初始化viewpager
        viewPager = (ViewPager) findView(R.id.page);
        viewPager.setAdapter(new RankPagerAdapter(pages));
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Page 0 is selected directly so its tab is highlighted and its data requested at
        // start-up, without waiting for a pager callback.
        selectPage(0, false);
        viewPager.setCurrentItem(0);
    }

    private void switchPage(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }

    /**
     * Keeps the indicator in step with the pager: scroll offsets drive the indicator's motion, and
     * each selected position goes through selectPage.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
            tabIndicator.onPageScrolled(i, v, i1);
        }

        @Override
        public void onPageSelected(int i) {
            selectPage(i, true);
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    };

    /**
     * Records the page as current, highlights its tab and calls its loadData, so every selection
     * issues a fresh load. The position must be a valid index into pages, which here means 0 or 1.
     */
    private void selectPage(int position, boolean smoothScroll) {
        BaseRankPage page = pages.get(position);
        currentPage = page;
        tabIndicator.setSelectedTab(position);
        page.loadData();
    }

    public void onShow() {
    }

    public void onHide() {
    }

    /**
     * Uses each page's own view as the pager item and returns that view as the item key. That is
     * why isViewFromObject compares by identity and why destroyItem removes the same view from the
     * container.
     */
    static class RankPagerAdapter extends PagerAdapter {
        private List<BaseRankPage> pages;

        public RankPagerAdapter(List<BaseRankPage> pages) {
            this.pages = pages;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View pageView = pages.get(position).getView();
            container.addView(pageView);
            return pageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pages.get(position).getView());
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
