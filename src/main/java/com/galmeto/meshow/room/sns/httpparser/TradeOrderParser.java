/*
 * Parses a trade-order response. A nonzero TagCode stores only maxamount and returns the code,
 * while 0 stores tradeNumber and orderId. Each value read is logged under tag "ar". A JSON error
 * forces -1, and a missing TagCode returns -1 without reading anything else.
 */
package com.galmeto.meshow.room.sns.httpparser;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeOrderParser extends BaseResponse
{
    private static final String logTag = "ar";

    public String tradeNumber;
    public String orderId;
    public int maxAmount;

    @Override
    public long parse(String str)
    {

        long ret = -1;

        try
        {
            jsonObject = new JSONObject(str);
            if (jsonObject.has("TagCode"))
            {
                String s1 = jsonObject.getString("TagCode");

                Logger.info(logTag, s1);

                ret = (s1 != null) ? Long.parseLong(s1) : -1;

                if (0 != ret) {
                    maxAmount = getInt("maxamount");
                    return ret;
                }

                tradeNumber = getString("tradeNumber");
                Logger.info(logTag, tradeNumber);

                orderId = getString("orderId");
                Logger.info(logTag, orderId);
            }
        } catch (JSONException e)
        {
            ret = -1;
            e.printStackTrace();
        }

        return ret;
    }


    public void release()
    {
        jsonObject = null;
    }
}
