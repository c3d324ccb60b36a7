/*
 * Shows four pages of realized wishes in a swipeable pager with a tab indicator above it, and
 * keeps page, pager and tab in step. The pages list is built once in initViews and shared by the
 * adapter, the page listener and the lifecycle methods, which pass resume, pause, destroy and
 * refresh on to each page. Swipes and tab taps both end in selectPage, which enters and shows the
 * chosen page, marks the others unselected, reports an event by page type and moves the indicator.
 * The right title button sets the retry flag on the base callback and then goes back.
 */
package com.galmeto.meshow.room.wish;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.kkcommon.activity.callback.BaseActivityCallback;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.goldtask.IPageView;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.widget.PageEnabledViewPager;
import com.galmeto.meshow.room.wish.ui.view.RealizedPageView;
import com.galmeto.meshow.room.wish.view.WishBarIndicator;

import java.util.ArrayList;
import java.util.List;

public class WishRealizedActivity extends BaseActivity {
    private final int mode = 1;
    private PageEnabledViewPager viewPager;
    private WishBarIndicator indicator;
    private List<RealizedPageView> pages;
    /**
     * Scroll offsets go straight to the indicator so its bar follows the finger, while a settled
     * page change goes through selectPage with userVisible true.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            Logger.log("WishRealizedActivity", "onPageScrolled");
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            Logger.log("WishRealizedActivity", "onPageSelected");
            selectPage(position, true);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kk_wish_realized_activity);
        initViews();
    }

    private void initViews() {
        Logger.log("WishRealizedActivity", "initView");
        initTitleBarRightText(getString(R.string.kk_wish_realize), v -> {
            ((BaseActivityCallback) callback).needRetry.set(true);
            onBackPressed();
        }, null);
        indicator = (WishBarIndicator) findViewById(R.id.cbi_view);
        setIndicatorStyle();
        // A tab tap only moves the pager, and the pager's onPageSelected then runs selectPage, so
        // tab taps and swipes share one path. The null check covers a tap before viewPager is
        // assigned a few lines below.
        indicator.setTabClickCallBack(position -> {
            if (viewPager != null) {
                viewPager.setCurrentItem(position);
            }
        });
        // Four pages are built with the numbers 0 to 3, and only the first gets the true flag. The
        // list order is both the pager order and the tab order.
        pages = new ArrayList<RealizedPageView>(4);
        pages.add(new RealizedPageView(this, 0, true));
        pages.add(new RealizedPageView(this, 1, false));
        pages.add(new RealizedPageView(this, 2, false));
        pages.add(new RealizedPageView(this, 3, false));
        viewPager = (PageEnabledViewPager) findViewById(R.id.pevp_view);
        RealizedPageAdapter adapter = new RealizedPageAdapter(pages);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // The pager already sits at item 0, so setCurrentItem(0) raises no onPageSelected.
        // selectPage is called directly, with userVisible false, so the first page is entered,
        // reported and shown before any swipe.
        selectPage(0, false);
        viewPager.setCurrentItem(0);
    }

    public void setIndicatorStyle() {
        indicator.setTabTextColors(ContextCompat.getColor(this, R.color.kk_333333),
                ContextCompat.getColor(this, R.color.kk_999999));
        indicator.setIndicatorBg(R.drawable.kk_dynamic_indicator);
    }

    /**
     * Lifecycle calls go to every non-null page in list order.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (pages != null) {
            for (IPageView page : pages) {
                if (page != null)
                    page.onResume();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pages != null) {
            for (IPageView page : pages) {
                if (page != null)
                    page.onDestroy();
            }
        }
    }

    /**
     * Steps run in this order: onPageEnter on the target, then one report whose event id depends
     * on its getType() value (values outside 0 to 3 report nothing), then setPageSelected on every
     * page with the same userVisible flag, onPageShow only on the target, and last the indicator
     * tab. index must be inside pages, or pages.get throws.
     */
    private void selectPage(int index, boolean userVisible) {
        IPageView page = pages.get(index);
        if (page != null) {
            page.onPageEnter();
            if (page instanceof RealizedPageView) {
                switch (((RealizedPageView) page).getType()) {
                    case 0:
                        EventReporter.report(this, "223", "22301");
                        break;
                    case 1:
                        EventReporter.report(this, "223", "22302");
                        break;
                    case 2:
                        EventReporter.report(this, "223", "22303");
                        break;
                    case 3:
                        EventReporter.report(this, "223", "22304");
                        break;
                }
            }
        }
        for (int i = 0; i < pages.size(); i++) {
            IPageView pageIn = pages.get(i);
            if (pageIn != null) {
                if (index == i) {
                    pageIn.setPageSelected(true, userVisible);
                    pageIn.onPageShow();
                } else
                    pageIn.setPageSelected(false, userVisible);
            }
        }
        indicator.setSelectedTab(index);
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (int i = 0; i < pages.size(); i++) {
            IPageView pageIn = pages.get(i);
            if (pageIn != null)
                pageIn.onPause();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK, non-null data and a true ok extra leads to a
        // refresh. Any other result is ignored.
        if (resultCode != RESULT_OK)
            return;
        if (requestCode == 1) {
            if (data == null)
                return;
            // refresh every page when the result reports "ok"
            boolean ok = data.getBooleanExtra("ok", false);
            if (ok) {
                for (int i = 0; i < pages.size(); i++) {
                    IPageView pageIn = pages.get(i);
                    if (pageIn != null) {
                        pageIn.refresh();
                    }
                }
            }
        }
    }

    /**
     * Serves each page object's own view instead of inflating one. The view returned from
     * instantiateItem is the page key, so isViewFromObject is a plain identity check. destroyItem
     * only detaches the view and leaves the page in the list, so the same view is added again when
     * the pager comes back to it.
     */
    static class RealizedPageAdapter extends PagerAdapter {
        private List<RealizedPageView> pages;

        public RealizedPageAdapter(List<RealizedPageView> pages) {
            this.pages = pages;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = pages.get(position).getView();
            container.addView(view);
            return view;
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
