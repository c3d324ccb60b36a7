/*
 * Parses the user info reply into a status code plus an OrderInfo built from the balance, carrots,
 * coins and points values.
 */
package com.galmeto.payment.parse;

import android.text.TextUtils;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.order.OrderInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class KasOrderParser extends BaseResponse {

    public OrderInfo orderInfo;

    @Override
    public long parse(String text) {
        Logger.debug(KasOrderParser.class.getSimpleName(), "get kas orderinfo=" + text);
        long status = -1;
        try {
            responseJson = new JSONObject(text);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String strCode = getStringValue("TagCode");
        // An empty or absent TagCode gives -1. The OrderInfo below is created whatever the status
        // is.
        status = !TextUtils.isEmpty(strCode) ? Long.parseLong(strCode) : -1;

        orderInfo = new OrderInfo(getIntValue("balance"), getIntValue("carrots"), getIntValue("coins"), getIntValue("points"));
        return status;
    }
}
