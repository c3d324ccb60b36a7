/*
 * Parses the charge configuration reply into the PaymentData held in config. parse checks TagCode
 * first. It then fills five local lists from the activityConfig, gradeConfigs, medalConfigs,
 * packageConfigs and paymentConfigs arrays, reading each array only when its key is present, and
 * hands all five lists to config in one step at the end. readInt and readString read every
 * per-entry field, so a missing or unreadable field becomes 0 or an empty string and the parse
 * goes on. Any exception from the outer structure, a bad TagCode or a wrong element type makes
 * parse return -1.
 */
package com.galmeto.payment.parse;

import android.text.TextUtils;

import com.galmeto.kkcommon.cfg.PaymentData;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.payment.PayOrder;
import com.galmeto.kkcommon.payment.PayType;
import com.galmeto.kkcommon.payment.PaymentGroup;
import com.galmeto.kkcommon.payment.PaymentItem;
import com.galmeto.kkcommon.payment.PaymentOption;
import com.galmeto.kkcommon.struct.BannerInfo;
import com.galmeto.meshow.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigParser extends BaseResponse {

    /**
     * Replaced on each parse that is not stopped by a non-zero TagCode or an exception. A reply
     * without TagCode still gets a PaymentData with five empty lists, while parse returns -1.
     */
    public PaymentData config;

    @Override
    public long parse(final String text) {
        long status = -1;
        ArrayList<BannerInfo> activities = new ArrayList<>();
        ArrayList<PaymentItem> items = new ArrayList<>();
        ArrayList<PaymentGroup> groups = new ArrayList<>();
        ArrayList<PayType> pays = new ArrayList<>();
        ArrayList<PayOrder> orders = new ArrayList<>();
        try {
            responseJson = new JSONObject(text);
            // Without TagCode no array is read and status stays -1, but the code after this block
            // still builds config.
            if (responseJson.has("TagCode")) {
                String strCode = responseJson.getString("TagCode");
                // A TagCode of "0" gives 0 and parsing goes on, while "5" returns 5 at once with
                // config left as it was. A non-numeric code throws NumberFormatException, which
                // the outer catch turns into -1.
                status = strCode != null ? Long.parseLong(strCode) : -1;
                if (status != 0) {
                    return status;
                }
                if (responseJson.has("activityConfig")) {
                    JSONArray array = responseJson.getJSONArray("activityConfig");
                    for (int i = 0; i < array.length(); i++) {
                        // The cast assumes every activityConfig element is an object. Any other
                        // element type throws ClassCastException, which becomes -1 through the
                        // outer catch.
                        JSONObject item = (JSONObject) array.get(i);
                        BannerInfo act = new BannerInfo();
                        act.activityId = readInt("activityId", item);
                        act.activityUrl = readString("activityURL", item);
                        act.isFirstCharge = readInt("isFirstCharge", item);
                        act.topUrl = readString("topURL", item);
                        activities.add(act);
                    }
                }

                PaymentItem item;
                if (responseJson.has("gradeConfigs")) {
                    JSONArray jsonArray = responseJson.getJSONArray("gradeConfigs");
                    JSONObject jsonObject;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        item = new PaymentItem();
                        // Each field is copied from the key on its line, for example minGrade into
                        // price and maxGrade into id. A missing key leaves 0 or an empty string.
                        item.price = readInt("minGrade", jsonObject);
                        item.id = readInt("maxGrade", jsonObject);
                        item.name = readString("gradeTip", jsonObject);
                        if (!TextUtils.isEmpty(item.name)) {
                            // Line breaks in the tip become spaces so the name is one line. The
                            // isEmpty guard skips the empty string that readString returns for an
                            // absent tip.
                            item.name = item.name.replace('\n', ' ');
                        }
                        item.count = readInt("rate", jsonObject);
                        // Only the last entry is marked selected. With three grades, index 2
                        // equals length 3 minus 1, so entries 0 and 1 keep their default.
                        if (i == jsonArray.length() - 1) {
                            item.selected = true;
                        }
                        items.add(item);
                    }
                }

                if (responseJson.has("medalConfigs")) {
                    JSONArray jsonArray = responseJson.getJSONArray("medalConfigs");
                    JSONObject jsonObject;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        PayOrder order = new PayOrder();
                        order.orderId = readInt("minAmount", jsonObject);
                        order.status = readInt("maxAmount", jsonObject);
                        order.title = readString("medalTitle", jsonObject);
                        order.amount = readInt("medalLevel", jsonObject);
                        order.desc = readString("medalIcon", jsonObject);
                        // As with grades, only the final medal entry gets enabled set.
                        if (i == jsonArray.length() - 1) {
                            order.enabled = true;
                        }
                        orders.add(order);
                    }
                }

                PaymentGroup group;
                PaymentOption option;
                if (responseJson.has("packageConfigs")) {
                    JSONArray jsonArray = responseJson.getJSONArray("packageConfigs");
                    JSONObject jsonObject;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        group = new PaymentGroup();
                        group.type = readInt("minAmount", jsonObject);
                        group.groupId = readInt("maxAmount", jsonObject);
                        group.sort = readInt("packageId", jsonObject);
                        group.groupName = readString("packageNotice", jsonObject);
                        group.size = readInt("packageWorth", jsonObject);
                        // Only the last package is marked expanded.
                        if (i == jsonArray.length() - 1) {
                            group.expanded = true;
                        }
                        // A package without packageGiftList is still added, with no options
                        // appended. group.items must already exist when PaymentGroup is
                        // constructed, because options are appended to it directly.
                        if (jsonObject.has("packageGiftList")) {
                            JSONArray opJson = jsonObject.getJSONArray("packageGiftList");
                            JSONObject op;
                            for (int j = 0; j < opJson.length(); j++) {
                                op = opJson.getJSONObject(j);
                                option = new PaymentOption();
                                // Gift keys map across by name, for example giftIcon into label,
                                // giftNotice into icon and giftUnit into url.
                                option.optionId = readInt("giftId", op);
                                option.value = readInt("giftCount", op);
                                option.label = readString("giftIcon", op);
                                option.code = readString("giftName", op);
                                option.icon = readString("giftNotice", op);
                                option.level = readInt("giftType", op);
                                option.url = readString("giftUnit", op);
                                group.items.add(option);
                            }
                        }
                        groups.add(group);
                    }
                }

                PayType pay;
                if (responseJson.has("paymentConfigs")) {
                    JSONArray jsonArray = responseJson.getJSONArray("paymentConfigs");
                    JSONObject jsonObject;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        pay = new PayType();
                        pay.id = readInt("paymentMode", jsonObject);
                        pay.name = readString("paymentName", jsonObject);
                        pay.price = readInt("paymentRate", jsonObject);
                        pay.description = readString("paymentTip", jsonObject);
                        pay.status = readInt("sortIndex", jsonObject);
                        pay.count = readInt("upLimit", jsonObject);
                        // 仅保留支持的支付方式
                        switch (pay.id) {
                            // Modes 2 and 8 also set rank to a drawable resource, and 4 and 29 are
                            // kept with rank untouched. Any other paymentMode is dropped, so
                            // config lists at most these four modes.
                            case 2: // 支付宝
                                pay.rank = R.drawable.kk_pay_alipay;
                                pays.add(pay);
                                break;
                            case 4:
                                pays.add(pay);
                                break;
                            case 8: // 沃支付
                                pay.rank = R.drawable.kk_pay_china_unicom_selector;
                                pays.add(pay);
                                break;
                            case 29:
                                pays.add(pay);
                                break;
                        }
                    }
                }
            }

            // All arrays are read before this point, so an exception in any section leaves config
            // as it was and discards every list. The lists pair up as follows: items go to
            // addPayMethods, orders to addPayGroups, groups to addPayProducts and pays to
            // addPayOptions.
            config = new PaymentData();
            config.addSourceItems(activities);
            config.addPayMethods(items);
            config.addPayGroups(orders);
            config.addPayProducts(groups);
            config.addPayOptions(pays);

        } catch (Exception e) {
            e.printStackTrace();
            status = -1;
        }
        return status;
    }

    /**
     * Returns 0 for a null object, an absent key or a value getInt cannot convert, with the
     * JSONException logged. As a result, callers cannot tell a real 0 from a missing field.
     */
    protected int readInt(final String field, JSONObject json) {
        int retval = 0;
        if (json == null) return retval;
        try {
            if (json.has(field)) {
                retval = json.getInt(field);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return retval;
    }

    /**
     * Follows the same rules as readInt but yields an empty string. It catches any Exception, not
     * only JSONException.
     */
    protected String readString(final String field, JSONObject json) {
        String retval = "";
        if (json == null) return retval;
        try {
            if (json.has(field)) {
                retval = json.getString(field);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retval;
    }
}
