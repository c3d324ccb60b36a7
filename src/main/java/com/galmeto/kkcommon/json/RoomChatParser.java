/*
 * Parses one room chat JSON object into a sender, an optional receiver, the message content and
 * supporting data. parse reads flat keys prefixed "s" for the sender and "d" for the receiver. It
 * builds a UserInfo for each side that has an id and a nickname, and collects the "replaceList"
 * pairs into a map. The getters expose these results once parse has run; before that they return
 * null or 0.
 */
package com.galmeto.kkcommon.json;

import android.text.TextUtils;

import com.galmeto.kkcommon.parser.BLevelInfo;
import com.galmeto.kkcommon.parser.JsonParser;
import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.kkcommon.struct.UserMedal;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RoomChatParser extends BaseJsonParser {
    private final String TAG = "MessageParser";

    public RoomChatParser(JSONObject json) {
        super(json);
    }

    private UserInfo senderInfo;
    private UserInfo receiverInfo;
    private String content;
    private HashMap<String, Long> replaceMap;
    private int chatType;
    private int contentType;
    private boolean fansListRank;
    private int svipEmotion;
    private int messageId;
    final String sUserMedalKey = "sUserMedal";
    final String sUserMedalListKey = "sUserMedalList";

    public void parse() {
        contentType = getInt("contentType");
        content = getString("content");
        Logger.debug(TAG, "sendTxt content = " + content);
        chatType = getInt("chatType");
        // fansListRank and sIsMys are flags where only the value 1 counts as true.
        fansListRank = getInt("fansListRank") == 1 ? true : false;
        String tops = getString("tops");
        int sUserId = getInt("sUserId");
        int sIdentity = getInt("sIdentity");
        String sNickname = getString("sNickname");
        String sPortrait = getString("sPortrait");
        int sRichLevel = getInt("sRichLevel");
        int sActorLevel = getInt("sActorLevel");
        String sPropList = getString("sPropList");
        svipEmotion = getInt("svipEmotion");
        int sIsRoomAdmin = getInt("sIsRoomAdmin");
        // The message id is read only when svipEmotion is 1; otherwise messageId keeps its
        // previous value, which is 0 on a fresh parser.
        if (svipEmotion == 1) {
            messageId = getInt("id");
        }

        boolean sIsMys = getInt("sIsMys") == 1 ? true : false;
        // The sender is built only when sUserId is not -1 and sNickname is non-null; otherwise no
        // sender is built here.
        if (sUserId != -1 && sNickname != null) {
            senderInfo = new UserInfo();

            senderInfo.setUserId(sUserId);
            senderInfo.setNickName(sNickname);
            senderInfo.setMys(sIsMys);
            senderInfo.identity = sIdentity;
            senderInfo.roomAdmin = sIsRoomAdmin;
            // Medals are skipped for a sender with sIsMys set. The list from sUserMedal comes
            // first and the entries from sUserMedalList are appended to it, or used alone when the
            // first list is null.
            if(!sIsMys){
                ArrayList<UserMedal> sMedal = JsonParser.parseMedalList(getString(sUserMedalKey));
                String medal = getString(sUserMedalListKey);
                if(sMedal == null){
                    sMedal = JsonParser.parseMedalList(medal);
                }else {
                    sMedal.addAll(JsonParser.parseMedalList(medal));
                }
                if(sMedal != null){
                    senderInfo.setMedalList(sMedal);
                }
            }
            String sBLevel = getString("sBLevel");
            if (!TextUtils.isEmpty(sBLevel)) {
                BLevelInfo blevelInfo = new BLevelInfo();
                blevelInfo.parse(sBLevel);
                senderInfo.setBLevel(blevelInfo.getBLevel());
            }
            // The portrait path is wrapped with a fixed avatar base address and the "!60" suffix.
            if (sPortrait != null)
                senderInfo.setPortraitUrl("http://static.example/avatar" + sPortrait
                        + "!60");
            senderInfo.setRichLevel(sRichLevel);
            senderInfo.actorLevel = sActorLevel;
            // The special code comes from AppUtils.findCode over the prop list array; a malformed
            // array is logged and leaves the code unset.
            if (!TextUtils.isEmpty(sPropList)) {
                try {
                    senderInfo.setSpecialCode(AppUtils.findCode(new JSONArray(sPropList)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Logger.warn(TAG, "no propList value");
            }

            // tops is a JSON array of integers copied into senderInfo.tops, so [3, 7] becomes a
            // list of 3 and 7; a non-integer entry leaves tops unset.
            if (!TextUtils.isEmpty(tops)) {
                try {
                    JSONArray topsArray = new JSONArray(tops);
                    ArrayList<Integer> topList = new ArrayList<Integer>();
                    for (int i = 0; i < topsArray.length(); i++) {
                        topList.add(topsArray.getInt(i));
                    }
                    senderInfo.tops = topList;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Logger.warn(TAG, "no isNewTop value");
            }


        }

        int dUserId = getInt("dUserId");
        String dNickname = getString("dNickname");
        boolean dIsMys = getInt("dIsMys") == 1 ? true : false;
        String dPropList = getString("dPropList");
        // The receiver follows the same id and nickname rule as the sender but carries only the
        // user id, nickname, dIsMys flag and special code.
        if (dUserId != -1 && dNickname != null) {
            receiverInfo = new UserInfo();
            receiverInfo.setUserId(dUserId);
            receiverInfo.setNickName(dNickname);
            receiverInfo.setMys(dIsMys);
            if (!TextUtils.isEmpty(dPropList)) {
                try {
                    receiverInfo.setSpecialCode(AppUtils.findCode(new JSONArray(dPropList)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                Logger.warn(TAG, "no propList value");
            }
        }

        // Each replaceList element is a two-item array read as [id, key] and stored as key to id,
        // so [[1001, "{a}"]] gives {"{a}": 1001}. A repeated key keeps the last id, and an
        // exception keeps the pairs read before it.
        String replaceList = getString("replaceList");
        if (!TextUtils.isEmpty(replaceList)) {
            replaceMap = new HashMap<String, Long>();
            try {
                JSONArray replaces = new JSONArray(replaceList);
                for (int i = 0; i < replaces.length(); i++) {
                    JSONArray replace = (JSONArray) replaces.get(i);
                    replaceMap.put(replace.getString(1), replace.getLong(0));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    public HashMap<String, Long> getReplaceMap() {
        return replaceMap;
    }

    public int getChatType() {
        return chatType;
    }

    public UserInfo getSender() {
        return senderInfo;
    }

    public UserInfo getReceiver() {
        return receiverInfo;
    }

    public void setContent(String value) {
        content = value;
    }

    public String getContent() {
        return content;
    }

    public boolean isSvipEmotion() {
        return svipEmotion == 1 ? true : false;
    }

    /**
     * getType and getChatType both return chatType; isVip mirrors isSvipEmotion, and getVipLevel
     * returns the raw svipEmotion value.
     */
    public int getType() {
        return chatType;
    }

    public boolean isVip() {
        return isSvipEmotion();
    }

    public int getVipLevel() {
        return svipEmotion;
    }

    public int getMessageId() {
        return messageId;
    }

    private boolean mysPending = false;

}
