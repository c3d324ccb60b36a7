/*
 * Looks up the three buttons once in the constructor and wires clicks that ask the listener first.
 * Chat opens only when canSend allows it, danmaku only when canDanmaku allows it, and share always
 * goes through. The chat button doubles as the input view that setInputVisible shows or hides, and
 * each new room info makes it visible again. The gift-danmaku flag starts on and is only stored
 * here for other code to read.
 */
package com.galmeto.meshow.room.UI.common.mgr;

import android.content.Context;
import android.view.View;

import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UI.vert.mgr.BaseRoomController;
import com.galmeto.meshow.room.UI.vert.mgr.ChatPanelManager;

/**
 * The chat button row under the chat list: the chat, danmaku and share buttons go to the room's
 * ChatBarListener; the gift-danmaku switch state is kept here.
 */
public class ChatInputManager extends BaseRoomController {
    protected final Context context;
    protected final ChatPanelManager.ChatBarListener listener;
    private final View inputView;
    private boolean giftDanmakuOn = true;

    public ChatInputManager(Context context, View rootView, ChatPanelManager.ChatBarListener listener) {
        this.context = context;
        this.listener = listener;
        // This is the same view as the chat button bound below, looked up a second time.
        this.inputView = rootView == null ? null : rootView.findViewById(R.id.btn_public_chat);
        // With a null root view no click listeners are set and setInputVisible does nothing.
        if (rootView != null) {
            bind(rootView.findViewById(R.id.btn_public_chat), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, and a null listener makes the
                    // click do nothing.
                    if (ChatInputManager.this.listener != null && ChatInputManager.this.listener.canSend()) {
                        ChatInputManager.this.listener.onShow();
                    }
                }
            });
            bind(rootView.findViewById(R.id.btn_danmu), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ChatInputManager.this.listener != null && ChatInputManager.this.listener.canDanmaku()) {
                        ChatInputManager.this.listener.onDanmakuClick();
                    }
                }
            });
            bind(rootView.findViewById(R.id.btn_share), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ChatInputManager.this.listener != null) {
                        ChatInputManager.this.listener.onShareClick();
                    }
                }
            });
        }
    }

    /**
     * A button missing from the layout comes back null and is skipped, so the other buttons still
     * get their listeners.
     */
    private static void bind(View view, View.OnClickListener click) {
        if (view != null) {
            view.setOnClickListener(click);
        }
    }

    public void setInputVisible(boolean visible) {
        if (inputView != null) {
            inputView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void openGiftDanmaku() {
        giftDanmakuOn = true;
    }

    public void closeGiftDanmaku() {
        giftDanmakuOn = false;
    }

    public boolean isGiftDanmakuOn() {
        return giftDanmakuOn;
    }

    @Override
    public void onRoomInfo(RoomInfo roomInfo) {
        // Each room info shows the chat button again, even if it was hidden for the previous room.
        setInputVisible(true);
    }
}
