/*
 * Callbacks through which WishActionPresenter delivers the wish list, a goods item, a support
 * success or an error code to the screen.
 */
package com.galmeto.meshow.room.wish.ui.view;

import com.galmeto.kkcommon.mvp.BaseView;
import com.galmeto.kkcommon.struct.WishGoodsBean;

public interface WishActionView extends BaseView {

    void showGoods(WishGoodsBean goods);

    void showWishList(WishGoodsBean goods);

    void onSupportSuccess();

    void showError(long errorCode);
}
