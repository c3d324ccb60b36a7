/*
 * Draws PK overlays above video regions. showPKCover inflates one cover view per user into
 * coverLayout, sizes it from a Region, and keeps it in coverViews keyed by user id. The Region's
 * x, y, w and h are percentages of the static cover size. Once a top region is known, every side
 * cover's top image is clipped and its separator line placed against that region. Gradient colors
 * prepared once in the constructor are pushed to coverLayout, and to top covers, on each show.
 * clear, and release (which also empties the handler queue), drop all covers and the remembered
 * top region.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UI.vert.mgr.view.PKCoverLayout;
import com.galmeto.meshow.room.onmic.MicTemplateManager;

import java.util.HashMap;

/**
 * pk状态视频蒙版
 */

public class PKCoverManager {

    private static final String logTag = "bf";
    /**
     * Cover size is static, so every instance shares it. It starts at StoragePaths.screenWidth
     * wide, and updateLayoutParams overwrites it. Example: 720 gives a 720 px wide cover.
     */
    private static int coverWidth = StoragePaths.screenWidth;
    /**
     * The default height is three quarters of the screen width, so 720 gives 540;
     * updateLayoutParams overwrites it for all instances as well.
     */
    private static int coverHeight = (int) (StoragePaths.screenWidth * 3.0f / 4);

    /**
     * This is the region of the most recent top cover. clipCovers and the horizontal center colors
     * depend on it, and clear resets it to null.
     */
    private MicTemplateManager.Region topRegion;
    /**
     * Holds one CoverView per user id; a second showPKCover for the same id replaces the entry.
     */
    HashMap<Long, CoverView> coverViews = new HashMap<>();

    private int[] topColors;
    private float[] topStops;
    private int[] bottomColors;
    private float[] bottomStops;
    private int[] rightColors;
    private int[] lineColors;
    private int[] topCoverColors;
    private int[] offlineColors;

    public enum CoverRegionType {
        left, right, top, rightTop, rightBottom
    }

    private PKCoverLayout coverLayout;
    /**
     * Bound to the main looper; the shown code only empties its queue in release.
     */
    private Handler handler;

    public PKCoverManager(View contentView) {
        Context context = contentView.getContext();
        Looper looper = context.getMainLooper();
        handler = new Handler(looper);
        coverLayout = contentView.findViewById(R.id.pk_cover_layout);
        initColors();
    }

    private void initColors() {
        topColors = new int[]{AppUtils.getColorRes(R.color.kk_702AFF), AppUtils.getColorRes(R.color.kk_702AFF), AppUtils.getColorRes(R.color.kk_67E2FF),
                AppUtils.getColorRes(R.color.kk_51CBFF), AppUtils.getColorRes(R.color.kk_6919FF), AppUtils.getColorRes(R.color.kk_6919FF)};
        // Each stops array lines up with its colors array by index, six top stops and four bottom
        // stops; the two-color arrays are passed with null stops.
        topStops = new float[]{0f, 0.1f, 0.371f, 0.642f, 0.923f, 1f};

        bottomColors = new int[]{AppUtils.getColorRes(R.color.kk_52CFFF), AppUtils.getColorRes(R.color.kk_52CFFF), AppUtils.getColorRes(R.color.kk_481BEC),
                AppUtils.getColorRes(R.color.kk_481BEC)};
        bottomStops = new float[]{0f, 0.182f, 0.813f, 1f};

        topCoverColors = new int[]{AppUtils.getColorRes(R.color.kk_72B6FF), AppUtils.getColorRes(R.color.kk_4400C5)};
        lineColors = new int[]{AppUtils.getColorRes(R.color.kk_72B6FF), AppUtils.getColorRes(R.color.kk_4400C5)};
        offlineColors = new int[]{AppUtils.getColorRes(R.color.kk_4400C5), AppUtils.getColorRes(R.color.kk_4400C5)};
        rightColors = new int[]{AppUtils.getColorRes(R.color.kk_4E7BF6), AppUtils.getColorRes(R.color.kk_52CFFF)};
    }

