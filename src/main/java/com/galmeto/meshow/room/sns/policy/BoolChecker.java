/*
 * A predicate on one boolean input, returned by both getters of PolicyManager.
 */
package com.galmeto.meshow.room.sns.policy;

public interface BoolChecker {
    public boolean check(boolean goon);
}
