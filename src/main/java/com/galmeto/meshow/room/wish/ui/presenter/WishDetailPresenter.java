/*
 * Loads one wish goods item by id for a WishDetailView. The request is handed to the shared
 * TaskManager, and its callback sends the WishGoodsBean to showGoods on success or the error code
 * to showError otherwise. It follows the same path as loadGoods in WishActionPresenter, but
 * against a narrower view.
 */
package com.galmeto.meshow.room.wish.ui.presenter;

import com.galmeto.kkcommon.mvp.BaseMvpPresenter;
import com.galmeto.kkcommon.parser.ApiResponse;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.net.request.api.GetWishGoodsRequest;
import com.galmeto.kkcommon.struct.WishGoodsBean;
import com.galmeto.meshow.room.wish.ui.view.WishDetailView;

public class WishDetailPresenter extends BaseMvpPresenter<WishDetailView> {

    public void loadGoods(long goodsId) {
        TaskManager.getInstance().submitTask(new GetWishGoodsRequest(getContext(), goodsId, new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse response) throws Exception {
                // The cast assumes the goods request answers with an ApiResponse of WishGoodsBean.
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
