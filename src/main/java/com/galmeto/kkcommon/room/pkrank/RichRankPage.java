/*
 * Shows the rich ranking in a pull-to-refresh list, along with a separate row for the current
 * user's own rank that guests do not see. Every load, whether it comes from loadData, a pull
 * refresh or a retry tap, submits one RankListRequest through the task manager. onRankDataLoaded
 * then fills both the own-rank row and the adapter from the response. The inherited loadState
 * tracks a pull refresh: startRefresh sets it, and whichever comes first, a result or the 5-second
 * timeout, resets it and stops the refresh spinner. A successful response with no entries shows
 * the empty text; otherwise the list stays visible.
 */
package com.galmeto.kkcommon.room.pkrank;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galmeto.kkcommon.GlideApp;
import com.galmeto.meshow.R;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.parser.ApiResponse;
import com.galmeto.kkcommon.network.request.impl.RankListRequest;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.struct.PKRichInfo;
import com.galmeto.kkcommon.struct.RichInfo;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.widget.AnimProgressBar;
import com.galmeto.kkcommon.widget.CircleImageView;
import com.galmeto.kkcommon.widget.KKRefreshHeaderView;

public class RichRankPage extends BaseRankPage {
    // 列表相关
    private IRecyclerView recyclerView;
    private RichRankAdapter adapter;
    private TextView emptyText; // 空提示语
    private AnimProgressBar loadingProgress; // 刷新动画

    private RelativeLayout myRankRow;
    private TextView myRankingText; // 我的排名
    private CircleImageView myPortraitImage; // 我的头像
    private TextView myNameText; // 我的名字
    private TextView myIntegralText; // 我的积分
    private ImageView myDanImage; // 我的段位图标

