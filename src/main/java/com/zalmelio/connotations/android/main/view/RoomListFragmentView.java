/*
 * Callbacks for a live-room list screen, split into category loading and paged room loading, each
 * with a success path and a Throwable error path.
 */
package com.zalmelio.connotations.android.main.view;

import com.zalmelio.connotations.base.BaseView;
import com.zalmelio.connotations.kklive.KKCataListModel;
import com.zalmelio.connotations.kklive.KKRoomListModel;

public interface RoomListFragmentView extends BaseView {

    void onLoadCataSuccess(KKCataListModel kkCataListModel);

    void onLoadCataError(Throwable throwable);

    /**
     * page tells which page arrived, and hasMore tells whether another page can be requested.
     */
    void onLoadRoomListSuccess(int page, KKRoomListModel kkRoomListModel, boolean hasMore);

    void onLoadRoomListError(Throwable throwable);
}
