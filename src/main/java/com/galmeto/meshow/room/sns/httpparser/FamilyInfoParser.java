/*
 * Builds one FamilyDetail from a family detail response, with its leader, deputies, honor ranks
 * and medal price options. After a zero TagCode, pathPrefix is held in tmpStr and prepended to
 * poster and portrait paths. familyId, familyLeader and the leader's userId are required: if any
 * is absent, parse throws and returns -1 with familyInfo already created but only partly filled.
 * Every other field is read only when its key is present. Price options become MedalPriceInfo
 * objects sorted by period before they are stored. A missing TagCode returns -1 without building
 * anything.
 */
package com.galmeto.meshow.room.sns.httpparser;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.meshow.struct.FamilyDetail;
import com.galmeto.meshow.struct.FamilyMemberInfo;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

public class FamilyInfoParser extends BaseResponse {
    /**
     * Null until a parse with TagCode 0 gets past the prefix lookup; each such call replaces it
     * with a fresh object.
     */
    public FamilyDetail familyInfo;
    /**
     * Field names used by parse; familyId is read from the top-level response object.
     */
    private final String familyIdKey = "familyId";

    private final String familyNameKey = "familyName";
    private final String familyRoomIdKey = "familyRoomId";
    private final String roomSourceKey = "roomSource";

    /**
     * Keys inside the familyPoster object; both values are relative paths that get pathPrefix
     * prepended.
     */
    private final String familyPosterKey = "familyPoster";
    private final String path222Key = "path_222";
    private final String path270Key = "path_270";

    private final String familyMedalKey = "familyMedal";
    private final String actorCountKey = "actorCount";
    private final String memberCountKey = "memberCount";
    private final String familyNoticeKey = "familyNotice";
    private final String createTimeKey = "createTime";

    /**
     * Keys naming nested structures: an object for the leader and for honor, an array for
     * deputies.
     */
    private final String familyLeaderKey = "familyLeader";
    private final String familyDeputyKey = "familyDeputy";
    private final String familyHonorKey = "familyHonor";

    /**
     * Read from the leader object and from each deputy object, with the same handling for both.
     */
    private final String userIdKey = "userId";
    private final String portraitPath128Key = "portrait_path_128";
    private final String nicknameKey = "nickname";
    private final String actorTagKey = "actorTag";
    private final String memberGradeKey = "memberGrade";
    private final String richLevelKey = "richLevel";
    private final String actorLevelKey = "actorLevel";

    /**
     * Rank values inside familyHonor, each read as an int only when present.
     */
    private final String consumeTotalRankKey = "consumeTotalRank";
    private final String medalCountRankKey = "medalCountRank";
    private final String memberCountRankKey = "memberCountRank";
    private final String totalLiveRankKey = "totalLiveRank";
    private final String crownCountRankKey = "crownCountRank";
    private final String diamondCountRankKey = "diamondCountRank";

    /**
     * medalInfo holds an id, a title and an array of price entries, each with a period and a
     * price.
     */
    private final String medalInfoKey = "medalInfo";
    private final String medalIdKey = "medalId";
    private final String medalTitleKey = "medalTitle";
    private final String medalPriceKey = "medalPrice";
    private final String periodKey = "period";
    private final String priceKey = "price";


