/*
 * Wires a guest room's vertical screen onto the VertRoomFragment base by supplying its own layout
 * and managers: a GuestRankManager as the bottom bar, a GiftListManager as the gift controller,
 * and a VertGiftManager for the side panel. The socket adapter is built once around the base
 * adapter and cached in messageListener. Its artist events go to listMgr as earn totals and artist
 * info, and set the receiver on the gift controller. A mic switch reloads the list and then resets
 * the bottom bar.
 */
package com.galmeto.meshow.room.UI.vert;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galmeto.kkcommon.net.socket.SocketConnection;
import com.galmeto.meshow.room.R;
import com.galmeto.meshow.room.sns.socket.ArtistMessageListener;
import com.galmeto.meshow.room.sns.socketparser.ArtistReceiverInfo;
import com.galmeto.meshow.room.UI.vert.mgr.GiftListManager;
import com.galmeto.meshow.room.UI.vert.mgr.GuestRankManager;
import com.galmeto.meshow.room.UI.vert.mgr.RoomGiftController;
import com.galmeto.meshow.room.UI.vert.mgr.RunwayManager;
import com.galmeto.meshow.room.UI.vert.mgr.SimpleViewManager;
import com.galmeto.meshow.room.UI.vert.mgr.VertGiftManager;

public class GuestVertFragment extends VertRoomFragment {

    @Override
    protected View inflateRoomLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.kk_guest_vert_fragment, container, false);
    }

    @Override
    protected void createManagers() {
        super.createManagers();
    }

    @NonNull
    @Override
    protected RunwayManager createBottomBarMgr() {
        return new GuestRankManager(getHostActivity(), roomView, getRoomId(), getRoomMode(), onMicCallback);
    }

    @Override
    protected RoomGiftController createVideoMgr() {
        return new GiftListManager(getHostActivity(), roomView, createGiftCallback(), roomListener, dialog,
                getRoomId(), getRoomMode(), getPresenter());
    }

    @Override
    protected SimpleViewManager createPanelMgr(View panel) {
        // The panel's detail action opens the detail for this room's own id, and its refresh
        // action is left empty on purpose.
        VertAction callback = new VertAction(panelListener) {
            @Override
            public void onShowDetail() {
                requestRoomDetail(getRoomId());
            }

            @Override
            public void onRefresh() {
                //do nothing
            }
        };
        return new VertGiftManager((com.galmeto.kkcommon.room.RoomControl) getPresenter(), getActivity(), panel, callback);
    }

    @Override
    public SocketConnection getRoomAdapter() {
        // messageListener doubles as the cache: only the first call wraps super's adapter, and
        // every later call returns that same listener.
        if (messageListener == null) {
            SocketConnection adapter = super.getRoomAdapter();
            messageListener = new ArtistMessageListener(adapter) {
                @Override
                public void onEarnTotalChanged(long artistId, long earnTotal) {
                    listMgr.updateEarnTotal(artistId, earnTotal);
                }

                @Override
                public void onArtistInfo(ArtistReceiverInfo info) {
                    // A null info is dropped here, so listMgr is only ever handed a real
                    // ArtistReceiverInfo.
                    if (info != null) {
                        listMgr.setArtistInfo(info);
                    }
                }

                @Override
                public void onArtistReceiverInfo(ArtistReceiverInfo info) {
                    // The cast below expects giftPopupMgr to be a GiftListManager, the type
                    // createVideoMgr here returns; a null manager skips the receiver update.
                    if (giftPopupMgr != null) {
                        ((GiftListManager) giftPopupMgr).setReceiver(info.receiver);
                    }
                }
            };
        }

        return messageListener;
    }

    @Override
    protected void onMicSwitched() {
        // The list is reloaded first and the bottom bar reset afterwards.
        listMgr.refreshList();
        this.bottomBarMgr.reset();
    }
}
