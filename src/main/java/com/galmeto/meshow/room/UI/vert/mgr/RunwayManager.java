/*
 * Drives the strip at the top of a room screen: a marquee runway of fly items, a rank counter, a
 * guard count button, a temporary hot-ranking badge and breaking-news announcements. Views are
 * bound once in init, from the constructor when the room view is ready or later from refreshView;
 * visibility and layout changes arriving earlier wait in pendingTasks until markReady. A runway
 * item plays only while runwayAllowed holds and suspendTags is empty, and the badge, breaking news
 * and lifecycle callbacks toggle it through pauseRunway and resumeRunway. HotInfoHandler message 3
 * fetches hot data, 1 shows the badge and 2 hides it.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.UiThread;
import android.support.v4.util.ArraySet;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.AppConstants;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.callback.Action;
import com.galmeto.kkcommon.net.monitor.LoadMonitor;
import com.galmeto.kkcommon.parser.KeyedValueParser;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.room.flyway.FlyItem;
import com.galmeto.kkcommon.room.flyway.MarqueeView;
import com.galmeto.kkcommon.room.flyway.NormalRunway;
import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.kkcommon.util.AnimationEndListener;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.MessageDialog;
import com.galmeto.kkcommon.util.ResourceUtil;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.WebviewLauncher;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.breakingnews.BreakingNewsItem;
import com.galmeto.meshow.room.breakingnews.BreakingNewsManager;
import com.galmeto.meshow.room.breakingnews.BreakingNewsTextView;
import com.galmeto.meshow.room.breakingnews.content.BreakingNewsContent;
import com.galmeto.meshow.room.sns.httpparser.HotRoomInfoParser;
import com.galmeto.meshow.room.sns.request.GuardCountRequest;
import com.galmeto.meshow.room.sns.request.LongUserRequest;
import com.galmeto.meshow.room.struct.RankInfo;
import com.galmeto.meshow.room.util.RoomExitHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 顶部跑道管理类：跑道、热度和跑道榜的显示隐藏。
 */
public class RunwayManager extends BaseRoomController implements RoomListeners.MicRoomListener, BreakingNewsTextView.Listener {

    View rankLayout;// 跑道榜点击点
    /**
     * Marquee that plays fly items; it stays null until init runs, so public entry points check it
     * before use.
     */
    MarqueeView runway;
    public TextView runwayRank;
    TextView guardButton;
    private View topLayout;//顶部布局，用于滑入滑出动画
    private View runwayLayout;//跑道布局
    private LinearLayout hotLayout;// 显示热度布局
    private Context context;
    private TextView hotInfoText;// 热度值
    private RankInfo hotInfo;// 热度信息
    private ChatPanelManager.RankClickListener listener;
    private long roomId;
    private String roomName;
    private int roomType;
    /**
     * Translation Y of the runway layout captured in init; slideIn and slideOut move topLayout
     * between -500 and this value.
     */
    private float runwayOriginY;
    private BreakingNewsManager breakingNewsController; //跑道公告控制类
    /**
     * Cleared by onBreakingNewsResumed; while it is true canShowBreakingNews reports false.
     */
    private boolean breakingNewsPaused;//跑道公告是否暂停

    /**
     * Posts message 1 (show badge), 2 (hide badge) and 3 (fetch hot data); its queue is cleared in
     * resetHotState and onDestroy.
     */
    private HotInfoHandler hotHandler;
    private boolean enabled = true;//是否可用(是否显示)

    private boolean clickLocked = false;// 点击锁定

    /**
     * Cleared by pauseRunway, onHidden and a badge show, set again by resumeRunway and onResumed;
     * showRunwayItem needs it true to play an item.
     */
    private boolean runwayAllowed = true;//是否允许跑道显示
    /**
     * Set by setProgram; while true, requestHotInfo returns without sending anything.
     */
    private boolean isProgram = false;

    /**
     * While any tag is present resumeRunway returns early and showRunwayItem passes false to the
     * marquee; the hot badge uses the tag isHotShow.
     */
    ArraySet<String> suspendTags = new ArraySet<>();//暂停跑道和跑道榜的tag

