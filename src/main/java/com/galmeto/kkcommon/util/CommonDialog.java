package com.galmeto.kkcommon.util;

import com.galmeto.kkmorepay.PaymentUnionPay;

public class CommonDialog {

	public static class Builder {

		public Builder(PaymentUnionPay arg0) {
		}

		public String setMessage(int arg0) {
			return null;
		}
	}

}
