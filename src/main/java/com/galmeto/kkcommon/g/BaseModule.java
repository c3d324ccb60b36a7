package com.galmeto.kkcommon.g;

public class BaseModule {

	public static class ModuleType {
	}
}
