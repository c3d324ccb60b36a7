package com.galmeto.kkcommon.util;

public class KKDialog {

	public static class Builder {
	}
}
