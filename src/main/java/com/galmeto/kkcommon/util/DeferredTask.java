/*
 * Its execute does nothing unless a subclass overrides it.
 */
package com.galmeto.kkcommon.util;

public class DeferredTask {

	public void execute() {
	}
}
