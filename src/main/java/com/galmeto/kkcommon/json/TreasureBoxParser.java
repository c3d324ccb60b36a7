/*
 * Reads a room treasure box node into a RoomDetail with its type, name, award flag, total value
 * and award list. parse fills the RoomDetail and getTreasureBox returns it. The award entries are
 * built by parseAwards from the "awardInfos" string.
 */
package com.galmeto.kkcommon.json;

import android.text.TextUtils;
import android.util.Log;

import com.galmeto.kkcommon.struct.ConnectionInfo;
import com.galmeto.kkcommon.struct.RoomDetail;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 房间宝箱状态节点解析
 *
 *
 */
public class TreasureBoxParser extends BaseJsonParser {

	public final String TAG = TreasureBoxParser.class.getSimpleName();

	public TreasureBoxParser(JSONObject json) {
		super(json);
	}

	private RoomDetail treasureBox;

	public RoomDetail getTreasureBox()
	{
		return treasureBox;
	}

	public void parse()
	{
		Log.i(TAG, "node jsonStr->" + json.toString());
		try {
			treasureBox = new RoomDetail();
			treasureBox.setBoxType(json.optInt("boxType"));
			treasureBox.setBoxName(json.optString("boxName"));
			treasureBox.setHasAward(json.optInt("isHasAward"));
			treasureBox.setTotalValue(json.optLong("totalValue"));

			// A missing or empty awardInfos gives an empty list, so after a normal parse the award
			// list is never null.
			String awardInfos = json.optString("awardInfos");
			if (awardInfos != null && !TextUtils.isEmpty(awardInfos)) {
				treasureBox.setAwardList(parseAwards(awardInfos));
			} else {
				treasureBox.setAwardList(new ArrayList<ConnectionInfo>());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Maps each array element to a ConnectionInfo, with missing fields falling back to 0 or an
	 * empty string. A JSONException stops the loop and returns the awards built so far.
	 */
	private List<ConnectionInfo> parseAwards(String json) {
		List<ConnectionInfo> awardList = new ArrayList<ConnectionInfo>();
		try {
			JSONArray jsonArray = new JSONArray(json);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject o = (JSONObject) jsonArray.get(i);
				ConnectionInfo award = new ConnectionInfo();
				award.setAwardType(o.optInt("awardType"));
				award.setName(o.optString("name"));
				award.setAwardId(o.optInt("awardId"));
				award.setAmount(o.optInt("amount"));
				award.setValue(o.optInt("value"));
				award.setIconUrl(o.optString("iconUrl"));
				award.setUnit(o.optString("unit"));
				awardList.add(award);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return awardList;
	}


}
