package com.galmeto.kkcommon.util.permission;

import java.util.List;

/**
 * The outcome of a permission request. The two-argument forms are the ones called; by default they
 * hand over to the one-argument forms, so a caller overrides whichever it needs.
 */
public interface PermissionCallback {

	default void onGranted(List<String> granted) {
	}

	/** allGranted is true when nothing that was asked for was refused. */
	default void onGranted(List<String> granted, boolean allGranted) {
		onGranted(granted);
	}

	default void onDenied(List<String> denied) {
	}

	/** doNotAsk is true when the system will no longer ask for a refused permission. */
	default void onDenied(List<String> denied, boolean doNotAsk) {
		onDenied(denied);
	}
}
