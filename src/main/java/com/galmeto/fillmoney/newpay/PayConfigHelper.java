/*
 * Picks the payment group whose range covers an amount from PaymentData's ordered product list.
 * Each group is read as the half-open range from its type up to its groupId. When no group matches
 * and the amount exceeds the first group's type, the last group flagged expanded is used instead.
 */
package com.galmeto.fillmoney.newpay;

import com.galmeto.kkcommon.cfg.PaymentData;
import com.galmeto.kkcommon.payment.PaymentGroup;

public class PayConfigHelper {
	
	public static PaymentGroup pickPayConfig(int money, PaymentData data) {
		PaymentGroup matched = null;
		// Null data or a non-positive amount gives null.
		if (data == null || money <= 0) {
			return null;
		}
		for (PaymentGroup item : data.getPayProducts()) {
			// The first match wins; for example, a group with type 10 and groupId 50 takes 30 but
			// not 50.
			if (item != null && money >= item.type && money < item.groupId) {
				matched = item;
				break;
			}
		}
		if (matched == null) {
			PaymentGroup defaultConfig = getDefaultPayConfig(data);
			// Only amounts above the first group's lower bound fall back; with a first type of 10,
			// an unmatched 5 returns null.
			if (defaultConfig != null && money > defaultConfig.type) {
				// search from the end
                for(int i = data.getPayProducts().size()-1; i >= 0; i--) {
                    PaymentGroup payItem = data.getPayProducts().get(i);
                    if(payItem != null && payItem.expanded) {
                        return payItem;
                    }
                }
			}
		}
		return matched;
	}
	
	/**
	 * Returns the first group, or null when the data is null or the list is empty.
	 */
	public static PaymentGroup getDefaultPayConfig(PaymentData payConfigData) {
		if (payConfigData != null && payConfigData.getPayProducts().size() > 0) {
			return payConfigData.getPayProducts().get(0);
		}
		return null;
	}
}
