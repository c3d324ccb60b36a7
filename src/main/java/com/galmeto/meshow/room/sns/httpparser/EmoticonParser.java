/*
 * Turns a JSON response into a list of EmoticonGroup records. parse first checks TagCode. A
 * missing key or a non-zero code stops there. Only a zero code leads to reading emoticonList,
 * whose text is parsed as an array of group objects; each object becomes one entry appended to
 * emoticons. The list is never cleared, so repeated parse calls on one instance accumulate groups.
 */
package com.galmeto.meshow.room.sns.httpparser;

import android.text.TextUtils;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.struct.EmoticonGroup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EmoticonParser extends BaseResponse {

    private final String tag = EmoticonParser.class.getSimpleName();

    public ArrayList<EmoticonGroup> emoticons;

    public EmoticonParser() {
        emoticons = new ArrayList<EmoticonGroup>();
    }


    public List<EmoticonGroup> getEmoticons() {
        return emoticons;
    }


    @Override
    public long parse(String jsonMessage) {
        JSONObject jsonObject;
        String tmpStr = "";
        // This local shadows the tag field, so the log calls below use this.tag to reach the
        // field, while this local carries the result code.
        long tag = -1;
        try {
            json = new JSONObject(jsonMessage);
            if (json.has("TagCode")) {
                tmpStr = json.getString("TagCode");
                tag = tmpStr != null ? Long.parseLong(tmpStr) : -1;
                if (tag != 0) {
                    return tag;
                }
                String flutterString = getRootString("emoticonList");
                if (TextUtils.isEmpty(flutterString)) {
                    Logger.d(this.tag, "flutter List null");
                } else {

                    try {
                        JSONArray list = new JSONArray(flutterString);
                        for (int i = 0; i < list.length(); i++) {
                            // A non-object element throws here; the inner catch stops the loop,
                            // keeps the groups added so far and leaves the result at 0.
                            jsonObject = (JSONObject) list.get(i);
                            EmoticonGroup flutter = new EmoticonGroup();
                            // optString gives empty text and optLong gives 0 for missing fields,
                            // so absent values never throw.
                            flutter.name = jsonObject.optString("desc");
                            flutter.tagsText = jsonObject.optString("keyword");
                            flutter.startTime = jsonObject.optLong("startTime");
                            flutter.endTime = jsonObject.optLong("endTime");
                            // emoticonURL holds an array in string form; when it is empty, items
                            // stays unset for this group.
                            tmpStr = jsonObject.optString("emoticonURL");
                            if (!TextUtils.isEmpty(tmpStr)) {
                                flutter.items = new ArrayList<String>();
                                JSONArray itemList = new JSONArray(tmpStr);
                                for (int j = 0; j < itemList.length(); j++) {
                                    flutter.items.add(itemList.getString(j));
                                }
                            }
                            emoticons.add(flutter);
                        }
                    } catch (Exception e) {
                        Logger.d(this.tag, "get flutter failed");
                        e.printStackTrace();
                    }

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            tag = -1;
        }

        return tag;
    }

}
