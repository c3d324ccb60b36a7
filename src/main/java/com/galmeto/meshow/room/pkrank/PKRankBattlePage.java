/*
 * Shows three tabs (record, reward chart and contribution) in a ViewPager driven by a bar
 * indicator. The constructor builds the pages and wires the views, but the adapter is attached
 * only in updateRoomId, so that call is needed before anything shows. Tab clicks move the pager,
 * and page changes go to selectPage, which notifies the pages, moves the indicator and reports an
 * event. Lifecycle calls are passed to every page; onDismiss resets them and detaches the adapter,
 * so updateRoomId must run again to show the pages.
 */
package com.galmeto.meshow.room.pkrank;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeto.kkcommon.f.LifecycleListener;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.kkcommon.widget.BaseBarIndicator;
import com.galmeto.kkcommon.widget.PKRankBattleSituationBarIndicator;
import com.galmeto.meshow.goldtask.RankTabPage;
import com.galmeto.meshow.R;

import java.util.ArrayList;
import java.util.List;

/**
 * PK排行榜/个人战报的页面展示
 */

public class PKRankBattlePage implements LifecycleListener {

    protected Context context;

    private View rootView;
    private ViewPager viewPager;
    /**
     * Index order is fixed at 0 record, 1 chart, 2 contribution, and selectPage's event reports
     * depend on it.
     */
    private List<RankTabPage> pages;
    private PKRankBattleSituationBarIndicator indicator;
    private PKRankPagerAdapter adapter;

    private long roomId;
    private PKRankBattleListener listener;

    private PKRankRecordPage recordPage;
    private PkRankRewardPage chartPage;
    private ContributionPage contributionPage;

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Forwards swipe progress so the indicator tracks the pager between tabs.
            indicator.scroll(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            // Swipes and tab clicks pass true here; updateRoomId passes false.
            selectPage(position, true);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public PKRankBattlePage(Context context, View rootView, long roomId, PKRankBattleListener listener) {
        this.context = context;
        this.rootView = rootView;
        this.roomId = roomId;
        this.listener = listener;

        // initPages must run first because initViews builds the adapter from the pages list.
        initPages();

        initViews();

    }

    private View findView(int id) {
        return rootView.findViewById(id);
    }

    private void initPages() {
        pages = new ArrayList<>(3);
        recordPage = new PKRankRecordPage(context);
        chartPage = new PkRankRewardPage(context);
        contributionPage = new ContributionPage(context);

        // Record and chart user clicks go up to the page listener; the contribution page gets no
        // listener here.
        recordPage.setListener(new PKRankRecordPage.PKRankRecordListener() {
            @Override
            public void onUserClick(long userId) {
                if (listener != null) {
                    listener.onUserClick(userId);
                }
            }
        });
        chartPage.setListener(new PkRankRewardPage.RewardPageListener() {
            @Override
            public void onUserClick(long userId) {
                if (listener != null) {
                    listener.onUserClick(userId);
                }
            }
        });

        recordPage.setRoomId(roomId);
        chartPage.setSelectedId(roomId);

        pages.add(recordPage);
        pages.add(chartPage);
        pages.add(contributionPage);
    }

    private void initViews() {
        ((TextView) findView(R.id.kk_title_text)).setText(R.string.kk_pk_rank_battle_situation_title);

        ((ImageView) findView(R.id.left_bt)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBack();
                }
            }
        });

        // The casts assume rootView holds these ids with these view types; a missing id gives null
        // and a crash on first use.
        indicator = (PKRankBattleSituationBarIndicator) findView(R.id.topbar_indicator);
        // The 20dp width is converted to pixels for the current screen density.
        indicator.setIndicatorWidth(AppUtils.dpToPx(20.0F));
        indicator.setColors(ContextCompat.getColor(context, R.color.kk_ffd630), ContextCompat.getColor(context, R.color.kk_999999));
        viewPager = (ViewPager) findView(R.id.main_view_page);

        indicator.setTabClickCallBack(new BaseBarIndicator.TabClickCallBack() {
            @Override
            public void onTabClick(int pos) {
                if (viewPager != null) {
                    viewPager.setCurrentItem(pos);
                }
            }
        });
        viewPager.addOnPageChangeListener(pageChangeListener);

        // Created here but attached only in updateRoomId.
        adapter = new PKRankPagerAdapter(pages);
    }

    /**
     * Pushes the new room id into the record and chart pages, then re-attaches the adapter so the
     * pager rebuilds its page views.
     */
    public void updateRoomId(long roomId) {
        this.roomId = roomId;
        if (recordPage != null) {
            recordPage.setRoomId(roomId);
        }

        if (chartPage != null) {
            chartPage.setSelectedId(roomId);
        }

        viewPager.setAdapter(adapter);
        // Called directly so the first tab is notified, loaded and reported without waiting for a
        // page change.
        selectPage(0, false);
    }

    /*
    * 选中selectIndex的tab，其他的不选中。
    * */
    private void selectPage(int selectIndex, boolean v) {
        // Throws for an index outside the pages list; callers pass pager positions or 0.
        final RankTabPage page = pages.get(selectIndex);
        if (page != null) {
            page.onPageSelected();
        }
        for (int i = 0; i < pages.size(); i++) {
            final RankTabPage tab = pages.get(i);
            if (tab != null) {
                // Exactly one page ends up selected; the flag v is passed through unchanged.
                if (selectIndex == i) {
                    tab.setSelected(true, v);
                } else {
                    tab.setSelected(false, v);
                }

            }
        }

        indicator.select(selectIndex);
        // Indexes outside 0 to 2 report nothing.
        if (selectIndex == 0) {
            EventReporter.report("636", "63601");
        } else if (selectIndex == 1) {
            EventReporter.report("636", "63602");
        } else if (selectIndex == 2) {
            EventReporter.report("636", "63603");
        }
    }

    @Override
    public void onShow() {
        if (pages != null) {
            for (RankTabPage page : pages) {
                if (page != null) {
                    page.onShow();
                }
            }
        }
    }

    @Override
    public void onHide() {
        if (pages != null) {
            for (RankTabPage page : pages) {
                if (page != null) {
                    page.onHide();
                }
            }
        }
    }

    @Override
    public void onDismiss() {
        // For the record page, reset clears its loaded flag, so the next selection loads its first
        // list page again.
        if (pages != null) {
            for (RankTabPage page : pages) {
                if (page != null) {
                    page.reset();
                }
            }
        }
        if (viewPager != null) {
            // Detaching the adapter removes the page views through destroyItem.
            viewPager.setAdapter(null);
        }


    }

    /**
     * Pages own their views; the adapter only adds and removes them and uses the view itself as
     * the page key, which isViewFromObject compares by identity.
     */
    static class PKRankPagerAdapter extends PagerAdapter {

        private List<RankTabPage> pages;

        public PKRankPagerAdapter(List<RankTabPage> pages) {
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

    public interface PKRankBattleListener {
        void onBack();

        void onUserClick(long userId);
    }

}
