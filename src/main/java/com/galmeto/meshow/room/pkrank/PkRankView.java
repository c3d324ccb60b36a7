/*
 * Binds a player's PK rank header and a paged list of match records. bindRankInfo fills the header
 * from UserRankMatchInfo. Pull-to-refresh and load-more on the list are forwarded to
 * PkRankActionListener, whose handler returns data through setRecords or appendRecords, followed
 * by showRecords or showEmpty. Each refresh starts a 5-second timeout, and state makes sure that
 * only the first of the timeout, showRecords or showEmpty stops the spinner. onResume blanks both
 * the list and the header, so data must be supplied again after every resume.
 */
package com.galmeto.meshow.room.pkrank;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.struct.UserRankMatchInfo;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.widget.CircleImageView;
import com.galmeto.kkcommon.widget.KKRefreshHeaderView;
import com.galmeto.meshow.goldtask.BaseTaskView;
import com.galmeto.meshow.R;

import java.util.ArrayList;

public class PkRankView extends BaseTaskView {


    /**
     * Full width of the progress bar, in pixels; bindRankInfo scales it by integral over
     * nextLevelIntegral.
     */
    private static final int progressMaxWidth = AppUtils.dpToPx(150f);

    private TextView rankText;            /* 排名 */
    private CircleImageView rankHeadImage;      /* 图片 */
    private TextView rankNameText;        /* 名字 */
    private TextView integralText;        /* 积分 */
    private ImageView gameDanImage;         /* 当前段位*/
    private ImageView gameDanCurrentImage;  /*当前积分段位*/
    private TextView maxDanText;          /* 最高段位*/
    private LinearLayout progressLineLayout;     /* 进度线图*/
    private ImageView progressLineImage;    /* 进度线图宽度*/
    private ImageView gameDanNextImage;     /*升一级段*/
    private TextView currentIntegralText; /* 积分/总积分*/
    private TextView timesText;           /* 出场次数 */
    private TextView winningText;         /* 胜率 */
    private IRecyclerView recordList;     /* PK记录列表 */
    private TextView emptyText;           /* 是否数据为空 */
    private PKRankRecordAdapter adapter;  /* 适配器 */
    private PkRankActionListener actionListener;
    /**
     * Created on first refresh on the main looper, so the timeout runs on the UI thread.
     */
    private Handler refreshHandler;
    private Runnable refreshTimeout;
    /**
     * Marks whether a pull-to-refresh is still waiting for data. The 5-second timeout,
     * showRecords and showEmpty check it, so the spinner is stopped only once.
     */
    RefreshState state = RefreshState.none;


    public PkRankView(Context context, View rootView) {
        super(context, rootView);
        initViews();
    }

    public void setActionListener(PkRankActionListener listener) {
        this.actionListener = listener;
    }


