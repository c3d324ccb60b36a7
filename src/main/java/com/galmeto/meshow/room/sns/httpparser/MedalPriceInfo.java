/*
 * Holds one medal price option and orders options by period, so Collections.sort lists them with
 * the smallest period first.
 */
package com.galmeto.meshow.room.sns.httpparser;

public class MedalPriceInfo implements Comparable {
    public int period;
    public long price;


    @Override
    public int compareTo(Object another) {
        // Comparing with any other type throws ClassCastException.
        MedalPriceInfo o = (MedalPriceInfo) another;

        return comparePeriod(o);
    }

    // Orders by period ascending; equal periods compare as equal.
    public int comparePeriod(MedalPriceInfo o2) {
        if (o2.period > period) {
            return -1;
        }
        return o2.period == period ? 0 : 1;
    }
}
