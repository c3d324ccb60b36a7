/*
 * Decodes one gift-sending message into a sender UserInfo, a receiver UserInfo, and the gift's id,
 * count, price, combo and room fields. It then looks up the gift's category and thumbnail in the
 * GiftManager singleton. Sender keys carry an "s" prefix and receiver keys a "d" prefix. parse
 * must run before the getters, which return plain fields, except getDisplayText, which computes
 * its text on first use. releaseJson drops the wrapped object once parsing is done.
 */
package com.galmeto.kkcommon.json;

import android.text.TextUtils;

import com.galmeto.kkcommon.parser.BLevelInfo;
import com.galmeto.kkcommon.parser.JsonParser;
import com.galmeto.kkcommon.room.gift.GiftManager;
import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GiftMessageParser extends BaseJsonParser{
	public String hitId;
	public int hitTimes;
	public int inVideo;
	private UserInfo sender; // 送礼用户
	private UserInfo receiver; // 收礼用户
	private int giftId; // 所送礼物的id
	private int giftCount; //礼物数量
    private long sendPrice;
	private String unit; // 礼物单位
	private int roomId; // 送礼室Id
	public long artistId;
	private String giftName;
	private int luxury;
	private String giftPicture;
	private String displayText;
	private int giftUnitPrice;
	public int moneyType;
	public int code;
	private int giftAppId;

	private final static String TAG = "bb";
	
	public GiftMessageParser(JSONObject jsonObject) {
		super(jsonObject);
	}
	
	public int getRoomId() {
		return roomId;
	}

	public String getGiftName() {
		return giftName;
	}

	public void parse() {
		int sUserId = getInt("sUserId");
		String sNickname = getString("sNickname");
		int sIsMys = getInt("sIsMys");
		// Only a value of 1 sets Mys; a missing key gives -1 and so false.
		boolean isSMys = sIsMys == 1;
		int sGender = getInt("sGender");
		String sPortrait = getString("sPortrait");
		int sRichLevel = getInt("sRichLevel");
        String sPropList = getString("sPropList");
		int sIsRoomAdmin = getInt("sIsRoomAdmin");
		sender = new UserInfo();
		sender.setUserId(sUserId);
		sender.setNickName(sNickname);
		sender.setMys(isSMys);
		sender.setGender(sGender);
		sender.setRoomAdmin(sIsRoomAdmin);

		String bLevelStr = getString("sBLevel");
		// sBLevel is a nested JSON string handed to BLevelInfo. When it is empty or missing, the
		// sender's bLevel is left unset.
		if (!TextUtils.isEmpty(bLevelStr)) {
			BLevelInfo bLevelInfo = new BLevelInfo();
			bLevelInfo.parse(bLevelStr);
			sender.setBLevel(bLevelInfo.getBLevel());
		}
		// A bad medal list is logged and skipped without stopping the rest of parse.
		try {
			if (json.has("sUserMedalList")) {
				sender.setUserMedals(JsonParser.parseMedalList(json.getString("sUserMedalList")));
			}
		}catch (JSONException e){
			e.printStackTrace();
		}

		// Only null is checked, so an empty sPortrait still becomes a URL. The value goes between
		// the image host prefix and the "!60" suffix, so "/a.jpg" ends in "/a.jpg!60".
		if (sPortrait != null) {
			sPortrait = "http://img.example/files" + sPortrait + "!60";
			sender.setPortraitUrl(sPortrait);
		}
		sender.setRichLevel(sRichLevel);

        // A non-empty array string becomes prop flags through AppUtils.findCode; a missing or
        // empty one only logs a warning.
        if (!TextUtils.isEmpty(sPropList)) {
			try {
				sender.setPropFlags(AppUtils.findCode(new JSONArray(sPropList)));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			Logger.warn(TAG, "no propList value");
		}

		int dUserId = getInt("dUserId");
		String dNickname = getString("dNickname");
		boolean isRMys = getInt("dIsMys") == 1 ? true : false;
        String dPropList = getString("dPropList");
		receiver = new UserInfo();
		receiver.setUserId(dUserId);
		receiver.setNickName(dNickname);
		receiver.setMys(isRMys);
		if (!TextUtils.isEmpty(dPropList)) {
			try {
				receiver.setPropFlags(AppUtils.findCode(new JSONArray(dPropList)));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			Logger.warn(TAG, "no propList value");
		}

		String dPotrait = getString("dPortrait");
		// The receiver's portrait is skipped when it is empty as well as when it is null, and it
		// gets the "!128" suffix.
		if (!TextUtils.isEmpty(dPotrait))
			receiver.setLargePortraitUrl("http://img.example/files" + dPotrait + "!128");
		// Missing numeric keys leave -1 here, and that -1 giftId is what the GiftManager lookups
		// below receive.
		giftId = getInt("giftId");
		giftCount = getInt("giftCount");
        sendPrice = getInt("sendPrice");
		unit = getString("unit");
		roomId = getInt("roomId");
		artistId = getLong("artistId");
		giftName = getString("giftName");
		luxury = getInt("luxury");
		giftAppId = getInt("giftAppId");
        hitId = getString("hitId");
        hitTimes = getInt("hitTimes");
		// The key is the all-lowercase "invideo", and isInVideo treats only 1 as true.
		inVideo = getInt("invideo");
		giftUnitPrice = GiftManager.getInstance().getCategoryIdByGiftId(giftId);
		giftPicture = GiftManager.getInstance().getGiftThumbUrl(giftId);
		moneyType = getInt("moneyType");
		// code is assigned only when the key exists, so it stays 0 rather than the -1 that other
		// missing ints get.
		if (json.has("code")) {
			code = getInt("code");
		}
	}

	public String getDisplayText() {
		// The result is cached once it is non-null, and a null from GiftManager is requested again
		// on the next call. The count passed is hitTimes times giftCount: 3 hits of 10 gives 30,
		// and if both keys were missing, -1 * -1 gives 1.
		if (displayText == null) {
			displayText = GiftManager.getInstance().getGiftIconForCount(
					giftId,
                    luxury,
					hitTimes*giftCount);
		}
		return displayText;
	}

	public String getGiftPicture() {
		return giftPicture;
	}

	public UserInfo getSender() {
		return sender;
	}

	public UserInfo getReceiver() {
		return receiver;
	}


	public String getUnit() {
		return unit;
	}

	public int getGiftId() {
		return giftId;
	}

    public long getSendPrice() {
        return sendPrice;
    }

	public int getGiftCount() {
		return giftCount;
	}

	public int getLuxury() {
		return luxury;
	}

	public boolean isInVideo(){
		return inVideo==1;
	}
	
	public void releaseJson(){
		// After this, getMsgTag returns -1 and the helpers return defaults. parse must not run
		// again, because it calls json.has directly.
		json = null;
	}

}
