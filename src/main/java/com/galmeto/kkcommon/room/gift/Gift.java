/*
 * Models a gift that can be listed, sorted and selected. Gifts sort by ascending sortOrder through
 * compareTo, and equals compares ids once the two classes share a simple name. Type-6 gifts get a
 * lock-icon key built from GiftManager's prefix and suffix, which the hash-key methods turn into
 * numeric or path-prefixed strings. copyFrom merges a chosen set of fields from another gift, and
 * clone gives a shallow copy.
 */
package com.galmeto.kkcommon.room.gift;

import android.text.TextUtils;

import com.galmeto.kkcommon.util.ResourceDownloadManager;

/**
 * <p>礼物实体类</p>
 */
public class Gift implements Cloneable, Comparable {
    private int id;
    private int rank;
    private String name;
    /**
     * Remaining count; written by setStock only.
     */
    private int stock;//剩余个数
    private long sortOrder;
    private String iconUrl;
    private String notes;
    private String unit;
    private int price;
    private boolean selected = false;
    private boolean exclusive;//是否是专属礼物


    private int sortIndex;
    private int type;
    /**
     * Starts at -1 until setBelong runs.
     */
    private int belong = -1;//默认-1
    private String notice;//连击通知

    private int discount;
    private String catalogName;
    private long version;//礼物版本

    private int categoryId;
    private int glevel;

    private int valid;
    private int[] multiLevel;
    private int extraLevel;

    @Override
    public int compareTo(Object another) {
        // Any argument that is not a Gift throws ClassCastException.
        return compareByOrder((Gift) another);
    }

    /**
     * Only type 6 gets a key, prefix + id + suffix (id 12 gives prefix + "12" + suffix); every
     * other type gets null.
     */
    public String buildKey() {
        if (type == 6) {
            return GiftManager.getInstance().getLockIconPrefix() + id + GiftManager.getInstance().getLockIconSuffix();
        } else
            return null;
    }

    public String getHashKey() {
        String key = buildKey();
        String hash;
        // The key is null for every type but 6. For type 6 it always contains the id, so it is
        // never empty.
        if (!TextUtils.isEmpty(key)) {
            // The decimal form of String.hashCode, which can be negative, e.g. "-1234".
            hash = new StringBuffer().append(key.hashCode()).toString().trim();
        } else
            hash = null;
        return hash;
    }

    public String getUserHashKey() {
        String key = buildKey();
        String hash;
        if (!TextUtils.isEmpty(key)) {
            // The gift path from ResourceDownloadManager followed by the same hash digits as
            // getHashKey.
            hash = new StringBuffer().append(ResourceDownloadManager.getInstance().getGiftPath()).append(key.hashCode()).toString().trim();
        } else
            hash = null;
        return hash;
    }

    public boolean isExclusive() {
        return exclusive;
    }

    public void setExclusive(boolean exclusive) {
        this.exclusive = exclusive;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setSortOrder(long order) {
        sortOrder = order;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getSortOrder() {
        return sortOrder;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getGlevel() {
        return glevel;
    }

    public void setGlevel(int glevel) {
        this.glevel = glevel;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public int getBelong() {
        return belong;
    }

    public void setBelong(int belong) {
        this.belong = belong;
    }

    public void setExtraLevel(int level) {
        this.extraLevel = level;
    }

    public int getExtraLevel() {
        return extraLevel;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setMultiLevel(int[] multiLevel) {
        this.multiLevel = multiLevel;
    }

    public boolean hasMultiLevel() {
        return multiLevel != null && multiLevel.length > 0;
    }

    public int getValid() {
        return valid;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }

    /**
     * Returns the index of the first threshold at or above level, the last index when level is
     * above them all, and -1 without thresholds. Example with {10, 50, 100}: level 10 gives 0, 30
     * gives 1 and 200 gives 2.
     */
    public int findLevelIndex(int level) {
        if (hasMultiLevel()) {
            for (int i = 0; i < multiLevel.length; i++) {
                if (level <= multiLevel[i]) {
                    return i;
                }
            }
            return multiLevel.length - 1;
        }
        return -1;
    }

    /**
     * Orders by ascending sortOrder. Equal orders return 0.
     */
    public int compareByOrder(Gift gf) {
        int res = -1;
        // Uses comparisons rather than subtracting, so two large long orders cannot overflow into
        // a wrong sign.
        if (gf.getSortOrder() > sortOrder) {
            res = -1;
        } else if (gf.getSortOrder() < sortOrder) {
            res = 1;
        } else {
            res = 0;
        }
        return res;
    }

    @Override
    public boolean equals(Object obj) {
        if (null == obj)
            return false;
        // Compares simple class names, so a Gift and an instance of a differently named subclass
        // are unequal here even with the same id.
        if (obj.getClass().getSimpleName().equals(Gift.this.getClass().getSimpleName())) {
            Gift gf = (Gift) obj;
            return gf.getId() == id;
        }
        return false;
    }

    /**
     * A null source is ignored. Name and icon URL are copied only when non-empty, and the other
     * copied fields are overwritten unconditionally. Stock, rank, notes, levels and the remaining
     * fields stay as they were.
     */
    public void copyFrom(Gift gf) {
        if (gf != null) {
            this.id = gf.getId();
            if (!TextUtils.isEmpty(gf.getName()))
                this.name = gf.getName();
            this.sortOrder = gf.getSortOrder();
            if (!TextUtils.isEmpty(gf.getIconUrl()))
                this.iconUrl = gf.getIconUrl();
            this.price = gf.getPrice();
            this.type = gf.getType();
            this.categoryId = gf.getCategoryId();
            this.discount = gf.getDiscount();
        }
    }

    @Override
    public String toString() {
        return "Gift[id=" + id + ",name=" + name + "]";
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Object.clone is shallow: the copy shares the multiLevel array and the String references.
        return super.clone();
    }

	/**
	 * A separate field from type; buildKey and the hash keys use type, not this one.
	 */
	private int giftType;

	private int minLevel;

	private String resName;

	private String resPath;

	private long resVersion;

	/**
	 * Reads and writes the same id field as getId.
	 */
	public int getGiftId() {
		return id;
	}

	public void setGiftId(int giftId) {
		this.id = giftId;
	}

	public int getGiftType() {
		return giftType;
	}

	public int getMinLevel() {
		return minLevel;
	}

	public String getResName() {
		return resName;
	}

	public String getResPath() {
		return resPath;
	}

	public long getResVersion() {
		return resVersion;
	}
}
