/*
 * Parses a hot-words response into a list of beans through Gson and a second list holding only
 * each bean's hotWord string. The "hotWords" array is read only when TagCode is 0. Its JSON text
 * is handed whole to Gson, and the hotWord of each resulting bean is then appended to hotWordList.
 * release() drops the JSON object and empties and nulls the bean list, but leaves hotWordList as
 * it is.
 */
package com.galmeto.meshow.room.sns.httpparser;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galmeto.kkcommon.parser.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotWordsParser extends BaseResponse{

    public List<SearchHotWordBean> hotWordBeans;
    private final String tag="hotWords";
    /**
     * Created once in the constructor and only appended to here, so repeated parse calls on one
     * instance accumulate words.
     */
    private List<String> hotWordList;

    public HotWordsParser(){
        hotWordBeans = new ArrayList<SearchHotWordBean>();
        hotWordList = new ArrayList<String>();
    }

    @Override
    public long parse(String str){
        long ret = -1;
        try {
            jsonObject = new JSONObject(str);
            if (jsonObject.has("TagCode")) {
                String tagcode = jsonObject.getString("TagCode");
                ret = (tagcode != null) ? Long.parseLong(tagcode) : -1;
                if (ret == 0) {
                    JSONArray array = jsonObject.optJSONArray(tag);
                    if(array != null) {
                        Gson gson = new Gson();
                        // Gson replaces the list made in the constructor. The loop below indexes
                        // it by array.length(), relying on one bean per array element.
                        hotWordBeans = gson.fromJson(array.toString(),new TypeToken<List<SearchHotWordBean>>(){}.getType());
                        for (int i = 0 ; i < array.length() ; i++){
                            hotWordList.add(hotWordBeans.get(i).hotWord);
                        }
                        ret = 0;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public void release() {
        jsonObject = null;
        if(hotWordBeans != null){
            hotWordBeans.clear();
        }
        hotWordBeans = null;

    }
}
