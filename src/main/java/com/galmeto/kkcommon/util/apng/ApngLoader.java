package com.galmeto.kkcommon.util.apng;

public class ApngLoader {

	public static class Options {
	}
}
