/*
 * Reads a created order's id, signature data and amount limit from a response.
 */
package com.galmeto.kkcommon.parser;

import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import org.json.JSONObject;

/**
 * 充值 生成订单
 */
public class PaymentOrderParser extends BaseResponse {

    public String orderId;//订单ID
    public String signData;//服务器端生成的签名 内容
    public int maxAmount;

    @Override
    public long parse(String jsonStr) {
        long tagCode = -1;
        try {
            json = new JSONObject(jsonStr);
            //errore code
            try {
                String tagCodeStr = getString("TagCode");
                // A missing or non-numeric TagCode leaves -1 here, but the fields below are still
                // read.
                tagCode = Long.parseLong(tagCodeStr);
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
            signData = getString("signData");
            // Any non-empty signData makes the result 0 whatever TagCode said. For example,
            // TagCode 5 with signData present returns 0.
            if (!TextUtils.isEmpty(signData))
                tagCode = 0;
            // Read on both success and failure.
            maxAmount = getInt("maxamount");
            orderId = getString("orderId");
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return tagCode;
    }

    public void clear() {
        this.json = null;
    }
}