    public RichRankPage(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        // 初始化空提示语TextView
        emptyText = (TextView) findView(R.id.pk_rank_empty_tv);
        // Kept hidden until a successful response arrives with no entries.
        emptyText.setVisibility(View.GONE);
        emptyText.setEnabled(true);
        emptyText.setOnClickListener(v -> onEmptyClick(v));
        // 初始化刷新动效
        loadingProgress = (AnimProgressBar) findView(R.id.loading_progress);
        loadingProgress.setRetryClickListener(this::onRetryClick);
        // 初始化列表
        recyclerView = (IRecyclerView) findView(R.id.pk_rank_rv);
        // 设置刷新项
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Pull-down runs startRefresh, which adds the timeout handling on top of a plain request.
        recyclerView.setOnRefreshListener(this::startRefresh);
        KKRefreshHeaderView refreshHeaderView = new KKRefreshHeaderView(context);
        refreshHeaderView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(80)));
        recyclerView.setRefreshHeaderView(refreshHeaderView);
        // 没有下拉加载更多
        recyclerView.setRefreshEnabled(true);
        // Refresh stays on and load-more stays off, because the request carries no paging
        // arguments and the whole list arrives in one response.
        recyclerView.setLoadMoreEnabled(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // 初始化RecyclerView的适配器
        adapter = new RichRankAdapter(context);
        adapter.setOnItemClickListener(this::notifyUserClick);
        recyclerView.setIAdapter(adapter);
        // 初始化我的列表项
        myRankRow = (RelativeLayout) findView(R.id.my_rank_rl);
        // The guest check runs only at construction, so a later sign-in does not show this row by
        // itself.
        if (UserManager.getInstance().isGuest()) {
            myRankRow.setVisibility(View.GONE);
        } else {
            myRankRow.setVisibility(View.VISIBLE);
        }
        myRankingText = (TextView) findView(R.id.ranking_tv);
        myPortraitImage = (CircleImageView) findView(R.id.portrait_img);
        // The own-rank portrait draws its background and a 1 dp border, unlike the list rows.
        myPortraitImage.setDrawBackground(true);
        myPortraitImage.setBorderWidth(AppUtils.dpToPx(1));
        myNameText = (TextView) findView(R.id.name_tv);
        myIntegralText = (TextView) findView(R.id.integral_tv);
        myDanImage = (ImageView) findView(R.id.game_dan_img);
        // INVISIBLE keeps the dan icon's layout space; bindMyRank sets the same state again.
        myDanImage.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides the empty text, restarts the loading animation and requests the data again.
     */
    private void onRetryClick(View v) {
        emptyText.setVisibility(View.GONE);
        loadingProgress.startLoading();
        requestRankData();
    }

    private void startRefresh() {
        // Submits the request, marks the page as refreshing, then schedules onRefreshTimeout on
        // the main looper 5000 ms later.
        requestRankData();
        loadState = LoadState.refreshing;
        new Handler(context.getMainLooper()).postDelayed(this::onRefreshTimeout, 5000); // 刷新5秒到时
    }

    /**
     * Acts only while still refreshing. If a result has already reset loadState, this call does
     * nothing; otherwise it stops the spinner and shows the no-network toast.
     */
    private void onRefreshTimeout() {
        if (loadState == LoadState.refreshing) {
            loadState = LoadState.none;
            recyclerView.setRefreshing(false);
            AppUtils.showToastById(context, R.string.kk_home_error_no_network);
        }
    }

    /**
     * Passes only the tapped entry's userId and portrait to the listener held by the base page.
     */
    private void notifyUserClick(RichInfo bean) {
        if (listener != null) {
            listener.onItemClick(bean.userId, bean.portrait);
        }
    }

    private static void onEmptyClick(View v) {
    }

    private void requestRankData() {
        TaskManager.getInstance().submitTask(new RankListRequest(context, this::onRankDataLoaded));
    }

    /**
     * Only a successful response with a non-null result updates any views. In every other case
     * nothing changes here, and a pending pull refresh is ended by onRefreshTimeout.
     */
    private void onRankDataLoaded(ApiResponse response) throws Exception {
        if (response.isSuccess()) {
            PKRichInfo data = (PKRichInfo) response.getResult();
            if (data != null) {
                // The own-rank row is bound from the same result before the list.
                bindMyRank(data);
                if (adapter != null) {
                    // 设置 image prefix
                    adapter.setImagePrefix(data.pathPrefix);
                    // Also receives a null richList, which the adapter turns into an empty list.
                    adapter.setItems(data.richList);
                    if (data.richList == null || data.richList.size() == 0) {
                        showEmptyState();
                    } else {
                        showListState();
                    }
                }
            }
        }
    }

    // 展示空提示语
    public void showEmptyState() {
        // Both state methods stop the loading animation and end a pending pull refresh, so either
        // outcome releases the spinner.
        loadingProgress.stopLoading(); // 停止动画
        emptyText.setVisibility(View.VISIBLE); // 显示空提示语
        if (loadState == LoadState.refreshing) {
            loadState = LoadState.none;
            recyclerView.setRefreshing(false);
        }
    }

    // 展示列表
    private void showListState() {
        loadingProgress.stopLoading();
        emptyText.setVisibility(View.GONE);
        if (loadState == LoadState.refreshing) {
            loadState = LoadState.none;
            recyclerView.setRefreshing(false);
        }
    }

    // 绑定我的信息
    public void bindMyRank(PKRichInfo bean) {
        // A zero amount or zero rank is checked first here, so rank 150 with amount 0 shows -- in
        // this row but 99+ in the list. Otherwise rank 150 shows 99+ and rank 12 shows 12.
        if (bean.consumeShowMoneyNum != 0 && bean.ranking != 0) {
            if (bean.ranking > 99) {
                myRankingText.setText("99+");
            } else {
                myRankingText.setText(String.valueOf(bean.ranking));
            }
        } else {
            myRankingText.setText("--");
        }

        if (bean.gender == 1) {
            myPortraitImage.setImageResource(R.drawable.kk_head_avatar_men);
        } else {
            myPortraitImage.setImageResource(R.drawable.kk_head_avatar_women);
        }
        // The portrait is fetched only when both the portrait path and the prefix are non-empty;
        // otherwise the gender avatar set above stays.
        if (!TextUtils.isEmpty(bean.portrait) && !TextUtils.isEmpty(bean.pathPrefix)) {
            GlideApp.with(ActivityStack.getContext()).asBitmap().load(bean.pathPrefix + bean.portrait)
                    .placeholder(bean.gender == 1 ? R.drawable.kk_head_avatar_men : R.drawable.kk_head_avatar_women)
                    .error(bean.gender == 1 ? R.drawable.kk_head_avatar_men : R.drawable.kk_head_avatar_women)
                    .into(myPortraitImage);
        }
        // An empty nickname leaves the name text as it was.
        if (!TextUtils.isEmpty(bean.nickname)) {
            myNameText.setText(AppUtils.truncateText(bean.nickname, 7));
        }
        myIntegralText.setText(context.getString(R.string.kk_redpacket_much_money, AppUtils.formatWithSeparators(bean.consumeShowMoneyNum)));
        myDanImage.setVisibility(View.INVISIBLE);
    }

    /**
     * Inflated with no parent, so layout params on the layout's root are not applied until the
     * view is added to a container.
     */
    @Override
    protected View createView() {
        return LayoutInflater.from(context).inflate(R.layout.kk_pk_rank_page, null);
    }

    /**
     * Called by the pager on each selection of this page, so each selection sends a new request.
     */
    @Override
    protected void loadData() {
        requestRankData();
    }

    /**
     * Empties only the adapter; the own-rank row and the empty text keep their current state.
     */
    @Override
    public void clearItems() {
        if (adapter != null) {
            adapter.clearItems();
        }
    }
}
