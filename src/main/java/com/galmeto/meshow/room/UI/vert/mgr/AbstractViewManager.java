/*
 * Base controller that keeps a room's RoomInfo and pushes it into a view of type T, which a
 * subclass supplies through createView and which the constructor binds to the root view.
 * onRoomInfo stores the room, schedules the view update on the main thread and fetches extra room
 * data, whose result is kept only if no newer room has arrived meanwhile. Focus changes for the
 * current room hide or show the follow button. All view calls go through runOnMainThread. It also
 * holds the room's game id and open flag, and looks up game details in SettingCache by that id.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.content.Context;
import android.view.View;

import com.galmeto.kkcommon.net.parser.base.RoomExtraParser;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.net.request.api.RoomExtraRequest;
import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.meshow.room.UI.vert.mgr.view.RoomInfoCallback;

public abstract class AbstractViewManager<T extends RoomInfoCallback>  extends BaseRoomController implements RoomEventListener.FocusListener {

    protected RoomInfo roomInfo;
    protected Context context;
    ChatPanelManager.InfoViewListener presenter;
    public int state;
    T view;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onFocusChange(boolean show, long roomId) {
        // Focus events for other rooms are ignored. This needs onRoomInfo to have run first,
        // because roomInfo is read here without a null check.
        if (roomInfo.getRoomId() != roomId) {
            return;
        }
        if (show) {
            onPlayStart();
        } else {
            onPlayStop();
        }
    }

    @Override
    public void onRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
        bindRoomInfo(roomInfo);
        final RoomInfo requested = roomInfo;
        TaskManager.getInstance()
                .submitTask(new RoomExtraRequest(context, roomInfo.getRoomId(),
                        parser -> {
                            // Compared by identity: if onRoomInfo(A) is followed by onRoomInfo(B)
                            // before A's reply arrives, A's reply is dropped, so it cannot
                            // overwrite B's extras.
                            if (this.roomInfo == requested) {
                                applyRoomResult(parser);
                            }
                        }));
    }

    private void applyRoomResult(RoomExtraParser parser) throws Exception {
        // Extras are copied only on return code 0; any other code leaves the previous extras in
        // place.
        if(parser.getReturnCode() == 0L){
            roomInfo.extraInfo = parser.extraInfo;
            roomInfo.extraDetail = parser.extraDetail;
        }
    }

    protected abstract T createView();

    public AbstractViewManager(View rootView, ChatPanelManager.InfoViewListener presenter, Context context){
        this.context = context;
        this.presenter = presenter;
        // createView runs inside this constructor, before subclass field initializers and subclass
        // constructor bodies, so an override must not depend on subclass fields.
        view = createView();
        view.bind(rootView, presenter);
    }


    private void applyRoomInfo(RoomInfo roomInfo) {
        view.bindUserInfo(roomInfo);
    }

    public void bindRoomInfo(RoomInfo roomInfo){
        runOnMainThread(()->applyRoomInfo(roomInfo));
    }


    public void setState(int state) {
        this.state = state;
        runOnMainThread(()->showState(state));
    }

    private void showState(int state) {
        view.setVisitorCount(state);
    }

    /**
     * play start
     */
    private void onTick(){
        view.hideFollowButton();
    }

    /**
     * play stop
     */
    private void onShow(){
        view.showFollowButton();
    }



    public void onPlayStart(){
        runOnMainThread(this::onTick);
    }

    public void onPlayStop(){
        runOnMainThread(this::onShow);
    }


    public void updateValue(int value) {
        runOnMainThread(()->applyValue(value));
    }

    private void applyValue(int value) {
        // Values that arrive before the first onRoomInfo are dropped rather than stored.
        if(roomInfo != null){
            roomInfo.setValue(value);
        }
    }


    @Override
    public int getPosition() {
        return 10;
    }

    /** The room's game: its id, whether it is open, and its entry in the game list. */
    private long gameId;
    private boolean gameOpen;

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public boolean isGameOpen() {
        return gameOpen;
    }

    public void setGameOpen(boolean gameOpen) {
        this.gameOpen = gameOpen;
    }

    /** A game has been opened in the room. */
    public boolean isStarted() {
        return gameOpen;
    }

    public com.galmeto.kkcommon.struct.GameInfo getGameInfo() {
        return com.galmeto.meshow.SettingCache.getInstance().getGameInfo(gameId);
    }

    @Override
    public void onEnter() {}

    @Override
    public void onExit() {}
}