    // 热度值的显示
    private static class HotInfoHandler extends Handler {
        /**
         * A weak reference, so a delayed message still queued does not keep the manager reachable
         * after the room goes away.
         */
        private WeakReference<RunwayManager> ownerRef;

        public HotInfoHandler(RunwayManager owner) {
            ownerRef = new WeakReference<RunwayManager>(owner);
        }

        /**
         * Handles messages directly in dispatchMessage; once the owner has been collected, the
         * message is dropped.
         */
        @Override
        public void dispatchMessage(Message msg) {
            final RunwayManager owner = ownerRef.get();
            if (owner == null)
                return;
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {// 热度信息缩放显示
                    // Only acts when the badge is gone and hot data has arrived, so a second
                    // message 1 while the badge is up does nothing.
                    if (owner.hotLayout != null && owner.hotLayout.getVisibility() == View.GONE && owner.hotInfo != null) {
                        if (owner.hotInfoText != null) {
                            if (owner.hotInfo.position == 1) {// 热度榜的榜首
                                owner.hotInfoText.setText(owner.context.getResources().getString(R.string.kk_room_hot_info_top));
                            } else {
                                // Shows the gap to the room ahead, never zero: preScore 1200 and
                                // score 950 give 250, and equal values give 1.
                                long hotValue = Math.abs(owner.hotInfo.preScore - owner.hotInfo.score);
                                if (hotValue == 0) {
                                    hotValue = 1;
                                }
                                owner.hotInfoText.setText(Html.fromHtml(owner.context.getResources().getString(R.string.kk_room_hot_info, AppUtils.formatCountShort(hotValue), String.valueOf(owner.hotInfo.prePosition))));
                            }
                        }
                        // The tag keeps resumeRunway from bringing the runway back until message
                        // 2's hide animation removes it.
                        owner.addSuspendTag("isHotShow");
                        owner.hotLayout.setVisibility(View.VISIBLE);
                        owner.runwayAllowed = false; //暂停跑道
                        owner.pauseRunway();

                        // 缩放显示
                        ObjectAnimator animator1 = ObjectAnimator.ofFloat(owner.hotLayout, "scaleX", 0f, 1f);
                        ObjectAnimator animator2 = ObjectAnimator.ofFloat(owner.hotLayout, "scaleY", 0f, 1f);

                        animator1.setDuration(300);
                        animator2.setDuration(300);

                        // Pivot at the top-left corner, so the badge grows out of that corner
                        // instead of its centre.
                        owner.hotLayout.setPivotX(0);
                        owner.hotLayout.setPivotY(0);

                        //阻尼动画
                        ObjectAnimator shakeAnimator = ObjectAnimator.ofFloat(owner.hotLayout, "scaleX", 0.96f, 1f, 1.03f, 1f, .98f, 1f);
                        shakeAnimator.setDuration(300);

                        AnimatorSet animSet = new AnimatorSet();
                        animSet.play(animator1).with(animator2).before(shakeAnimator);
                        animSet.start();
                        // Fires when the whole set, shake included, ends; the badge then stays for
                        // 5 seconds before message 2 hides it.
                        animSet.addListener(new AnimationEndListener() {
                            @Override
                            public void onAnimationEnd(Animator arg0) {
                                // 5秒后隐藏
                                HotInfoHandler.this.sendEmptyMessageDelayed(2, 5 * 1000);
                            }
                        });
                    }
                    break;
                }
                case 2: {// 热度信息缩放隐藏
                    // Skips the hide when the badge is no longer visible, for example after
                    // resetHotState already hid it.
                    if (owner.hotLayout != null && owner.hotLayout.getVisibility() == View.VISIBLE) {
                        ObjectAnimator animator1 = ObjectAnimator.ofFloat(owner.hotLayout, "scaleX", 1f, 0f);
                        ObjectAnimator animator2 = ObjectAnimator.ofFloat(owner.hotLayout, "scaleY", 1f, 0f);

                        animator1.setDuration(300);
                        animator2.setDuration(300);

                        owner.hotLayout.setPivotX(0);
                        owner.hotLayout.setPivotY(0);

                        AnimatorSet animSet = new AnimatorSet();
                        animSet.play(animator1).with(animator2);
                        animSet.start();
                        animSet.addListener(new AnimationEndListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // The tag is removed before resumeRunway, since resumeRunway
                                // returns early while any tag remains.
                                owner.removeSuspendTag("isHotShow");
                                owner.resumeRunway();
                                owner.hotLayout.setVisibility(View.GONE);
                            }
                        });
                    }
                    break;
                }
                case 3: {// 请求热度数据
                    // Zero delay: the badge is shown as soon as the fetched data arrives.
                    owner.requestHotInfo(0);
                    break;
                }
            }
        }
    }

    /**
     * Click handling shared by breaking-news items and runway items: an item with an id leads to
     * that room after a confirmation dialog; otherwise an item with an image opens its imageUrl in
     * a web view titled with its label.
     */
    BreakingNewsItem.ClickListener hornListener = new BreakingNewsItem.ClickListener() {
        @Override
        public void accept(ItemInfo itemInfo) {
            if (clickLocked)
                return;
            if (itemInfo.hasId()) {
                // 点击到房间
                if (itemInfo.userId != roomId) {
                    new MessageDialog.Builder(context)
                            .setMessage(TextUtils.isEmpty(roomName) ? ResourceUtil.getString(R.string.kk_room_horn_to_room_noname) : ResourceUtil.format(R.string.kk_room_horn_to_room, roomName))
                            .setOkButton(R.string.kk_in, dialog -> enterHornRoom(itemInfo, dialog))
                            .create().show();
                } else
                    AppUtils.showToastById(context, R.string.kk_room_current);
                return;
            }

            // 点击公告到web
            if (itemInfo.hasImage()) {
                new WebviewLauncher()
                        .setContext(context)
                        .setUrl(itemInfo.imageUrl)
                        .setTitle(itemInfo.label)
                        .launch(1);
            }
        }

        // Sets sessionCount to 19, launches the room with userId as both ids, and reports 30008
        // when dismissed is set (as runwayClickListener sets it) and 30009 otherwise.
        private void enterHornRoom(ItemInfo itemInfo, MessageDialog dialog) {
            StoragePaths.sessionCount = 19;
            AppUtils.launchRoom(context, itemInfo.userId, itemInfo.userId,
                    itemInfo.level, itemInfo.rank, AppUtils.buildChannelTag(null, "Room.Break.News"));
            EventReporter.report(context, "300", itemInfo.dismissed ? "30008" : "30009", itemInfo.userId, null, null);
        }
    };

    /**
     * Works from the item the marquee is showing at click time: NormalRunway items become an
     * ItemInfo routed through hornListener, other items lead straight to their room.
     */
    private View.OnClickListener runwayClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (clickLocked) {
                return;
            }
            if (runway != null) {
                FlyItem currentItem = runway.getFlyWayMarqueeCurItem();
                if (currentItem instanceof NormalRunway) {
                    // 走点击喇叭流程
                    NormalRunway item = (NormalRunway) currentItem;
                    UserInfo userInfo = new UserInfo(item.getItemId(), "");
                    userInfo.setTypeId(item.getTypeId());
                    userInfo.setLevel(item.getLevel());

                    BreakingNewsItem.ClickListener.ItemInfo itemInfo = new BreakingNewsItem.ClickListener.ItemInfo(userInfo, item.imageUrl, item.label);
                    // With dismissed set, enterHornRoom reports 30008, the same event code
                    // enterRunwayRoom uses.
                    itemInfo.dismissed = true;
                    if (hornListener != null) {
                        hornListener.accept(itemInfo);
                    }
                    return;
                }
                // 点击到房间
                if (currentItem != null) {
                    // A non-positive id means there is no room to open, so only a not-exists toast
                    // is shown.
                    if (currentItem.getItemId() > 0) {
                        if (currentItem.getItemId().longValue() != roomId) {
                            new MessageDialog.Builder(context)
                                    .setMessage(TextUtils.isEmpty(roomName) ? ResourceUtil.getString(R.string.kk_room_horn_to_room_noname) : ResourceUtil.format(R.string.kk_room_horn_to_room, roomName))
                                    .setOkButton(R.string.kk_in, dialog -> enterRunwayRoom(currentItem, dialog))
                                    .create().show();
                        } else
                            AppUtils.showToastById(context, R.string.kk_room_current);
                    } else {
                        AppUtils.showShortToast(context, ResourceUtil.getString(R.string.kk_room_not_exists));
                    }
                }
            }
        }

        // Sets sessionCount to 3 (19 in enterHornRoom) before launching the room and reporting
        // event 30008.
        private void enterRunwayRoom(FlyItem currentItem, MessageDialog dialog) {
            StoragePaths.sessionCount = 3;
            AppUtils.launchRoom(context, currentItem.getItemId(), currentItem.getItemId(), currentItem.getTypeId(),
                    currentItem.getLevel(), AppUtils.buildChannelTag(null, "Room.Runway"));
            EventReporter.report(context, "300", "30008", currentItem.getItemId(), null, null);
        }
    };

    /**
     * May be called off the main thread; the text is set there through runOnMainThread.
     */
    @UiThread
    public void updateRank(long rank) {
        runOnMainThread(() -> showRank(rank));
    }

    /**
     * Formats the number with RoomExitHelper.formatCount into runwayRank; does nothing before init
     * has bound the view.
     */
    private void showRank(long rank) {
        if (runwayRank != null) {
            if (String.valueOf(rank) != null) {
                Logger.debug("rankmoney", rank + "rrr  MeshowUtil.getRankContributionStr(mContext, rank) = " + RoomExitHelper.formatCount(context, rank));
                runwayRank.setText(RoomExitHelper.formatCount(context, rank));
            } else {
                runwayRank.setText("");
            }
        }
    }

    @UiThread
    public void updateRankText(final String rank) {
        runOnMainThread(() -> showRankText(rank));
    }

    /**
     * A null rank leaves the current text in place.
     */
    private void showRankText(String rank) {
        if (rank != null && runwayRank != null) {
            runwayRank.setText(rank);
        }
    }

    @Override
    public int getPosition() {
        return -10;
    }

    /**
     * Before init, runway is still null, so the change is queued in pendingTasks and replayed by
     * markReady.
     */
    @Override
    public void onVisibilityChanged(boolean isShow) {
        super.onVisibilityChanged(isShow);
        Runnable visibleChange = () -> setRunwayVisible(isShow);
        if (ready) {
            runOnMainThread(visibleChange);
        } else {
            pendingTasks.add(visibleChange);
        }
        Logger.debug("hsw", "onShown mgr isProgram " + isProgram + " isShow=" + isShow);
    }

    /**
     * Showing calls updateVisibility and leaves the decision to the marquee; hiding hides it
     * outright.
     */
    private void setRunwayVisible(boolean isShow) {
        if (isShow) runway.updateVisibility();
        else runway.hideRunway();
    }

    public void setProgram(boolean program) {
        isProgram = program;
    }

    /**
     * Clears runwayAllowed so items handed over while hidden are not played; onResumed sets it
     * back.
     */
    @Override
    public void onHidden(int position) {
        super.onHidden(position);
        runwayAllowed = false;
    }

    @Override
    public void onResumed() {
        super.onResumed();
        runwayAllowed = true;
    }

    @Override
    public void onConfigChanged(int curState) {

    }

    /**
     * Runs each queued task once, in the order queued, removing it as it goes, so the list is
     * empty afterwards; init calls this only after all views are bound.
     */
    protected void markReady() {
        ready = true;
        Iterator<Runnable> iterator = pendingTasks.iterator();
        while (iterator.hasNext()) {
            iterator.next().run();
            iterator.remove();
        }
    }

    /**
     * Tasks deferred by onVisibilityChanged and onLayoutChanged until the views exist.
     */
    private List<Runnable> pendingTasks = new ArrayList<>();
    private final View rootView;
    private final ChatPanelManager.RankClickListener mainListener;
    private boolean ready;

    /**
     * When the room view is not ready yet, binding is left to refreshView after onRoomInfo;
     * LoadMonitor.start here pairs with LoadMonitor.finish at the end of init.
     */
    public RunwayManager(Context context, View rootView, Long roomId, int roomType, ChatPanelManager.RankClickListener mainListener) {
        this.context = context;
        this.roomId = roomId;
        this.roomType = roomType;
        this.rootView = rootView;
        hotHandler = new HotInfoHandler(this);
        this.mainListener = mainListener;
        ready = false;
        if (ActivityStack.getInstance().isRoomViewReady()) {
            init(this.rootView, this.mainListener);
        } else {
            LoadMonitor.start();
        }
    }

    /**
     * The ready check makes every call after the first a no-op, so refreshView can call it on each
     * room info update.
     */
    private void init(View rootView, ChatPanelManager.RankClickListener listener) {

        if (ready) return;

        // A ViewStub removes itself once inflated, so on a later pass the lookup or inflate throws
        // and the already-inflated layout is found by id instead.
        try {
            ViewStub vs = (ViewStub) rootView.findViewById(R.id.top_2_layout_vs);
            topLayout = vs.inflate().findViewById(R.id.top_2_layout);
        } catch (Exception e) {
            topLayout = rootView.findViewById(R.id.top_2_layout);
        }

        //跑道动画
        runwayLayout = rootView.findViewById(R.id.runway_layout);
        // Captured before any slide animation, giving slideIn a fixed resting position.
        runwayOriginY = runwayLayout.getTranslationY();
        runway = rootView.findViewById(R.id.runway);
        runway.setMarqueeType(1);
        runway.setLayout(runwayLayout);
        // The marquee asks this callback before it shows; see canShowBreakingNews.
        runway.setShowByHoriOrVert(() -> canShowBreakingNews()); //设置判断跑道能否显示的回调
        runway.setRunwayListener(new MarqueeView.RunwayListener() {
            @Override
            public void onRunwayShow() {
                runwayLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRunwayHide() {
                runwayLayout.setVisibility(View.INVISIBLE);
            }
        });
        runway.setFlowView(rootView.findViewById(R.id.runway_flow));//设置流光图片

        // 跑道
        runwayLayout.setOnClickListener(runwayClickListener);

        this.listener = listener;
        runwayRank = (TextView) rootView.findViewById(R.id.runway_rank);
        rankLayout = rootView.findViewById(R.id.rank_layout);
        rankLayout.setOnClickListener(this::onRankClick);

        //守护
        if (rootView.findViewById(R.id.btn_guard) != null) {
            guardButton = rootView.findViewById(R.id.btn_guard);
            guardButton.setOnClickListener(this::onGuardClick);
        }

        onViewReady(rootView);

        //热度
        hotLayout = rootView.findViewById(R.id.room_hot_rl);
        // 布局中可能没有热度视图
        if (hotLayout != null) {
            hotLayout.setOnClickListener(this::onHotClick);
            hotInfoText = rootView.findViewById(R.id.room_hot_tv);
            // Starts hidden, because message 1 only shows the badge while it is gone.
            hotLayout.setVisibility(View.GONE);
        }
        // Queued tasks are replayed only now, after runway and runwayLayout exist.
        markReady();
        LoadMonitor.finish();

    }

    /**
     * True only in a plain room type when the breaking-news manager is absent or has nothing
     * pending and breaking news is not paused, so the runway stays off while announcements wait.
     */
    private boolean canShowBreakingNews() {
        return ActivityStack.getInstance().isPlainRoomType()
                && ((breakingNewsController == null || breakingNewsController != null && !breakingNewsController.hasPending()) && !breakingNewsPaused);
    }

    private void onRankClick(View v) {
        if (listener != null) {
            listener.onRankClick();
        }
    }

    private void onGuardClick(View v) {
        if (listener != null) {
            listener.onGuardClick();
        }
    }

    /**
     * The hot badge leads to the same rank view as the rank layout.
     */
    private void onHotClick(View v) {
        if (listener != null) {
            listener.onRankClick();
        }

    }

    private void onViewReady(View rootView) {

    }

    public TextView getRunwayRank() {
        return runwayRank;
    }

    /**
     * 添加跑道
     */
    public void addRunwayItems(List<FlyItem> items) {
        // 没有初始化
        if (runway == null)
            return;
        // Items are dropped, not queued, when the runway is unbound, the manager is not visible or
        // it is disabled.
        Logger.debug("hsw", "add runway Message isProgram " + isProgram + " isShow=" + isVisibleToUser() + " class;" + this);

        // 没有显示
        if (!isVisibleToUser())
            return;

        // 不可用
        if (!enabled)
            return;

        // 添加到Runway controller
        for (FlyItem item : items) {
            // Flags an item as another room when roomId differs from the SettingCache user id and
            // the item id is positive and not roomId: roomId 100, user 200, item 300 gives true;
            // item 100 leaves it unchanged.
            if (roomId != SettingCache.getInstance().getUserId() && item.getItemId() > 0
                    && roomId != item.getItemId().longValue()) {
                item.setOtherRoom(true);
            }
            // 拼接文字加需展示的图片
            item.prepareLayout();
            // 展示
            item.whenReady(() -> showRunwayItem(item));
        }
    }

    /**
     * Called once the item is ready; the second argument is true only while runwayAllowed holds
     * and no suspend tag is set.
     */
    private void showRunwayItem(FlyItem item) {
        runway.setCurrentItem(item, runwayAllowed && suspendTags.size() == 0);
    }

    /**
     * Acts only when the runway is shown, so an already hidden runway keeps its current
     * runwayAllowed value.
     */
    public void pauseRunway() {
        // 没有初始化
        if (runway == null)
            return;

        // 隐藏
        if (runway.isShown()) {
            runwayAllowed = false;
            runway.hideRunway();
        }

    }

    /**
     * Callers such as message 2 and resetHotState remove their tag before calling, since any
     * remaining tag blocks the resume.
     */
    public void resumeRunway() {
        // 没有初始化
        if (runway == null)
            return;

        // 有暂停tag时不恢复播放
        if (suspendTags.size() > 0)
            return;

        // Only a hidden runway is re-enabled; a visible one is left as it is.
        if (!runway.isShown()) {
            runwayAllowed = true;
            runway.updateVisibility();
        }
    }

    /**
     * 移除隐藏跑道的原因，用于在隐藏结束时，判定是否需要显示跑道
     */
    public void removeSuspendTag(String tag) {
        // Removing a tag that is not present leaves the set unchanged.
        suspendTags.remove(tag);
    }


    /**
     * 隐藏跑道的原因，与{@link #removeSuspendTag(String)}成对出现
     */
    public void addSuspendTag(String tag) {
        // Tags form a set, so adding the same tag twice still needs only one removal.
        suspendTags.add(tag);
    }

    /**
     * 顶部布局从上滑入的动画
     */
    public void slideIn() {
        // Before init, topLayout is null, so both slides do nothing until ready.
        if (!ready) return;
        // 切到后台不执行动画
        if (ActivityStack.getInstance().isBackgroundFlag())
            topLayout.setTranslationY(runwayOriginY);
        else {
            // Starts at -500, above the resting place, and lands on runwayOriginY in 300 ms.
            ValueAnimator rankAnimator = ValueAnimator.ofFloat(-500f, runwayOriginY);
            rankAnimator.addUpdateListener(this::applySlideInFrame);
            rankAnimator.setDuration(300);
            rankAnimator.start();
        }

    }

    private void applySlideInFrame(ValueAnimator animation1) {
        topLayout.setTranslationY((Float) animation1.getAnimatedValue());
    }

    /**
     * 跑道和跑道榜隐藏动画
     */
    public void slideOut() {
        if (!ready) return;
        // Mirrors slideIn, from runwayOriginY to -500 over 300 ms, but without the background
        // check.
        ValueAnimator rankAnimator = ValueAnimator.ofFloat(runwayOriginY, -500f);
        rankAnimator.addUpdateListener(this::applySlideOutFrame);
        rankAnimator.setDuration(300);
        rankAnimator.start();
    }

    private void applySlideOutFrame(ValueAnimator anim) {
        topLayout.setTranslationY((Float) anim.getAnimatedValue());
    }

    /**
     * Hides any breaking news and clears the hot badge along with its pending messages.
     */
    @Override
    public void onReset() {
        super.onReset();
        if (breakingNewsController != null)
            breakingNewsController.hide();
        resetHotState();
    }

    /**
     * Removing every handler message keeps a delayed show, hide or fetch from running after
     * teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (breakingNewsController != null)
            breakingNewsController.destroy();
        if (hotHandler != null)
            hotHandler.removeCallbacksAndMessages(null);
        guardButton = null;
        if (runway != null)
            runway.release();
        LoadMonitor.remove(getClass().getSimpleName());
    }

    /**
     * Room fields are stored on the calling thread; view work, including a first init the
     * constructor skipped, runs on the main thread.
     */
    @Override
    public void onRoomInfo(RoomInfo roomInfo) {
        roomId = roomInfo.getRoomId();
        roomName = roomInfo.getRoomName();
        roomType = roomInfo.getRoomType();
        runOnMainThread(this::refreshView);

    }

    private void refreshView() {
        init(rootView, mainListener);
        // 同步runway的宽度
        if (runway != null)
            runway.syncWidth();

        // When set, the badge state is reset and hot data fetched again, with the badge shown 30
        // seconds after the reply.
        if (clickLocked) {
            resetHotState();
            requestHotInfo(30000);
        }

        if (guardButton != null) {
            // Room types 14 and 8 get no guard button; for others the zero-count title shows until
            // requestGuardInfo replies.
            if (roomType == 14 || roomType == 8) {
                guardButton.setVisibility(View.GONE);
            } else {
                guardButton.setVisibility(View.VISIBLE);
                guardButton.setText(R.string.kk_top_line_guard_title_0);
                requestGuardInfo();
            }
        }
    }

    public void requestGuardInfo() {
        TaskManager.getInstance().submitTask(new GuardCountRequest(context, roomId, this::handleGuardInfo));
    }

    /**
     * Ignores failed replies or a released button; a count of 0 or less keeps the zero title,
     * while 5 fills the formatted title with 5.
     */
    private void handleGuardInfo(KeyedValueParser<Integer> parser) throws Exception {
        if (parser.isSuccess() && guardButton != null) {
            int count = parser.getValue();
            if (count <= 0) {
                guardButton.setText(R.string.kk_top_line_guard_title_0);
            } else {
                guardButton.setText(context.getString(R.string.kk_top_line_guard_title, parser.getValue()));
            }
        }
    }

    /**
     * delay is the time between a successful reply and the badge showing: 0 from message 3, 30000
     * from refreshView.
     */
    private void requestHotInfo(long delay) {
        if (isProgram) return;//节目模式没有热度，不要请求
        if (roomId <= 0) return;
        TaskManager.getInstance().submitTask(new LongUserRequest(context, result -> onHotInfoReceived(delay, result), roomId));
    }

    /**
     * A failed reply skips the badge but still schedules the next fetch.
     */
    private void onHotInfoReceived(long delay, HotRoomInfoParser result) throws Exception {
        if (result.isSuccess()) {
            hotInfo = result.roomInfo;
            if (listener != null) {
                listener.onHotInfo(hotInfo);
            }
            scheduleHotShow(delay);
        }
        // 每5分钟请求热度数据，并显示在热度和跑道榜上
        if (hotHandler.hasMessages(3)) {
            hotHandler.removeMessages(3);
        }
        hotHandler.sendEmptyMessageDelayed(3, 5 * 60 * 1000);
    }

    /**
     * Message 1 shows the badge only if the badge is still gone when it runs.
     */
    private void scheduleHotShow(long delay) {
        if (hotHandler != null)
            hotHandler.sendEmptyMessageDelayed(1, delay);
    }

    /**
     * Disabled managers drop the content; otherwise its click listener becomes hornListener and it
     * is queued, creating the manager first if needed.
     */
    public void addBreakingNews(BreakingNewsContent content) {
        if (!enabled)
            return;

        content.info = hornListener;
        if (breakingNewsController == null)
            createBreakingNewsController(() -> {
                breakingNewsController.add(content);
            });
        else
            breakingNewsController.add(content);
    }

    /**
     * Creation runs on the main thread since the manager is built from rootView; the inner null
     * check stops two queued creations from building it twice, and action runs once it exists.
     */
    private void createBreakingNewsController(Action action) {
        runOnMainThread(() -> {
            if (breakingNewsController == null) {
                breakingNewsController = new BreakingNewsManager(rootView);
                breakingNewsController.setListener(RunwayManager.this);
            }
            action.invoke();
        });
    }

    /**
     * Copies runway fields into a BreakingNewsContent: imageUrl becomes title, label becomes url,
     * level becomes screenType, and a non-null text replaces content.
     */
    public void pushRunwayAsBreakingNews(NormalRunway item) {
        // 不可用时忽略
        if (!enabled)
            return;

        // 转成BreakingNewsContent
        BreakingNewsContent content = new BreakingNewsContent() {

            @Override
            public BreakingNewsItem.ClickListener.ItemInfo getInfo() {
                // Click info built from the item's id, type id and level.
                return new BreakingNewsItem.ClickListener.ItemInfo(item.getItemId(), item.getTypeId(), item.getLevel());
            }

        };
        content.title = item.imageUrl;
        content.roomSource = item.getTypeId();
        content.order = item.order;
        content.content = item.content;
        content.studioId = item.getItemId();

        content.screenType = item.getLevel();
        content.url = item.label;
        content.info = hornListener;
        content.userIds = item.itemIds;
        if (item.text != null) {
            content.content = item.text;
        }

        if (breakingNewsController == null)
            createBreakingNewsController(() -> breakingNewsController.add(content));
        else
            breakingNewsController.add(content);
    }

    /**
     * Breaking-news callbacks: a ready item hides the runway, and a hidden one lets it return
     * unless a suspend tag blocks it.
     */
    @Override
    public void onReady(BreakingNewsItem item) {
        pauseRunway();
    }

    @Override
    public void onHide() {
        resumeRunway();
    }

    /**
     * Clears the pause flag so canShowBreakingNews can allow the runway again, then tries to
     * resume it.
     */
    public void onBreakingNewsResumed() {
        breakingNewsPaused = false;
        resumeRunway();
    }

    /**
     * 改变跑道布局
     * 没有申请头像时应改变为{@code R.drawable.kk_meshow_vert_runway_bg}
     *
     * @param hasAnchor 是否申请了头像
     */
    @Override
    protected void onLayoutChanged(boolean hasAnchor) {
        // Deferred like onVisibilityChanged, because runwayLayout is unbound before init.
        Runnable layoutChanged = () -> applyRunwayBackground(hasAnchor);
        if (ready) {
            runOnMainThread(layoutChanged);
        } else {
            pendingTasks.add(layoutChanged);
        }
    }

    private void applyRunwayBackground(boolean hasAnchor) {
        if (hasAnchor) {
            runwayLayout.setBackgroundResource(R.drawable.kk_meshow_vert_top_avatar_backgound_small9);
        } else {
            runwayLayout.setBackgroundResource(R.drawable.kk_meshow_vert_runway_bg);
        }
    }

    /**
     * Sets the rank to 0 for kind-eight room types, on the main thread, and resets the hot badge.
     */
    @Override
    public void onHide2() {
        runOnMainThread(this::resetRankIfNeeded);
        resetHotState();
    }

    private void resetRankIfNeeded() {
        if (AppConstants.RoomTypeUtils.isKindEight(roomType)) {
            updateRank(0);
        }
    }

    /**
     * Clears badge state and starts the poll: first fetch after 30 seconds, then every five
     * minutes as scheduled by onHotInfoReceived.
     */
    @Override
    public void onShow() {
        resetHotState();
        hotHandler.sendEmptyMessageDelayed(3, 30 * 1000);
    }

    private void resetHotState() {
        // 隐藏热度的显示与计时
        if (hotHandler != null) {
            if (hotHandler.hasMessages(1))
                hotHandler.removeMessages(1);
            if (hotHandler.hasMessages(2))
                hotHandler.removeMessages(2);
            if (hotHandler.hasMessages(3))
                hotHandler.removeMessages(3);
        }
        // Removes the badge tag before resumeRunway so the runway can come back, then hides the
        // badge without animation.
        if (hotLayout != null) {
            removeSuspendTag("isHotShow");
            resumeRunway();
            hotLayout.setVisibility(View.GONE);
        }
    }

}
