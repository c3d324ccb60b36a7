package com.galmeto.kkcommon.g;

/**
 * A module the host registers with ModuleRegistry; getType is the key it is kept under.
 */
public abstract class BaseModule implements TypedModule {

	/** The same keys as the top-level ModuleType. */
	public static class ModuleType extends com.galmeto.kkcommon.g.ModuleType {
	}
}
