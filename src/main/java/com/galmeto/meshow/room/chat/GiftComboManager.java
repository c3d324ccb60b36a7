/*
 * Routes gift messages to two GiftComboLayout slots and queues what they can't take yet, in one
 * LinkedList per priority. addMessage hands a message straight to a slot only when no
 * higher-priority queue is waiting. The slots call back through onComboHidden and onComboShown,
 * and those callbacks pull the next queued message. The class also moves both slots up while the
 * keyboard is open or the room is full screen, and plays a full-screen frame animation for high
 * combo levels.
 */
package com.galmeto.meshow.room.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.FrameAnimation;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.widget.ComboNumberBackground;
import com.galmeto.meshow.room.widget.GiftComboLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class GiftComboManager implements BaseActivity.KeyboardListener, GiftComboLayout.ComboListener {
    /**
     * Upper bound that addCombo checks before it adds a slot.
     */
    private int comboSize = 2;
    List<GiftComboLayout> combos = new ArrayList<>();
    /**
     * Keyed by message priority. Queues are created lazily in addMessage, so any get can return
     * null.
     */
    HashMap<Integer, LinkedList<ChatMessageBase>> messageQueues = new HashMap<>();
    private Context context;
    private GiftComboLayout combo1;
    private GiftComboLayout combo2;
    private ImageView fullImageView;
    private int combo1TopMargin;
    private int combo2TopMargin;
    private FrameAnimation fullImageHelper;
    private boolean fullScreen;

    public GiftComboManager(Context context, View rootView, boolean fullScreen) {
        this.context = context;
        combo1 = rootView.findViewById(R.id.gift_combo_1);
        combo2 = rootView.findViewById(R.id.gift_combo_2);
        ImageView fullImg = rootView.findViewById(R.id.full_image_view);
        if (fullScreen) {
            ViewGroup.LayoutParams layoutParams = fullImg.getLayoutParams();
            layoutParams.height = StoragePaths.screenWidth;
            // The full-screen image takes the screen width as its height and 0.5625 of that as its
            // width. Example: 1080 gives 607.
            layoutParams.width = (int) (layoutParams.height * 0.5625f);
            fullImg.setLayoutParams(layoutParams);
            fullImg.setVisibility(View.VISIBLE);
        }
        // setComboSize has to come before addCombo, because addCombo throws once combos reaches
        // comboSize.
        this.setComboSize(2).addCombo(combo1).addCombo(combo2).setFullImageView(fullImg);


        RelativeLayout.LayoutParams combo1Params = (RelativeLayout.LayoutParams) combo1.getLayoutParams();
        RelativeLayout.LayoutParams combo2Params = (RelativeLayout.LayoutParams) combo2.getLayoutParams();
        // These margins are cached before setFullScreen moves anything, so moveUp, moveDown and
        // restoreMargins always measure from the layout's own margins.
        combo1TopMargin = combo1Params.topMargin;
        combo2TopMargin = combo2Params.topMargin;
        setFullScreen(fullScreen);


    }

    public GiftComboManager addCombo(GiftComboLayout comboLayout) {
        if (combos.size() >= comboSize) {
            throw new RuntimeException("cant greater than comboSize");
        }
        combos.add(comboLayout);
        comboLayout.setListener(this);

        return this;
    }

    public GiftComboManager setFullImageView(ImageView imageView) {
        this.fullImageView = imageView;
        return this;
    }

    public void clearQueues() {
        messageQueues.clear();
    }

    public void stopCombos() {
        combo1.reset();
        combo2.reset();
    }

    @Override
    public void onComboHidden(GiftComboLayout comboLayout) {
        // A freed slot takes at most one message: the head of the highest non-empty queue. If that
        // head fits neither by enqueue nor by offer, the scan goes on to lower priorities.
        for (int i = ChatMessageBase.MAX_PRIORITY; i >= 0; --i) {
            LinkedList<ChatMessageBase> chatQueue = messageQueues.get(i);

            if (chatQueue == null || chatQueue.size() == 0) continue;
            ChatMessageBase chatContent = chatQueue.peek();
            if (chatQueue != null) {
                //如果消息成功分配到combo，移除
                if (tryFillCombo(chatContent)) {
                    messageQueues.get(i).remove(chatContent);
                    return;
                } else if (tryFillComboTwo(chatContent)) {
                    messageQueues.get(i).remove(chatContent);
                    return;
                }
            }
        }
    }

    @Override
    public boolean onComboShown(GiftComboLayout combo, ChatMessageBase message) {
        // Unlike onComboHidden, this searches every queued message, highest priority first. It
        // removes and returns true for the first one the shown combo accepts through
        // enqueueMessage.
        for (int i = ChatMessageBase.MAX_PRIORITY; i >= 0; --i) {
            LinkedList<ChatMessageBase> chatQueue = messageQueues.get(i);
            if (chatQueue == null || chatQueue.size() == 0) continue;
            Iterator<ChatMessageBase> iterator = chatQueue.iterator();
            while (iterator.hasNext()) {
                if (combo.enqueueMessage(iterator.next())) {
                    iterator.remove();
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onLevelChanged(int level) {
        // Levels past the number animations get the full-screen frames.
        if (fullImageView == null || level < 6 || (fullImageHelper != null && fullImageHelper.isRunning())) {
            return;
        }
        fullImageHelper = ComboNumberBackground.createComboAnimation(fullImageView, level);
        fullImageHelper.start();
    }

    /** Back on screen: idle combos take what queued up meanwhile. */
    public void onResume() {
        // Each idle slot is treated as freshly hidden, so it pulls one queued message.
        for (int i = 0; i < combos.size(); i++) {
            if (combos.get(i).isIdle()) {
                onComboHidden(combos.get(i));
            }
        }
    }

    /** A closed room (state 0) drops its pending and running combos. */
    public void onRoomState(int state) {
        if (state == 0) {
            clearQueues();
            stopCombos();
        }
    }

    public GiftComboManager setComboSize(int comboSize) {
        this.comboSize = comboSize;
        return this;
    }

    /**
     * Example: a priority-1 message arrives while the priority-3 queue holds an entry. It is
     * appended to queue 1 and only reaches a slot through the callbacks later.
     */
    public GiftComboManager addMessage(ChatMessageBase message) {
        Logger.log("hsw ", "729===addmsg " + message.getContent());
        if (messageQueues.get(message.priority) == null) {
            messageQueues.put(message.priority, new LinkedList<ChatMessageBase>());
        }

        // messages wait while any higher-priority queue still holds entries
        for (int i = ChatMessageBase.MAX_PRIORITY; i > message.priority; --i) {
            if (messageQueues.get(i) != null && messageQueues.get(i).size() > 0) {
                messageQueues.get(message.priority).add(message);
                return this;
            }
        }

        // enqueueMessage is tried on every slot before offerMessage is tried on any. A message
        // both refuse waits at the tail of its queue.
        if (tryFillCombo(message)) {
            return this;
        } else if (tryFillComboTwo(message)) {
            return this;
        } else {
            messageQueues.get(message.priority).add(message);
            return this;
        }
    }

    private boolean tryFillCombo(ChatMessageBase message) {
        for (int i = 0; i < combos.size(); ++i) {
            if (combos.get(i).enqueueMessage(message)) {
                return true;
            }
        }
        return false;
    }

    private boolean tryFillComboTwo(ChatMessageBase message) {
        for (int i = 0; i < combos.size(); ++i) {
            if (combos.get(i).offerMessage(message)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Releases every slot and stops the full-screen animation. stopCombos, in contrast, only
     * resets the two slots.
     */
    public void stopAll() {
        for (int i = 0; i < combos.size(); i++) {
            combos.get(i).release();
        }
        if (fullImageHelper != null) {
            fullImageHelper.stop();
        }
    }


    /**
     * Checks busy slots first, then queues with priority above 0, for a message that matches the
     * nickname, receiver and gift. It returns at the first match.
     */
    public void showGiftWin(String nickname, int recvId, int giftId) {
        Logger.log("hsw", "isGiftWin " + nickname);
        for (int i = 0; i < combos.size(); ++i) {
            GiftComboLayout combo = combos.get(i);
            if (!combo.isIdle() && combo.matchesMessage(nickname, recvId, giftId)) {
                return;
            }
        }
        for (int i = ChatMessageBase.MAX_PRIORITY; i > 0; --i) {
            LinkedList<ChatMessageBase> queue = messageQueues.get(i);
            if (queue != null) {
                for (int j = 0; j < queue.size(); j++) {
                    if (queue.get(j).matchesMessage(nickname, recvId, giftId)) {
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void onKeyboardShow(int offsetY) {
        // In full-screen mode setFullScreen has already raised the slots, so keyboard events leave
        // them where they are.
        if (fullScreen) {
            return;
        }
        moveUp(210);
    }

    private void moveUp(int value) {
        if (combo1 != null) {
            RelativeLayout.LayoutParams combo1Params = (RelativeLayout.LayoutParams) combo1.getLayoutParams();
            // The 210dp offset is converted to pixels and subtracted from the cached margin, not
            // from the current one, so repeated calls don't add up.
            combo1Params.topMargin = combo1TopMargin - AppUtils.dpToPxWithContext(context, value);
            combo1.setLayoutParams(combo1Params);
        }
        if (combo2 != null) {
            RelativeLayout.LayoutParams combo2Params = (RelativeLayout.LayoutParams) combo2.getLayoutParams();
            combo2Params.topMargin = combo2TopMargin - AppUtils.dpToPxWithContext(context, value);
            combo2.setLayoutParams(combo2Params);
        }
    }


    /**
     * Shifts both slots down from their cached margins. Like moveUp, it is not cumulative.
     */
    public void moveDown(int value) {
        if (combo1 != null) {
            RelativeLayout.LayoutParams combo1Params = (RelativeLayout.LayoutParams) combo1.getLayoutParams();
            combo1Params.topMargin = combo1TopMargin + AppUtils.dpToPxWithContext(context, value);
            combo1.setLayoutParams(combo1Params);
        }
        if (combo2 != null) {
            RelativeLayout.LayoutParams combo2Params = (RelativeLayout.LayoutParams) combo2.getLayoutParams();
            combo2Params.topMargin = combo2TopMargin + AppUtils.dpToPxWithContext(context, value);
            combo2.setLayoutParams(combo2Params);
        }
    }

    @Override
    public void onKeyboardChange(int offsetY) {

    }

    @Override
    public void onKeyboardHide() {
        if (fullScreen) {
            return;
        }
        restoreMargins();
    }

    public void setFullScreen(boolean isFullScreen) {
        fullScreen = isFullScreen;
        if (fullScreen) {
            moveUp(210);
        } else {
            restoreMargins();
        }
    }

    private void restoreMargins() {
        if (combo1 != null) {
            RelativeLayout.LayoutParams combo1Params = (RelativeLayout.LayoutParams) combo1.getLayoutParams();
            combo1Params.topMargin = combo1TopMargin;
            combo1.setLayoutParams(combo1Params);
        }
        if (combo2 != null) {
            RelativeLayout.LayoutParams combo2Params = (RelativeLayout.LayoutParams) combo2.getLayoutParams();
            combo2Params.topMargin = combo2TopMargin;
            combo2.setLayoutParams(combo2Params);
        }
    }
}
