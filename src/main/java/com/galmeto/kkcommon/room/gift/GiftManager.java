/*
 * Keeps one process-wide store of gift categories, a map of gifts by id and the prefix and suffix
 * pieces used to build gift icon addresses, and answers lookups by position, id or category from
 * them. Most reads and writes of the category list run under a private lock object. A category
 * with id 256 holds stock gifts; the merge, refresh, reset and replace methods find it by scanning
 * the list from its end, and replaceGiftList can leave a selection sync in pendingTask that the
 * next successful mergeGiftList runs. Category updates queued with queueCategoryUpdate are applied
 * by applyPendingUpdates, which clones a template gift from the map and files it through
 * addOrUpdateCategory. release and clearAll empty nearly everything, while clearTransientData
 * keeps the stock category.
 */
package com.galmeto.kkcommon.room.gift;

import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;

import com.galmeto.kkcommon.util.Action;
import com.galmeto.kkcommon.util.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 礼物分类与礼物数据的单例管理。
 * */
public class GiftManager {
    private static final String TAG = "c";

    /**
     * Volatile, so a thread that sees a non-null value in the unlocked first check of getInstance
     * also sees the fully built object.
     */
    private static volatile GiftManager instance;

    private GiftManager(){
    }

    /**
     * Double-checked creation: the outer test skips the class lock once the instance exists, and
     * the inner test stops two threads that both saw null from each building one.
     */
    public static GiftManager getInstance() {
        if(instance == null){
            synchronized (GiftManager.class) {
                if (instance == null) {
                    instance = new GiftManager();
                }
            }
        }
        return instance;
    }

    /**
     * Stores the caller's list object and the target category id; gifts only change when
     * refreshGiftIconState later runs with type 0 or 1.
     */
    public void setFilterGifts(LinkedList<Integer> filterGiftIds, int type) {
        this.filterGiftIds = filterGiftIds;
        filterType = type;
    }

    public int getStatus() {
        return status;
    }

    /**
     * release sets this back to 0.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    //已有值时，不会被空值或"null"覆盖
    public void setIconPathPrefix(String str) {
        // While the field is still null or empty, any value is stored, null and "null" included,
        // so a later real value can still replace it.
        if (!TextUtils.isEmpty(iconPathPrefix)) {
            if (TextUtils.isEmpty(str) || "null".equals(str))
                return;
        }
        this.iconPathPrefix = str;
    }

    /**
     * Follows the same keep-existing rule as setIconPathPrefix, as do all the icon prefix and
     * suffix setters that follow.
     */
    public void setIconPathSuffix(String str) {
        if (!TextUtils.isEmpty(this.iconPathSuffix)) {
            if (TextUtils.isEmpty(str) || "null".equals(str))
                return;
        }
        this.iconPathSuffix = str;
    }

    public void setBigIconPrefix(String str) {
        if (!TextUtils.isEmpty(bigIconPrefix)) {
            if (TextUtils.isEmpty(str) || "null".equals(str))
                return;
        }
        this.bigIconPrefix = str;
    }

    public void setBigIconSuffix(String str) {
        if (!TextUtils.isEmpty(bigIconSuffix)) {
            if (TextUtils.isEmpty(str) || "null".equals(str))
                return;
        }
        this.bigIconSuffix = str;
    }

    public void setSmallIconPrefix(String str) {
        if (!TextUtils.isEmpty(smallIconPrefix)) {
            if (TextUtils.isEmpty(str) || "null".equals(str))
                return;
        }
        this.smallIconPrefix = str;
    }

    public void setSmallIconSuffix(String str) {
        if (!TextUtils.isEmpty(smallIconSuffix)) {
            if (TextUtils.isEmpty(str) || "null".equals(str))
                return;
        }
        this.smallIconSuffix = str;
    }

    public void setTypeIconPrefix(String str) {
        if (!TextUtils.isEmpty(typeIconPrefix)) {
            if (TextUtils.isEmpty(str) || "null".equals(str))
                return;
        }
        this.typeIconPrefix = str;
    }

    public void setTypeIconSuffix(String str) {
        if (!TextUtils.isEmpty(typeIconSuffix)) {
            if (TextUtils.isEmpty(str) || "null".equals(str))
                return;
        }
        this.typeIconSuffix = str;
    }

    public void setDefaultIconPrefix(String str) {
        if (!TextUtils.isEmpty(defaultIconPrefix)) {
            if (TextUtils.isEmpty(str) || "null".equals(str))
                return;
        }
        this.defaultIconPrefix = str;
    }

    public String getDefaultIconPrefix() {
        return defaultIconPrefix;
    }

    public void setDefaultIconSuffix(String str) {
        if (!TextUtils.isEmpty(defaultIconSuffix)) {
            if (TextUtils.isEmpty(str) || "null".equals(str))
                return;
        }
        this.defaultIconSuffix = str;
    }

    public String getDefaultIconSuffix() {
        return defaultIconSuffix;
    }

