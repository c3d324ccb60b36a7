package com.galmeto.meshow.room.UI.vert.mgr;

import android.content.Context;
import android.view.View;

import com.galmeto.meshow.room.sns.socketparser.ArtistReceiverInfo;
import com.galmeto.meshow.room.struct.ArtistRankItem;

/**
 * The guest room's top bar: the runway with the artists' earnings in place of the rank. The
 * socket's earning totals and artist list are shown in the rank text.
 */
public class GuestRankManager extends RunwayManager {

    private long earnTotal;
    private ArtistReceiverInfo artistInfo;
    private boolean listShown = true;

    public GuestRankManager(Context context, View rootView, long roomId, int roomType,
                            ChatPanelManager.RankClickListener listener) {
        super(context, rootView, roomId, roomType, listener);
    }

    /** An artist's earnings so far (10010397). */
    public void updateEarnTotal(long artistId, long earnTotal) {
        this.earnTotal = earnTotal;
        for (int i = 0; artistInfo != null && i < artistInfo.getArtistList().size(); i++) {
            if (artistInfo.getArtistList().get(i).userId == artistId) artistInfo.getArtistList().get(i).score = earnTotal;
        }
        refreshList();
    }

    public void setArtistInfo(ArtistReceiverInfo info) {
        this.artistInfo = info;
        refreshList();
    }

    public void setListShown(boolean shown) {
        this.listShown = shown;
        refreshList();
    }

    /** Shows the latest earnings, then the artist who earned most. */
    public void refreshList() {
        if (!listShown) {
            updateRankText("");
            return;
        }
        StringBuilder text = new StringBuilder().append(earnTotal);
        if (artistInfo != null && !artistInfo.getArtistList().isEmpty()) {
            ArtistRankItem top = artistInfo.getArtistList().get(0);
            for (ArtistRankItem item : artistInfo.getArtistList()) {
                if (item.score > top.score) {
                    top = item;
                }
            }
            text.append("  ").append(top.nickname);
        }
        updateRankText(text.toString());
    }
}
