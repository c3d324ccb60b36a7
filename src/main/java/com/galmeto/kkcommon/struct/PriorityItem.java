/*
 * Ranked entry that is ordered by priority but identified by uid, so compareTo returning 0 does
 * not imply equals.
 */
package com.galmeto.kkcommon.struct;

import android.support.annotation.NonNull;

public class PriorityItem implements Comparable{
    public String name;
    public String avatarUrl;
    public int priority;// 优先级，1 排最前，其余数值小的在前
    public int count;
    public long uid;
    public int score;
    public int rank;
    public int flag;

    @Override
    public int compareTo(@NonNull Object o) {
        // Casts the argument, so comparing with anything other than a PriorityItem throws
        // ClassCastException.
        return comparePriority((PriorityItem) o);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PriorityItem that = (PriorityItem) o;

        return uid == that.uid;

    }

    @Override
    public int hashCode() {
        return (int) (uid ^ (uid >>> 32));
    }

    public int comparePriority(@NonNull PriorityItem item) {
        // Example: priorities 3, 1, 0, 2 sort to 1, 0, 2, 3.
        if(this.priority == item.priority) return 0;
        else if (this.priority == 1) return -1;
        else if (item.priority == 1) return 1;
        else return( (this.priority < item.priority) ? -1 : 1 );
    }
}
