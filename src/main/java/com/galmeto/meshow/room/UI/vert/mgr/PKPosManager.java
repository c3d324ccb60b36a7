/*
 * Maps PK participants to regions of a mic template and turns screen touches into a selected user.
 * setPKType picks and loads the template for the PK type, and addPKPos binds a user id to the
 * template region with a matching pos. getPKPos and getRegionFromUid read those bindings back.
 * onTouch converts a pixel position to percentages, finds the template regions containing it and
 * reports the first bound user through PKPosListener. resetTemplate drops both the bindings and
 * the template, and setPKType and onDestroy also run it.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.struct.PKPosInfo;
import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.kkcommon.util.Action;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.room.onmic.MicTemplateManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * pk位置更新管理类
 */

public class PKPosManager extends BaseRoomController {
    private static final String TAG = "bj";
    /**
     * Null until the load action or checkTemplate fills it; while it is null, getRegionsAt returns
     * null and onTouch does nothing.
     */
    private MicTemplateManager.Template template;

    /**
     * 主播ID 和位置的映射
     */
    protected HashMap<Long, MicTemplateManager.Region> regionsByUser = new HashMap<>();

    /**
     * onUserSelected receives touched users; isEnabled returning true makes onTouch ignore
     * touches.
     */
    public interface PKPosListener {
        void onUserSelected(long userId);

        boolean isEnabled();
    }

    private PKPosListener callback;

    public PKPosManager(PKPosListener callback) {
        this.callback = callback;
    }

    /**
     * Stays 0 until setPKType; onTouch only handles types 1, 2 and 3.
     */
    private int pkType = 0;

    @Override
    public void onRoomInfo(RoomInfo roomInfo) {
    }

    /**
     * pk类型改变或者从无到PK赋值
     */
    public void setPKType(int pkType) {
        Logger.log(TAG, "setPKTemplate ");
        // The same type with a template already loaded is a no-op. A new type clears all bindings
        // first, so addPKPos must be called again afterwards.
        if (null != template && this.pkType == pkType) {
            return;
        }
        // clear pk template
        resetTemplate();

        this.pkType = pkType;
        Action action = new Action() {
            @Override
            public void execute() {
                // pk类型3使用60403模板，其余使用50403模板
                int templateId = PKPosManager.this.pkType == 3 ? 60403 : 50403;
                template = MicTemplateManager.getInstance().getTemplate(templateId);
                Logger.log(TAG, "initPKTemplate after execute  mCurTemplate = " + template);
            }
        };

        // While templates are requesting, the choice is queued; when loading is done it runs now;
        // when nothing has loaded, it is queued and loading starts. Any other load state leaves
        // template null until checkTemplate runs.
        if (MicTemplateManager.getInstance().getLoadState() == MicTemplateManager.LoadState.requesting) {
            MicTemplateManager.getInstance().addPendingTask(action);
        } else if (MicTemplateManager.getInstance().getLoadState() == MicTemplateManager.LoadState.done) {
            action.execute();
        } else if (MicTemplateManager.getInstance().getLoadState() == MicTemplateManager.LoadState.none) {
            MicTemplateManager.getInstance().addPendingTask(action);
            MicTemplateManager.getInstance().loadTemplates();
        }
    }

    /**
     * Lazy fallback for addPKPos: uses the stored template, else looks it up, else calls the
     * loader for the type and looks once more. false means there is no template yet.
     */
    private boolean checkTemplate() {
        Logger.log(TAG, "checkTemplate mCurTemplate = " + template);
        if (template != null)
            return true;
        int templateId = pkType == 3 ? 60403 : 50403;

        template = MicTemplateManager.getInstance().getTemplate(templateId);
        if (template != null)
            return true;
        if (pkType == 3)
            MicTemplateManager.getInstance().loadTemplate60403();
        else
            MicTemplateManager.getInstance().loadTemplate50403();
        templateId = pkType == 3 ? 60403 : 50403;
        template = MicTemplateManager.getInstance().getTemplate(templateId);
        return template != null;
    }

    /**
     * 加入pk更新位置
     */
    public synchronized void addPKPos(long userId, int pos) {
        Logger.log(TAG, "addPKPos userId = " + userId + "  pos = " + pos);
        // Non-positive ids and negative positions are ignored.
        if (userId <= 0 || pos < 0) {
            return;
        }
        if (!checkTemplate()) {
            return;
        }

        // The first region whose pos matches wins and replaces any earlier binding of this user;
        // no match leaves that binding unchanged.
        for (MicTemplateManager.Region region : template.regions) {
            if (pos == region.pos) {
                regionsByUser.put(userId, region);
                break;
            }
        }
    }

    /**
     * 清理PK更新的位置数据
     */
    public synchronized void clearPKPos() {
        Logger.log(TAG, "clearPKPos");
        if (null == regionsByUser || regionsByUser.size() == 0) {
            return;
        }
        regionsByUser.clear();
    }

