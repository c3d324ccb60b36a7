package com.galmeto.meshow.room.chat;

import android.widget.ImageView;
import android.widget.TextView;

import com.galmeto.kkcommon.room.chat.ChatMessage;
import com.galmeto.kkcommon.widget.CircleImageView;
import com.galmeto.meshow.room.widget.ComboNumberLayout;
import com.galmeto.meshow.room.widget.GiftWinXLayout;

/**
 * A combo gift message. Its level comes from the amount spent (count x price x hits) against
 * levelSteps: level n is reached at levelSteps[n - 1], and a step of Integer.MAX_VALUE means there
 * is no next level. The same message binds into a chat row (GiftViewHolder) or a combo layout
 * (ComboViewHolder, whose views are mapped onto the row's).
 */
public abstract class ChatMessageBase implements ChatMessage<ChatMessageBase.GiftViewHolder> {

    public static final int MAX_PRIORITY = 2;

    /** Queue priority in GiftComboManager, 0 to MAX_PRIORITY; own gifts go first. */
    public int priority;
    /** Arrival time; newer messages are queued before older ones. */
    public long time = System.currentTimeMillis();

    protected int[] levelSteps = {1000, 5000, 10000, 50000, 100000, 500000, Integer.MAX_VALUE};
    protected int baseLevel = 0;
    protected int level;
    protected int nextLevel;
    public int hitTimes;
    private boolean levelUp;

    public int getLevel() {
        return level;
    }

    public boolean isMaxLevel() {
        return level >= levelSteps.length - 1;
    }

    public boolean isLevelUp() {
        return levelUp;
    }

    /** The level that the given amount reaches. */
    public int getLevelForAmount(long amount) {
        int l = baseLevel;
        while (l < levelSteps.length && levelSteps[l] != Integer.MAX_VALUE && amount >= levelSteps[l]) {
            l++;
        }
        return l;
    }

    /** Works out nextLevel for hits of amount each; levelUp tells whether it passes level. */
    protected void updateLevel(int hits, long amount) {
        nextLevel = getLevelForAmount(hits * amount);
        levelUp = nextLevel > level;
    }

    public boolean isSelfGift() {
        return false;
    }

    public abstract boolean checkHit(String hitId, int count, int index);

    public boolean matchesMessage(String hitId, int count, int index) {
        return checkHit(hitId, count, index);
    }

    /** Whether other continues the same combo as this message. */
    public boolean isCombo(ChatMessageBase other) {
        return this instanceof GiftWinMessage && other instanceof GiftWinMessage
                && ((GiftWinMessage) this).isSameHit((GiftWinMessage) other);
    }

    public String getContent() {
        return getText();
    }

    @Override
    public void bind(GiftViewHolder holder) {
        if (holder == null) {
            return;
        }
        for (int i = 0; i < holder.medalViews.length; i++) {
            if (holder.medalViews[i] != null) {
                holder.medalViews[i].setVisibility(android.view.View.GONE);
            }
        }
    }

    /** Binds into a combo layout through the row binding. */
    public void bindView(ComboViewHolder holder) {
        holder.avatarView = holder.avatar;
        holder.comboCountText = holder.nameView;
        holder.giftNameText = holder.contentView;
        holder.comboIcon = holder.giftImage;
        holder.levelView = holder.numberLayout;
        holder.comboBar = holder.numberLayout;
        holder.medalViews = new ImageView[]{holder.identify1, holder.identify2, holder.identify3, holder.identify4};
        bind(holder);
    }

    public static class GiftViewHolder {
        public ImageView avatarView;
        public TextView comboCountText;
        public TextView giftNameText;
        public ComboNumberLayout levelView;
        public ImageView comboIcon;
        public ComboNumberLayout comboBar;
        public ImageView[] medalViews = new ImageView[0];

        public ImageView getMedalView(int index) {
            return medalViews[Math.min(index, medalViews.length - 1)];
        }
    }

    public static class ComboViewHolder extends GiftViewHolder {
        public TextView nameView;
        public TextView contentView;
        public ImageView giftImage;
        public CircleImageView avatar;
        public ComboNumberLayout numberLayout;
        public GiftWinXLayout winLayout;
        public ImageView identify1;
        public ImageView identify2;
        public ImageView identify3;
        public ImageView identify4;
    }
}
