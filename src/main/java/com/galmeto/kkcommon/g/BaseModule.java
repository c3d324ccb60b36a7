package com.galmeto.kkcommon.g;

public class BaseModule {

	public int getType() {
		return 0;
	}

	public static class ModuleType {

		public static int DATA = 1;
		public static int UI = 3;
		public static int TASK = 2;
	}

}
