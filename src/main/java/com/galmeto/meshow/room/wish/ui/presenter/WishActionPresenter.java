/*
 * Turns three wish requests into calls on a WishActionView: loading the wish list for a look type,
 * supporting a goods item with red bags, and loading one goods item. Each method submits a request
 * to the shared TaskManager with an anonymous callback. When the response arrives, the callback
 * checks success and either hands the payload to the matching view method or passes the error code
 * to showError. No state is kept between calls, so several requests can be in flight at once and
 * their results reach the view in the order they complete.
 */
package com.galmeto.meshow.room.wish.ui.presenter;

import com.galmeto.kkcommon.mvp.BaseMvpPresenter;
import com.galmeto.kkcommon.parser.ApiResponse;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.net.parser.base.SimpleResponse;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.net.request.api.GetWishGoodsRequest;
import com.galmeto.kkcommon.net.request.api.GetWishListRequest;
import com.galmeto.kkcommon.net.request.api.SupportWishRequest;
import com.galmeto.kkcommon.struct.WishGoodsBean;
import com.galmeto.meshow.room.wish.ui.view.WishActionView;

public class WishActionPresenter extends BaseMvpPresenter<WishActionView> {

    /**
     * Results arrive through showWishList, not showGoods, even though both carry a WishGoodsBean.
     */
    public void loadWishList(int lookType) {
        TaskManager.getInstance().submitTask(new GetWishListRequest(getContext(), lookType, new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse response) throws Exception {
                // The cast assumes this request answers with an ApiResponse carrying a
                // WishGoodsBean.
                handleWishList((ApiResponse<WishGoodsBean>) response);
            }


            public void handleWishList(ApiResponse<WishGoodsBean> response) throws Exception {
                if (response.isSuccess()) {
                    getView().showWishList(response.getData());
                } else {
                    getView().showError(response.getErrorCode());
                }
            }
        }));
    }

    public void supportGoods(long goodsId, int redBagCount) {
        TaskManager.getInstance().submitTask(new SupportWishRequest(getContext(), goodsId, redBagCount, new ResponseCallback(){
            @Override
            public void onResponse(BaseResponse response) throws Exception {
                // A SimpleResponse carries only the outcome, so success is reported to the view
                // without any data.
                handleSupport((SimpleResponse) response);
            }


            public void handleSupport(SimpleResponse response) throws Exception {
                if (response.isSuccess()) {
                    getView().onSupportSuccess();
                } else {
                    getView().showError(response.getErrorCode());
                }
            }
        }));
    }

    public void loadGoods(long goodsId) {
        TaskManager.getInstance().submitTask(new GetWishGoodsRequest(getContext(), goodsId, new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse response) throws Exception {
                handleGoods((ApiResponse<WishGoodsBean>) response);
            }


            public void handleGoods(ApiResponse<WishGoodsBean> response) throws Exception {
                if (response.isSuccess()) {
                    getView().showGoods(response.getData());
                } else {
                    getView().showError(response.getErrorCode());
                }
            }
        }));
    }
}
