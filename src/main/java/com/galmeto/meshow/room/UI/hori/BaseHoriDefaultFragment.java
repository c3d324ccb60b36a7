/*
 * Landscape room fragment that keeps all of its parent's behaviour and changes only two things: it
 * passes 1 to encodeRoomKindAlt for its room kind, and it uses the common landscape layout.
 */
package com.galmeto.meshow.room.UI.hori;

import com.galmeto.kkcommon.AppConstants;
import com.galmeto.meshow.R;

/**
 * The landscape screen of the common rooms.
 */
public class BaseHoriDefaultFragment extends BaseHoriRoomFragment {

    @Override
    public int getRoomKind() {
        return AppConstants.RoomTypeMap.encodeRoomKindAlt(1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.kk_meshow_common_hori_fragment;
    }
}
