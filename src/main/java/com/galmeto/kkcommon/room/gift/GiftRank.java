/*
 * Holds one entry of a gift ranking; ordering and equality use only rank, and name and level (-1
 * until set) play no part.
 */
package com.galmeto.kkcommon.room.gift;

import android.support.annotation.NonNull;

/**
 * 房间礼物排行数据
 */
public class GiftRank implements Comparable {

    private int rank;
    private String name;
    private int level = -1;

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public int compareTo(@NonNull Object o) {
        // Throws ClassCastException for anything that is not a GiftRank.
        return compareRank((GiftRank) o);
    }

    /**
     * Sorts by ascending rank; equal ranks compare as 0.
     */
    public int compareRank(@NonNull GiftRank o) {
        if (o.getRank() > rank) {
            return -1;
        }
        if (o.getRank() == rank) {
            return 0;
        }
        return 1;
    }

    @Override
    public boolean equals(Object o) {
        // Matches on the simple class name and rank only, so two entries with rank 3 are equal
        // even when their names differ.
        if (o == null || !o.getClass().getSimpleName().equals(getClass().getSimpleName())) {
            return false;
        }

        GiftRank other = (GiftRank) o;

        return other.getRank() == rank;
    }
}
