/*
 * Implements RoomControl for a fragment by forwarding its calls to the room that fragment belongs
 * to, mostly through a cast to BaseKKRoom. Nearly all room calls first check isRoomAttached and do
 * nothing, or return a default, when either the fragment or its room is missing. Orientation
 * changes, video, sharing and login go to the room, while the various message-sending methods all
 * end in SocketManager's send. Several methods are aliases that just call another method of this
 * class.
 */
package com.galmeto.kkcommon.room.event;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.AppConstants;
import com.galmeto.kkcommon.cfg.AppFlags;
import com.galmeto.kkcommon.net.socket.SocketManager;
import com.galmeto.kkcommon.room.BaseKKRoom;
import com.galmeto.kkcommon.room.RoomControl;
import com.galmeto.kkcommon.room.RoomFragment;
import com.galmeto.kkcommon.room.RoomFragmentManager;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.EventReporter;

public class RoomControllerProxy implements RoomControl {

    /**
     * Set once by the constructor; a null value is treated as detached by isRoomAttached.
     */
    RoomFragment fragment;

    public RoomControllerProxy(RoomFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void enterLandscape() {
        // When AppConstants.RoomTypeMap.hasBitTwo is true for the room kind, a landscape request
        // turns into a switch to portrait.
        if (AppConstants.RoomTypeMap.hasBitTwo(fragment.getRoomKind())){
            enterPortrait();
        }else{
            // Landscape needs a fragment at index 2 in the manager. Without one nothing changes,
            // and in offline mode a toast is shown.
            if (RoomFragmentManager.getInstance().getFragment(2) == null) {
                if (AppFlags.offlineMode) {
                    AppUtils.showShortToast(ActivityStack.getContext(), "no hori fragment");
                }
            } else {
                fragment.getRoom().showLandscapeView();
                fragment.getRoom().hidePortraitView();
                // Reports with the same page id that getPageName returns, plus a fixed event code.
                EventReporter.reportEvent(fragment.getRoom(), "300", "221");
            }
        }
    }

    @Override
    public void enterPortrait() {
        fragment.getRoom().showPortraitView();
        fragment.getRoom().hideLandscapeView();
    }

    @Override
    public void setOrientation(boolean isHorizonal, int delay) {
        // The delay is used only for horizontal mode; vertical resets the room mode at once.
        if (isHorizonal) {
            fragment.getRoom().setRoomMode(delay);
        } else {
            fragment.getRoom().resetRoomMode();
        }
    }

    @Override
    public void onVideoEnabled() {
        if (!isRoomAttached()) return;
        fragment.getRoom().enableVideo();
    }

    @Override
    public void onVideoDisabled() {
        if (!isRoomAttached()) return;
        // Video is disabled only after the fragment is initialised, while enabling has no such
        // check.
        if (fragment.isInited()) {
            fragment.getRoom().disableVideo();
        }
    }

    @Override
    public void connectSocket(String text) {
        // A null text is ignored; otherwise the room records it as its enter-from value.
        if (null == text || !isRoomAttached()) return;
        ((BaseKKRoom) fragment.getRoom()).setEnterFromUrl(text);
    }

    @Override
    public boolean isFinishingRoom() {
        // A detached proxy reports the room as finishing, so callers treat it as gone.
        if (!isRoomAttached()) return true;
        return ((BaseKKRoom) fragment.getRoom()).isFinishing();
    }

    @Override
    public void onMessage(int msgId, String body) {
        if (!isRoomAttached()) return;
        ((BaseKKRoom) fragment.getRoom()).getRoomPresenter()
                .onMessage(msgId, body);
    }

    @Override
    public void onShow() {
        if (!isRoomAttached()) return;
        ((BaseKKRoom) fragment.getRoom()).getRoomPresenter().onShow();
    }

    @Override
    public void onRefresh() {
        if (!isRoomAttached()) return;
        ((BaseKKRoom) fragment.getRoom()).getRoomPresenter().onRefresh();
    }

    @Override
    public void runPendingAction() {
        if (!isRoomAttached()) return;
        ((BaseKKRoom) fragment.getRoom()).runPendingAction();
    }

    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        if (!isRoomAttached()) return;
        ((BaseKKRoom) fragment.getRoom())
                .setBackgroundDrawable(drawable);
    }

    @Override
    public void stopVideoPlayback() {
        if (!isRoomAttached()) return;
        ((BaseKKRoom) fragment.getRoom())
                .stopVideoPlayback();
    }

    @Override
    public void showVideo() {
        if (!isRoomAttached()) return;
        ((BaseKKRoom) fragment.getRoom()).showVideo();
    }

    @Override
    public void hideVideo() {
        if (!isRoomAttached()) return;
        ((BaseKKRoom) fragment.getRoom()).hideVideo();
    }

