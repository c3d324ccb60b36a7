package com.galmeto.kkcommon.util;

public class KKDialog {

	public static class Builder {

		public Builder(Object arg0) {
		}

		public String setMessage(CharSequence arg0) {
			return null;
		}

		public String setPositiveButton(int arg0, Object arg1) {
			return null;
		}
	}

}
