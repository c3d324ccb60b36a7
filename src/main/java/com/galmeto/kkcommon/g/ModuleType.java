package com.galmeto.kkcommon.g;

/**
 * The keys modules are registered under in ModuleRegistry.
 */
public class ModuleType {

	public static final int DATA = 1;
	public static final int TASK = 2;
	public static final int UI = 3;
}
