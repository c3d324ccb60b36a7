/*
 * Shows a paged ranking list of users together with the signed-in user's own rank row. Pages of
 * ten are requested from the server: page one replaces the list and later pages are appended
 * through the adapter, and paging stops after a short page or after page five. Pull-to-refresh
 * reloads page one and arms a five-second timeout on the main looper, and the shared loadState
 * tells showList, showEmpty and the timeout which of them ends the refresh. The user's own rank is
 * fetched once, cached in myRankInfo and redrawn on later reloads.
 */
package com.galmeto.kkcommon.room.pkrank;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.GlideApp;
import com.galmeto.meshow.R;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.parser.ApiResponse;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.net.request.api.MatchRankListRequest;
import com.galmeto.kkcommon.net.request.api.UserRankRequest;
import com.galmeto.kkcommon.struct.UserRankMatchInfo;
import com.galmeto.kkcommon.struct.UserRankMatchs;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.widget.AnimProgressBar;
import com.galmeto.kkcommon.widget.CircleImageView;
import com.galmeto.kkcommon.widget.KKRefreshHeaderView;

/**
 * 赛事榜
 */
public class MatchRankPage extends BaseRankPage {
    private IRecyclerView rankList;
    private TextView emptyView;
    private AnimProgressBar loadingProgress;
    private PkRankAdapter adapter;
    /**
     * Set only by a response that matches the signed-in user; later reloads redraw it instead of
     * asking the server again.
     */
    private UserRankMatchInfo myRankInfo;

    private RelativeLayout myRankLayout;
    private TextView rankingText;
    private CircleImageView portraitImage;
    private TextView nameText;
    private TextView integralText;
    private ImageView gameDanImage;
    /**
     * Created lazily on the first pull-to-refresh and bound to the main looper, since the timeout
     * touches views.
     */
    private Handler refreshHandler;
    /**
     * Kept in one field so that removeCallbacks can find the timeout posted by an earlier refresh.
     */
    private final Runnable refreshTimeout = this::onRefreshTimeout;

    @Override
    protected View createView() {
        return LayoutInflater.from(context).inflate(R.layout.kk_pk_rank_page, null);
    }

    @Override
    protected void loadData() {
        reloadFirstPage();
    }

    @Override
    public void clearItems() {
        if (adapter != null) {
            adapter.clearItems();
        }
    }

