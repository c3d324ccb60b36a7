/*
 * Shows a paged list of wish orders of one type inside a tab host, appending each page to a
 * WishOrderAdapter and treating a page of fewer than 20 rows as the last. The displayed content is
 * a separately inflated layout returned from getView, not this View itself. loadedCount is the
 * shared paging state: loadData sends it as the offset, showOrders adds each page's size to it,
 * and refresh and the retry button reset it to start over. Every load, first or further, goes
 * through loadData and ends in showOrders or showLoadFailed.
 */
package com.galmeto.meshow.room.wish.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.galmeto.kkcommon.parser.ApiResponse;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.net.request.api.GetWishOrdersRequest;
import com.galmeto.kkcommon.struct.WishGoodsOrderBean;
import com.galmeto.kkcommon.widget.AnimProgressBar;
import com.galmeto.meshow.goldtask.RankTabPage;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.wish.ui.adapter.WishOrderAdapter;

public class RealizedPageView extends View implements RankTabPage {

    private IRecyclerView recyclerView;
    private AnimProgressBar progressBar;
    private WishOrderAdapter adapter;
    private Context context;
    private View rootView;
    private int type;
    private boolean loadOnCreate;
    /**
     * Number of orders received so far; it is both the request offset and the test that decides
     * whether a response is the first page (0) or a further page.
     */
    private int loadedCount = 0;

    public RealizedPageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RealizedPageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.loadOnCreate = false;
        this.context = context;
        this.rootView = LayoutInflater.from(this.context).inflate(R.layout.kk_wish_realized_list, null, false);
        initViews();
        loadedCount = 0;
        if (loadOnCreate) {
            loadData();
        }
    }

    /**
     * type and loadOnCreate are assigned only after the chained constructor has inflated the
     * layout and set up the list.
     */
    public RealizedPageView(Context context, int type, boolean loadOnCreate) {
        this(context, null);
        this.type = type;
        this.loadOnCreate = loadOnCreate;
    }

    private void loadData() {
        // The offset is read at call time, so resetting it to 0 just before the call turns the
        // next result into a first-page load.
        TaskManager.getInstance().submitTask(new GetWishOrdersRequest(context, type, loadedCount, new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse response) throws Exception {
                handleOrders((ApiResponse<WishGoodsOrderBean>) response);
            }


            public void handleOrders(ApiResponse<WishGoodsOrderBean> response) throws Exception {
                if (response.isSuccess()) {
                    showOrders(response.getData());
                } else {
                    showLoadFailed();
                }
            }
        }));
    }

    public int getType() {
        return type;
    }

    /**
     * Also runs when a further page fails, and in that case the whole list is hidden behind the
     * retry view.
     */
    private void showLoadFailed() {
        progressBar.setRetryView(R.string.kk_load_failed);
        progressBar.setVisibility(VISIBLE);
        recyclerView.setVisibility(GONE);
    }

    private void initViews() {
        recyclerView = (IRecyclerView) rootView.findViewById(R.id.rv_list);
        progressBar = (AnimProgressBar) rootView.findViewById(R.id.progress);
        adapter = new WishOrderAdapter(context);

        recyclerView.setVisibility(GONE);
        progressBar.showLoading();
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData();
            }
        });

        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setIAdapter(adapter);

        progressBar.setRetryClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.setVisibility(GONE);
                progressBar.showLoading();
                // Resetting the offset makes showOrders replace the list and reveal it again,
                // instead of appending.
                loadedCount = 0;
                loadData();
            }
        });
    }

    /**
     * Example: a first page of 20 rows sets loadedCount to 20 and keeps load-more on. A second
     * page of 7 is appended, loadedCount becomes 27, and the no-more footer is shown.
     */
    private void showOrders(WishGoodsOrderBean data) {
        // 先判断是加载第一页还是加载更多
        if (loadedCount > 0) {
            // 加载更多
            adapter.addData(data.getWishOrders());
        } else {
            // 第一页加载
            adapter.setData(data.getWishOrders());
            progressBar.hideLoading();
            recyclerView.setVisibility(VISIBLE);
        }

        loadedCount = loadedCount + data.getWishOrders().size();
        // An empty page turns off load-more. The no-more footer appears only when earlier pages
        // delivered rows, so an empty first page shows just an empty list.
        if (data.getWishOrders().size() <= 0) {
            recyclerView.setLoadMoreEnabled(false);
            if (loadedCount > 0) {
                recyclerView.setLoadMoreFooterView(R.layout.kk_data_list_no_more);
            }
        } else if (data.getWishOrders().size() < 20) {
            // 本页加载的小于默认加载20，说明数据加载完毕了
            recyclerView.setLoadMoreEnabled(false);
            recyclerView.setLoadMoreFooterView(R.layout.kk_data_list_no_more);
        } else {
            recyclerView.setLoadMoreEnabled(true);
            recyclerView.setLoadMoreFooterView(R.layout.kk_data_loadmore);
        }
    }



    @Override
    public View getView() {
        return this.rootView;
    }

    @Override
    public void onPageShow() {
        // Loads only while nothing has been received, so returning to a filled tab keeps its rows.
        // An empty first page leaves the count at 0 and is fetched again.
        if (loadedCount == 0) {
            loadData();
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisibleToUser, boolean firstVisible) {

    }

    @Override
    public void refresh() {
        loadedCount = 0;
        loadData();
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public boolean isShown() {
        return false;
    }
}
