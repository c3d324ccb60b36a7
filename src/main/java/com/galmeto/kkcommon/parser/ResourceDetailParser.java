/*
 * Builds a ResourceDetail from a reply whose TagCode is 0: scalar fields, price, poster, and lists
 * of videos, images and labels. Relative paths are joined to the reply's prefixes, pathPrefix for
 * the poster and images and mediaPathPrefix for videos. A new detail and skill are created on each
 * parse that gets past the TagCode check. A nonzero code leaves them as an earlier parse set them,
 * or null. Any exception is caught and parse returns -1, which can leave detail partly filled.
 */
package com.galmeto.kkcommon.parser;

import com.galmeto.kkcommon.struct.PriceInfo;
import com.galmeto.kkcommon.struct.ResourceDetail;
import com.galmeto.kkcommon.struct.ResourceLabel;
import com.galmeto.kkcommon.struct.ResourceMedia;
import com.galmeto.kkcommon.struct.SkillInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResourceDetailParser extends BaseResponse {

    private String pathPrefix;
    private String mediaPathPrefix;
    private ResourceDetail detail;
    private SkillInfo skill;

    public ResourceDetail getDetail() {
        return detail;
    }

    /**
     * The actor's skill, read by SkillInfoReq's callers; null until a reply with TagCode 0.
     */
    public SkillInfo getSkill() {
        return skill;
    }

    @Override
    public long parse(String jsonString) {
        // Returned as -1 for a missing TagCode, invalid JSON, or any failure while the detail is
        // being filled.
        long tagCode = -1;
        try {
            jsonObject = new JSONObject(jsonString);
            if (jsonObject.has("TagCode")) {
                String tag = jsonObject.getString("TagCode");
                long code = -1;
                if (tag != null) {
                    code = Long.parseLong(tag);
                }
                if (code != 0) {
                    return code;
                }
                // Both prefixes are read once per reply and joined to each relative path below.
                pathPrefix = getString("pathPrefix");
                mediaPathPrefix = getString("mediaPathPrefix");
                detail = new ResourceDetail();
                skill = new SkillInfo();
                detail.serverId = getLong("serverId");
                detail.actorId = getLong("actorId");
                detail.typeId = getInt("typeId");
                detail.typeName = getString("typeName");
                detail.content = getString("content");
                detail.state = getInt("state");
                detail.checkContent = getString("checkContent");
                detail.price = new PriceInfo();
                detail.price.amount = getLong("price");
                detail.price.unit = getInt("unit");
                // This is plain string concatenation: a prefix of "p/" and a posterPath_256 of
                // "a.jpg" give "p/a.jpg".
                detail.posterUrl = pathPrefix + getString("posterPath_256");
                detail.actorState = getInt("actorState");
                detail.totalOrderCount = getInt("totalOrderCount");
                if (jsonObject.has("resVideos")) {
                    List<ResourceMedia> videos;
                    // If resVideos holds something other than an array, optJSONArray returns null,
                    // the length call throws, and the outer catch returns -1. The same applies to
                    // resImages and labels.
                    JSONArray jsonArray = jsonObject.optJSONArray("resVideos");
                    videos = new ArrayList<ResourceMedia>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // This local shadows the field inside the loop, so the opt calls read the
                        // current element while the field still holds the whole reply.
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        ResourceMedia resVideo = new ResourceMedia();
                        // optString returns "" for a missing key, so an absent url becomes the
                        // bare prefix.
                        resVideo.videoUrl = mediaPathPrefix + jsonObject.optString("videoUrl");
                        resVideo.videoDuration = jsonObject.optInt("videoDur");
                        resVideo.videoFrom = jsonObject.optInt("videoFrom");
                        resVideo.width = jsonObject.optInt("videoWidth");
                        resVideo.height = jsonObject.optInt("videoHeight");
                        resVideo.imageUrl = mediaPathPrefix + jsonObject.optString("imgUrl");
                        resVideo.imageUrl400 = mediaPathPrefix + jsonObject.optString("imgUrl_400");
                        resVideo.checkState = jsonObject.optInt("checkState");
                        // Videos and images share the ResourceMedia type, and this flag tells them
                        // apart. Video urls use mediaPathPrefix, while image urls below use
                        // pathPrefix.
                        resVideo.isVideo = true;
                        videos.add(resVideo);
                    }
                    detail.videos = videos;
                }

                if (jsonObject.has("resImages")) {
                    List<ResourceMedia> images;
                    JSONArray jsonArray1 = jsonObject.optJSONArray("resImages");
                    images = new ArrayList<ResourceMedia>();
                    for (int i = 0; i < jsonArray1.length(); i++) {
                        JSONObject jsonObject = jsonArray1.getJSONObject(i);
                        ResourceMedia resImg = new ResourceMedia();
                        resImg.imageUrl = pathPrefix + jsonObject.optString("imgUrl");
                        resImg.imageUrl1280 = pathPrefix + jsonObject.optString("imgUrl_1280");
                        resImg.imageUrl720 = pathPrefix + jsonObject.optString("imgUrl_720");
                        resImg.imageUrl640 = pathPrefix + jsonObject.optString("imgUrl_640");
                        resImg.checkState = jsonObject.optInt("checkState");
                        resImg.isVideo = false;
                        images.add(resImg);
                    }
                    detail.images = images;
                }

                if (jsonObject.has("labels")) {

                    List<ResourceLabel> labels;
                    JSONArray jsonArray2 = jsonObject.optJSONArray("labels");
                    labels = new ArrayList<ResourceLabel>();
                    for (int i = 0; i < jsonArray2.length(); i++) {
                        JSONObject jsonObject = jsonArray2.getJSONObject(i);
                        ResourceLabel label = new ResourceLabel();
                        // A missing id reads as 0 and a missing name as an empty string.
                        label.id = jsonObject.optInt("id");
                        label.name = jsonObject.optString("name");
                        labels.add(label);
                    }
                    detail.labels = labels;
                }
                // Set only after every list has been built.
                tagCode = code;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return tagCode;
    }

}