    public void showPKCover(Long userId, MicTemplateManager.Region region, CoverRegionType regionType) {
        Logger.log(logTag, "showPKCover  userId = " + userId + "  region = " + region + "  regionType = " + regionType);
        // A null region or region type shows nothing and leaves existing covers untouched.
        if (null == region || null == regionType) {
            return;
        }

        CoverView coverView = coverViews.get(userId);
        // The user's old view is taken out of coverLayout only while it is still attached there;
        // the map entry is overwritten by the put below.
        if (null != coverView && null != coverView.coverView && coverLayout.indexOfChild(coverView.coverView) >= 0) {
            // 如果已经存在封面，先移除掉
            coverViews.remove(coverView);
            coverLayout.removeView(coverView.coverView);
        }


        // The top region is recorded before clipping, so covers are clipped against the region
        // added in this same call.
        if (regionType == CoverRegionType.top) {// 上
            topRegion = region;
        }

        coverView = new CoverView();


        // Inflating with coverLayout as parent but without attaching gives the view
        // RelativeLayout.LayoutParams, which applyRegionLayout fills in before addView.
        PKCoverLayout layout = (PKCoverLayout) LayoutInflater.from(coverLayout.getContext()).inflate(R.layout.kk_meshow_vert_pk_cover_layout, coverLayout, false);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        applyRegionLayout(region, params);

        coverLayout.addView(layout);
        // The computed pixel width and height are handed to the cover; clip later divides by that
        // width.
        coverView.init(userId, layout, region, regionType, params.width, params.height);
        // The cover is stored before clipCovers runs, so it is clipped along with all earlier
        // ones, and a top cover shown after side covers re-clips them.
        coverViews.put(userId, coverView);
        //切出遮罩
        clipCovers();
        // 设置渐变背景色
        coverLayout.setTopColors(topColors, topStops);

        // 如果为右侧封面，设置右侧封面背景
        if (regionType == CoverRegionType.rightTop || regionType == CoverRegionType.rightBottom) {
            coverLayout.setCenterRightColors(rightColors, null);
        }

        // 设置横向底部颜色
        if (topRegion == null) {
            // Without a top cover since the last clear, 0 is passed in place of the top region's
            // height.
            coverLayout.setHoriCenterColors(bottomColors, bottomStops, 0);
        } else {
            coverLayout.setHoriCenterColors(bottomColors, bottomStops, topRegion.h);
        }

        // 上方封面
        if (regionType == CoverRegionType.top) {
            // Only a top cover gets its own left, right and bottom gradient colors on its inflated
            // layout.
            layout.setLeftColors(topCoverColors, null);
            layout.setRightColors(lineColors, null);
            layout.setBottomColors(offlineColors, null);
        }

    }

    /**
     * Does nothing until a top region is known; otherwise each stored cover clips itself, and top
     * covers return early in CoverView.clip.
     */
    private void clipCovers() {

        Logger.log(logTag, "clip  mTopRegion = " + topRegion);
        if (null == topRegion)
            return;

        for (CoverView coverView : coverViews.values()) {
            Logger.log(logTag, "clip  2 coverView = " + coverView);
            if (null != coverView) {
                coverView.clip(topRegion);
            }
        }
    }

    /**
     * Ignores non-positive ids and users without a cover. It only toggles the offline background
     * while that cover's view is still a child of coverLayout.
     */
    public void setOfflineBgVisible(long uid, boolean visible) {
        Logger.log(logTag, "setOfflineBgVisible userId = " + uid + " visible = " + visible);
        if (uid <= 0 || null == coverViews || coverViews.size() == 0 || !coverViews.containsKey(uid)) {
            return;
        }

        CoverView coverView = coverViews.get(uid);
        if (null != coverView && null != coverLayout && null != coverView.coverView && coverLayout.indexOfChild(coverView.coverView) >= 0) {
            coverView.setOfflineVisible(visible);
        }
    }

    /**
     * True when a cover was stored for uid since the last clear.
     */
    public boolean hasCoverView(long uid) {
        return null != coverViews && coverViews.size() != 0 && coverViews.containsKey(uid);
    }

    /**
     * Holds one user's inflated cover and its top image, separator line and offline background,
     * along with the region and pixel size it was laid out with.
     */
    static class CoverView {

        MicTemplateManager.Region region;
        View coverView;
        long userId;
        CoverRegionType regionType;
        int width, height;
        ImageView topImage, lineImage, offlineBg;
        /**
         * Copied from region.pos in init.
         */
        int pos;

        /**
         * Must run before clip, since initViews looks up the child views that clip uses without
         * null checks.
         */
        public void init(long userId, View coverView, MicTemplateManager.Region region, CoverRegionType regionType, int width, int height) {
            Logger.log(logTag, "CoverView init regionType = " + regionType + " width = " + width + " height = " + height);
            pos = region.pos;
            this.coverView = coverView;
            this.region = region;
            this.userId = userId;
            this.regionType = regionType;
            this.width = width;
            this.height = height;
            initViews();
        }

