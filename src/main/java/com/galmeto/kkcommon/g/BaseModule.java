package com.galmeto.kkcommon.g;

public class BaseModule {

	public int getType() {
		return 0;
	}

	public static class ModuleType {

		public static int DATA;
		public static int TASK;
		public static int UI;
	}

}
