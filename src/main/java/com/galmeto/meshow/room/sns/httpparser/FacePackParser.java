/*
 * Parses a face-pack listing response into EmoInfo objects appended to facePackList. parse reads
 * the numeric TagCode first and stops on any non-zero value. On zero it reads the facepacks array
 * together with optional picture and zip base URLs, which are kept in fields and prefixed onto
 * each pack's icon and archive paths. The return value is the TagCode, or -1 when that field is
 * absent or the body cannot be read as JSON.
 */
package com.galmeto.meshow.room.sns.httpparser;

import android.text.TextUtils;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.meshow.room.struct.EmoInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FacePackParser extends BaseResponse {

    /**
     * Holds only the pack being built inside the loop; after parse it refers to the last pack
     * added, or stays null if none was built.
     */
    private EmoInfo facePack;

    /**
     * parse never clears this list, so calling parse twice on one instance appends the second
     * response's packs after the first.
     */
    public List<EmoInfo> facePackList = new ArrayList<EmoInfo>();

    /**
     * Base URLs from the latest parse; when empty or null, each entry's raw icon and file paths
     * are stored unchanged.
     */
    private String picFileBaseUrl;
    private String zipFileBaseUrl;

    @Override
    public long parse(String jsonStr) {

        // Stays -1 when TagCode is missing, or when reading it throws before the assignment.
        long r = -1;

        try {
            jsonObject = new JSONObject(jsonStr);

            if (jsonObject.has("TagCode")) {
                String strCode = jsonObject.getString("TagCode");
                if (strCode != null) {
                    r = Long.parseLong(strCode);
                }
                // A non-zero code is returned before any pack is read, leaving the list as it was.
                if (r != 0) {
                    return r;
                }

                String livesStr = getString("facepacks");
                picFileBaseUrl = getString("picFile");
                zipFileBaseUrl = getString("zipFile");

                // A null or empty facepacks string leaves the list untouched while the result is
                // still 0.
                if (!TextUtils.isEmpty(livesStr)) {
                    JSONArray liveJsonArray = null;

                    // An entry that fails, such as a non-object element causing a
                    // ClassCastException, ends the loop here; packs already added stay in the list
                    // and the result remains 0.
                    try {

                        liveJsonArray = new JSONArray(livesStr);
                        int cnt = liveJsonArray.length();
                        for (int i = 0; i < cnt; i++) {
                            JSONObject obj = (JSONObject) liveJsonArray.get(i);
                            facePack = new EmoInfo();
                            // The id must be set before the icon and file paths, because those
                            // paths embed getId().
                            if (obj.has("facePackId")) {
                                facePack.setId(obj.getInt("facePackId"));
                            }
                            if (obj.has("name")) {
                                facePack.setName(obj.getString("name"));
                            }
                            // with a base url, file paths become "<base>/<facePackId>/<file>"
                            if (obj.has("icon_60")) {
                                // Example: picFile "B", facePackId 12, icon_60 "s.png" gives
                                // "B/12/s.png"; with no picFile the icon stays "s.png".
                                if (TextUtils.isEmpty(picFileBaseUrl)) {
                                    facePack.setIcon60(obj.getString("icon_60"));
                                } else {
                                    facePack.setIcon60(picFileBaseUrl + "/" + facePack.getId() + "/" + obj.getString("icon_60"));
                                    // Only the 60px icon branch records the base URL on the item;
                                    // icon_120 and filePath do not.
                                    facePack.setPicBaseUrl(picFileBaseUrl);
                                }
                            }
                            if (obj.has("icon_120")) {
                                if (TextUtils.isEmpty(picFileBaseUrl)) {
                                    facePack.setIcon120(obj.getString("icon_120"));
                                } else {
                                    facePack.setIcon120(picFileBaseUrl + "/" + facePack.getId() + "/" + obj.getString("icon_120"));
                                }
                            }
                            if (obj.has("desc")) {
                                facePack.setDesc(obj.getString("desc"));
                            }
                            if (obj.has("md5")) {
                                facePack.setMd5(obj.getString("md5"));
                            }
                            if (obj.has("filePath")) {
                                if (TextUtils.isEmpty(zipFileBaseUrl)) {
                                    facePack.setFilePath(obj.getString("filePath"));
                                } else {
                                    // The archive path uses zipFileBaseUrl, which is separate from
                                    // the picture base, with the same base/id/file layout.
                                    facePack.setFilePath(zipFileBaseUrl + "/" + facePack.getId() + "/" + obj.getString("filePath"));
                                }
                            }
                            if (obj.has("price")) {
                                facePack.setPrice(obj.getLong("price"));
                            }
                            if (obj.has("buyTime")) {
                                facePack.setBuyTime(obj.getLong("buyTime"));
                            }
                            if (obj.has("size")) {
                                facePack.setSize(obj.getLong("size"));
                            }
                            if (obj.has("creatTime")) {
                                // The response key read is "creatTime" while the setter is
                                // setCreateTime; changing the key string stops creation times from
                                // being read.
                                facePack.setCreateTime(obj.getLong("creatTime"));
                            }
                            if (obj.has("isShow")) {
                                facePack.setShow(obj.getInt("isShow"));
                            }
                            if (obj.has("isOrder")) {
                                facePack.setOrder(obj.getInt("isOrder"));
                            }
                            facePackList.add(facePack);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            // Reached for malformed JSON or a non-numeric TagCode; r is still -1 unless TagCode
            // had already parsed to 0.
            e.printStackTrace();
        }
        return r;
    }


}