    public MatchRankPage(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        emptyView = (TextView) findView(R.id.pk_rank_empty_tv);
        emptyView.setVisibility(View.GONE);
        emptyView.setEnabled(true);
        emptyView.setOnClickListener(MatchRankPage::onEmptyClick);

        loadingProgress = (AnimProgressBar) findView(R.id.loading_progress);
        loadingProgress.setRetryClickListener(this::onRetryClick);

        rankList = (IRecyclerView) findView(R.id.pk_rank_rv);
        rankList.setItemAnimator(new DefaultItemAnimator());
        rankList.setOnRefreshListener(this::onRefresh);
        KKRefreshHeaderView refreshHeaderView = new KKRefreshHeaderView(context);
        LinearLayout.LayoutParams headerLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                AppUtils.dpToPx(80.0F));
        refreshHeaderView.setLayoutParams(headerLp);
        rankList.setRefreshHeaderView(refreshHeaderView);
        rankList.setRefreshEnabled(true);
        rankList.setLoadMoreEnabled(true);
        rankList.setLoadMoreFooterView(R.layout.kk_room_mem_item_loadmore);
        rankList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });
        rankList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PkRankAdapter(context);
        // Taps on a row body or a contributor portrait reach the page listener through
        // onItemClick.
        adapter.setListener(this::onItemClick);
        rankList.setIAdapter(adapter);

        myRankLayout = (RelativeLayout) findView(R.id.my_rank_rl);
        // Visibility is chosen once, at construction; nothing here changes it after a later login
        // or logout.
        if (UserManager.getInstance().isLogin()) {
            myRankLayout.setVisibility(View.VISIBLE);
        } else {
            myRankLayout.setVisibility(View.GONE);
        }
        rankingText = (TextView) findView(R.id.ranking_tv);
        portraitImage = (CircleImageView) findView(R.id.portrait_img);
        portraitImage.setDrawBackground(true);
        portraitImage.setBorderWidth(AppUtils.dpToPx(1.0F));
        nameText = (TextView) findView(R.id.name_tv);
        integralText = (TextView) findView(R.id.integral_tv);
        gameDanImage = (ImageView) findView(R.id.game_dan_img);
        // Stays hidden until showMyRank receives a positive gameDan.
        gameDanImage.setVisibility(View.INVISIBLE);
    }

    private static void onEmptyClick(View view) {
    }

    private void onRetryClick(View view) {
        emptyView.setVisibility(View.GONE);
        loadingProgress.startLoading();
        reloadFirstPage();
    }

    private void onRefresh() {
        reloadFirstPage();
        loadState = LoadState.refreshing;
        if (refreshHandler == null) {
            refreshHandler = new Handler(context.getMainLooper());
        }
        // Any timeout from an earlier pull is cancelled first, so only the latest refresh is
        // timed, five seconds from now.
        refreshHandler.removeCallbacks(refreshTimeout);
        refreshHandler.postDelayed(refreshTimeout, 5000L);
    }

    private void onRefreshTimeout() {
        // showList or showEmpty resets loadState when the first page arrives, which turns this
        // timeout into a no-op.
        if (loadState == LoadState.refreshing) {
            loadState = LoadState.none;
            rankList.setRefreshing(false);
            AppUtils.showToastById(context, R.string.kk_home_error_no_network);
        }
    }

    private void onItemClick(long userId, String portrait) {
        if (listener != null) {
            listener.onItemClick(userId, portrait);
        }
    }

    private void reloadFirstPage() {
        // Paging is reset before the request, because a previous short page or the page cap may
        // have disabled load-more and swapped in an empty footer, so both are restored.
        noMoreData = false;
        page = 1;
        rankList.setLoadMoreEnabled(true);
        rankList.setLoadMoreFooterView(R.layout.kk_room_mem_item_loadmore);
        // Page one with ten entries; the response handler replaces the adapter list because the
        // page is 1.
        requestRankPage(page, 10);
        // request from server
        if (myRankInfo == null) {
            requestMyRank();
        } else {
            showMyRank(myRankInfo);
        }
    }

    private void requestMyRank() {
        // Guests have no own rank, so no request is sent.
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        long userId = UserManager.getInstance().getUserId();
        TaskManager.getInstance().submitTask(new UserRankRequest(context, userId, new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse apiResponse) throws Exception {
                onRankInfoResponse((ApiResponse<UserRankMatchInfo>) apiResponse);
            }

            public void onRankInfoResponse(ApiResponse<UserRankMatchInfo> apiResponse) throws Exception {
                if (apiResponse.isSuccess()) {
                    UserRankMatchInfo info = apiResponse.getData();
                    // The answer is dropped unless it belongs to the user who is signed in now, so
                    // a response for an earlier account cannot fill the row.
                    if (info != null && info.userId == UserManager.getInstance().getUserId()) {
                        myRankInfo = info;
                        showMyRank(info);
                    }
                }
            }
        }));
    }

    public void showMyRank(UserRankMatchInfo info) {
        // Ranking 150 shows 99+, ranking 0 with time 0 shows --, and ranking 0 with any other time
        // shows 0.
        if (info.ranking > 99) {
            rankingText.setText("99+");
        } else if (info.ranking == 0 && info.time == 0) {
            rankingText.setText("--");
        } else {
            rankingText.setText(String.valueOf(info.ranking));
        }

        // Gender 1 gets the male default avatar and every other value the female one; the same
        // choice serves as placeholder and error image for the portrait load.
        if (info.gender == 1) {
            portraitImage.setImageResource(R.drawable.kk_head_avatar_men);
        } else {
            portraitImage.setImageResource(R.drawable.kk_head_avatar_women);
        }
        if (!TextUtils.isEmpty(info.portrait)) {
            GlideApp.with(ActivityStack.getContext()).asBitmap().load(info.portrait)
                    .placeholder(info.gender == 1 ? R.drawable.kk_head_avatar_men : R.drawable.kk_head_avatar_women)
                    .error(info.gender == 1 ? R.drawable.kk_head_avatar_men : R.drawable.kk_head_avatar_women)
                    .into(portraitImage);
        }

        if (!TextUtils.isEmpty(info.nickname)) {
            // The nickname is shortened by AppUtils.truncateText with a limit of 7; an empty
            // nickname leaves the previous text in place.
            nameText.setText(AppUtils.truncateText(info.nickname, 7));
        }

        integralText.setText(context.getString(R.string.kk_pk_rnak_fen, AppUtils.formatWithSeparators(Long.valueOf(info.integral))));

        if (info.gameDan > 0) {
            gameDanImage.setVisibility(View.VISIBLE);
            gameDanImage.setBackgroundResource(AppUtils.getRankIconRes(info.gameDan, 2));
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift.
            gameDanImage.setVisibility(View.INVISIBLE);
        }
    }

    private void requestRankPage(final int page, int pageSize) {
        // Any page but the first is appended; page 1 replaces the list and decides between the
        // list and the empty view.
        final boolean isAppend = page != 1;
        TaskManager.getInstance().submitTask(new MatchRankListRequest(context, page, pageSize, new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse apiResponse) throws Exception {
                onMatchsResponse((ApiResponse<UserRankMatchs>) apiResponse);
            }

            public void onMatchsResponse(ApiResponse<UserRankMatchs> apiResponse) throws Exception {
                // A failed response or null data changes nothing here; a running refresh is then
                // ended by the five-second timeout.
                if (apiResponse.isSuccess()) {
                    UserRankMatchs ranks = apiResponse.getData();
                    if (ranks != null) {
                        // The page counter advances only here, on a successful non-null response,
                        // so a failed load-more asks for the same next page again.
                        MatchRankPage.this.page = page;
                        // Fewer than ten entries marks the last page: load-more is disabled and
                        // the footer is swapped for an empty View. For example, a page-3 response
                        // with 7 entries stops paging at page 3.
                        if (ranks.ladderChart == null || ranks.ladderChart.size() < 10) {
                            noMoreData = true;
                            rankList.setLoadMoreEnabled(false);
                            rankList.setLoadMoreFooterView(new View(context));
                        }

                        if (adapter != null) {
                            if (isAppend) {
                                adapter.appendItems(ranks.ladderChart);
                            } else {
                                // setItems also collapses any expanded row, while appendItems
                                // keeps it.
                                adapter.setItems(ranks.ladderChart);
                                // A null or empty first page goes to showEmpty; either path ends a
                                // pending pull-to-refresh.
                                if (ranks.ladderChart != null && ranks.ladderChart.size() != 0) {
                                    showList();
                                } else {
                                    showEmpty();
                                }
                            }
                        }
                    }
                }
            }
        }));
    }

    public void showEmpty() {
        // Stops the spinner and shows the empty text, and if a pull-to-refresh is running it ends
        // it, so the pending timeout then finds loadState none.
        loadingProgress.finishLoading();
        emptyView.setVisibility(View.VISIBLE);
        if (loadState == LoadState.refreshing) {
            loadState = LoadState.none;
            rankList.setRefreshing(false);
        }
    }

    /**
     * 显示列表并结束刷新
     */
    private void showList() {
        loadingProgress.finishLoading();
        emptyView.setVisibility(View.GONE);

        if (loadState == LoadState.refreshing) {
            loadState = LoadState.none;
            rankList.setRefreshing(false);
        }
    }

    /**
     * 加载下一页
     */
    private void loadNextPage() {
        // Returns early once a short page or the page cap has ended paging.
        if (noMoreData) {
            return;
        }
        // Paging is capped at five pages of ten, so at most fifty rows: with page 4 the next call
        // asks for page 5, and once page 5 has loaded the next call ends paging without a request.
        if (page < 5) {
            requestRankPage(page + 1, 10);
        } else {
            noMoreData = true;
            rankList.setLoadMoreEnabled(false);
            rankList.setLoadMoreFooterView(new View(context));
        }
    }
}
