/*
 * Shows one of three guide dialogs (gift, chat, follow) or a task-finished reward dialog over the
 * room's content view, and hides them on request. The guide show methods cancel any earlier dialog
 * of the same kind. Every show call that goes ahead resets input through resetInput and closes the
 * finish dialog, then builds a fresh dialog and shows it. Each dialog lives in its own field, so
 * the hide methods act only on the latest instance and do nothing when it is null or not showing.
 */
package com.galmeto.meshow.room.guide2;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.galmeto.kkcommon.input.InputHelper;
import com.galmeto.kkcommon.room.gift.Gift;
import com.galmeto.kkcommon.room.gift.GiftCategory;
import com.galmeto.kkcommon.room.gift.GiftManager;
import com.galmeto.kkcommon.room.gift.GiftPlayTimer;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.meshow.R;

import java.util.ArrayList;
import java.util.List;

public class GuideDialogManager {
    private Context context;

    private ViewGroup contentView;

    private LinearLayout layout;

    private ChatGuideDialog chatDialog;
    private GiftGuideDialog giftDialog;
    private FollowGuideDialog followDialog;
    private TaskFinishDialog finishDialog;

    private InputHelper inputHelper;

    public void setListener(NewbieTaskManager.TaskListener listener) {
        this.listener = listener;
    }

    /**
     * Receives onGuideDismiss from resetInput, which runs before every dialog is shown.
     */
    private NewbieTaskManager.TaskListener listener;

    private Handler handler;

    public GuideDialogManager(Context context, View contentView, InputHelper helper, LinearLayout layout) {
        this.context = context;
        this.contentView = (ViewGroup) contentView;
        this.layout = layout;
        this.inputHelper = helper;
        handler = new Handler();
    }

    public void showGiftGuide() {
        if (giftDialog != null) {
            giftDialog.cancel();
        }
        resetInput();
        hideFinishTask();
        // Before the gift guide opens, looping GiftPlayTimer entries are dropped from the list
        // that getGifts() returns for category 256; a missing category or list skips this step.
        GiftCategory mCategory = GiftManager.getInstance().getCategoryById(256);
        if (mCategory != null) {
            ArrayList<Gift> gifts = mCategory.getGifts();
            if (gifts != null) {
                int idx = 0;
                // The index advances only when nothing was removed, because remove shifts the next
                // gift into the current slot. For [looping A, B], A is removed, B moves to index 0
                // and is checked on the next pass.
                while (idx < gifts.size()) {
                    Gift gift = gifts.get(idx);
                    if (gift instanceof GiftPlayTimer && ((GiftPlayTimer) gift).isLooping()) {
                        gifts.remove(gift);
                    } else {
                        idx++;
                    }
                }
            }
        }
        giftDialog = new GiftGuideDialog(context, contentView);
        giftDialog.show();
    }

    public void showChatGuide() {
        if (chatDialog != null) {
            chatDialog.cancel();
        }
        resetInput();
        hideFinishTask();
        chatDialog = new ChatGuideDialog(context, contentView, layout);
        chatDialog.show();
    }

    public void showFollowGuide() {
        if (followDialog != null) {
            followDialog.cancel();
        }
        resetInput();
        hideFinishTask();
        followDialog = new FollowGuideDialog(context, contentView);
        followDialog.show();
    }

    public void showFinishTask(List<GiftPlayTimer> gifts, int type) {
        // A null or empty reward list returns before input is reset, so no finish dialog appears
        // and the listener is not told.
        if (gifts == null || gifts.size() == 0) return;
        resetInput();
        hideFinishTask();
        finishDialog = new TaskFinishDialog(context, contentView);
        finishDialog.bindGifts(gifts, type);
        finishDialog.show();
    }

    /**
     * Runs before any dialog opens: it resets the shared InputHelper when one was given, passes
     * the chat_edit field to AppUtils.hideKeyboardIfActive, and tells the listener a guide was
     * dismissed.
     */
    private void resetInput() {
        if (inputHelper != null) {
            inputHelper.reset();
        }
        EditText chatInputView = (EditText) contentView.findViewById(R.id.chat_edit);
        AppUtils.hideKeyboardIfActive(context, chatInputView);
        if (listener != null) {
            listener.onGuideDismiss();
        }
    }

    public void hideFinishTask() {
        if (finishDialog != null && finishDialog.isShowing()) {
            finishDialog.cancel();
        }
    }

    public void hideGiftGuide() {
        if (giftDialog != null && giftDialog.isShowing()) {
            giftDialog.cancel();
        }
    }

    public void hideChatGuide() {
        if (chatDialog != null && chatDialog.isShowing()) {
            chatDialog.cancel();
        }
    }

    public void hideFollowGuide() {
        if (followDialog != null && followDialog.isShowing()) {
            followDialog.cancel();
        }
    }

    /**
     * Covers the three guide dialogs only; the finish dialog is closed through hideFinishTask.
     */
    public void hideAllGuides() {
        hideGiftGuide();
        hideFollowGuide();
        hideChatGuide();
    }

    /**
     * Only the chat guide is closed; the gift and follow guides and the finish dialog stay as they
     * are.
     */
    public void suspendChatGuide() {
        hideChatGuide();
    }
}
