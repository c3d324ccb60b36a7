/*
 * Shows the rich list of one wish goods item under a header view that shows the item itself. The
 * item arrives as the serializable extra wish_detail, and its goods id and actor id go to the
 * presenter, which answers through showRichGoods or showError. Each load hides the header and the
 * list behind the loading bar until one of those answers arrives, and the retry button starts the
 * same load again.
 */
package com.galmeto.meshow.room.wish;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galmeto.kkcommon.activity.BaseMvpActivity;
import com.galmeto.kkcommon.mvp.MvpComponent;
import com.galmeto.kkcommon.struct.WishGoodsDetailsBean;
import com.galmeto.kkcommon.struct.WishGoodsRichBean;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.widget.AnimProgressBar;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.wish.ui.adapter.WishRichAdapter;
import com.galmeto.meshow.room.wish.ui.presenter.WishRichPresenter;
import com.galmeto.meshow.room.wish.ui.view.WishRichView;
import com.galmeto.meshow.room.wish.view.WishInfoView;

@MvpComponent
public class WishRichListActivity extends BaseMvpActivity<WishRichView, WishRichPresenter> implements WishRichView {
    private WishGoodsDetailsBean goodsDetails;
    private WishRichAdapter adapter;
    private IRecyclerView listView;
    private WishInfoView infoView;
    private AnimProgressBar loadingProgress;
    private TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kk_wish_rich_list_activity);
        // initViews must come first, because initData fills infoView and refreshData uses the list
        // and loading bar that it looks up.
        initViews();
        initData();
    }

    private void initData() {
        // goodsDetails is read only here, and both refreshData and the support button read from
        // it, so the activity needs the wish_detail extra to be present.
        goodsDetails = (WishGoodsDetailsBean) this.getIntent().getSerializableExtra("wish_detail");
        infoView.setData(goodsDetails);
        refreshData();
    }

    private void initViews() {
        titleText = findViewById(R.id.kk_title_text);
        titleText.setText(R.string.kk_wish_rich_title);
        findViewById(R.id.left_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WishRichListActivity.this.finish();
            }
        });
        infoView = (WishInfoView) findViewById(R.id.wiv_view);
        // The wish's "support" action buys toward it.
        infoView.findViewById(R.id.tv_wish_action).setOnClickListener(v -> startActivity(new android.content.Intent(this, com.galmeto.fillmoney.wish.BuyWishActivity.class)
                .putExtra("good_id", (int) goodsDetails.getWishGoodsId()).putExtra("actor_id", goodsDetails.getActorId())));
        listView = (IRecyclerView) findViewById(R.id.rv_list);
        adapter = new WishRichAdapter(this);
        // Pull-to-refresh and load-more are off, so the list holds exactly what one load returns.
        listView.setRefreshEnabled(false);
        listView.setLoadMoreEnabled(false);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);
        loadingProgress = (AnimProgressBar) findViewById(R.id.loading_progress);
        loadingProgress.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingProgress.showLoading();
                refreshData();
            }
        });
    }

    /**
     * Content is hidden before the request so stale rows are not seen during a reload. Only
     * showRichGoods makes it visible again.
     */
    private void refreshData() {
        Logger.log("WishRichListActivity", "refreshData");
        infoView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.VISIBLE);
        loadingProgress.showLoading();
        presenter.loadRichGoods(
                goodsDetails.getWishGoodsId(),
                goodsDetails.getActorId());
    }

    @Override
    public void showRichGoods(WishGoodsRichBean data) {
        Logger.log("WishRichListActivity", "data = " + data.toString());
        infoView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.VISIBLE);
        loadingProgress.hideLoading();
        adapter.setData(data.getWishGoodsRichList());
    }

    @Override
    public void showError(long code) {
        // On failure the loading bar becomes a retry view and stays visible while the content
        // stays hidden. The error code is not used.
        loadingProgress.setRetryView(R.string.kk_load_failed);
        loadingProgress.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        infoView.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.clearData();
        }
    }
}
