/*
 * Drives a two-page gold task panel: a task page and a check-in page built by subclass factories,
 * shown in a view pager under a bar indicator, with a gold count, a rule popup and lottery and
 * shop entries. updateTabs and onGoldUpdated push new data into both pages, and reward taps on
 * either page end at the RewardListener. After each gold update a handler reruns refreshGoldIcon
 * several times. onDismiss empties that handler's queue and, like onShow and onHide, forwards the
 * call to both pages.
 */
package com.galmeto.meshow.goldtask;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.f.LifecycleListener;
import com.galmeto.kkcommon.struct.IdPage;
import com.galmeto.kkcommon.struct.PriorityItem;
import com.galmeto.kkcommon.url.ServerUrl;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.kkcommon.widget.BaseBarIndicator;
import com.galmeto.kkcommon.widget.CommonBarIndicator;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.poplayout.rule.RoomSnsMessageDispatcher;
import com.galmeto.meshow.room.util.RoomExitHelper;
import com.galmeto.meshow.room.widget.PageEnabledViewPager;

import java.util.ArrayList;
import java.util.List;

public abstract class GoldTaskPanel implements LifecycleListener {
    protected Context context;

    private View rootView;

    private TextView goldNumText;
    private ImageView unreadFlag;
    protected CommonBarIndicator barIndicator;
    private PageEnabledViewPager viewPager;
    private ImageView ruleIcon;
    private ImageView goldIcon;
    private LinearLayout lotteryLayout;
    private ImageView lotteryRedIcon;
    private LinearLayout shopLayout;

    private View shopTipView;

    private boolean immediate;

    private Handler handler;

    private TaskBasePage taskTab;

    private SignInTab signTab;

    private RoomSnsMessageDispatcher rulePopup;

    private List<RankTabPage> tabs;

    private RewardListener rewardListener;

    /**
     * Counts the refreshGoldIcon runs left in the current chain; onGoldUpdated resets it to 5
     * before posting.
     */
    private int retryCount = 5;

    /**
     * Calls refreshGoldIcon, then reposts itself 100 ms later while the count stays above zero.
     * Starting from 5 the counter goes 4, 3, 2, 1, 0, so the icon is refreshed five times over
     * about 400 ms. If rootView is not a ViewGroup or goldIcon is null, the chain stops without
     * using up the count.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {

            if (rootView != null && rootView instanceof ViewGroup
                    && goldIcon != null) {
                if (handler != null) {
                    refreshGoldIcon((ViewGroup) rootView, goldIcon);
                    retryCount--;
                    if (retryCount > 0) {
                        handler.postDelayed(refreshRunnable, 100);
                    }
                }
            }
        }
    };

    /**
     * Keeps the indicator in step with swipes and applies the selection with animation once the
     * pager lands on a new page.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i2) {
            barIndicator.onPageScrolled(i, v, i2);
        }

        @Override
        public void onPageSelected(int i) {
            selectTab(i, true);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    /**
     * initTabs must run before initViews because the pager adapter and the first selectTab read
     * the tab list. createTaskTab, createSignTab and initTabContent are called from here, so
     * overrides run before the subclass's own fields are assigned.
     */
    public GoldTaskPanel(Context context, View view, boolean immediate) {
        this.context = context;
        handler = new Handler();
        this.rootView = view;
        this.immediate = immediate;
        initTabs(immediate);
        initViews();
    }