    /**
     * 获取pk更新的位置数据
     */
    public synchronized PKPosInfo getPKPos(long userId) {
        Logger.log(TAG, "getPKPos userId = " + userId);
        if (userId <= 0) {
            return null;
        }

        MicTemplateManager.Region region = regionsByUser.get(userId);
        if (null == region) {
            return null;
        }
        // Percentages become fractions, so x 25 and w 50 give 0.25 and 0.5. The ratios copy width
        // and height, and the id is narrowed to int.
        PKPosInfo pkPosInfo = new PKPosInfo();
        pkPosInfo.userId = (int) userId;
        pkPosInfo.x = region.x * 1.0f / 100;
        pkPosInfo.y = region.y * 1.0f / 100;
        pkPosInfo.width = region.w * 1.0f / 100;
        pkPosInfo.height = region.h * 1.0f / 100;
        pkPosInfo.zOrder = region.z;
        pkPosInfo.widthRatio = pkPosInfo.width;
        pkPosInfo.heightRatio = pkPosInfo.height;
        return pkPosInfo;
    }

    public MicTemplateManager.Region getRegionFromUid(long uid) {
        Logger.log(TAG, "getRegionFromUid userId = " + uid);
        if (uid <= 0) {
            return null;
        }
        return regionsByUser.get(uid);
    }

    /**
     * 根據ui設置是否支持點擊
     */
    private boolean isTouchBlocked() {
        // Touches are blocked when the listener's isEnabled returns true; without a listener they
        // are allowed.
        if (null != callback)
            return callback.isEnabled();
        return false;
    }

    /**
     * 按效果圖尺寸轉換成百分比寬度
     *
     * @param act 核算單位爲px
     */
    private int toPercentX(float act) {
        // Example: with screenWidth 720, a touch at x=360 px gives 50.
        float designPxW = StoragePaths.screenWidth;
        return (int) (act / designPxW * 100);
    }

    /**
     * Read once when the manager is built.
     */
    private boolean hasNavBar = StoragePaths.isLargeScreen();

    /**
     * 按效果圖尺寸轉換成百分比高度
     *
     * @param act 核算單位爲px
     */
    private int toPercentY(float act) {
        // The 83 dp bar is subtracted before dividing by three quarters of screenWidth.
        // Example: at 3x density barW is 249, so y=519 with height 540 gives (519 - 249) / 540 *
        // 100 = 50.
        float barW = AppUtils.dpToPx(83);
        float designPxH = (StoragePaths.screenWidth * 3 / 4);
        return (int) ((act - barW) / designPxH * 100);
    }

    /**
     * 返回响应的区域
     */
    public ArrayList<MicTemplateManager.Region> getRegionsAt(int xPercent, int yPercent) {
        if (template == null) {
            return null;
        }
        ArrayList<MicTemplateManager.Region> availableRegions = new ArrayList<MicTemplateManager.Region>();
        for (MicTemplateManager.Region region : template.regions) {
            if (region.contains(xPercent, yPercent)) {
                availableRegions.add(region);
            }
        }
        return availableRegions;
    }

    /**
     * 处理触摸事件，精细到像素绑定到坐标点
     */
    public void onTouch(float x, float y) {
        // 根據ui設置是否支持點擊
        if (isTouchBlocked()) {
            return;
        }
        if (pkType == 1 ||
                pkType == 2
                || pkType == 3) {
            // Shifts y into the template's frame. When the current template is supported, half of
            // statusBarHeight is added back, plus half of navigationBarHeight on large screens.
            y -= StoragePaths.statusBarHeight;
            if (MicTemplateManager.getInstance().isCurrentSupported()) {
                if (hasNavBar) {
                    // For example, statusBarHeight 60 and navigationBarHeight 120 give a net shift
                    // of +30 on large screens and -30 otherwise.
                    y += (StoragePaths.statusBarHeight + StoragePaths.navigationBarHeight) / 2;
                } else {
                    y += StoragePaths.statusBarHeight / 2;
                }
            }

            int xPer = toPercentX(x);
            int yPer = toPercentY(y);
            // Touches above or below the template frame are dropped; only yPer is range-checked
            // here.
            if (yPer > 100 || yPer < 0) {
                return;
            }
            ArrayList<MicTemplateManager.Region> availableRegions = getRegionsAt(xPer, yPer);
            if (null != availableRegions
                    && regionsByUser != null) {
                // Candidates are tried in template order; the first one bound to a user notifies
                // the listener and ends the touch.
                for (int i = 0; i < availableRegions.size(); i++) {
                    MicTemplateManager.Region region = availableRegions.get(i);
                    if (regionsByUser.containsValue(region)) {
                        Long userId = findUserByRegion(region);
                        if (userId != null) {
                            notifyUser(userId);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * 查找region的用户
     */
    private Long findUserByRegion(MicTemplateManager.Region region) {
        if (region == null || regionsByUser == null) {
            return null;
        }
        Long availableKey = null;
        // Scans every entry, so when several users share a region, the last one in HashMap
        // iteration order is returned.
        for (Long key : regionsByUser.keySet()) {
            if (region.equals(regionsByUser.get(key))) {
                availableKey = key;
            }
        }
        return availableKey;
    }

    protected void notifyUser(Long userId) {
        if (callback != null) {
            callback.onUserSelected(userId);
        }
    }

    /**
     * Holds the same lock as addPKPos, clearPKPos and getPKPos while dropping bindings and
     * template.
     */
    public synchronized void resetTemplate() {
        clearPKPos();
        template = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        resetTemplate();
    }
}
