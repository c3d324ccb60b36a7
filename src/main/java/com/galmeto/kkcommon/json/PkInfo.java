package com.galmeto.kkcommon.json;

import android.text.TextUtils;

import com.galmeto.kkcommon.struct.PkDetail;
import com.galmeto.kkcommon.struct.PkFanInfo;
import com.galmeto.kkcommon.struct.PkTeamInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PkInfo extends BaseJsonParser {
	
	private final String TAG = PkInfo.class.getSimpleName();
	
	public PkDetail pkInfo;

	public PkInfo(JSONObject jsonObject) {
		super(jsonObject);
		// Created up front so parsePkInfo can write into it and callers still get an object when
		// "pkInfo" is absent or malformed.
		pkInfo = new PkDetail();
	}
	
	/**
	 * Every read uses an opt getter, so a missing or mistyped key yields 0 or an empty string
	 * rather than an exception.
	 */
	protected void parsePkInfo(final JSONObject infoJson) {
		if(infoJson == null) { return; }
		pkInfo.pkId = infoJson.optInt("pkId");
        // pkVersion 2 and 3 become modes 1 and 2, anything else is mode 0
        int pkVersion = infoJson.optInt("pkVersion");
        if (pkVersion == 2) {
            pkInfo.pkMode = 1;
        } else if (pkVersion == 3) {
            pkInfo.pkMode = 2;
        } else {
            pkInfo.pkMode = 0;
        }
        pkInfo.currentStage = infoJson.optInt("currentStage");
        pkInfo.robbTotal = infoJson.optLong("robbTotal");
        pkInfo.leftTime = infoJson.optLong("leftTime");
        pkInfo.pkDuration = infoJson.optLong("pkDuration");
        pkInfo.keepDuration = infoJson.optLong("keepDuration");
        pkInfo.keepLeftTime = infoJson.optLong("keepLeftTime");
        pkInfo.pkLeftTime = infoJson.optLong("pkLeftTime");
        pkInfo.pathPrefix = infoJson.optString("pathPrefix");
        pkInfo.happyPkType = infoJson.optInt("happyPkType");

        // Each participant block is a JSON string parsed in its own try, so one malformed block
        // leaves only that field unset while the remaining blocks still decode.
        String leftTeamInfo = infoJson.optString("leftTeamInfo");
        if (!TextUtils.isEmpty(leftTeamInfo)) {
            try {
                JSONObject tmp = new JSONObject(leftTeamInfo);
                if (tmp != null) {
                    pkInfo.leftTeamInfo = parseTeamInfo(tmp);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String rightTeamInfo = infoJson.optString("rightTeamInfo");
        if (!TextUtils.isEmpty(rightTeamInfo)) {
            try {
                JSONObject tmp = new JSONObject(rightTeamInfo);
                if (tmp != null) {
                    pkInfo.rightTeamInfo = parseTeamInfo(tmp);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String compereInfo = infoJson.optString("compereInfo");
        if (!TextUtils.isEmpty(compereInfo)) {
            try {
                JSONObject tmp = new JSONObject(compereInfo);
                if (tmp != null) {
                    pkInfo.compereInfo = parseTeamInfo(tmp);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String landlordInfo = infoJson.optString("landlordInfo");
        if (!TextUtils.isEmpty(landlordInfo)) {
            try {
                JSONObject tmp = new JSONObject(landlordInfo);
                if (tmp != null) {
                    pkInfo.landlordInfo = parseTeamInfo(tmp);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String peasantTopInfo = infoJson.optString("peasantTopInfo");
        if (!TextUtils.isEmpty(peasantTopInfo)) {
            try {
                JSONObject tmp = new JSONObject(peasantTopInfo);
                if (tmp != null) {
                    pkInfo.peasantTopInfo = parseTeamInfo(tmp);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String peasantBottomInfo = infoJson.optString("peasantBottomInfo");
        if (!TextUtils.isEmpty(peasantBottomInfo)) {
            try {
                JSONObject tmp = new JSONObject(peasantBottomInfo);
                if (tmp != null) {
                    pkInfo.peasantBottomInfo = parseTeamInfo(tmp);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
		}
	}

	@Override
	public void parse() {
		// A null result means there is nothing to parse and pkInfo keeps its defaults; a string
		// that is not a JSON object throws before parsePkInfo runs.
		String json = getString("pkInfo");
		if (json == null)
			return;

		try {
			parsePkInfo(new JSONObject(json));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

    /**
     * Copies the participant's identity, gift, score, level, gender, rank and streak fields, then
     * decodes the fansList string. If that string is malformed, the catch leaves fansList at its
     * default and the fields already copied are kept. A null argument returns a PkTeamInfo with
     * nothing set.
     */
    private PkTeamInfo parseTeamInfo(JSONObject teamJSON) {
        PkTeamInfo team = new PkTeamInfo();
        if (teamJSON != null) {
            team.userId = teamJSON.optLong("userId");
            team.nickname = teamJSON.optString("nickname");
            team.portrait = teamJSON.optString("portrait");
            team.giftId = teamJSON.optLong("giftId");
            team.pkTotal = teamJSON.optLong("pkTotal");
            team.actorLevel = teamJSON.optInt("actorLevel");
            team.gender = teamJSON.optInt("gender");
            team.gameDan = teamJSON.optInt("gameDan");
            team.winningStreakAmount = teamJSON.optInt("winningStreakAmount");
            String fansListStr = teamJSON.optString("fansList");
            if (!TextUtils.isEmpty(fansListStr)) {
                try {
                    team.fansList = parseFansList(new JSONArray(fansListStr));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return team;
    }

    /**
     * Always returns a new list, empty for a null or empty array. Each element has its own try, so
     * with three entries where index 1 is not an object, index 1 is printed and skipped while 0
     * and 2 are still added.
     */
    private ArrayList<PkFanInfo> parseFansList(JSONArray fansJson) {
        ArrayList<PkFanInfo> fansList = new ArrayList<>();
        if (fansJson != null && fansJson.length() > 0) {
            for (int i = 0; i < fansJson.length(); i++) {
                try {
                    JSONObject fansJSON = fansJson.getJSONObject(i);
                    if (fansJSON != null) {
                        PkFanInfo fan = new PkFanInfo();
                        fan.userId = fansJSON.optLong("userId");
                        fan.nickname = fansJSON.optString("nickname");
                        fan.portrait = fansJSON.optString("portrait");
                        fan.richLevel = fansJSON.optInt("richLevel");
                        fan.contribution = fansJSON.optLong("contribution");
                        fan.gender = fansJSON.optInt("gender");
                        fansList.add(fan);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return fansList;
    }

	@Override
	public void release() {
		
	}

}
