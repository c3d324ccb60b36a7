/*
 * Holds a single method, reset, which has an empty body.
 */
package com.galmeto.kkcommon.input;

public class InputHelper {

	public void reset() {
	}
}