        private void initViews() {

            topImage = coverView.findViewById(R.id.pk_cover_top);
            lineImage = coverView.findViewById(R.id.pk_cover_line);
            offlineBg = coverView.findViewById(R.id.pk_offline_bg);

            // Left and right covers get a side-specific clipped image, padded on the right for
            // left covers and on the left for right covers. Top covers hide both the image and the
            // line, and rightTop and rightBottom keep the layout defaults.
            switch (regionType) {
                case left:
                    topImage.setPadding(0, 0, AppUtils.dpToPx(0.8f), 0);
                    topImage.setImageResource(R.drawable.kk_meshow_pk_cover_top_left_bg);
                    break;
                case right:
                    topImage.setPadding(AppUtils.dpToPx(0.8f), 0, 0, 0);
                    topImage.setImageResource(R.drawable.kk_meshow_pk_cover_top_right_bg);
                    break;
                case top:
                    topImage.setVisibility(View.GONE);
                    lineImage.setVisibility(View.GONE);
                    break;
            }

            // 初始时完整显示
            ClipDrawable drawable = (ClipDrawable) topImage.getDrawable();
            // The pk_cover_top drawable must be a ClipDrawable or absent. Level 10000 is the full
            // ClipDrawable range, so the image starts fully shown.
            if (null != drawable) {
                drawable.setLevel(10000);
            }
            Logger.log(logTag, "CoverView  initViews drawable = " + drawable);
        }

        /**
         * Reveals the share of the top image that lies left of the top region, and pins the
         * separator line half the region's width in from one edge.
         */
        public void clip(MicTemplateManager.Region topRegion) {
            Logger.log(logTag, "CoverView  clip   regionType = " + regionType);
            if (regionType == CoverRegionType.top || topRegion == null) {
                return;
            }

            // For example, topRegion.x 40 and w 20 with coverWidth 720 give offsetX 288 and
            // separatorLineWidth 144.
            int offsetX = topRegion.x * coverWidth / 100;
            int separatorLineWidth = topRegion.w * coverWidth / 100;

            // With a cover width of 360 this is 0.8, so lev below becomes 8000 and 80% of the
            // image stays visible.
            double showPer = offsetX * 1.0 / width;

            ClipDrawable drawable = (ClipDrawable) topImage.getDrawable();

            int lev = (int) (10000 * showPer);
            Logger.log(logTag, "CoverView  clip 2 lev = " + lev + " ** showPer = " + showPer + " ** topWidth = " + separatorLineWidth);
            // Only left and right covers change the clip level; rightTop and rightBottom keep the
            // 10000 set in initViews.
            if (null != drawable && (regionType == CoverRegionType.left || regionType == CoverRegionType.right)) {
                drawable.setLevel(lev);
            }

            // addRule(verb, 0) removes a rule. A left cover's line is pinned to its right edge and
            // every other side cover's line to its left edge, each inset by half the separator
            // width (72 px in the example above).
            if (regionType == CoverRegionType.left) {
                lineImage.setImageResource(R.drawable.kk_meshow_vert_pk_left_line);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) lineImage.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.leftMargin = 0;
                params.rightMargin = separatorLineWidth / 2;
            } else {
                lineImage.setImageResource(R.drawable.kk_meshow_vert_pk_right_line);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) lineImage.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params.rightMargin = 0;
                params.leftMargin = separatorLineWidth / 2;
            }
            lineImage.setVisibility(View.VISIBLE);
        }

        public void setOfflineVisible(boolean isEnabled) {
            if (null != offlineBg) {
                offlineBg.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Region values are percentages of the shared cover size. For example, y 0 and h 50 with
     * coverHeight 540 give topMargin 0 and height 270, and x 50 and w 50 with coverWidth 720 give
     * leftMargin 360 and width 360.
     */
    private void applyRegionLayout(MicTemplateManager.Region region, RelativeLayout.LayoutParams params) {
        params.topMargin = region.y * coverHeight / 100;// 视频窗口高度
        params.height = region.h * coverHeight / 100;
        params.leftMargin = region.x * coverWidth / 100;
        params.width = region.w * coverWidth / 100;
    }

    /**
     * Empties the main-thread handler queue before clearing, so nothing queued on it runs after
     * the covers are gone.
     */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        clear();
    }

    /**
     * Removes all inflated covers, clears coverLayout itself, and forgets the users and the top
     * region, so the next showPKCover starts fresh.
     */
    public void clear() {
        if (null != coverLayout) {
            coverLayout.removeAllViews();
        }

        if (null != coverLayout) {
            coverLayout.clear();
        }
        coverViews.clear();
        topRegion = null;
    }

    /**
     * Non-positive sizes such as MATCH_PARENT (-1) or WRAP_CONTENT (-2) keep the previous static
     * size. Covers already shown keep their margins; only later showPKCover and clip calls use the
     * new size.
     */
    public void updateLayoutParams(RelativeLayout.LayoutParams lp) {
        if (null == lp) {
            return;
        }
        coverLayout.setLayoutParams(lp);
        if (lp.width > 0) {
            coverWidth = lp.width;
        }

        if (lp.height > 0) {
            coverHeight = lp.height;
        }
    }
}
