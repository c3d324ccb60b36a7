/*
 * Turns a game list response into GameInfo objects appended to games. After a zero TagCode it
 * reads pathPrefix and the gameList text, parses that text as an array and maps each element's
 * present keys onto setters, prefixing the icon path.
 */
package com.galmeto.meshow.room.sns.httpparser;

import android.text.TextUtils;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.struct.GameInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GameListParser extends BaseResponse {
	/**
	 * Used by the log call at the top of parse, which runs before the local long tag shadows this
	 * field.
	 */
	private static final String tag = "j";
	public List<GameInfo> games;
	/**
	 * After parse, refers to the last game built.
	 */
	private GameInfo currentGame;

	public GameListParser() {
		games = new ArrayList<GameInfo>();
		currentGame = null;
	}

	@Override
	public long parse(String jsonMessage) {
		Logger.log(tag, "jsonStr->" + jsonMessage);

		long tag = -1;
		try {
			json = new JSONObject(jsonMessage);
			String tmpStr;
			String prefix = "";
			if (json.has("TagCode")) {
				tmpStr = json.getString("TagCode");
				tag = tmpStr != null ? Long.parseLong(tmpStr) : -1;
				if (tag != 0) {
					return tag;
				}

				if (json.has("pathPrefix")) {
					prefix = json.getString("pathPrefix");
				}

				// gameList is required; if it is absent, getString throws and the result is -1.
				tmpStr = json.getString("gameList");
				if (!TextUtils.isEmpty(tmpStr)) {
					JSONArray array = new JSONArray(tmpStr);
					int len = array.length();

					for (int i = 0; i < len; i++) {
						currentGame = new GameInfo();
						JSONObject tmp = (JSONObject) array.get(i);
						// Only a bad recommendType is tolerated per game; any other failing getInt
						// or getString aborts the parse with -1 and keeps the games added earlier.
						if (tmp.has("recommendType"))
							try {
								currentGame.setRecommendType(tmp.getInt("recommendType"));
							} catch (Exception e) {
								e.printStackTrace();
							}
						if (tmp.has("roomSource"))
							currentGame.setRoomSource(tmp.getInt("roomSource"));
						if (tmp.has("type"))
							currentGame.setType(tmp.getInt("type"));
						if (tmp.has("onlineCount"))
							currentGame.setOnlineCount(tmp.getInt("onlineCount"));
						if (tmp.has("supportVersion"))
							currentGame.setSupportVersion(tmp.getInt("supportVersion"));
						if (tmp.has("downloadUrl"))
							currentGame.setDownloadUrl(tmp.getString("downloadUrl"));
						if (tmp.has("name"))
							currentGame.setName(tmp.getString("name"));
						if (tmp.has("icon"))
							currentGame.setIcon(prefix + tmp.getString("icon"));
						if (tmp.has("packageName"))
							currentGame.setPackageName(tmp.getString("packageName"));
						if (tmp.has("startName"))
							currentGame.setStartName(tmp.getString("startName"));
						if (tmp.has("description"))
							currentGame.setDescription(tmp.getString("description"));
						games.add(currentGame);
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
