/*
 * Fetches the rich-goods data for a goods item and a target user and shows it on a WishRichView.
 * The request goes through the shared TaskManager, and its callback forwards the WishGoodsRichBean
 * to showRichGoods on success or the error code to showError on failure.
 */
package com.galmeto.meshow.room.wish.ui.presenter;

import com.galmeto.kkcommon.mvp.BaseMvpPresenter;
import com.galmeto.kkcommon.parser.ApiResponse;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.net.request.api.GetWishRichGoodsRequest;
import com.galmeto.kkcommon.struct.WishGoodsRichBean;
import com.galmeto.meshow.room.wish.ui.view.WishRichView;

public class WishRichPresenter extends BaseMvpPresenter<WishRichView> {

    public void loadRichGoods(long goodsId, long toUserId) {
        TaskManager.getInstance().submitTask(new GetWishRichGoodsRequest(getContext(), goodsId, toUserId, 0, new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse response) throws Exception {
                // The response is cast to an ApiResponse of WishGoodsRichBean, a different payload
                // type from the other wish presenters.
                handleRichGoods((ApiResponse<WishGoodsRichBean>) response);
            }

            public void handleRichGoods(ApiResponse<WishGoodsRichBean> response) throws Exception {
                if (response.isSuccess()) {
                    getView().showRichGoods(response.getData());
                } else {
                    getView().showError(response.getErrorCode());
                }
            }
        }));
    }
}
