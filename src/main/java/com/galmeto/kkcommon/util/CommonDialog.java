package com.galmeto.kkcommon.util;

public class CommonDialog {

	public static class Builder {
	}
}
