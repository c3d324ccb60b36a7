/*
 * Lets the user add wishes to and remove them from their selection, with the selected goods and a
 * paged list of selectable goods both held by one WishEditAdapter. Each load is a chain:
 * loadWishes asks the presenter for the user's goods, showGoods stores them as the selection and
 * then requests the list from the current offset, and showWishList fills or extends the adapter.
 * Adding and removing both go through presenter.supportGoods behind a modal loading dialog; on
 * success the offset is reset to 0 and the whole chain runs again from the start.
 */
package com.galmeto.meshow.room.wish;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.galmeto.kkcommon.activity.BaseMvpActivity;
import com.galmeto.kkcommon.mvp.BindPresenter;
import com.galmeto.kkcommon.struct.WishGoodsBean;
import com.galmeto.kkcommon.struct.WishGoodsDetailsBean;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.MessageDialog;
import com.galmeto.kkcommon.widget.AnimProgressBar;
import com.galmeto.kkcommon.widget.KKLoadingDialog;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.wish.ui.adapter.WishEditAdapter;
import com.galmeto.meshow.room.wish.ui.presenter.WishActionPresenter;
import com.galmeto.meshow.room.wish.ui.view.WishActionView;

/**
 * 编辑愿望界面，包括已选中的愿望和心愿列表
 */
@BindPresenter
public class WishEditActivity extends BaseMvpActivity<WishActionView, WishActionPresenter> implements WishActionView {
    private IRecyclerView recyclerView;
    private WishEditAdapter adapter;

    private TextView titleText;

    private AnimProgressBar loadingProgress;
    private KKLoadingDialog loadingDialog;

    /**
     * Count of list items received so far and the start of the next page; at 0 the next result
     * replaces the adapter's list instead of being appended.
     */
    private int offset = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kk_wish_edit_activity);

        initViews();
        bindListeners();

        // The list stays hidden behind the progress view until the first page arrives in
        // showWishList.
        loadingProgress.showLoading();
        recyclerView.setVisibility(View.GONE);

        offset = 0;
        loadWishes();
    }

    private void initViews() {
        titleText = findViewById(R.id.kk_title_text);
        titleText.setText(R.string.kk_edit);

        recyclerView = findViewById(R.id.rv_selectable);
        loadingProgress = findViewById(R.id.loading_progress);

        loadingDialog = new KKLoadingDialog(this);
        // Touches outside do not close the dialog, so it stays up until showWishList or showError
        // dismisses it.
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    private void bindListeners() {
        findViewById(R.id.left_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter = new WishEditAdapter(this);
        adapter.setListener(new WishEditAdapter.WishEditListener() {
            @Override
            public void onWishSelected(WishGoodsDetailsBean wish) {
                loadingDialog.setMessage(getString(R.string.kk_loading));
                loadingDialog.show();
                // The second argument is 1 here when adding a wish and 2 in removeWish.
                presenter.supportGoods(wish.getWishGoodsId(), 1);
            }

            @Override
            public void onWishIdSelected(long wishId) {
                // Removal first asks for confirmation in a dialog.
                confirmRemove(wishId);
            }
        });

        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Each load-more request starts at the current offset, which showWishList has
                // advanced by the size of every page so far.
                presenter.loadWishList(offset);
            }
        });
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setIAdapter(adapter);

        loadingProgress.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingProgress.showLoading();
                recyclerView.setVisibility(View.GONE);

                // Resetting the offset makes the reload replace the list rather than append to it.
                offset = 0;
                loadWishes();
            }
        });
    }

    private void loadWishes() {
        presenter.loadGoods(SettingCache.getInstance().getUserId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.clearData();
        }
        offset = 0;
    }

    @Override
    public void showGoods(WishGoodsBean wishGoodsBean) {
        // Stores the selection, then chains the list request at the current offset; after
        // onSupportSuccess that offset is 0, so the list is rebuilt from its first page.
        adapter.setSelectedData(wishGoodsBean);
        presenter.loadWishList(offset);
    }

    @Override
    public void onSupportSuccess() {
        offset = 0;
        loadWishes();
    }

    @Override
    public void showWishList(WishGoodsBean wishGoodsBean) {
        // Closes the dialog opened for an add or remove, because a successful change ends with
        // this reload.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // A null list counts as a failed load: on the first page the retry view appears, on later
        // pages the result is dropped and the offset stays put.
        if (wishGoodsBean.getCwishGoodsList() == null) {
            if (offset == 0) {
                loadingProgress.setRetryView(R.string.kk_load_failed);
                loadingProgress.setVisibility(View.VISIBLE);
            }
            return;
        }

        if (offset > 0) {
            adapter.appendWishList(wishGoodsBean.getCwishGoodsList());
        } else {
            adapter.setWishList(wishGoodsBean.getCwishGoodsList());

            loadingProgress.hideLoading();
            recyclerView.setVisibility(View.VISIBLE);
        }
        // Advances by the page size; for example, pages of 20 and then 7 items move the offset
        // from 0 to 20 to 27.
        offset += wishGoodsBean.getCwishGoodsList().size();

        // Pages hold at most 20 items here: an empty or short page turns load-more off and a full
        // page of 20 keeps it on, so a list of exactly 40 needs a third, empty request to stop. An
        // empty first page shows no "no more" footer because the offset is still 0.
        if (wishGoodsBean.getCwishGoodsList().size() <= 0) {
            recyclerView.setLoadMoreEnabled(false);
            if (offset > 0) {
                recyclerView.setLoadMoreFooterView(R.layout.kk_data_list_no_more);
            }
        } else if (wishGoodsBean.getCwishGoodsList().size() < 20) {
            recyclerView.setLoadMoreEnabled(false);
            recyclerView.setLoadMoreFooterView(R.layout.kk_data_list_no_more);

        } else {
            recyclerView.setLoadMoreEnabled(true);
            recyclerView.setLoadMoreFooterView(R.layout.kk_data_loadmore);
        }


    }

    @Override
    public void showError(long errorCode) {
        Logger.log("WishEditActivity", "errorCode =" + errorCode);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        // These four codes only show a toast and leave the list as it is; any other code shows the
        // retry view over the content.
        if (errorCode == 5105050202L) {
            AppUtils.showToastById(this, R.string.kk_wish_error_default);
        } else if (errorCode == 5105050204L) {
            AppUtils.showToastById(this, R.string.kk_wish_error_limit);
        } else if (errorCode == 5105050206L) {
            AppUtils.showToastById(this, R.string.kk_wish_error_selected);
        } else if (errorCode == 5105050205L) {
            AppUtils.showToastById(this, R.string.kk_wish_error_sold_out);
        } else {
            loadingProgress.setRetryView(R.string.kk_load_failed);
            loadingProgress.setVisibility(View.VISIBLE);
        }
    }

    private void confirmRemove(final long wishId) {
        new MessageDialog.Builder(this)
                .setTitle(R.string.kk_wish_remove_title)
                .setMessage(R.string.kk_wish_remove_message)
                .setWarningButton(R.string.kk_wish_remove, (saveDialog) -> {
                    removeWish(wishId, saveDialog);
                })
                .create()
                .show();
    }

    /**
     * Shows the loading dialog, then calls supportGoods with 2; success and failure come back
     * through onSupportSuccess and showError.
     */
    private void removeWish(long wishId, MessageDialog saveDialog) {
        loadingDialog.setMessage(getString(R.string.kk_loading));
        loadingDialog.show();

        presenter.supportGoods(wishId, 2);
    }


}
