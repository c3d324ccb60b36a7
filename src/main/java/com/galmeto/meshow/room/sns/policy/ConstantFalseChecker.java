/*
 * BoolChecker that ignores goon and returns false on every call.
 */
package com.galmeto.meshow.room.sns.policy;

public class ConstantFalseChecker implements BoolChecker {

    @Override
    public boolean check(boolean goon) {
        return false;
    }
}
