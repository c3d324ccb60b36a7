/*
 * Supplies one status bar color, returned as an int.
 */
package com.galmeto.kkcommon.activity;

public interface StatusBarColorProvider {

	int getStatusBarColor();
}
