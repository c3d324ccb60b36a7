/*
 * Declares an empty listener interface with no methods.
 */
package com.galmeto.kkcommon.pop;

public interface MoneyListener {

}
