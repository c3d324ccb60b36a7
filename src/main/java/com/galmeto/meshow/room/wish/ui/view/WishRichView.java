/*
 * Callbacks by which WishRichPresenter shows rich-goods data or a request error code.
 */
package com.galmeto.meshow.room.wish.ui.view;

import com.galmeto.kkcommon.mvp.BaseView;
import com.galmeto.kkcommon.struct.WishGoodsRichBean;

public interface WishRichView extends BaseView {

    void showRichGoods(WishGoodsRichBean goods);

    void showError(long errorCode);
}
