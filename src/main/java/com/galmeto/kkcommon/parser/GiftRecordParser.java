/*
 * Parses a red-packet record into one RedPacketInfo that is reused across calls. Each field is
 * copied only when its key is present, so values from an earlier parse survive when a later
 * response omits them. The getList array becomes the list of receivers. The status code is
 * returned but does not stop parsing, and any exception ends parsing with whatever fields were
 * already set.
 */
package com.galmeto.kkcommon.parser;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.galmeto.kkcommon.struct.RedPacketInfo;
import com.galmeto.kkcommon.struct.RedPacketReceiver;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @brief 领取红包的记录
 */
public class GiftRecordParser extends BaseResponse {

    /**
     * Created once per parser, not per parse, so fields carry over between calls.
     */
    private RedPacketInfo info = new RedPacketInfo();
    /**
     * Set only from responses whose status code is nonzero.
     */
    private int minRichLevel;

    public int getMinRichLevel() {
        return minRichLevel;
    }

    public RedPacketInfo getRecord() {
        return info;
    }

    @Override
    public long parse(String json) {
        // Stays -1 if TagCode is missing or not numeric; a NumberFormatException reaches the
        // general catch before any field is read.
        long TagCode = -1;
        try {
            jsonObject = new JSONObject(json);

            if (jsonObject.has("TagCode")) {
                String strTagCode = jsonObject.getString("TagCode");
                if (strTagCode != null)
                    TagCode = Long.parseLong(strTagCode);

                // A nonzero code, for example 3, reads minRichLevel and then still goes on to read
                // the record fields below.
                if (TagCode != 0)
                    minRichLevel = getInt("minRichLevel");

                if (jsonObject.has("sendId"))
                    info.sendId = getString("sendId");
                if (jsonObject.has("userId"))
                    info.userId = getLong("userId");
                if (jsonObject.has("nickName"))
                    info.nickName = getString("nickName");

                if (jsonObject.has("portrait_path_original"))
                    info.portraitOriginal = getString("portrait_path_original");
                if (jsonObject.has("portrait_path_1280"))
                    info.portrait1280 = getString("portrait_path_1280");
                if (jsonObject.has("portrait_path_256"))
                    info.portrait256 = getString("portrait_path_256");
                if (jsonObject.has("portrait_path_128"))
                    info.portrait128 = getString("portrait_path_128");
                if (jsonObject.has("portrait_path_48"))
                    info.portrait48 = getString("portrait_path_48");

                if (jsonObject.has("gender"))
                    info.gender = getInt("gender");

                if (jsonObject.has("amount"))
                    info.amount = getLong("amount");
                if (jsonObject.has("count"))
                    info.count = getInt("count");
                if (jsonObject.has("state"))
                    info.state = getInt("state");
                if (jsonObject.has("dtime"))
                    info.dtime = getLong("dtime");
                // The JSON key getAmount is stored as receivedAmount.
                if (jsonObject.has("getAmount"))
                    info.receivedAmount = getLong("getAmount");

                if (jsonObject.has("money"))
                    info.money = getLong("money");

                if (jsonObject.has("getList")) {
                    ArrayList<RedPacketReceiver> holders = new ArrayList<RedPacketReceiver>();
                    JSONArray jArr = jsonObject.getJSONArray("getList");
                    for (int i = 0; i < jArr.length(); i++) {
                        // An element that is not an object throws a ClassCastException here, which
                        // the catch below handles, so receivers is left unchanged.
                        JSONObject jItem = (JSONObject) jArr.get(i);
                        if (jItem != null) {
                            RedPacketReceiver rp = new RedPacketReceiver();
                            if (jItem.has("userId")) {
                                rp.userId = jItem.getLong("userId");
                            }
                            if (jItem.has("nickName")) {
                                // The receiver field is nickname, while the JSON key is nickName.
                                rp.nickname = jItem.getString("nickName");
                            }
                            if (jItem.has("amount")) {
                                rp.amount = jItem.getLong("amount");
                            }
                            if (jItem.has("dtime")) {
                                rp.dtime = jItem.getLong("dtime");
                            }
                            holders.add(rp);
                        }
                    }
                    // An empty getList keeps the earlier receivers instead of clearing them.
                    if (!holders.isEmpty())
                        info.receivers = holders;
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        // Also returned when an exception cut parsing short, so a 0 here does not prove every
        // field was read.
        return TagCode;
    }
}
