/*
 * Adds actor-aware behaviour to ChatPanel: onActorChanged stores the actor, and the follow,
 * history and focus overrides consult it, falling back to the superclass path when it is null.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.content.Context;
import android.view.View;

import com.galmeto.kkcommon.room.RankAction;
import com.galmeto.kkcommon.room.chat.ChatMessage;
import com.galmeto.kkcommon.struct.BasicUserInfo;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.room.chat.FollowSuccessItem;
import com.galmeto.meshow.room.sns.model.FollowInfo;

/**
 * Chat panel that tracks the actor passed to onActorChanged. Follow messages and history behaviour
 * are filtered by that actor's user id.
 */
public class RoomChatPopManager extends ChatPanel implements RoomEventListener.ActorChangeListener {

    private BasicUserInfo roomInfo;

    public RoomChatPopManager(Context context, RankAction action, View anchorView, ChatMessage.ChatEventListener chatMessageListener) {
        super(context, action, anchorView, chatMessageListener);
    }

    @Override
    public void onActorChanged(BasicUserInfo actor) {
        this.roomInfo = actor;
    }

    @Override
    public void onFollowMessage(FollowInfo followMsg) {
        // Only successful follows by visible users pass; with a known actor, follows of another
        // room are dropped before reaching super, and matching ones first add a FollowSuccessItem
        // to the chat.
        if (followMsg.followed && !followMsg.getUser().isHidden()) {
            if (roomInfo != null) {
                if (roomInfo.getUserId() != followMsg.roomId) {
                    return;
                }
                addMessage(new FollowSuccessItem(followMsg, messageListener));
            }
            super.onFollowMessage(followMsg);
        }
    }

    @Override
    protected Runnable createHistoryTask() {
        return new Runnable() {
            @Override
            public void run() {
                // With an actor, history opens only if the user doesn't already follow that actor;
                // without one, the superclass's own task runs instead.
                if (roomInfo != null) {
                    if (SettingCache.getInstance().isFollowing(roomInfo.getUserId())) {
                        return;
                    }
                    openChatHistory();
                } else {
                    RoomChatPopManager.super.createHistoryTask().run();
                }
            }
        };
    }

    @Override
    protected void scheduleHistoryCheck() {
        // Scheduled for visitors and for users who are not this room's owner (their user id
        // differs from the room id); the delay is 10 × 1000 × 13 = 130000 ms, about 130 s.
        if (SettingCache.getInstance().isVisitor() || SettingCache.getInstance().getUserId() != currentRoom.getRoomId()) {
            uiHandler.postDelayed(historyTask, 10 * 1000 * 13);
        }
    }

    @Override
    public void onFocusChange(boolean focused, long roomId) {
        if (roomInfo != null) {

            if (chatHistoryRef.get() != null) {
                // Focusing the actor's own room while the history view exists hides the follow
                // guide and cancels the pending history task, skipping the superclass handling.
                if (focused && roomId == roomInfo.getUserId()) {
                    chatHistoryRef.get().hideFollowGuide();

                    handler.removeCallbacks(historyTask);
                    return;
                }
            }
        }
        super.onFocusChange(focused, roomId);
    }

    @Override
    public void queueOutgoingMessage(String text) {

    }

}
