/*
 * Groups gifts under a category id, name and sort order, and orders categories through
 * compareBySortOrder. upsertGift and isAvailable treat the GiftPlayTimer entries in the list as
 * counters keyed by gift id: upsertGift adds, updates or removes them, and isAvailable reads their
 * counts. After release the gift list is null, so no list method may be called on the category
 * again.
 */
package com.galmeto.kkcommon.room.gift;

import java.util.ArrayList;

/**
 * <p>礼物分类</p>
 */
public class GiftCategory implements Comparable {
    protected int id;
    protected String name;
    protected int sortOrder;
    protected ArrayList<Gift> gifts = new ArrayList<Gift>();

    @Override
    public int compareTo(Object another) {
        // Any argument that is not a GiftCategory throws ClassCastException.
        return compareBySortOrder((GiftCategory) another);
    }

    public GiftCategory() {
        gifts = new ArrayList<Gift>();
    }

    @Override
    public String toString() {
        return "GiftCategory[id=" + id + ",categoryName=" + name + ",giftSize=" + gifts.size() + "]";
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<Gift> getGifts() {
        return gifts;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int order) {
        sortOrder = order;
    }

    public void addGift(Gift g) {
        gifts.add(g);
    }

    /**
     * Refills the existing list in place, so a list obtained earlier from getGifts sees the new
     * contents.
     */
    public void setGifts(ArrayList<Gift> items) {
        gifts.clear();
        gifts.addAll(items);
    }

    public void clearGifts() {
        gifts.clear();
    }

    /**
     * Adds a timer for giftId when ArrayList.contains finds no equal entry and count is positive.
     * The last entry with that id is then updated: a GiftPlayTimer takes the new count and a
     * non-null icon URL when it loops or count > 0, and is removed otherwise. Example: count 0 for
     * a non-looping timer removes it.
     */
    public void upsertGift(int giftId, long count, int playId, String iconUrl) {
        GiftPlayTimer gt = new GiftPlayTimer();
        gt.setId(giftId);
        gt.setCount(count);
        gt.setIconUrl(iconUrl);
        // playId is set only on the new probe; an existing timer keeps its own playId.
        gt.setPlayId(playId);
        if (!gifts.contains(gt) && count > 0) {
            gifts.add(gt);
        }

        for (int i = gifts.size() - 1; i >= 0; i--) {
            Gift g = gifts.get(i);
            if (g.getId() == giftId) {
                // A plain Gift with the same id stops the scan and is left untouched.
                if (g instanceof GiftPlayTimer) {
                    GiftPlayTimer timer = (GiftPlayTimer) g;
                    if (timer.isLooping() || count > 0) {
                        timer.setCount(count);
                        if (iconUrl != null) {
                            g.setIconUrl(iconUrl);
                        }
                    } else {
                        gifts.remove(i);
                    }
                }
                break;
            }
        }
    }

    /**
     * The first GiftPlayTimer with that id decides, true only when its count is above zero; plain
     * Gift entries are skipped, and false is returned when no timer matches.
     */
    public boolean isAvailable(int giftId) {
        for (int i = 0; i < gifts.size(); i++) {
            Gift g = gifts.get(i);
            if (g instanceof GiftPlayTimer) {
                GiftPlayTimer timer = (GiftPlayTimer) g;
                if (timer.getId() == giftId) {
                    return timer.getCount() > 0;
                }
            }
        }
        return false;
    }

    public void release() {
        name = null;
        if (gifts != null) {
            gifts.clear();
        }
        gifts = null;
        // The category keeps its id but has no list from here on.
        sortOrder = 1;
    }

    /**
     * Never returns 0: equal orders give 1 from both sides, e.g. orders 2 and 2 give 1 either way.
     */
    public int compareBySortOrder(GiftCategory category) {
        int res = -1;
        if (category.getSortOrder() > sortOrder) {
            res = -1;
        } else {
            res = 1;
        }
        return res;
    }

    @Override
    public boolean equals(Object obj) {
        // Uses instanceof, so subclasses with the same id count as equal.
        if (!(obj instanceof GiftCategory))
            return false;
        return ((GiftCategory) obj).getId() == id;
    }

	private int type;

	public void setCategoryId(int categoryId) {
		this.id = categoryId;
	}

	/**
	 * Returns the same list object as getGifts.
	 */
	public java.util.List<com.galmeto.kkcommon.room.gift.Gift> getGiftList() {
		return gifts;
	}

	public void setType(int type) {
		this.type = type;
	}
}
