package com.galmeto.meshow.room.UI.vert.mgr;

/**
 * Callbacks of the gift panel, gift effects, popups and room errors.
 */
public interface RoomListener {

    interface GiftListener extends ChatPanelManager.GiftCallback {
    }

    /** Says whether gift effects may play now. */
    interface GiftGate {
        boolean check();
    }

    interface PopupListener {
        void onDismissed();
    }

    interface RoomActionCallback {
        void onExitRoom();
        void onForceExit();
        void onNotLoggedIn();
        void onRechargeRequired();
    }
}