    public void setLockIconPrefix(String str) {
        if (!TextUtils.isEmpty(lockIconPrefix)) {
            if (TextUtils.isEmpty(str) || "null".equals(str))
                return;
        }
        this.lockIconPrefix = str;
    }

    public void setLockIconSuffix(String str) {
        if (!TextUtils.isEmpty(lockIconSuffix)) {
            if (TextUtils.isEmpty(str) || "null".equals(str))
                return;
        }
        this.lockIconSuffix = str;
    }

    public String getLockIconPrefix() {
        return lockIconPrefix;
    }

    public String getLockIconSuffix() {
        return lockIconSuffix;
    }

    /**
     * Returns the live map, not a copy; putGift, getGiftById and the URL builders read or write it
     * without taking the lock.
     */
    public HashMap<Integer, Gift> getGiftMap() {
        return giftMap;
    }

    public void putGiftText(int id, String text) {
        giftTexts.put(id, text);
    }

    /**
     * SparseArray.get gives null for an id that was never put.
     */
    public String getGiftText(int id) {
        return giftTexts.get(id);
    }

    public void clearExcludedIds() {
        excludedIds = null;
    }

    /**
     * Linear scan of the excluded array; while no array is set, every id counts as available.
     */
    public boolean isIdAvailable(int id) {
        if (excludedIds == null)
            return true;
        for (int exId : excludedIds) {
            if (exId == id)
                return false;
        }
        return true;
    }

    /**
     * Keeps the caller's array itself, so later edits to that array change what isIdAvailable
     * returns; clearTransientData, clearByType and clearAll set it back to null.
     */
    public void setExcludedIds(int[] ids) {
        excludedIds = ids;
    }

    /**
     * Lookup is by position in the sorted list, not by category id; a negative or too large index
     * returns null instead of throwing.
     */
    public final GiftCategory getCategory(int giftIndex) {
        synchronized (lock) {
            Logger.debug(TAG, "getGiftCategory-" + giftIndex);
            if (giftIndex < 0 || giftIndex >= categories.size())
                return null;
            return categories.get(giftIndex);
        }
    }

    /**
     * Applies every queued update, but only when the gift map has entries, the queue is not empty
     * and no category other than the stock one exists yet.
     */
    public void applyPendingUpdates() {
        synchronized (lock) {
            if (giftMap == null || giftMap.size() <= 0)
                return;
            if (pendingUpdates == null || pendingUpdates.size() <= 0)
                return;
            GiftCategory category = new GiftCategory();
            category.setId(256);
            // Passes only with an empty list or a single category equal to an id-256 probe: size 0
            // without the probe gives 0 == 0, size 1 with it gives 1 == 1, and size 2 with it
            // gives 2 != 1, so it returns.
            if (categories == null || (categories.size() != (categories.contains(category) ? 1 : 0)))
                return;
            for (PendingUpdate item : pendingUpdates) {
                if (item == null)
                    continue;
                // The queued giftId becomes the category id, giftName the category name,
                // sourceGiftId the template gift to clone and count the category size. The queue
                // is not cleared here, so the same entries apply again on the next call.
                updateGiftFromTemplate(item.giftId, item.giftName, item.sourceGiftId, item.count);
            }
        }
    }

    /**
     * Matching relies on Gift.equals against a probe carrying only the id; the first category in
     * list order that contains it wins, and -1 means none.
     */
    public int getCategoryIdByGiftId(int giftId) {
        synchronized (lock) {
            Logger.debug(TAG, "getCategoryByGiftId " + giftId);
            Gift targetGift = new Gift();
            targetGift.setId(giftId);
            for (GiftCategory category : categories) {
                if (category.getGifts().contains(targetGift)) {
                    return category.getId();
                }
            }
            return -1;
        }
    }

    /**
     * Returns the first category in list order with that id, or null.
     */
    public GiftCategory getCategoryById(int categoryId) {
        synchronized (lock) {
            Logger.debug(TAG, "getCategoryById " + categoryId);
            for (GiftCategory category : categories) {
                if (category.getId() == categoryId)
                    return category;
            }
            return null;
        }
    }

    /**
     * Reads the map directly and takes no lock, unlike findGift, which walks the categories.
     */
    public Gift getGiftById(int id) {
        if (giftMap == null)
            return null;
        return giftMap.get(id);
    }

    /**
     * Walks categories in list order and returns the first gift object with that id, so when a
     * gift sits in several categories the earliest category's copy is returned; null entries and
     * empty categories are skipped.
     */
    public Gift findGift(long giftId) {
        synchronized (lock) {
            Logger.debug(TAG, "getGift : " + giftId);
            if (categories == null)
                return null;
            for (GiftCategory category : categories) {
                if (category == null)
                    continue;
                ArrayList<Gift> gifts = category.getGifts();
                if (gifts == null || gifts.size() == 0)
                    continue;
                for (Gift mGift : gifts) {
                    if (mGift.getId() == giftId)
                        return mGift;
                }
            }
            return null;
        }
    }

