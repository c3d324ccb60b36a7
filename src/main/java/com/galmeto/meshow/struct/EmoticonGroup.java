/*
 * Serializable emoticon group whose identity is its comma-separated tag text: equals and hashCode
 * use tagsText alone and ignore name, items, sort index and times.
 */
package com.galmeto.meshow.struct;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class EmoticonGroup implements Serializable {
    public String tagsText = "";
    public String name;
    public List<String> items;
    public int sortIndex;
    public long startTime;
    public long endTime;

    private String[] tagCache;

    /**
     * Splits tagsText on commas once and keeps the array, so "a,b" yields two tags. While tagsText
     * is empty, it returns null.
     */
    public String[] getTagArray() {
        if (tagCache == null && !TextUtils.isEmpty(tagsText))
            tagCache = tagsText.split(",");

        return tagCache;
    }

    public boolean isActive() {
        return endTime > 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EmoticonGroup that = (EmoticonGroup) o;

        return tagsText.equals(that.tagsText);
    }

    @Override
    public int hashCode() {
        return tagsText.hashCode();
    }
}