    @Override
    public long parse(String jsonMessage) {
        JSONObject tmpObject;
        // Holds the TagCode text first and is then reused for the path prefix, so the TagCode
        // check must finish before it is overwritten.
        String tmpStr = "";
        long tag = -1;

        try {
            // Malformed JSON, a non-numeric TagCode or any missing required field lands in the
            // outer catch and returns -1.
            json = new JSONObject(jsonMessage);
            if (json.has("TagCode")) {
                tmpStr = json.getString("TagCode");
                tag = tmpStr != null ? Long.parseLong(tmpStr) : -1;
                // Any non-zero code, for example 5, is returned as is, and familyInfo stays as it
                // was.
                if (tag != 0) {
                    return tag;
                }

                if (json.has("pathPrefix")) {
                    tmpStr = json.getString("pathPrefix");
                } else {
                    // Without pathPrefix, the relative paths are stored unchanged.
                    tmpStr = "";
                }
                familyInfo = new FamilyDetail();
                // getInt throws on a missing familyId, which aborts the parse after familyInfo was
                // already replaced.
                familyInfo.setFamilyId(json.getInt(familyIdKey));

                // optString falls back to an empty name instead of throwing.
                familyInfo.setFamilyName(json.optString(familyNameKey, ""));

                if (json.has(familyPosterKey)) {
                    // The poster value is read as text and parsed again, so it can arrive as a
                    // JSON string rather than a nested object.
                    tmpObject = new JSONObject(json.getString(familyPosterKey));
                    if (tmpObject.has(path222Key)) {
                        // Example: prefix "p/" and path "a.jpg" give "p/a.jpg".
                        familyInfo.setNotice(tmpStr + tmpObject.getString(path222Key));
                    }
                    if (tmpObject.has(path270Key)) {
                        familyInfo.setIcon(tmpStr + tmpObject.getString(path270Key));
                    }
                }
                if (json.has(familyMedalKey)) {
                    familyInfo.setBackground(json.getString(familyMedalKey));
                }

                if (json.has(actorCountKey)) {
                    familyInfo.setMemberCount(json.getInt(actorCountKey));
                }
                if (json.has(memberCountKey)) {
                    familyInfo.setMaxMembers(json.getInt(memberCountKey));
                }
                if (json.has(familyNoticeKey)) {
                    familyInfo.setDescription(json.getString(familyNoticeKey));
                }
                if (json.has(familyRoomIdKey)) {
                    familyInfo.setLevel(json.getInt(familyRoomIdKey));
                }
                if (json.has(roomSourceKey)) {
                    familyInfo.setRank(json.getInt(roomSourceKey));
                }
                // screenType defaults to 1 when it is absent.
                familyInfo.setStatus(json.optInt("screenType", 1));

                if (json.has(createTimeKey)) {
                    familyInfo.setCreatorName(json.getString(createTimeKey));
                }


                // familyLeader is required: getJSONObject throws when it is missing or not an
                // object, so the parse fails with -1 after the top-level fields were already set.
                JSONObject familyLeaderObject = json.getJSONObject(familyLeaderKey);
                FamilyMemberInfo owner = new FamilyMemberInfo();
                // The leader's userId is also required.
                owner.setUserId(familyLeaderObject.getLong(userIdKey));
                if (familyLeaderObject.has(portraitPath128Key)) {
                    // Portrait paths get the same pathPrefix as the poster.
                    owner.setNickname(tmpStr + familyLeaderObject.getString(portraitPath128Key));
                }
                if (familyLeaderObject.has(nicknameKey)) {
                    owner.setAvatar(familyLeaderObject.getString(nicknameKey));
                }
                if (familyLeaderObject.has(richLevelKey)) {
                    owner.setLevel(familyLeaderObject.getInt(richLevelKey));
                }
                if (familyLeaderObject.has(actorLevelKey)) {
                    owner.position = familyLeaderObject.getInt(actorLevelKey);
                }
                if (familyLeaderObject.has(actorTagKey)) {
                    owner.setRole(familyLeaderObject.getInt(actorTagKey));
                }
                if (familyLeaderObject.has(memberGradeKey)) {
                    owner.setScore(familyLeaderObject.getInt(memberGradeKey));
                }
                // The leader is attached even when only its userId was present.
                familyInfo.setOwner(owner);


                // Deputies are optional; an empty array leaves the member list untouched rather
                // than setting an empty one.
                if (json.has(familyDeputyKey)) {
                    JSONArray deputyArray = json.getJSONArray(familyDeputyKey);
                    if (deputyArray.length() > 0) {
                        ArrayList<FamilyMemberInfo> deputies = new ArrayList<FamilyMemberInfo>();
                        JSONObject deputyObject;
                        // Each deputy is built field by field exactly like the leader, and a
                        // missing userId in any entry aborts the whole parse.
                        for (int i = 0; i < deputyArray.length(); i++) {
                            deputyObject = deputyArray.getJSONObject(i);
                            if (deputyObject != null) {
                                FamilyMemberInfo deputy = new FamilyMemberInfo();
                                // Deputy ids are read as a long, like the leader's id.
                                deputy.setUserId(deputyObject.getLong(userIdKey));
                                if (deputyObject.has(portraitPath128Key)) {
                                    deputy.setNickname(tmpStr + deputyObject.getString(portraitPath128Key));
                                }
                                if (deputyObject.has(nicknameKey)) {
                                    deputy.setAvatar(deputyObject.getString(nicknameKey));
                                }
                                if (deputyObject.has(richLevelKey)) {
                                    deputy.setLevel(deputyObject.getInt(richLevelKey));
                                }
                                if (deputyObject.has(actorLevelKey)) {
                                    deputy.position = deputyObject.getInt(actorLevelKey);
                                }
                                if (deputyObject.has(actorTagKey)) {
                                    deputy.setRole(deputyObject.getInt(actorTagKey));
                                }
                                if (deputyObject.has(memberGradeKey)) {
                                    deputy.setScore(deputyObject.getInt(memberGradeKey));
                                }

                                deputies.add(deputy);
                            }

                        }

                        // The list is stored only after every entry was read, so a failing entry
                        // leaves no partial member list set.
                        familyInfo.setMembers(deputies);
                    }
                }


                // familyHonor is optional; each rank inside it is set only when present.
                if (json.has(familyHonorKey)) {
                    JSONObject familyHonorObject = json.getJSONObject(familyHonorKey);
                    if (familyHonorObject.has(consumeTotalRankKey)) {
                        familyInfo.setHonor(familyHonorObject.getInt(consumeTotalRankKey));
                    }
                    if (familyHonorObject.has(medalCountRankKey)) {
                        familyInfo.setProsperity(familyHonorObject.getInt(medalCountRankKey));
                    }
                    if (familyHonorObject.has(memberCountRankKey)) {
                        familyInfo.setRanking(familyHonorObject.getInt(memberCountRankKey));
                    }
                    if (familyHonorObject.has(totalLiveRankKey)) {
                        familyInfo.setCapacity(familyHonorObject.getInt(totalLiveRankKey));
                    }
                    if (familyHonorObject.has(crownCountRankKey)) {
                        familyInfo.setVipLevel(familyHonorObject.getInt(crownCountRankKey));
                    }
                    if (familyHonorObject.has(diamondCountRankKey)) {
                        familyInfo.setActivity(familyHonorObject.getInt(diamondCountRankKey));
                    }


                }


                if (json.has(medalInfoKey)) {
                    JSONObject medalInfoObject = json.getJSONObject(medalInfoKey);
                    if (medalInfoObject.has(medalIdKey)) {
                        familyInfo.setCreateTime(medalInfoObject.getLong(medalIdKey));
                    }
                    if (medalInfoObject.has(medalTitleKey)) {
                        familyInfo.setUrl(medalInfoObject.getString(medalTitleKey));
                    }
                    if (medalInfoObject.has(medalPriceKey)) {
                        // Price entries form an array; a non-object element makes getJSONObject
                        // throw and fails the parse.
                        JSONArray priceArray = medalInfoObject.getJSONArray(medalPriceKey);
                        if (priceArray.length() > 0) {
                            ArrayList<MedalPriceInfo> priceList = new ArrayList<MedalPriceInfo>();
                            JSONObject priceObject;
                            for (int i = 0; i < priceArray.length(); i++) {
                                priceObject = priceArray.getJSONObject(i);
                                if (priceObject != null) {
                                    // A missing period or price keeps its field default of 0.
                                    MedalPriceInfo pi = new MedalPriceInfo();
                                    if (priceObject.has(periodKey)) {
                                        pi.period = priceObject.getInt(periodKey);
                                    }
                                    if (priceObject.has(priceKey)) {
                                        pi.price = priceObject.getLong(priceKey);
                                    }
                                    priceList.add(pi);
                                }
                            }
                            // Sorts by period ascending through MedalPriceInfo.compareTo. For
                            // example, periods 12, 1 and 3 end up as 1, 3, 12, and an entry
                            // without a period sorts first as 0.
                            Collections.sort(priceList);
                            // As with deputies, an empty price array sets nothing.
                            familyInfo.setTags(priceList);
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            // This also overrides a zero tag already parsed, so a partial failure never reports
            // success.
            tag = -1;
        }
        return tag;
    }


}