    /**
     * Gives the gift's position inside its own category's gift list, not the category's position.
     * Categories whose id equals categoryCode or 256 are skipped, and 0 is returned both for a
     * gift at position 0 and when nothing matches.
     */
    public int indexInCategory(long giftId) {
        synchronized (lock) {
            if (categories == null)
                return 0;
            for (GiftCategory category : categories) {
                if (category == null)
                    continue;
                if (category.getId() == getInstance().categoryCode)
                    continue;
                if (category.getId() == 256)
                    continue;
                ArrayList<Gift> gifts = category.getGifts();
                if (gifts == null || gifts.size() == 0)
                    continue;

                for (int index = 0; index < gifts.size(); index++) {
                    Gift mGift = gifts.get(index);
                    if (null != mGift && mGift.getId() == giftId) {
                        return index;
                    }
                }
            }
            return 0;
        }
    }

    /**
     * Returns the stored gift's type, or 0 for an unknown id.
     */
    public int getGiftLevelById(int giftId) {
        if (giftMap != null) {
            Gift gift = giftMap.get(giftId);
            if (gift != null)
                return gift.getType();
        }
        return 0;
    }

    /**
     * Returns the stored gift's sort order, or 0 for an unknown id.
     */
    public long getGiftPriceById(int giftId) {
        if (giftMap != null) {
            Gift gift = giftMap.get(giftId);
            if (gift != null)
                return gift.getSortOrder();
        }
        return 0L;
    }

    //找不到时返回最后一个分类的下标
    public int indexOfGiftCategory(long giftId) {
        // An empty or null list gives 0. Skips null entries and categories whose id is
        // categoryCode or 256, and the value is a position in the categories list.
        synchronized (lock) {
            if (categories == null)
                return 0;
            int index = 0;
            int lastIndex = 0;
            while (index < categories.size()) {
                GiftCategory category = categories.get(index);
                if (category != null && category.getId() != getInstance().categoryCode && category.getId() != 256) {
                    ArrayList<Gift> gifts = category.getGifts();
                    if (gifts != null && gifts.size() != 0) {
                        for (Gift mGift : gifts) {
                            if (mGift.getId() == giftId) {
                                return index;
                            }
                        }
                    }
                }
                // lastIndex trails index by one step, so after the loop it holds size minus one;
                // with three categories and no match the method returns 2.
                lastIndex = index++;
            }
            return lastIndex;
        }
    }

    /**
     * With prefix "p/", id 12, suffix ".png" and a stored gift of version 3 the result is
     * "p/12.png?v=3"; an unknown id gets the same address without the version query.
     */
    public String getGiftIconUrl(int giftId) {
        String header = smallIconPrefix;
        if (giftMap != null) {
            Gift gift = giftMap.get(giftId);
            if (gift != null)
                return header + giftId + smallIconSuffix +"?v="+gift.getVersion();
        }
        return header + giftId + smallIconSuffix;
    }

    /**
     * Same shape as getGiftIconUrl but uses the big icon prefix and suffix.
     */
    public String getGiftThumbUrl(int giftId) {
        String header = bigIconPrefix;
        if (giftMap != null) {
            Gift gift = giftMap.get(giftId);
            if (gift != null)
                return header + giftId + bigIconSuffix +"?v="+gift.getVersion();
        }
        return header + giftId + bigIconSuffix;
    }

    /**
     * Passes count 0, so the multi-level lookup in getGiftIconForCount never runs from here.
     */
    public String getGiftIcon(int giftId, int giftLevel) {
        return getGiftIconForCount(giftId, giftLevel, 0);
    }

    /**
     * Checks run in order: level 3 uses the type icon pieces, level 6 returns a key from a
     * throwaway gift, and only otherwise can a positive count choose a level-specific default
     * icon.
     */
    public String getGiftIconForCount(int giftId, int giftLevel, int count) {
        if (giftLevel == 3)
            return typeIconPrefix + giftId + typeIconSuffix;
        if (giftLevel == 6) {
            // The key comes from Gift.getUserHashKey on a fresh gift holding just the id and type,
            // so nothing stored about the gift is used.
            Gift gift = new Gift();
            gift.setId(giftId);
            gift.setType(giftLevel);
            return gift.getUserHashKey();
        }
        if (count > 0) {
            Gift gift = findGift(giftId);
            if (gift != null && gift.hasMultiLevel()) {
                // For id 50 and a count whose level index is 2 the result is defaultIconPrefix +
                // "50_2" + defaultIconSuffix; an index of 0 or less falls through to the plain
                // default icon.
                int level = gift.findLevelIndex(count);
                if (level > 0) {
                    return defaultIconPrefix + giftId + "_" + level + defaultIconSuffix;
                }
            }
        }
        return defaultIconPrefix + giftId + defaultIconSuffix;
    }

