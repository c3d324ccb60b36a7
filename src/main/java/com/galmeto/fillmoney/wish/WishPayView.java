/*
 * Finds the wish payment views under a root view and turns taps on them into calls on a
 * WishPayListener. showWishGoods stores the price that the pay buttons need. A pay tap then shows
 * the loading view and passes on the pay type and the price. A tap on the error line asks the
 * listener to reload. showWishDetail or hideLoading later takes the loading view down again.
 */
package com.galmeto.fillmoney.wish;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galmeto.kkcommon.struct.WishGoodsDetailsBean;
import com.galmeto.kkcommon.struct.WishPayConfigs;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.meshow.R;

/**
 * The wish payment page: the wish item with its price, an Alipay and a WeChat button, a loading
 * view, and an error line that reloads on a tap.
 */
public class WishPayView {

    /**
     * Passed as payType to onPaySelected, and the listener tells the two buttons apart by this
     * value alone.
     */
    private static final int PAY_ALIPAY = 2;
    private static final int PAY_WECHAT = 22;

    private TextView nameView;
    private TextView priceView;
    private View alipayButton;
    private View wechatButton;
    private View loadingView;
    private View errorView;
    private WishPayListener payListener;
    /**
     * Stays zero until showWishGoods runs. pay ignores taps while it is not positive, so the
     * buttons do nothing before the goods have loaded.
     */
    private int price;

    public WishPayView(View rootView, Context context) {
        nameView = (TextView) rootView.findViewById(R.id.wish_name);
        priceView = (TextView) rootView.findViewById(R.id.wish_price);
        alipayButton = rootView.findViewById(R.id.wish_pay_alipay);
        wechatButton = rootView.findViewById(R.id.wish_pay_wechat);
        loadingView = rootView.findViewById(R.id.wish_loading);
        errorView = rootView.findViewById(R.id.wish_load_error);
        alipayButton.setOnClickListener(v -> pay(PAY_ALIPAY));
        wechatButton.setOnClickListener(v -> pay(PAY_WECHAT));
        // Works only while a listener is set. It swaps the error line for the loading view before
        // onRefresh, so the outcome has to come back through showWishDetail, which hides the
        // loading view again.
        errorView.setOnClickListener(v -> {
            if (payListener != null) {
                errorView.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                payListener.onRefresh();
            }
        });
    }

    public void setPayListener(WishPayListener payListener) {
        this.payListener = payListener;
    }

    private void pay(int payType) {
        if (payListener != null && price > 0) {
            // Nothing here hides the loading view again, so the listener has to call hideLoading
            // or showWishDetail once the payment returns.
            loadingView.setVisibility(View.VISIBLE);
            payListener.onPaySelected(payType, price);
        }
    }

    public void showWishGoods(WishGoodsDetailsBean wishDetail) {
        errorView.setVisibility(View.GONE);
        // Replaced on every call, so a bean price of 0 disables both pay buttons again.
        price = wishDetail.getWishGoodsPrice();
        nameView.setText(wishDetail.getWishGoodsName());
        priceView.setText(String.valueOf(price));
    }

    /**
     * The result of a reload asked for from the error line.
     */
    public void showWishDetail(boolean success, String errorMessage) {
        hideLoading();
        if (!success) {
            errorView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(errorMessage)) {
                AppUtils.showToastSafely(errorMessage);
            }
        }
    }

    public void showPayConfigs(WishPayConfigs payConfigs) {
        alipayButton.setVisibility(View.VISIBLE);
        wechatButton.setVisibility(View.VISIBLE);
    }

    public void showLoadError() {
        errorView.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * With the listener gone, pay taps and error-line taps stop reaching the caller, because both
     * check payListener for null first.
     */
    public void release() {
        payListener = null;
    }

    public interface WishPayListener {
        void onRefresh();

        /**
         * @param payType 2 Alipay, 22 WeChat
         * @param score   the price of the wish item
         */
        void onPaySelected(int payType, int score);
    }
}