    @Override
    public String getEnterFrom() {
        // Returns null when detached.
        if (!isRoomAttached()) return null;
        return ((BaseKKRoom) fragment.getRoom()).getEnterFrom();
    }



    /**
     * True only when both the fragment and its room exist; most methods here use it as their
     * guard.
     */
    public boolean isRoomAttached(){
        return  fragment != null && fragment.getRoom() != null;
    }

    @Override
    public void refreshFragment(boolean isBecomeVisible) {
        if (!isRoomAttached()) return;
        // Becoming visible refreshes the fragment state; any other call refreshes the room's
        // fragment.
        if (isBecomeVisible) {
            ((BaseKKRoom) fragment.getRoom()).refreshFragmentState();
        } else {
            ((BaseKKRoom) fragment.getRoom()).refreshRoomFragment();
        }
    }

    @Override
    public void setLandscapeLocked(boolean isLocked) {
        ((BaseKKRoom) fragment.getRoom()).setLandscapeLocked(isLocked);
    }

    /**
     * Short cast helper used by the methods below.
     */
    private BaseKKRoom room() {
        return (BaseKKRoom) fragment.getRoom();
    }

    @Override
    public void exitFullScreen() {
        // Leaving full screen means switching to the portrait views.
        if (isRoomAttached()) enterPortrait();
    }

    @Override
    public void exitRoom() {
        if (isRoomAttached()) room().goFinish();
    }

    /**
     * The room screen's page id in the event reports.
     */
    @Override
    public String getPageName() {
        return "300";
    }

    @Override
    public boolean isSocketConnected() {
        return isRoomAttached() && room().isSocketConnected();
    }

    @Override
    public void notifyStealthChanged() {
        // Treated as a room-fragment refresh, the same as refreshFragment(false).
        refreshFragment(false);
    }

    @Override
    public void reconnect() {
        if (isRoomAttached()) room().scheduleReconnect();
    }

    @Override
    public void reenterRoom() {
        if (isRoomAttached()) room().resumeSocket();
    }

    @Override
    public void refreshRoom() {
        if (isRoomAttached()) room().refreshLayout();
    }

    @Override
    public void requestLandscape() {
        // requestLandscape and switchToLandscape both just call enterLandscape.
        enterLandscape();
    }

    @Override
    public void switchToLandscape() {
        enterLandscape();
    }

    @Override
    public void sendRoomMessage(Object message) {
        // The object's toString() is sent as the socket text.
        if (message != null) sendSocketMessage(message.toString());
    }

    @Override
    public void sendSocketMessage(String message) {
        // Null messages are dropped; any other message is sent unchanged through the shared socket
        // manager.
        if (message != null) SocketManager.getInstance().send(message);
    }

    /**
     * An open vertical game keeps the room in portrait.
     */
    @Override
    public void setGameOpen(boolean open) {
        // Opening the game locks landscape, and closing it passes false to unlock again.
        if (isRoomAttached()) room().setLandscapeLocked(open);
    }

    @Override
    public void setPkActive(boolean active) {
        pkActive = active;
    }

    private boolean pkActive;

    /**
     * Hands the text to the system share sheet; the channel picks nothing else here.
     */
    @Override
    public void share(int channel, String text) {
        if (!isRoomAttached() || text == null) return;
        // Plain-text send intent shown in a chooser with no title.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        room().startActivity(Intent.createChooser(intent, null));
    }

    @Override
    public void showLoginDialog() {
        // Starts the login flow with the room as the context.
        if (isRoomAttached()) AppUtils.startUserLogin(room());
    }

    /**
     * An open vertical game passes its height to the room's layout.
     */
    @Override
    public void updateGameState(boolean open, int height) {
        // Closing the game, with open false, changes nothing here.
        if (isRoomAttached() && open) room().onVertGameHeight(height);
    }

    /**
     * loadRankList, perform, requestRank, send and sendMessage all forward the text unchanged to
     * sendSocketMessage.
     */
    @Override
    public void loadRankList(String message) {
        sendSocketMessage(message);
    }

    @Override
    public void perform(String message) {
        sendSocketMessage(message);
    }

    @Override
    public void requestRank(String message) {
        sendSocketMessage(message);
    }

    @Override
    public void send(String message) {
        sendSocketMessage(message);
    }

    @Override
    public void sendMessage(String message) {
        sendSocketMessage(message);
    }

    @Override
    public void requestLogin() {
        // Alias for showLoginDialog.
        showLoginDialog();
    }

    /**
     * The room waits for its fragments' views before connecting; this lets it go on.
     */
    @Override
    public void onViewCreated() {
        // Makes the same room call as runPendingAction.
        if (isRoomAttached()) room().runPendingAction();
    }
}
