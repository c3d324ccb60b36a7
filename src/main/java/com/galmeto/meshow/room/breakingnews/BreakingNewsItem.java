/*
 * A breaking-news entry holding a type, an order used as its priority, display text, an optional
 * image URL, a display duration and a click callback that receives the item's ItemInfo.
 * compareWith ranks items of the same type by order and otherwise puts type 1 above any other
 * type, and the manager's queue uses it to choose insertion points. getInfo and buildSegments
 * return null here; they are the points where an item turns into click data and rendered text
 * segments.
 */
package com.galmeto.meshow.room.breakingnews;

import android.graphics.Paint;
import android.text.TextUtils;

import com.galmeto.kkcommon.struct.UserInfo;

import java.util.ArrayList;

public class BreakingNewsItem implements Comparable{

    public interface ClickListener {

        /**
         * Click payload: either a user id with two levels, or an image URL with a label; dismissed
         * starts false.
         */
        class ItemInfo {
            public long userId;
            public int level;
            public int rank;
            public boolean dismissed = false;
            public String imageUrl;
            public String label;

            public ItemInfo(long userId, int level, int rank) {
                this.userId = userId;
                this.level = level;
                this.rank = rank;
            }

            /**
             * Copies the rich level into level and the noble level into rank.
             */
            public ItemInfo(UserInfo userInfo, String label, String imageUrl) {
                this.imageUrl = imageUrl;
                this.label = label;
                userId = userInfo.getUserId();
                level = userInfo.getRichLevel();
                rank = userInfo.getNobleLevel();
            }

            public boolean hasImage() {
                return !TextUtils.isEmpty(imageUrl);
            }

            public boolean hasId() {
                return userId > 0;
            }
        }

        public void accept(ItemInfo itemInfo);
    }

    @Override
    public int compareTo(Object o) {
        // Throws ClassCastException when o is not a BreakingNewsItem.
        return compareWith((BreakingNewsItem) o);
    }

    public BreakingNewsItem(int type) {
        this.type = type;
    }

    public int type;

    public String text;

    public ClickListener info;

    public int order;

    /**
     * Same type: the sign of the order difference, e.g. order 3 against order 1 gives 1. Different
     * types: 1 when this item is type 1, else -1, so two items of different types, neither of them
     * type 1, each compare as -1 against the other.
     */
    public int compareWith(BreakingNewsItem o) {
        // compare order
        if(this.type == o.type) {
            if(order - o.order > 0)
                return 1;
            if(order - o.order < 0)
                return -1;

            return 0;
        }else {
            if(this.type == 1)
                return 1;
            else
                return -1;
        }

    }

    /**
     * True when the info has a positive user id, otherwise whether it has a non-empty image URL.
     */
    public boolean hasContent() {
        boolean hasInfo = getInfo().hasId();
        return hasInfo ? hasInfo : getInfo().hasImage();
    }

    public void clearInfo() {
        info = null;
    }

    public ClickListener.ItemInfo getInfo() {
        return null;
    }

    public String imageUrl;

    public ArrayList<TextSegment> buildSegments(Paint paint, DataCallback callback) {
        return null;
    }

    public int duration;

    public interface DataCallback {
        void onSuccess(ArrayList<TextSegment> segments);
    }

}
