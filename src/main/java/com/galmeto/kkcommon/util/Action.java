/*
 * Single-method callback interface whose execute() takes no arguments and returns nothing.
 */
package com.galmeto.kkcommon.util;

public interface Action {
    public void execute();
}
