/*
 * Lets a module report the numeric type it is registered under.
 */
package com.galmeto.kkcommon.g;

public interface TypedModule {
    int getType();
}
