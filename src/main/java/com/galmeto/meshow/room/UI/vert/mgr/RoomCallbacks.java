/*
 * Groups the callback types that room managers call back into: a source of the current actor, game
 * and gold-task events, the gift popup's listener, the panel manager's callback, nobility
 * animation playback, and the red-packet entrance's login and popup steps.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import com.galmeto.kkcommon.room.gift.Gift;
import com.galmeto.kkcommon.struct.RedPacketInfo;
import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.kkcommon.struct.BasicUserInfo;

import org.cocos2dx.lib.GiftAnimationType;

/**
 * Callbacks of the room's game, gift-popup, nobility and red-packet managers.
 */
public interface RoomCallbacks {

    interface ActorProvider {
        BasicUserInfo getActor();
    }

    interface GameCallback {
        void onGameShown();
        void onGameHidden();
        void onGoldTask();
        void onGiftSent(Gift gift, UserInfo user, int count);
    }

    /**
     * Adds no methods; it is RoomListener.GiftListener, and through it
     * ChatPanelManager.GiftCallback, under the name the gift popup uses.
     */
    interface GiftPopListener extends RoomListener.GiftListener {
    }

    interface ManagerCallback extends ChatPanelManager.PanelViewListener {
    }

    interface NobilityPlayListener {
        void play(GiftAnimationType type, String video, int price);
    }

    interface RedPacketListener {
        boolean isLogin();
        void toLogin();
        void onEntranceClose();
        void onGiftPopState(int availableMoney);
        void onOpenEntrance(long roomId, RedPacketInfo info);
        void onShowGiftPop(RedPacketInfo info);
    }
}
