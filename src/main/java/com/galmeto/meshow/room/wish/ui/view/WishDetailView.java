/*
 * Callbacks by which WishDetailPresenter shows one goods item or a request error code.
 */
package com.galmeto.meshow.room.wish.ui.view;

import com.galmeto.kkcommon.mvp.BaseView;
import com.galmeto.kkcommon.struct.WishGoodsBean;

public interface WishDetailView extends BaseView {

    void showGoods(WishGoodsBean goods);

    void showError(long errorCode);
}
