/*
 * Fetches a level table through TaskManager and answers per-user lookups against it. A
 * RichLevelRequest is submitted with onLevelLoaded as its callback, and a successful response is
 * stored in lvItem. getInstance submits the request again whenever no table has arrived yet, so a
 * failed or still-pending load is retried on the next access. findRichInfo reads the stored table
 * and returns null until a table exists.
 */
package com.galmeto.kkcommon.util;

import android.support.annotation.Keep;

import com.galmeto.kkcommon.parser.ApiResponse;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.net.request.task.RichLevelRequest;

import java.util.List;

public class CustomRichLeverManager {
    static CustomRichLeverManager instance;
    LvItem lvItem;

    public static CustomRichLeverManager getInstance() {
        if (instance == null) {
            instance = InstanceHolder.INSTANCE;
        }

        // The constructor has already submitted a request, so the first call can submit a second
        // one while the first is still in flight.
        if (instance.lvItem == null) {
            instance.subscribeLevelUpdates();
        }
        return instance;
    }

    private CustomRichLeverManager() {
        subscribeLevelUpdates();
    }

    private void subscribeLevelUpdates() {
        TaskManager.getInstance().submitTask(new RichLevelRequest(this::onLevelLoaded));
    }

    /**
     * An unsuccessful response leaves lvItem as it was, either null or the earlier table.
     */
    private void onLevelLoaded(ApiResponse apiResponse) throws Exception {
        if (apiResponse.isSuccess()) {
            lvItem = (LvItem) apiResponse.getResult();
        }
    }

    public RichInfo findRichInfo(long userId, int level) {
        // Levels below the table's threshold get no entry: with lvItem.level 5, a call with level
        // 3 returns null whatever the user id.
        if (lvItem == null || level < lvItem.level) {
            return null;
        }

        List<RichInfo> userLevelList = lvItem.userLevelList;
        // This is a linear scan, and the first entry with a matching userId is returned.
        for (int i = 0; i < userLevelList.size(); i++) {
            RichInfo user = userLevelList.get(i);
            if (userId == user.userId) {
                return user;
            }
        }

        return null;
    }

    @Keep
    public static class LvItem {
        public int level;
        public String pathPrefix;
        public List<RichInfo> userLevelList;
    }

    @Keep
    public static class RichInfo {
        public long userId;
        public String levelName;
        public String appIcon;
    }

    static class InstanceHolder {
        static CustomRichLeverManager INSTANCE = new CustomRichLeverManager();
    }
}
