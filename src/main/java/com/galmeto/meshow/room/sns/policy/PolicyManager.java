/*
 * Holds two process-wide BoolChecker instances reached through a single static instance. Each
 * checker is created on first access and reused after that. When no other checker has been
 * assigned, both return false for any input.
 */
package com.galmeto.meshow.room.sns.policy;

public class PolicyManager {

    static PolicyManager INSTANCE = new PolicyManager();

    public static PolicyManager getInstance() {
        return INSTANCE;
    }

    BoolChecker primaryChecker;
    BoolChecker secondaryChecker;

    public BoolChecker getPrimaryChecker() {
        // The first call stores the new checker, so later calls return that same object.
        if (primaryChecker == null) {
            primaryChecker = new AlwaysFalseChecker();
        }
        return primaryChecker;
    }

    public BoolChecker getSecondaryChecker() {
        if (secondaryChecker == null) {
            secondaryChecker = new ConstantFalseChecker();
        }
        return secondaryChecker;
    }
}
