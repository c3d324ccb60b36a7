/*
 * Holds the process-wide gift selection: the chosen gift, its count, the selected and index
 * positions, and two save slots for them. saveBackup and restoreBackup form a lasting slot, while
 * saveTemp and restoreTemp form a one-shot slot that is emptied on restore. A negative saved
 * position or a null gift means nothing was saved.
 */
package com.galmeto.kkcommon.room.gift;

import com.galmeto.kkcommon.struct.UserInfo;

import java.util.ArrayList;

public class GiftSelectionManager {
    private static GiftSelectionManager instance;
    public int selected = 0;
    public ArrayList<UserInfo> history = new ArrayList<>();
    public UserInfo info = new UserInfo();
    public Gift current, backup;
    public int count = 1;

    public int index = 0;
    public int savedIndex = -1;
    public int tempIndex = -1;
    public Gift tempGift = null;
    public int tempSelected = -1;
    public int savedSelected = -1;

    /**
     * Created on the first call; later calls return the same object.
     */
    public static GiftSelectionManager getInstance() {
        if (instance == null) {
            synchronized (GiftSelectionManager.class) {
                instance = new GiftSelectionManager();
            }
        }
        return instance;
    }

    public void checkGiftChanged(Gift selected) {
        // Choosing a different gift, or none, resets the count to 1.
        if (selected == null || !selected.equals(current)) {
            count = 1;
        }
    }

    public void setCount(int val) {
        if (val <= 0) {
            return;
        }
        count = val;
    }

    /**
     * Never returns less than 1, even if count was set directly to 0 or below.
     */
    public int getCount() {
        return count <= 0 ? 1 : count;
    }


    public void restoreBackup() {
        // The saved values stay in place, so the backup can be restored more than once.
        if (backup != null) {
            current = backup;
        }

        if (savedSelected >= 0) {
            selected = savedSelected;
        }

        if (savedIndex >= 0) {
            index = savedIndex;
        }
    }

    public void saveBackup() {
        backup = current;
        savedSelected = selected;
        savedIndex = index;
    }

    public void saveTemp() {
        tempIndex = index;
        tempGift = current;
        tempSelected = selected;
    }

    public void restoreTemp() {
        if (tempIndex >= 0) {
            index = tempIndex;
            tempIndex = -1;
        }

        if (tempGift != null) {
            current = tempGift;
            tempGift = null;
        }

        if (tempSelected >= 0) {
            selected = tempSelected;
            tempSelected = -1;
        }
    }

    public void clearGift() {
        // Keeps the count only when the gift being cleared is the backed-up one.
        if (backup == null || !backup.equals(current)) {
            count = 1;
        }

        current = null;
        index = 0;
        selected = 0;
    }

    /**
     * Resets everything, including history and user info, except count.
     */
    public void clearAll() {
        current = null;
        index = 0;
        selected = 0;
        backup = null;
        savedIndex = -1;
        tempIndex = -1;
        tempGift = null;
        tempSelected = -1;
        history.clear();
        savedSelected = -1;
        info = new UserInfo();
    }
}