    /**
     * setType 0 applies all three passes; 1 applies only the filter ids, 2 only the unlock list
     * and 3 only the unlock rules. A pass is skipped while its list is null or empty, and the
     * whole method holds the lock.
     */
    public void refreshGiftIconState(int setType)  {
        Logger.debug(TAG, "setGiftIconOrUnlock  type = " + setType);
        synchronized (lock) {
            if (categories == null || categories.size() == 0)
                return;
            for (GiftCategory category : categories) {
                for (Gift gift : category.getGifts()) {
                    // Listed gifts take filterType as their category id; a gift still carrying
                    // filterType that is no longer listed drops back to 0.
                    if ((setType == 0 || setType == 1) && filterGiftIds != null && filterGiftIds.size() > 0) {
                        if (filterGiftIds.contains(gift.getId())) {
                            gift.setCategoryId(filterType);
                        } else if (gift.getCategoryId() == filterType) {
                            gift.setCategoryId(0);
                        }
                    }

                    if ((setType == 0 || setType == 2) && unlockList != null && unlockList.size() > 0) {
                        // Each rank that does not match resets notes and belong before the loop
                        // reaches a match, so a matching rank at any position wins and a gift with
                        // no match ends with null notes and belong -1. With ranks for ids 5 and 7,
                        // gift 7 is reset on the first and set on the second.
                        for (GiftRank rank : unlockList) {
                            if (gift.getId() == rank.getRank()) {
                                gift.setNotes(rank.getName());
                                gift.setBelong(rank.getLevel());
                                break;
                            } else {
                                gift.setNotes(null);
                                gift.setBelong(-1);
                            }
                        }
                    }

                    // Same scan as the unlock list: a matching slot sets its extra level, and a
                    // gift matching no slot ends at -1.
                    if ((setType == 0 || setType == 3) && unlockRules != null && unlockRules.size() > 0) {
                        for (GiftSlot slot : unlockRules) {
                            if (gift.getId() == slot.giftId) {
                                gift.setExtraLevel(slot.extraLevel);
                                break;
                            } else {
                                gift.setExtraLevel(-1);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps the caller's list object, so clearUnlockList later empties that same list for the
     * caller too.
     */
    public void setUnlockList(ArrayList<GiftRank> unlockGiftList) {
        Logger.debug(TAG, "setUnlockGiftList unlockList = " + unlockGiftList);
        this.unlockList = unlockGiftList;
    }

    public void setUnlockRules(ArrayList<GiftSlot> unlockRules) {
        this.unlockRules = unlockRules;
    }

    public void clearUnlockList() {
        Logger.debug(TAG, "clearUnlockGiftList");
        if (unlockList != null) {
            unlockList.clear();
        }
    }

    public void clearUnlockRules() {
        if (unlockRules != null) {
            unlockRules.clear();
        }
    }

    /**
     * Replaces any gift already stored under the same id; runs without the lock.
     */
    public void putGift(Gift gift) {
        if (gift == null)
            return;
        giftMap.put(gift.getId(), gift);
    }

    /**
     * The version argument is stored as sourceGiftId and later picked as the template gift id.
     * Size is kept as count, which becomes the category's sort order and is what clearByType
     * matches on.
     */
    public void queueCategoryUpdate(int giftId, String giftName, int version, int size) {
        synchronized (lock) {
            if (pendingUpdates != null) {
                PendingUpdate update = new PendingUpdate();
                update.sourceGiftId = version;
                update.giftId = giftId;
                update.giftName = giftName;
                update.count = size;
                pendingUpdates.add(update);
            }
        }
    }

    /**
     * Does nothing while the map is empty or the template id is unknown. The clone gets categoryId
     * as sort index, the category name as unit and categorySize as glevel before it is filed.
     */
    public void updateGiftFromTemplate(int categoryId, String categoryName, int targetGiftId, int categorySize) {
        synchronized (lock) {
            if (giftMap == null || giftMap.size() <= 0)
                return;
            try {
                if (giftMap.get(targetGiftId) != null) {
                    // Any exception, clone failure included, is caught and printed, so a bad
                    // template is skipped and applyPendingUpdates goes on with the next entry.
                    Gift gift = (Gift) giftMap.get(targetGiftId).clone();
                    if (gift != null) {
                        gift.setSortIndex(categoryId);
                        gift.setUnit(categoryName);
                        gift.setGlevel(categorySize);
                        addOrUpdateCategory(categoryId, categoryName, categorySize, gift);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Membership is tested with GiftCategory.equals against a probe carrying only the id. A new
     * category takes the name, the size as sort order and the gift, then is added and the list
     * re-sorted.
     */
    public void addOrUpdateCategory(int categoryId, String categoryName, int categorySize, Gift gift) {
        synchronized (lock) {
            GiftCategory category = new GiftCategory();
            category.setId(categoryId);
            if (!categories.contains(category)) {
                category.setName(categoryName);
                category.setSortOrder(categorySize);
                category.addGift(gift);
                GiftCategory stockCategory = new GiftCategory();
                stockCategory.setId(256);
                categories.add(category);
                // Only adding a new category re-sorts, using GiftCategory's natural ordering;
                // adding a gift to an existing category leaves the order alone.
                Collections.sort(categories);
            } else {
                // No break, so every category with that id receives the gift.
                for (GiftCategory mCategory : categories) {
                    if (mCategory.getId() == categoryId) {
                        mCategory.addGift(gift);
                    }
                }
            }
        }
    }

    /**
     * Appends without sorting, unlike addOrUpdateCategory; a category equal to one already present
     * is ignored.
     */
    public void addCategory(GiftCategory category) {
        synchronized (lock) {
            if (!categories.contains(category)) {
                categories.add(category);
            }
        }
    }

    /**
     * 更新库存分类中循环礼物的计数与状态
     */
    public void updateStockGifts(ArrayList<Gift> stockGifts) {
        // Uses the last category with id 256 in list order. Only GiftPlayTimer entries are
        // matched, and only old entries whose isLooping is true take the new played count, count
        // and state.
        synchronized (lock) {
            if (stockGifts == null || stockGifts.size() == 0)
                return;
            for (int i = categories.size() - 1; i >= 0; i--) {
                GiftCategory mCategory = categories.get(i);
                if (mCategory.getId() == 256) {
                    ArrayList<Gift> mGifts = mCategory.getGifts();

                    // An empty stock category ends the method without looking for another one.
                    if (mGifts == null || mGifts.size() == 0)
                        return;
                    for (int j=0; j<mGifts.size(); j++){
                        for (int k=0; k<stockGifts.size(); k++){
                            if (stockGifts.get(k) instanceof GiftPlayTimer && mGifts.get(j) instanceof GiftPlayTimer){
                                GiftPlayTimer oldGiftTimer = (GiftPlayTimer) mGifts.get(j);
                                GiftPlayTimer newGiftTimer = (GiftPlayTimer) stockGifts.get(k);
                                if (oldGiftTimer!=null && oldGiftTimer != null && oldGiftTimer.equals(newGiftTimer) && oldGiftTimer.isLooping()){
                                    oldGiftTimer.setPlayedCount(newGiftTimer.getPlayedCount());
                                    oldGiftTimer.setCount(newGiftTimer.getCount());
                                    oldGiftTimer.setState(newGiftTimer.getState());
                                }
                            }
                        }
                    }
                    // The category ends up holding a new shallow list object with the same gift
                    // objects, so a list obtained earlier from getGifts is no longer the
                    // category's list.
                    mCategory.setGifts((ArrayList<Gift>) mGifts.clone());
                    break;
                }
            }
        }
    }

    /**
     * 将礼物列表合并到库存分类中
     * @param direct true时放在列表前面，false时追加到后面
     * @param removeStock 是否先移除isLooping()与direct相同的礼物
     */
    public void mergeGiftList(ArrayList<Gift> mergeGifts, boolean direct, boolean removeStock) {
        // Acts only on the last category with id 256. If none exists nothing changes, and any
        // pendingTask stays queued.
        synchronized (lock) {
            if (mergeGifts == null || mergeGifts.size() == 0)
                return;
            for (int i = categories.size() - 1; i >= 0; i--) {
                GiftCategory mCategory = categories.get(i);
                if (mCategory.getId() == 256) {
                    ArrayList<Gift> mGifts = mCategory.getGifts();
                    if (mGifts != null && mGifts.size() != 0) {
                        // Selection is captured before removal and merging, because removed or
                        // merged entries would otherwise lose their mark.
                        ArrayList<Gift> selectedGift = collectMarkedGifts(mGifts);
                        if (removeStock) {
                            removeStockGifts(mGifts, direct);
                        }
                        if (direct) {
                            mGifts.addAll(0,mergeGifts);
                        } else {
                            mGifts.addAll(mergeGifts);
                        }
                        // Collapses equal GiftPlayTimer entries so each appears once after new
                        // gifts are inserted.
                        mGifts = mergeDuplicateStock(mGifts);
                        // Gifts equal to a previously selected one are marked selected again,
                        // whichever object survived the merge.
                        markDuplicates(mGifts,selectedGift);
                        mCategory.setGifts((ArrayList<Gift>) mGifts.clone());
                    } else {
                        // An empty stock list simply takes the caller's list object, with no copy
                        // and no duplicate merging.
                        mCategory.setGifts(mergeGifts);
                    }
                    // Runs the selection sync queued by replaceGiftList while the lock is still
                    // held, now that the stock list has entries.
                    if (pendingTask != null)
                        pendingTask.execute();
                    break;
                }
            }
        }
    }

    /**
     * Walks backwards so removing an index does not shift entries still to be checked; only
     * GiftPlayTimer entries whose isLooping equals direct are removed.
     */
    private void removeStockGifts(ArrayList<Gift> gifts, boolean direct) {
        if (gifts == null || gifts.size() == 0)
            return;
        for (int i=gifts.size()-1;i>=0;i--){
            if (gifts.get(i) instanceof GiftPlayTimer){
                if (((GiftPlayTimer)gifts.get(i)).isLooping() == direct){
                    gifts.remove(i);
                }
            }
        }
    }

    /**
     * Returns a new list holding the same gift objects that are selected; empty when the input is
     * null or empty.
     */
    private ArrayList<Gift> collectMarkedGifts(ArrayList<Gift> gifts){
        ArrayList<Gift> selectedGift = new ArrayList<>();
        if (gifts==null || gifts.size()==0){
            return selectedGift;
        }
        for (int i=0;i<gifts.size();i++){
            Gift gift = gifts.get(i);
            if (gift != null && gift.isSelected()){
                selectedGift.add(gift);
            }
        }
        return selectedGift;
    }

    /**
     * Only sets the selected flag to true and never clears it, so marks already present stay.
     */
    private void markDuplicates(ArrayList<Gift> gifts, ArrayList<Gift> selectedGift) {
        if (gifts==null || gifts.size()==0){
            return;
        }
        if (selectedGift==null || selectedGift.size()==0){
            return;
        }
        for (Gift gift:gifts){
            if (gift==null)continue;
            for (Gift selected:selectedGift){
                if (selected==null)continue;
                if (gift.equals(selected))gift.setSelected(true);
            }
        }
    }

    /**
     * 用新数据同步库存分类中礼物的选中状态
     */
    public void replaceGiftList(ArrayList<Gift> listNewGift) {
        // When the stock list is empty, the sync is deferred into pendingTask instead of being
        // dropped. Otherwise each stock gift takes the selected state of every equal new gift, so
        // when several match, the last one in the new list wins.
        synchronized (lock) {
            if (listNewGift == null || listNewGift.size() == 0)
                return;
            for (int i = categories.size() - 1; i >= 0; i--) {
                GiftCategory mCategory = categories.get(i);
                if (mCategory.getId() == 256) {
                    ArrayList<Gift> mListGift = mCategory.getGifts();
                    if (mListGift == null || mListGift.size() == 0) {//列表为空时，延后到下一次合并礼物列表后执行
                        // Shallow copy: later changes to the caller's list do not reach the
                        // deferred task, while the gift objects themselves are shared.
                        final ArrayList listNewGiftNoRef = (ArrayList) listNewGift.clone();//做一份副本
                        // A later call with an empty stock list replaces any earlier task, so only
                        // the latest deferred list is applied.
                        pendingTask = new Action() {
                            @Override
                            public void execute() {
                                // Cleared first so that the task runs at most once even if it
                                // returns early below.
                                pendingTask = null;
                                // Unlike the direct path there is no break, so every id-256
                                // category is synced, and the task stops at the first one whose
                                // list is still empty.
                                for (int i = categories.size() - 1; i >= 0; i--) {
                                    GiftCategory mCategory = categories.get(i);
                                    if (mCategory.getId() == 256) {
                                        ArrayList<Gift> mListGift = mCategory.getGifts();
                                        if (mListGift == null || mListGift.size() == 0)
                                            return;
                                        for (int j = 0; j < mListGift.size(); j++) {//对比，同步选中状态
                                            for (int k = 0; k < listNewGiftNoRef.size(); k++) {
                                                if (listNewGiftNoRef.get(k) != null &&mListGift.get(j)!=null&& ((Gift) listNewGiftNoRef.get(k)).equals(mListGift.get(j))) {
                                                    mListGift.get(j).setSelected(((Gift) listNewGiftNoRef.get(k)).isSelected());
                                                }
                                            }
                                        }
                                        mCategory.setGifts((ArrayList<Gift>) mListGift.clone());//执行完成后设置一份副本
                                    }
                                }
                            }
                        };
                        return;
                    }
                    for (int j = 0; j < mListGift.size(); j++) {//对比，同步选中状态
                        for (int k = 0; k < listNewGift.size(); k++) {
                            if (listNewGift.get(k)!=null&& mListGift.get(j) != null && listNewGift.get(k).equals(mListGift.get(j))) {
                                mListGift.get(j).setSelected(listNewGift.get(k).isSelected());
                            }
                        }
                    }

                    mCategory.setGifts((ArrayList<Gift>) mListGift.clone());//设置一份副本
                    break;
                }
            }
        }
    }

    /**
     * Walks from the end and folds each GiftPlayTimer into the nearest earlier equal one via
     * copyFrom, then removes the later entry. For [A1, B, A2] with A1 equal to A2, A1 copies from
     * A2 and the list becomes [A1, B]; other gift types are never merged.
     */
    private ArrayList<Gift> mergeDuplicateStock(ArrayList<Gift> mergeGifts) {
        if (mergeGifts==null || mergeGifts.size()==0)return mergeGifts;
        for (int i=mergeGifts.size()-1;i>0;i--){
            if (mergeGifts.get(i) instanceof GiftPlayTimer){
                GiftPlayTimer gift = (GiftPlayTimer) mergeGifts.get(i);
                for (int j=i-1;j>=0;j--){
                    if (mergeGifts.get(j) instanceof GiftPlayTimer){
                        GiftPlayTimer temp = (GiftPlayTimer) mergeGifts.get(j);
                        if (gift.equals(temp)){
                            temp.copyFrom(gift);
                            mergeGifts.remove(i);
                            break;
                        }
                    }
                }
            }
        }
        return mergeGifts;
    }

    /**
     * First keeps the GiftSelectionManager backup in step when it is a GiftPlayTimer with this id,
     * then hands the values to the stock category's upsertGift.
     */
    public void refreshStockCount(int giftId, long giftCount, int stockType, String key) {
        Logger.info(TAG, "refreshStockGiftCount:" + giftId + "," + giftCount + "," + key);
        synchronized (lock) {
            if (GiftSelectionManager.getInstance().backup != null
                    && (GiftSelectionManager.getInstance().backup instanceof GiftPlayTimer) && GiftSelectionManager.getInstance().backup.getId() == giftId) {
                // Count 0 with stock type 0 clears the backup; count 0 with stock type 1 keeps it,
                // now with count 0 and type 1.
                if (giftCount + stockType <= 0)
                    GiftSelectionManager.getInstance().backup = null;
                else {
                    ((GiftPlayTimer) GiftSelectionManager.getInstance().backup).setCount(giftCount);
                    ((GiftPlayTimer) GiftSelectionManager.getInstance().backup).setStockType(stockType);
                }
            }
            for (int i = categories.size() - 1; i >= 0; i--) {
                GiftCategory mCategory = categories.get(i);
                if (mCategory.getId() == 256) {
                    mCategory.upsertGift(giftId,giftCount,stockType,key);
                    break;
                }
            }
        }
    }

    /**
     * Empties only the last id-256 category found; that category itself stays in the list.
     */
    public void resetStockCategory() {
        synchronized (lock) {
            for (int i = categories.size() - 1; i >= 0; i--) {
                GiftCategory mCategory = categories.get(i);
                if (mCategory.getId() == 256) {
                    mCategory.clearGifts();
                    break;
                }
            }
        }
    }

    //从后往前查找id为256的分类，找不到时返回最后检查的分类
    public GiftCategory getStockCategory(){
        // An empty category list returns null.
        synchronized (lock) {
            GiftCategory category = null;
            for (int i = categories.size() - 1; i >= 0; i--) {
                category = categories.get(i);
                if (category.getId() == 256) {
                    break;
                }
            }
            return category;
        }
    }

    /**
     * Because getStockCategory falls back to the category at position 0, without a stock category
     * this checks that category's gifts instead.
     */
    public boolean hasMarkedGift(){
        GiftCategory category = getStockCategory();
        if (category==null)return false;
        ArrayList<Gift> gifts = category.getGifts();
        if (gifts==null || gifts.size()==0){
            return false;
        }
        for (Gift gift:gifts){
            if (gift==null)continue;
            if (gift.isSelected())return true;
        }
        return false;
    }

    /**
     * Returns the live list, not a copy; the lock is released on return, so any iteration by the
     * caller happens outside it.
     */
    public Collection<GiftCategory> getCategories() {
        synchronized (lock) {
            return categories;
        }
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * isGiftLoaded reports false while this is true.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Releases and removes every category except those with id 256, and clears queued updates and
     * excluded ids; gifts, icon pieces and unlock lists are kept.
     */
    public void clearTransientData() {
        synchronized (lock) {
            if (categories != null) {
                // Backwards iteration so removing by index does not skip the next entry.
                for (int i=categories.size()-1;i>=0;--i) {
                    GiftCategory category = categories.get(i);
                    if (category == null)
                        continue;
                    if (category.getId() != 256) {
                        category.release();
                        categories.remove(i);
                    }
                }
            }
            if (pendingUpdates != null)
                pendingUpdates.clear();
            excludedIds = null;
        }
    }

    /**
     * dataFlag is matched against each category's sort order and each queued update's count, the
     * same number queueCategoryUpdate received as size, so one call drops both the categories and
     * the queued updates of that batch.
     */
    public void clearByType(int dataFlag) {
        synchronized (lock) {
            if (categories != null) {
                for (int i=categories.size()-1;i>=0;--i) {
                    GiftCategory category = categories.get(i);
                    if (category == null)
                        continue;
                    if (category.getSortOrder() == dataFlag) {
                        category.release();
                        categories.remove(i);
                    }
                }
            }
            if (pendingUpdates != null) {
                for (int i=pendingUpdates.size()-1; i>=0; --i) {
                    PendingUpdate update = pendingUpdates.get(i);
                    if (update == null)
                        continue;
                    if (update.count == dataFlag) {
                        pendingUpdates.remove(i);
                    }
                }
            }
            excludedIds = null;
        }
    }

    /**
     * Element 0 sets giftTypeCode, 1 categoryCode, and so on up to 7 for flagCode; extra elements
     * are ignored and missing ones leave defaults. For "[5,2]" only the first two change. A
     * non-integer element throws, leaving earlier fields already set.
     */
    public void parseCodesJson(String commonCodes) {
        if (TextUtils.isEmpty(commonCodes))
            return;
        try {
            JSONArray jArr = new JSONArray(commonCodes);
            if (jArr != null && jArr.length() > 0) {
                for (int i = 0; i < jArr.length(); i++) {
                    int mCode = jArr.getInt(i);
                    if (i == 0) {
                        giftTypeCode = mCode;
                    } else if (i == 1) {
                        categoryCode = mCode;
                    } else if (i == 2) {
                        countCode = mCode;
                    } else if (i == 3) {
                        sortCode = mCode;
                    } else if (i == 4) {
                        stockCode = mCode;
                    } else if (i == 5) {
                        priceCode = mCode;
                    } else if (i == 6) {
                        levelCode = mCode;
                    } else if (i == 7) {
                        flagCode = mCode;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties all category state under the lock, resets status to 0 and clears the gift map. Icon
     * pieces, codes, filters and pendingTask are kept.
     */
    public void release() {
        Logger.info(TAG, ">>>>>>>release");
        synchronized (lock) {
            clearAll();
            status = 0;
            if (giftMap != null)
                giftMap.clear();
        }
    }

    /**
     * Takes no lock itself; release calls it inside the lock, but a direct call does not. Unlike
     * clearTransientData it also releases and removes the stock category and empties both unlock
     * lists in place.
     */
    public void clearAll() {
        for (GiftCategory category : categories) {
            if (category == null)
                continue;
            category.release();
        }
        categories.clear();
        if (pendingUpdates != null)
            pendingUpdates.clear();
        excludedIds = null;
        if (unlockList != null)
            unlockList.clear();
        if (unlockRules != null)
            unlockRules.clear();
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    //由parseCodesJson按下标依次覆盖
    public int giftTypeCode = -1;
    /**
     * Categories with this id are skipped, like the stock id 256, by indexInCategory and
     * indexOfGiftCategory.
     */
    public int categoryCode = 0;
    public int countCode = 11;
    public int sortCode = 6;
    public int stockCode = 9;
    public int priceCode = 10;
    public int levelCode = 12;
    public int flagCode = 13;

    /**
     * Each is filled through its keep-existing setter and joined around the gift id by the URL and
     * icon builders.
     */
    private String iconPathPrefix;
    private String iconPathSuffix;
    private String bigIconPrefix;
    private String bigIconSuffix;
    private String smallIconPrefix;
    private String smallIconSuffix;
    private String typeIconPrefix;
    private String typeIconSuffix;
    private String defaultIconPrefix;
    private String defaultIconSuffix;
    private String lockIconPrefix;
    private String lockIconSuffix;

    /**
     * Guards categories, pendingUpdates and the stock category lists in the synchronized methods;
     * giftMap and the filter and unlock fields are also touched outside it.
     */
    private Object lock = new Object();

    private int status = 0;
    private boolean loading = false;

    private String extra;

    private SparseArray<String> giftTexts = new SparseArray<>();
    private boolean refreshEnabled = true;
    private boolean cacheEnabled = true;
    private ArrayList<Gift> cachedGifts = null;
    private ArrayList<Gift> cachedGiftsCopy = null;
    private Handler handler = null;

    /**
     * Set by replaceGiftList when the stock list is empty and run, then cleared, by the next
     * mergeGiftList that finds a stock category.
     */
    Action pendingTask = null;

    /**
     * Kept sorted only when addOrUpdateCategory adds a category; addCategory appends.
     */
    private ArrayList<GiftCategory> categories = new ArrayList<>();
    private HashMap<Integer, Gift> giftMap = new HashMap<>();
    /**
     * Created once and emptied by the clear methods but never set to null here, so
     * queueCategoryUpdate always records entries.
     */
    private ArrayList<PendingUpdate> pendingUpdates = new ArrayList<>();

    //排除的礼物ID列表
    private int[] excludedIds;

    /**
     * Read only by refreshGiftIconState with type 0 or 1.
     */
    private LinkedList<Integer> filterGiftIds = new LinkedList<>();
    private int filterType;

    /**
     * Matched by rank against gift ids in refreshGiftIconState with type 0 or 2.
     */
    private ArrayList<GiftRank> unlockList = new ArrayList<>();

    /**
     * Matched by slot gift id in refreshGiftIconState with type 0 or 3.
     */
    private ArrayList<GiftSlot> unlockRules = new ArrayList<>();

    /**
     * One queued update; see queueCategoryUpdate for how its arguments land in these fields.
     */
    class PendingUpdate {
        int giftId;
        int sourceGiftId;
        String giftName;
        int count;
    }

    private int giftVersion;

    /**
     * True once a gift list is in memory and no load is running.
     */
    public boolean isGiftLoaded() {
        return !isLoading() && !getGiftMap().isEmpty();
    }

    public int getGiftVersion() {
        return giftVersion;
    }

    public void setGiftVersion(int giftVersion) {
        this.giftVersion = giftVersion;
    }

    /**
     * The key that names a gift's cached resource; the file name is its hash code.
     */
    public String getResKey(int giftId, int giftType) {
        // Type 6 and id 50 give "6_50".
        return giftType + "_" + giftId;
    }
}
