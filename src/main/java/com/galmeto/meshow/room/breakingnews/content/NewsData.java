/*
 * Holds a simple news item's title, link and room fields and turns them into click info; its
 * nested parser maps a JSON object onto a BreakingNewsContent rather than a NewsData.
 */
package com.galmeto.meshow.room.breakingnews.content;

import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.meshow.room.breakingnews.BreakingNewsItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsData extends BreakingNewsItem {
    public String title;
    public String url;
    public long studioId;
    public int roomSource;
    public int screenType;

    protected NewsData() {
        super(0);
    }

    /**
     * Copies the room fields into a fresh UserInfo and pairs it with title and url.
     */
    @Override
    public BreakingNewsItem.ClickListener.ItemInfo getInfo() {
        UserInfo info = new UserInfo();
        info.setRoomSource(roomSource);
        info.setStudioId(studioId);
        info.setScreenType(screenType);
        return new BreakingNewsItem.ClickListener.ItemInfo(info, title, url);
    }

    public static class NewsJsonParser {
        JSONObject json;

        public NewsJsonParser(JSONObject json) {
            this.json = json;
        }

        /**
         * Missing keys give "" or 0 from the opt getters; "background" fills order, "showTime"
         * fills duration and "iconUrl" fills imageUrl.
         */
        public BreakingNewsContent toBreakingNewsContent() {
            BreakingNewsContent news = new BreakingNewsContent();

            news.title = json.optString("title");
            news.roomSource = json.optInt("roomSource");
            news.order = json.optInt("background");
            news.content = json.optString("content");
            news.studioId = json.optLong("studioId");
            news.screenType = json.optInt("screenType");
            news.url = json.optString("url");
            news.duration = json.optInt("showTime");
            news.imageUrl = json.optString("iconUrl");


            // The list is assigned only after every entry is read, so one non-numeric entry makes
            // getLong throw and leaves userIds null.
            JSONArray array = json.optJSONArray("userIds");
            if (array != null) {
                try {
                    ArrayList mlist = new ArrayList();
                    for (int i = 0; i < array.length(); i++) {
                        mlist.add(array.getLong(i));
                    }
                    news.userIds = mlist;

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Only key "a" of backgroundPic is read, into text.
            JSONObject bgobject = json.optJSONObject("backgroundPic");
            if (bgobject != null) {
                news.text = bgobject.optString("a");

            }

            return news;

        }
    }
}