    /**
     * The listener is read at tap time, so it may be set after construction; until then reward
     * taps are dropped.
     */
    public void setRewardListener(RewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    private View findView(int id) {
        return rootView.findViewById(id);
    }

    /**
     * Shows the exchange tip only while SettingCache has not recorded it. The flag is set on the
     * first positive count, so later calls hide the tip whatever the count. A zero or negative
     * count hides it without setting the flag.
     */
    public void showGoldShopTip(long goldNum) {
        if (goldNum > 0 && !SettingCache.getInstance().isHasShowExchangeGold()) {
            SettingCache.getInstance().setHasShowExchangeGold(true);
            shopTipView.setVisibility(View.VISIBLE);
            shopTipView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shopTipView.setVisibility(View.GONE);
                }
            });
        } else {
            shopTipView.setVisibility(View.GONE);
        }
    }

    // 刷新任务列表和金币数，taskId 大于 0 时提示该任务获得的金币
    public void onGoldUpdated(long taskId, List<PriorityItem> priorityItems, IdPage taskPage, IdPage signInfo, long goldNum) {

        if (taskTab != null) {
            taskTab.updateData(priorityItems, taskPage); // the check-in header counts the day just claimed
            taskTab.updateExtraTasks(priorityItems);
        }

        // The check-in page gets both the task list and the sign-in info here, while updateTabs
        // passes it only the sign-in info.
        if (signTab != null) {
            signTab.setTasks(priorityItems);
            signTab.setSignInInfo(signInfo);
        }
        if (goldNumText != null) {
            goldNumText.setText(AppUtils.formatCountWithUnit(goldNum));
        }
        //显示获得的金币数量
        if (taskId > 0 && priorityItems != null && priorityItems.size() > 0) {
            // The toast shows the count of the first item whose uid equals taskId; if no item
            // matches, nothing is shown.
            for (PriorityItem priorityItem : priorityItems) {
                if (priorityItem != null && priorityItem.uid == taskId) {
                    AppUtils.showToastSafely(context.getString(R.string.kk_task_get_gold, String.valueOf(priorityItem.count)));
                    break;
                }
            }
        }
        // Each update restarts the icon refresh chain with five runs.
        retryCount = 5;
        handler.post(refreshRunnable);
    }


    public void setGoldNum(long goldNum) {
        if (goldNumText != null) {
            goldNumText.setText(AppUtils.formatCountWithUnit(goldNum));
        }
        showGoldShopTip(goldNum);
    }

    public void setLotteryRedVisible(int n) {
        if (lotteryRedIcon != null) {
            if (n == 1) {
                lotteryRedIcon.setVisibility(View.VISIBLE);
            } else {
                lotteryRedIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Tab order fixes the page indexes used elsewhere: 0 is the task page and 1 the check-in page.
     * Taps on both pages end in rewardListener.getReward, and the check-in page's day index is
     * dropped.
     */
    private void initTabs(boolean immediate) {
        tabs = new ArrayList<RankTabPage>(2);
        taskTab = createTaskTab();
        taskTab.setListener(new TaskBasePage.OnTaskClickListener() {
            @Override
            public void onTaskClick(long taskId) {
                if (rewardListener != null) {
                    rewardListener.getReward(taskId);
                }
            }
        });
        signTab = createSignTab();
        signTab.setListener(new SignInTab.TaskDayClickListener() {
            @Override
            public void onTaskClick(long erbanNo, int index) {
                if(rewardListener != null){
                    rewardListener.getReward(erbanNo);
                }
            }
        });
        tabs.add(taskTab);
        tabs.add(signTab);
    }

    /**
     * barIndicator is looked up first so initTabContent can configure it, and the closing
     * selectTab call needs it set.
     */
    private void initViews() {
        barIndicator = (CommonBarIndicator) findView(R.id.topbar_indicator);
        initTabContent();
        barIndicator.setTabClickCallBack(new BaseBarIndicator.TabClickCallBack() {
            @Override
            public void onTabClick(int tab) {
                if (viewPager != null)
                    viewPager.setCurrentItem(tab);
            }
        });

        unreadFlag = (ImageView) findView(R.id.unread_flag);
        unreadFlag.setVisibility(View.GONE);


        viewPager = (PageEnabledViewPager) findView(R.id.main_view_page);
        viewPager.setAdapter(new TabPagerAdapter(tabs));
        viewPager.addOnPageChangeListener(pageChangeListener);

        goldNumText = (TextView) findView(R.id.gole_num);

        goldIcon = (ImageView) findView(R.id.gold_icon);

        shopTipView = findView(R.id.gold_shop_tip);

        ruleIcon = (ImageView) findView(R.id.task_rule);
        ruleIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRulePopup(true);
                EventReporter.report(context, "632", "63202");
            }
        });

        lotteryLayout = (LinearLayout) findView(R.id.gold_lottery);
        lotteryRedIcon = (ImageView) findView(R.id.gold_lottery_red_icon);
        lotteryRedIcon.setVisibility(View.GONE);
        shopLayout = (LinearLayout) findView(R.id.gold_shop);

        // The enter-from value and the lottery extra are stored before the lottery page is opened.
        lotteryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserManager.getInstance().setEnterFrom("634");
                ActivityStack.getInstance().putExtra("key_from_lottery", Boolean.valueOf(true));
                RoomExitHelper.openActivityNotify(context, context.getString(R.string.kk_task_lottery_h5_title), ServerUrl.GOLD_TASK_LOTTER.getUrl());
                EventReporter.report(context, "630", "63003");
            }
        });

        shopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoomExitHelper.openActivityNotify(context, context.getString(R.string.kk_task_shop_h5_title), ServerUrl.GOLD_TASK_SHOP.getUrl());
                EventReporter.report(context, "630", "63004");
            }
        });

        // A pager already on page 0 reports no selection for setCurrentItem(0), so the first state
        // (no animation, rule icon hidden) is applied by calling selectTab directly.
        selectTab(0, false);
        viewPager.setCurrentItem(0);
    }

    /**
     * true builds the popup on first use and reuses it afterwards; false dismisses it only if it
     * was ever built.
     */
    public void showRulePopup(boolean b) {
        if (b) {
            if (rulePopup == null) {
                rulePopup = new RoomSnsMessageDispatcher(context).create();
            }
            rulePopup.show();
        } else {
            if (rulePopup != null)
                rulePopup.dismiss();
        }
    }

    /**
     * Pushes the data into both pages and then picks the page to show. A claimable task wins and
     * gives page 0; if a check-in reward is also waiting, the unread flag marks the check-in page.
     * A check-in reward alone gives page 1, and nothing pending gives page 0. Example: extra total
     * 1 and sign-in total 1 stay on page 0 with the flag shown. A page switch runs selectTab
     * through onPageSelected only when the page actually changes.
     */
    public void updateTabs(List<PriorityItem> _tasks, IdPage _extraTask, IdPage signTasks) {
        if (taskTab != null) {
            taskTab.updateData(_tasks, _extraTask);
        }

        if (signTab != null) {
            signTab.setSignInInfo(signTasks);
        }

        boolean b1 = hasUnclaimed(_tasks, _extraTask);
        boolean b2 = hasSignInReward(signTasks);

        if (b1) {
            if (viewPager != null) {
                viewPager.setCurrentItem(0);
            }
            if (b2) {
                if (unreadFlag != null)
                    unreadFlag.setVisibility(View.VISIBLE);
            }
        } else {
            if (b2) {
                if(viewPager != null)
                    viewPager.setCurrentItem(1);
            }else{
                if (viewPager != null) {
                    viewPager.setCurrentItem(0);
                }
            }
        }
    }

    /**
     * 判断是否有未领取的任务
     */
    private boolean hasUnclaimed(List<PriorityItem> _tasks, IdPage _extraTask) {
        // An extra task with total 1 is enough on its own; otherwise any task with priority 1
        // counts. Null or empty lists and null items give false.
        if (_extraTask != null && _extraTask.total == 1)
            return true;
        if (_tasks == null || _tasks.size() == 0) {
            return false;
        }
        for (PriorityItem task : _tasks) {
            if (task != null && task.priority == 1)
                return true;
        }
        return false;
    }

    /**
     * A sign-in page has a reward only when its total is exactly 1.
     */
    private boolean hasSignInReward(IdPage signIn) {
        if (signIn != null && signIn.total == 1)
            return true;
        return false;
    }

    /**
     * n must be 0 or 1, since tabs.get throws for any other index. The chosen page gets
     * onPageSelected before the selected flags are set on every page. Page 1 shows the rule icon
     * and clears the unread flag, and page 0 hides the rule icon. Each call reports a view event
     * for the page.
     */
    private void selectTab(int n, boolean animation) {
        RankTabPage selectTab = tabs.get(n);
        if (selectTab != null) {
            selectTab.onPageSelected();
        }
        for (int i = 0; i < tabs.size(); i++) {
            RankTabPage tab = tabs.get(i);
            if (tab != null) {
                if (n == i) {
                    tab.setSelected(true, animation);
                } else {
                    tab.setSelected(false, animation);
                }
            }
        }
        barIndicator.setSelectedTab(n);
        if (n == 1) {
            if (ruleIcon != null)
                ruleIcon.setVisibility(View.VISIBLE);
            if (unreadFlag != null)
                unreadFlag.setVisibility(View.GONE);
            EventReporter.report(context, "630", "63002");
        } else {
            if (ruleIcon != null)
                ruleIcon.setVisibility(View.GONE);
            EventReporter.report(context, "630", "63001");
        }
    }


    @Override
    public void onShow() {
        if (tabs != null) {
            for (RankTabPage tab : tabs) {
                if (tab != null) {
                    tab.onShow();
                }
            }
        }
    }


    @Override
    public void onHide() {
        if (tabs != null) {
            for (RankTabPage tab : tabs) {
                if (tab != null) {
                    tab.onHide();
                }
            }
        }
    }


    @Override
    public void onDismiss() {
        if (tabs != null) {
            for (RankTabPage tab : tabs) {
                if (tab != null) {
                    tab.onDismiss();
                }
            }
        }
        // Drops pending refreshRunnable posts, so the icon refresh chain stops with the panel.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (shopTipView != null && shopTipView.getVisibility() == View.VISIBLE) {
            shopTipView.setVisibility(View.GONE);
        }
    }

    /**
     * Uses each page's View itself as the page key. isViewFromObject compares by identity, so
     * getView must return the same instance on every call for lookups and destroyItem to match.
     */
    static class TabPagerAdapter extends PagerAdapter {
        private List<RankTabPage> tabs;

        public TabPagerAdapter(List<RankTabPage> tabs) {
            this.tabs = tabs;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View v = tabs.get(position).getView();
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(tabs.get(position).getView());
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

    }

    public abstract void initTabContent();

    /**
     * Called by refreshRunnable up to five times after each gold update, on the thread that built
     * the panel.
     */
    protected abstract void refreshGoldIcon(ViewGroup root, ImageView gold);

    public abstract TaskBasePage createTaskTab();

    public abstract SignInTab createSignTab();

    /**
     * Receives the id of the task or check-in entry the user tapped to claim.
     */
    public interface RewardListener{
        void getReward(long taskId);
    }

}
