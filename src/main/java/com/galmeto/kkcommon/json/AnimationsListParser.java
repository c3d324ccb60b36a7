/*
 * Turns a JSON response string into a list of downloadable animation entries. parse builds the
 * root object and takes the string under "stickerList". It hands that string to
 * parseAnimationList, which maps each array element to an AnimationsListDownloadInfo. The
 * resulting entries are appended to the animations list that getAnimations exposes.
 */
package com.galmeto.kkcommon.json;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.struct.AnimationsListDownloadInfo;
import com.galmeto.kkcommon.util.Logger;
import com.ta.utdid2.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnimationsListParser extends BaseResponse {
    private String stickerListKey = "stickerList";
    private String stickerIdKey = "stickerId";
    private String stickerNameKey = "stickerName";
    private String previewUrlKey = "previewUrl";
    private String stickerUrlKey = "stickerUrl";
    private String platformKey = "platform";
    private String dtimeKey = "dtime";

    /**
     * Created once in the constructor and only ever appended to, so calling parse twice on one
     * instance accumulates the entries from both responses.
     */
    private List<AnimationsListDownloadInfo> animations;

    public AnimationsListParser() {
        animations = new ArrayList<>();
    }


    /**
     * Returns -1 for an empty string or malformed root JSON and 0 otherwise, including when
     * "stickerList" is absent and nothing is added.
     */
    @Override
    public long parse(String jsonStr) {
        Logger.verbose("GetAnimationsListParser", "jsonStr:" + jsonStr);
        if (StringUtils.isEmpty(jsonStr))
            return -1;
        else {
            try {
                jsonObject = new JSONObject(jsonStr);
                String stickerStr = getRootString(stickerListKey);

                if (stickerStr != null) {
                    List<AnimationsListDownloadInfo> stickerList = parseAnimationList(stickerStr);
                    if (stickerList != null) {
                        animations.addAll(stickerList);
                    }
                }
                return 0;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return -1;
        }
    }

    /**
     * Element keys map to fields as stickerId to animationId, stickerUrl to downLoadUrl and
     * stickerName to animationName. Any exception stops the loop and returns the entries built so
     * far, so a bad third element yields a two-item list rather than none.
     */
    private List<AnimationsListDownloadInfo> parseAnimationList(String str) {
        List<AnimationsListDownloadInfo> animationsList = new ArrayList<>();
        try {
            JSONArray jSONArray = new JSONArray(str);
            int size = jSONArray.length();
            for (int i = 0; i < size; i++) {
                JSONObject jSONObject = (JSONObject) jSONArray.get(i);
                AnimationsListDownloadInfo downLoadInfo = new AnimationsListDownloadInfo();
                downLoadInfo.animationId = this.getInt(jSONObject, stickerIdKey);
                downLoadInfo.downLoadUrl = this.getString(jSONObject, stickerUrlKey);
                downLoadInfo.animationName = this.getString(jSONObject, stickerNameKey);
                downLoadInfo.previewUrl = this.getString(jSONObject, previewUrlKey);
                downLoadInfo.platform = this.getInt(jSONObject, platformKey);
                downLoadInfo.dtime = this.getLong(jSONObject, dtimeKey);
                animationsList.add(downLoadInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return animationsList;

    }


    public List<AnimationsListDownloadInfo> getAnimations() {
        return animations;
    }
}
