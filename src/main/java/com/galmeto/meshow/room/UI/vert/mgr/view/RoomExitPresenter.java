/*
 * Extends the room controls so that an exit tap can end in a follow prompt. Within 5 minutes of
 * the guide record, onExitClick keeps the superclass rule. Beyond that, a followed user gets the
 * guide-or-exit choice. An unfollowed one either exits, when hasShowExchangeGold is set, or sees a
 * dialog whose buttons either follow and exit or just exit, each reporting an event.
 */
package com.galmeto.meshow.room.UI.vert.mgr.view;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.kkcommon.util.MessageDialog;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UI.vert.mgr.ChatPanelManager;
import com.galmeto.meshow.room.guide.UserGuideDbHelper;
import com.galmeto.meshow.room.struct.UserGuideInfo;

/**
 * Description 竖版房间：退出时可弹出关注提示
 */

public class RoomExitPresenter<T extends ChatPanelManager.Callback> extends RoomControlsPresenter<T> {
    /**
     * Own copies of the root view and callback, since the superclass keeps its fields private.
     */
    private View rootView;
    private T roomCallback;

    @Override
    public void bind(View view, T callback) {
        super.bind(view, callback);
        rootView = view;
        roomCallback = callback;
        // Replaces the listener set by super.bind with one that calls this class's onExitClick.
        View exit = rootView.findViewById(R.id.btn_exit);
        if (exit != null) {
            exit.setOnClickListener(this::onExitButtonClick);
        }
    }

    private void onExitButtonClick(View v) {
        onExitClick();
    }

    private void showFollowDialog(Context context, T roomCallback) {
        MessageDialog.Builder builder = new MessageDialog.Builder(context).setMessage(R.string.kk_follow_tip).
                setOkButton(R.string.kk_follow, (d) -> onExitAndFollow(roomCallback, d)).
                setCancelButton(R.string.kk_exit, (d) -> onExitConfirmed(roomCallback, d)).
                setCanceledOnTouchOutside(true);
        builder.create().show();
    }

    /**
     * Follows before exiting, then reports the follow-and-exit choice.
     */
    private static void onExitAndFollow(ChatPanelManager.Callback roomCallback, MessageDialog d) {
        roomCallback.follow();
        roomCallback.exit();
        EventReporter.report("326", "32601");
    }

    private static void onExitConfirmed(ChatPanelManager.Callback roomCallback, MessageDialog d) {
        roomCallback.exit();
        EventReporter.report("326", "32602");
    }

    @Override
    public void onExitClick() {

        UserGuideDbHelper helper = UserGuideDbHelper.getInstance(rootView.getContext());
        long userId = helper.getUserId();
        UserGuideInfo userGuide = helper.queryGuide(userId);
        // The follow check uses the same id that was used to look up the guide record.
        boolean isFollowing = SettingCache.getInstance().isFollowingUser(userId);
        if (userGuide != null) {
            if (System.currentTimeMillis() - userGuide.lastShowTime < 300000L) {
                //在5分钟内
                if (SettingCache.getInstance().isShowExitLiveRoomGuide()) {
                    showGuide(rootView.getContext(), (RelativeLayout) rootView);
                } else {
                    roomCallback.exit();
                }
            } else  {
                //5分钟外，已经关注不弹，弹出关注弹框
                if (isFollowing) {
                    if (SettingCache.getInstance().isShowExitLiveRoomGuide()) {
                        showGuide(rootView.getContext(), (RelativeLayout) rootView);
                    } else {
                        roomCallback.exit();
                    }
                } else {
                    if (SettingCache.getInstance().hasShowExchangeGold()) {
                        roomCallback.exit();
                        return;
                    }
                    // Calls the overridden reset, which opens the follow dialog.
                    reset();
                }
            }
        } else {
            roomCallback.exit();
        }
    }

    /**
     * Any call to reset on this class opens the follow dialog, not only the one from onExitClick.
     */
    @Override
    public void reset() {
        super.reset();
        showFollowDialog(rootView.getContext(), roomCallback);
    }

    @Override
    public boolean dismissGuide(){
        return super.dismissGuide();
    }
}