    private void initViews() {
        this.rankText = (TextView) findView(R.id.rank_tv);
        this.rankHeadImage = (CircleImageView) findView(R.id.rank_head_iv);
        rankHeadImage.setDrawBackground(false);
        this.rankNameText = (TextView) findView(R.id.rank_name_tv);
        this.integralText = (TextView) findView(R.id.rank_integral_tv);
        this.gameDanImage = (ImageView) findView(R.id.game_dan_img);
        this.gameDanCurrentImage = (ImageView) findView(R.id.game_dan_current_iv);
        this.maxDanText = (TextView) findView(R.id.max_dan_tv);
        this.progressLineLayout = (LinearLayout) findView(R.id.progress_line_ll);
        this.progressLineImage = (ImageView) findView(R.id.progress_line_iv);
        this.gameDanNextImage = (ImageView) findView(R.id.game_dan_next_tv);
        this.currentIntegralText = (TextView) findView(R.id.rank_current_integral_tv);
        this.timesText = (TextView) findView(R.id.rank_times_tv);
        this.winningText = (TextView) findView(R.id.rank_winning_tv);

        this.emptyText = (TextView) findView(R.id.empty_tv);
        this.recordList = (IRecyclerView) findView(R.id.pk_rank_record_rv);
        recordList.setItemAnimator(new DefaultItemAnimator());
        recordList.setLayoutManager(new LinearLayoutManager(context));
        recordList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Turns load-more back on in case disableLoadMore ran after a previous page ran
                // out.
                enableLoadMore();
                if (actionListener != null) {
                    actionListener.onRefresh();
                }
                state = RefreshState.refreshing;
                if (refreshHandler == null) {
                    refreshHandler = new Handler(context.getMainLooper());
                }
                // Cancels the timeout of an earlier pull so that only the latest refresh can time
                // out.
                refreshHandler.removeCallbacks(refreshTimeout);
                refreshTimeout = new Runnable() {
                    @Override
                    public void run() {
                        // If data arrived first, state is already none and the timeout does
                        // nothing.
                        if (state == RefreshState.refreshing) {
                            state = RefreshState.none;
                            recordList.setRefreshing(false);
                            AppUtils.showToastById(context, R.string.kk_home_error_no_network);
                        }
                    }
                };
                refreshHandler.postDelayed(refreshTimeout, 5000);
            }
        });
        KKRefreshHeaderView refreshHeaderView = new KKRefreshHeaderView(context);
        refreshHeaderView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(80)));
        recordList.setRefreshHeaderView(refreshHeaderView);
        recordList.setRefreshEnabled(true);
        recordList.setLoadMoreEnabled(true);
        recordList.setLoadMoreFooterView(R.layout.kk_room_mem_item_loadmore);
        recordList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (actionListener != null) {
                    actionListener.onLoadMore();
                }
            }
        });

        adapter = new PKRankRecordAdapter(context);
        // Record-list clicks pass a user id and portrait; notifyUserClick forwards only the id.
        adapter.setListener(this::notifyUserClick);
        recordList.setIAdapter(adapter);
        // Hidden until showRecords is called.
        recordList.setVisibility(View.GONE);
    }

    private void notifyUserClick(long userId, String portrait) {
        if (actionListener != null) {
            actionListener.onUserClick(userId);
        }
    }

    public void bindRankInfo(UserRankMatchInfo info) {
        if (info == null) {
            return;
        }
        // For example, ranking 120 shows "99+", and ranking 0 with time greater than 0 shows "0".
        if (info.ranking > 99) {
            rankText.setText("99+");
        } else if (info.ranking == 0 && info.time == 0) {
            // 没排名且没参加过比赛显示--
            rankText.setText("--");
        } else {
            rankText.setText(String.valueOf(info.ranking));
        }

        if (info.gender == 1) {
            rankHeadImage.setImageResource(R.drawable.kk_head_avatar_men);
        } else {
            rankHeadImage.setImageResource(R.drawable.kk_head_avatar_women);
        }
        if (!TextUtils.isEmpty(info.portrait)) {
            GlideApp.with(ActivityStack.getContext()).asBitmap().load(info.portrait)
                    .placeholder(info.gender == 1 ? R.drawable.kk_head_avatar_men : R.drawable.kk_head_avatar_women)
                    .error(info.gender == 1 ? R.drawable.kk_head_avatar_men : R.drawable.kk_head_avatar_women)
                    .into(rankHeadImage);
        }

        if (!TextUtils.isEmpty(info.nickname)) {
            rankNameText.setText(AppUtils.truncateText(info.nickname, 7));
        }

        integralText.setText(context.getString(R.string.kk_pk_rnak_fen, AppUtils.formatWithSeparators(info.integral)));
        // A positive dan shows its own icons, and at dan 6 or higher the max-dan label replaces
        // the progress bar and next-level icon. A dan of 0 or less falls back to the level-1 icons
        // and leaves those visibilities as they were.
        if (info.gameDan > 0) {
            gameDanImage.setBackgroundResource(AppUtils.getRankIconRes(info.gameDan, 2));
            gameDanCurrentImage.setBackgroundResource(AppUtils.getRankIconRes(info.gameDan, 1));
            if (info.gameDan >= 6) {
                maxDanText.setVisibility(View.VISIBLE);
                progressLineLayout.setVisibility(View.GONE);
                gameDanNextImage.setVisibility(View.GONE);
            } else {
                maxDanText.setVisibility(View.GONE);
                progressLineLayout.setVisibility(View.VISIBLE);
                gameDanNextImage.setVisibility(View.VISIBLE);
                gameDanNextImage.setBackgroundResource(AppUtils.getRankIconRes(info.nextLevelGameDan, 1));
            }
        } else {
            gameDanImage.setBackgroundResource(AppUtils.getRankIconRes(1, 2));
            gameDanCurrentImage.setBackgroundResource(AppUtils.getRankIconRes(1, 1));
        }


        // Shown as integral/nextLevelIntegral, e.g. "350/500".
        currentIntegralText.setText(String.valueOf(info.integral) + "/" + String.valueOf(info.nextLevelIntegral));
        timesText.setText(AppUtils.formatWithSeparators(info.time));
        winningText.setText(String.valueOf(info.winningRate) + "%");
        // The bar width is left unchanged when nextLevelIntegral is 0 or less, which avoids
        // dividing by it. Otherwise it is clamped: 350/500 gives 0.7 × progressMaxWidth, 600/500
        // gives the full width, and a negative integral gives 0.
        if (info.nextLevelIntegral > 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) progressLineImage.getLayoutParams();
            if (info.integral >= info.nextLevelIntegral) {
                layoutParams.width = progressMaxWidth;
            } else if (info.integral < 0) {
                layoutParams.width = 0;
            } else {
                layoutParams.width = (int) (info.integral * 1.0f / info.nextLevelIntegral * progressMaxWidth);
            }
            progressLineImage.setLayoutParams(layoutParams);
        }

    }

    /**
     * Puts the header into its empty state, with blank text, level-1 icons and a zero-width bar,
     * and shows the progress row rather than the max-dan label.
     */
    private void resetRankInfo() {
        rankText.setText("");
        rankHeadImage.setImageDrawable(null);
        rankNameText.setText("");
        integralText.setText(context.getString(R.string.kk_pk_rnak_fen, "0"));
        gameDanImage.setBackgroundResource(AppUtils.getRankIconRes(1, 2));
        gameDanCurrentImage.setBackgroundResource(AppUtils.getRankIconRes(1, 1));
        maxDanText.setVisibility(View.GONE);
        progressLineLayout.setVisibility(View.VISIBLE);
        gameDanNextImage.setVisibility(View.VISIBLE);
        gameDanNextImage.setBackgroundResource(AppUtils.getRankIconRes(1, 1));
        currentIntegralText.setText("");
        timesText.setText("");
        winningText.setText("");
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) progressLineImage.getLayoutParams();
        layoutParams.width = 0;
        progressLineImage.setLayoutParams(layoutParams);
    }

    /**
     * Also ends a pending refresh, so the timeout toast won't follow.
     */
    public void showRecords() {
        emptyText.setVisibility(View.GONE);
        recordList.setVisibility(View.VISIBLE);
        if (state == RefreshState.refreshing) {
            state = RefreshState.none;
            recordList.setRefreshing(false);
        }
    }

    public void showEmpty() {
        emptyText.setVisibility(View.VISIBLE);
        recordList.setVisibility(View.GONE);
        if (state == RefreshState.refreshing) {
            state = RefreshState.none;
            recordList.setRefreshing(false);
        }
    }

    public void disableLoadMore() {
        recordList.setLoadMoreEnabled(false);
        // Replaces the footer with an empty View so that no loading row stays at the bottom.
        recordList.setLoadMoreFooterView(new View(context));
    }

    public void enableLoadMore() {
        recordList.setLoadMoreEnabled(true);
        recordList.setLoadMoreFooterView(R.layout.kk_room_mem_item_loadmore);
    }

    /**
     * Replaces all records; appendRecords adds the next page after them.
     */
    public void setRecords(ArrayList<UserRankMatchInfo> list) {
        if (adapter != null) {
            adapter.setItems(list);
        }
    }

    public void appendRecords(ArrayList<UserRankMatchInfo> list) {
        if (adapter != null) {
            adapter.appendItems(list);
        }
    }

    /**
     * Each resume empties the list, blanks the header and enables load-more, so the caller has to
     * load the first page again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (recordList != null) {
            recordList.setLoadMoreEnabled(true);
            recordList.setLoadMoreFooterView(R.layout.kk_room_mem_item_loadmore);
        }
        if (adapter != null) {
            adapter.clearItems();
        }
        resetRankInfo();
    }

    enum RefreshState {
        none,
        refreshing
    }

    public interface PkRankActionListener {
        void onUserClick(long userId);

        void onRefresh();

        void onLoadMore();
    }
}
