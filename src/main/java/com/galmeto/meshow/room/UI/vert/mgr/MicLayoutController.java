/*
 * Manages the video seats of users on the mic. It keeps an ordered list of on-mic user ids, a
 * visible subset, a focus user and a map from user id to video view inside micVideoLayout. A view
 * is placed by asking MicTemplateManager for the region at the user's index in micUserIds, then
 * scaling that region's percentages by the mic area size that layoutMicViews computes. Server
 * syncs replace the lists, after which refreshMicLayout restacks the views and relayoutMicViews
 * rebuilds the seat info overlays in MicLayoutHelper. Clicks become percentages of the mic area
 * and are matched to regions and then to user ids, and most entry points do nothing once destroyed
 * is set.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.support.annotation.NonNull;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.room.RankAction;
import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.kkcommon.util.Action;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.PlayerLifecycle;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.onmic.MicTemplateManager;
import com.galmeto.meshow.room.sns.socket.MessageBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 麦位
 */
public class MicLayoutController extends BaseRoomController implements PlayerLifecycle.Listener, MicEvents.MicStateListener,
        MicEvents.MicPositionListener,MicEvents.MicRoomListener {
    /**
     * Set by onRoomInfo. In template mode its anchor's view fills the whole layout, and it also
     * decides the info flags in relayoutMicViews.
     */
    protected RoomInfo roomUser;
    /**
     * Pixel size of the mic area, written by layoutMicViews. Region percentages and click
     * percentages are both scaled against these values.
     */
    protected int micWidth, micHeight;
    /**
     * Written by onMuteToggle. While it is false, onMicClick ignores every click.
     */
    protected boolean micEnabled;
    protected final ChatPanelManager.MicCallback micCallback;
    protected final RelativeLayout micVideoLayout;
    protected final RankAction roomController;
    private int topMargin;
    protected final View rootView;
    private final MicLayoutHelper micLayoutHelper;
    /**
     * Order matters: a user's index here is the template slot passed to requestRegion and also the
     * stacking order used in refreshMicViews. onMemberSync replaces this list object with the
     * caller's list.
     */
    protected ArrayList<Long> micUserIds = new ArrayList<Long>();
    /**
     * A view whose user is not in this list gets leftMargin micWidth in addMicView, which places
     * it just past the right edge of the mic area.
     */
    protected ArrayList<Long> visibleUserIds = new ArrayList<Long>();
    /**
     * Entries are added on the main thread only after a region arrives. Every value is cast to
     * SurfaceView elsewhere, so any other view type throws ClassCastException.
     */
    protected HashMap<Long, View> micViews = new HashMap<Long, View>();
    /**
     * 0 means no focus. A focused user's view is sized to the whole mic area, and clicks anywhere
     * inside the area go to that user.
     */
    protected long focusUserId = 0;
    private boolean hasFocus = false;
    /**
     * Starts from the large-screen check and then follows the orientation callbacks. It picks the
     * y correction applied in onMicClick.
     */
    private boolean landscapeMode = StoragePaths.isLargeScreen();
    protected boolean destroyed = false;
    /**
     * When true, orientation changes still lay out the area but skip the refresh and relayout
     * calls.
     */
    private boolean paused = false;
    /**
     * Records that onFocusGained was sent because the local user was visible, so onFocusLost is
     * sent only once after that user stops being visible.
     */
    private boolean wasOnMic;
    /**
     * While this is null, isSameMicList returns false, so relayoutMicViews rebuilds the info
     * overlays on every call.
     */
    MicListKey lastMicKey;

    /**
     * The helper is built through the overridable createMicHelper while the constructor is still
     * running. Registration with PlayerLifecycle here is undone in onDestroy, and template loading
     * starts at once so regions are ready later.
     */
    public MicLayoutController(View root, RankAction roomController, int topMargin,
                               ChatPanelManager.MicCallback callback) {
        this.rootView = root;
        this.micVideoLayout = (RelativeLayout) rootView.findViewById(R.id.mic_video_layout);
        this.roomController = roomController;
        this.micCallback = callback;
        this.topMargin = topMargin;
        this.micLayoutHelper = createMicHelper(root);
        micLayoutHelper.setListener(callback);

        PlayerLifecycle.register(this);

        MicTemplateManager.getInstance().loadTemplates();
    }

    /** A touch on the room: a touch on a mic seat's video is the seat's user tapped. */
    public void onTouch(float x, float y) {
        // One pos array is reused for every view. The hit test uses screen coordinates with
        // half-open bounds, and if views overlap, the first match in HashMap iteration order wins.
        int[] pos = new int[2];
        for (Map.Entry<Long, View> entry : micViews.entrySet()) {
            View view = entry.getValue();
            if (view == null || view.getVisibility() != View.VISIBLE) {
                continue;
            }
            view.getLocationOnScreen(pos);
            if (x >= pos[0] && x < pos[0] + view.getWidth() && y >= pos[1] && y < pos[1] + view.getHeight()) {
                if (micCallback != null) {
                    micCallback.onMicTapped(entry.getKey());
                }
                return;
            }
        }
    }

    @NonNull
    protected MicLayoutHelper createMicHelper(View root) {
        return new MicLayoutHelper(root);
    }


    /**
     * The id is recorded, appended last and marked visible, even when view is null. Placement is
     * asynchronous: the region for the user's index arrives through a callback and is applied on
     * the main thread.
     */
    public void addMicView(final long userId, final View view) {
        if (destroyed)
            return;
        if (!micUserIds.contains(userId)) {
            micUserIds.add(userId);
            visibleUserIds.add(userId);
        }
        if (view == null)
            return;
        // If the controller is destroyed or the id is missing from micUserIds, requestRegion
        // returns without calling the callback, so the view is never added.
        requestRegion(userId, new MicTemplateManager.RegionCallback() {
            @Override
            public void onRegion(final MicTemplateManager.Region region) {
                if (region == null)
                    return;
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // A view that is already a child is left alone, so repeated calls for the
                        // same view do nothing.
                        if (micVideoLayout.indexOfChild(view) >= 0)
                            return;

                        detachView(view);
                        micVideoLayout.addView(view);

                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
                        // Region values are percentages of the mic area. With micWidth 1080,
                        // micHeight 1920 and a region of x 50, y 0, w 50, h 25, the result is
                        // width 540, leftMargin 540, height 480 and topMargin 0.
                        params.height = micHeight * region.h / 100;
                        params.topMargin = region.y * micHeight / 100;
                        params.width = micWidth * region.w / 100;
                        params.leftMargin = region.x * micWidth / 100;

                        if (MicTemplateManager.getInstance().isCurrentSupported() && roomUser != null && userId == roomUser.getAnchorId()) {
                            params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                            params.topMargin = 0;
                            params.bottomMargin = 0;
                        }
                        if (!visibleUserIds.contains(userId)) {
                            params.leftMargin = micWidth;
                        }
                        // This check comes last, so the focus size wins over both the anchor rule
                        // and the hidden-user offset above.
                        if (focusUserId == userId) {
                            params.width = micWidth;
                            params.height = micHeight;
                            params.topMargin = 0;
                            params.leftMargin = 0;
                        }

                        Logger.debug("TEST", "addView *** call freshMicLayout userId=" + userId);
                        // Only the first view mapped for a user triggers refreshMicLayout.
                        // reattachView re-adds views through this method while the map still holds
                        // them, which keeps it from looping back into refreshMicLayout.
                        if (micViews.get(userId) == null) {
                            micViews.put(userId, view);
                            Logger.debug("TEST", "addView *** call freshMicLayout");
                            refreshMicLayout();
                        }
                    }
                });
            }
        });
    }

    /**
     * 重新排列所有麦位view层级,micUserIds中的左边index越大的view层级越高，并重置view的状态
     */
    private synchronized void refreshMicViews(Long... ignoreUserId) {
        for (int i = 0; micUserIds != null && i < micUserIds.size(); i++) {
            Long micUserId = micUserIds.get(i);
            if (ignoreUserId.length > 0 && ignoreUserId[0].equals(micUserId))
                continue;
            SurfaceView surfaceView = (SurfaceView) micViews.get(micUserId);
            if (surfaceView == null) {
                //该surfaceView已被删除
                if (micUserId == SettingCache.getInstance().getUserId() && micCallback != null)
                    micCallback.onFocusLost(0);
                continue;
            }
            // The template type serves as the number of base seats. Views at later list indexes
            // get the media-overlay flag, so they draw above those seats.
            int curChildNum = MicTemplateManager.getInstance().getTemplateType();

            //将所有的surfaceView按照顺序放到最高层级
            reattachView(micUserId, surfaceView);

            if (i >= curChildNum && surfaceView != null) {
                surfaceView.setZOrderMediaOverlay(true);
            }
            if (surfaceView != null) {
                surfaceView.setVisibility(View.VISIBLE);
                surfaceView.requestLayout();
            }
        }
    }

    /**
     * The view is removed and its z-order flags are reset before it goes back through addMicView.
     * Because it is no longer a child, the indexOfChild check there passes, and its params are
     * computed again from the region.
     */
    private void reattachView(Long micUserId, SurfaceView surfaceView) {
        if (surfaceView != null) {
            detachView(surfaceView);
            micVideoLayout.removeView(surfaceView);

            // 重置SurfaceView的层级状态后重新添加
            surfaceView.setZOrderOnTop(false);
            surfaceView.setZOrderMediaOverlay(false);
            addMicView(micUserId, surfaceView);
        }
    }

    /**
     * Reattaches every mapped view in list order. Unlike refreshMicViews, it leaves the
     * media-overlay flag cleared and does not make views visible.
     */
    public void refreshAllViews() {
        if (destroyed)
            return;
        for (int i = 0; micUserIds != null && i < micUserIds.size(); i++) {
            Long micUserId = micUserIds.get(i);
            SurfaceView surfaceView = (SurfaceView) micViews.get(micUserId);
            reattachView(micUserId, surfaceView);

        }
    }

    /**
     * Every on-mic view not listed in shouldExpand is moved to a left margin of
     * StoragePaths.screenWidth; a null or empty array collapses all of them. The params are
     * changed in place without setLayoutParams.
     */
    public void hideOtherMics(Long... shouldExpand) {
        if (destroyed)
            return;
        for (int i = 0; this.micUserIds != null && i < this.micUserIds.size(); i++) {
            boolean shouldCollapse = true;
            Long userId = this.micUserIds.get(i);
            if (shouldExpand != null && shouldExpand.length > 0) {
                for (int j = 0; j < shouldExpand.length; j++) {
                    // Ids are compared with Long.equals, so the match is by value even when the
                    // boxed objects differ.
                    if (userId.equals(shouldExpand[j])) {
                        shouldCollapse = false;
                        break;
                    }
                }
            }
            if (shouldCollapse) {
                SurfaceView videoView = (SurfaceView) this.micViews.get(userId);
                if (videoView != null) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
                    params.leftMargin = StoragePaths.screenWidth;
                }
            }
        }
    }

    /**
     * Only the view and its map entry go away. The id stays in micUserIds, so callers such as
     * onSeatLock remove it themselves.
     */
    public void removeMicViewById(final long userId) {
        if (destroyed)
            return;
        if (micVideoLayout != null && micViews != null) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (micViews.containsKey(userId)) {
                        View view = micViews.remove(userId);
                        if (view != null && micVideoLayout.indexOfChild(view) >= 0) {
                            detachView(view);
                            micVideoLayout.removeView(view);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onFocusChange(final boolean hasFocus, final long userId) {
        if (destroyed)
            return;
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                micLayoutHelper.updateMicState(hasFocus, userId);
            }
        });
    }

    @Override
    public void onHide2() {
        if (destroyed)
            return;
        resetMicState();
    }

    @Override
    public void onShow() {
        // Asks the server for the room status again when the room is shown.
        if (destroyed)
            return;
        roomController.send(MessageBuilder.buildRoomStatusRequest());
    }

    /**
     * Runs on the main thread. It removes every child of micVideoLayout, not only the mapped
     * views, and then clears the helper's info overlays.
     */
    public void clearMicViews() {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (micVideoLayout != null)
                    micVideoLayout.removeAllViews();
                if (micViews != null) {
                    micViews.clear();
                }
                clearMicLayout();
            }
        });
    }

    /**
     * The user's index in micUserIds is the template slot. An id that is not in the list gets no
     * callback.
     */
    public void requestRegion(final long userId, final MicTemplateManager.RegionCallback callback) {
        if (destroyed)
            return;
        if (micUserIds != null) {
            int pos = micUserIds.indexOf(userId);
            if (pos != -1) {
                MicTemplateManager.getInstance().requestRegion(pos, callback);
            }
        }
    }

    @Override
    public void onStart2() {
        // super runs even after destroy, but the reset is skipped once destroyed is set.
        super.onStart2();
        if (destroyed)
            return;
        resetMicState();
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        super.onDestroy();
        MicTemplateManager.getInstance().reset();
        PlayerLifecycle.unregister(this);
        micLayoutHelper.release();
    }

    @Override
    public void onRoomInfo(RoomInfo roomUser) {
        this.roomUser = roomUser;
        roomController.send(MessageBuilder.buildRoomStatusRequest());
    }

    /**
     * Clears the lists, the focus and the map right away, then removes the views on the main
     * thread through clearMicViews. wasOnMic and micEnabled are left unchanged.
     */
    public void resetMicState() {
        if (micUserIds != null) {
            micUserIds.clear();
        }
        if (visibleUserIds != null) {
            visibleUserIds.clear();
        }
        focusUserId = 0L;
        if (micViews != null) {
            micViews.clear();
        }
        clearMicViews();
    }

    @Override
    public void onReset() {
        super.onReset();
        resetMicState();
        clearMicViews();
    }

    @Override
    public void onEnterLandscape() {
        landscapeMode = true;
        if (MicTemplateManager.getInstance().isCurrentSupported()) {
            layoutMicViews(0, 0);
            if (!paused) {
                refreshMicLayout();
                relayoutMicViews();
            }
            if (micCallback != null && micUserIds.contains(SettingCache.getInstance().getUserId()))
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (micCallback != null)
                            micCallback.onSelfOnMic();
                    }
                });
        }
    }

    @Override
    public void onEnterPortrait() {
        landscapeMode = false;
        if (MicTemplateManager.getInstance().isCurrentSupported()) {
            layoutMicViews(0, 0);
            if (!paused) {
                refreshMicLayout();
                relayoutMicViews();
            }
            if (micCallback != null && micUserIds.contains(SettingCache.getInstance().getUserId()))
                micCallback.onSelfOnMic();
        }
    }

    /**
     * 根据当前模板类型计算麦位宽高和相对间距
     */
    protected void layoutMicViews(int w, int h) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) micVideoLayout.getLayoutParams();
        params.topMargin = topMargin;

        Logger.info("MicLog", "511=== init " + MicTemplateManager.getInstance().isCurrentSupported() + ",w=" + w + ",h=" + h);
        if (MicTemplateManager.getInstance().isCurrentSupported()) {
            // The mic area keeps a 9:16 ratio taken from the screen height: a height of 1920 gives
            // a width of 1080. If that width is below StoragePaths.screenWidth, the width is
            // raised to it and the height follows. For example, screenWidth 1080 on a 1600
            // screen gives 1080 x 1920.
            micHeight = PlayerLifecycle.getScreenHeight();
            micWidth = micHeight * 9 / 16;

            if (micWidth < StoragePaths.screenWidth) {
                micWidth = StoragePaths.screenWidth;
                micHeight = micWidth * 16 / 9;
            }

            // Negative offsets centre an oversized area. A width of 1350 against screenWidth
            // 1080 gives leftMargin -135, and a height of 1920 on a 1600 screen gives topMargin
            // -160. In template mode this replaces the topMargin set above; the else branch keeps
            // it.
            int offsetX = micWidth > StoragePaths.screenWidth ? (StoragePaths.screenWidth - micWidth) / 2 : 0;
            int offsetY = micHeight > PlayerLifecycle.getScreenHeight() ? 0 + (PlayerLifecycle.getScreenHeight() - micHeight) / 2 : 0;
            params.width = micWidth;
            params.height = micHeight;
            params.leftMargin = offsetX;
            params.topMargin = offsetY;
        } else {
            micWidth = w;
            micHeight = h;
            params.width = w;
            params.height = h;
        }

        // The helper receives the new size before the new params, so overlays it places afterwards
        // use the updated area.
        micLayoutHelper.setScreenSize(micWidth, micHeight);
        micVideoLayout.setLayoutParams(params);
        micLayoutHelper.setLayout(params);
    }

    public void onMicClick(float clickX, float clickY) {
        if (isMicBusy())
            return;
        if (!micEnabled)
            return;
        // Click y is first shifted up by StoragePaths.statusBarHeight. In template mode it is then
        // moved back by half of statusBarHeight, or by half of statusBarHeight plus navigationBarHeight in
        // landscape.
        clickY -= StoragePaths.statusBarHeight;
        if (MicTemplateManager.getInstance().isCurrentSupported()) {
            if (landscapeMode)
                clickY += (StoragePaths.statusBarHeight + StoragePaths.navigationBarHeight) / 2;
            else
                clickY += StoragePaths.statusBarHeight / 2;
        }
        // With micWidth 1080, a clickX of 540 becomes 50. Values are truncated toward zero by the
        // int cast.
        int px = xToPercent(clickX);
        int py = yToPercent(clickY);
        Logger.info("MicLog", "click region x=" + clickX + ",py=" + clickY + ", topMargin =" + topMargin);
        Logger.info("MicLog", "click region px=" + px + ",py=" + py);
        //有焦点麦位时，点击区域内即处理焦点麦位
        if (focusUserId != 0 && px < 100 && py < 100 && px > 0 && py > 0) {
            handleMicClick(focusUserId);
            return;
        }

        // Only y is range-checked here; x goes to getRegionsAt as it is.
        if (py > 100 || py < 0)
            return;
        ArrayList<MicTemplateManager.Region> regionList = MicTemplateManager.getInstance().getRegionsAt(px, py);
        if (regionList != null && micUserIds != null) {
            // The first region whose slot index maps to a listed user handles the click. Regions
            // beyond the list size are skipped.
            for (int i = 0; i < regionList.size(); i++) {
                MicTemplateManager.Region region = regionList.get(i);
                if (micUserIds.size() > region.pos) {
                    Long userId = micUserIds.get(region.pos);
                    if (userId != null) {
                        handleMicClick(userId);
                        break;
                    }
                }
            }
        }
    }

    private boolean isMicBusy() {
        return micCallback != null && micCallback.isBusy();
    }

    protected void handleMicClick(Long userId) {
        // The local user's own seat leads to onMicCleared and any other seat to onMicRequested.
        // micCallback must be non-null on both paths.
        if (userId == SettingCache.getInstance().getUserId()) {
            ArrayList<Long> otherIds = new ArrayList<Long>();
            for (int i = 0; micUserIds != null && i < micUserIds.size(); i++) {
                Long micUserId = micUserIds.get(i);
                SurfaceView surfaceView = (SurfaceView) micViews.get(micUserId);

                if (surfaceView != null) {
                    if (!micUserId.equals(userId))
                        otherIds.add(micUserId);
                }
            }
            // Every other user's view stays; only the local user's own is hidden.
            hideOtherMics(otherIds.toArray(new Long[0]));
            micCallback.onMicCleared();
        } else {
            micCallback.onMicRequested(userId);
        }
    }

    /**
     * In template mode the area's topMargin is the centring offset, so y is measured from the top
     * with no correction. Otherwise topMargin is subtracted: y 400 with topMargin 200 and
     * micHeight 800 gives 25.
     */
    private int yToPercent(float y) {
        if (MicTemplateManager.getInstance().isCurrentSupported()) {
            return (int) (y / micHeight * 100);
        }
        return (int) ((y - topMargin) / micHeight * 100);
    }

    private int xToPercent(float x) {
        return (int) (x / micWidth * 100);
    }

    @Override
    public void onMemberSync(long focusId, ArrayList<Long> userIds, ArrayList<Long> visibleUserIds) {
        if (destroyed) {
            return;
        }
        this.micUserIds = userIds;
        this.focusUserId = focusId;
        this.visibleUserIds = visibleUserIds;
        Logger.debug("TEST", "onMicPositionChange *** call freshMicLayout");
        refreshMicLayout();
        relayoutMicViews();
    }

    /**
     * Does nothing unless the local user is on the mic. With a focus user, views are reattached
     * and all but the focus user and the local user are collapsed. Without one, views are
     * restacked. onFocusGained can fire twice in one pass.
     */
    public void refreshMicLayout() {
        if (destroyed) {
            return;
        }
        if (micUserIds.contains(SettingCache.getInstance().getUserId())) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (focusUserId != 0) {
                        refreshAllViews();
                        if (micViews.size() > 0)
                            hideOtherMics(focusUserId, SettingCache.getInstance().getUserId());
                        hasFocus = true;
                        if (micCallback != null)
                            micCallback.onFocusGained(focusUserId);
                    } else {
                        hasFocus = false;
                        if (micCallback != null)
                            micCallback.onFocusLost(focusUserId);
                        refreshMicViews();
                    }

                    if (visibleUserIds.contains(SettingCache.getInstance().getUserId())) {
                        if (micCallback != null) {
                            micCallback.onFocusGained(focusUserId);
                            wasOnMic = true;
                        }
                    } else {
                        if (wasOnMic && micCallback != null) {
                            micCallback.onFocusLost(focusUserId);
                            wasOnMic = false;
                        }
                    }
                }
            });
        }
    }

    /**
     * Only the helper's info overlays are removed; the video views stay.
     */
    public void clearMicLayout() {
        micLayoutHelper.clearAll();
    }

    /**
     * A focus user removes all info overlays. Otherwise overlays are rebuilt only when the helper
     * is empty or the id list has changed, and each region with showInfoState 0 gets no overlay.
     */
    public void relayoutMicViews() {
        if (destroyed) {
            return;
        }
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (focusUserId > 0) {
                    micLayoutHelper.clearAll();
                } else {
                    //如果麦位发生改变，则刷新一次
                    if (micLayoutHelper.isEmpty() || !isSameMicList(micUserIds)) {
                        micLayoutHelper.clearAll();
                        for (int i = 0; i < micUserIds.size(); i++) {
                            final Long userId = micUserIds.get(i);
                            int flags = MicLayoutHelper.MicInfoFlags.FLAG_ALL;
                            if ((roomUser != null && roomUser.getAnchorId() == userId) ||
                                    userId == SettingCache.getInstance().getUserId()) {
                                flags = MicLayoutHelper.MicInfoFlags.hasFlagOne(flags);
                            }
                            // Users whose index is below the template type also get the second
                            // flag.
                            if (i < MicTemplateManager.getInstance().getTemplateType()) {
                                flags = MicLayoutHelper.MicInfoFlags.hasFlagTwo(flags);
                            }
                            final int finalFlags = flags;
                            MicTemplateManager.getInstance().requestRegion(i, new MicTemplateManager.RegionCallback() {
                                @Override
                                public void onRegion(MicTemplateManager.Region region) {
                                    if (region == null || region.showInfoState == 0)
                                        return;
                                    micLayoutHelper.addMicInfo(userId, region, finalFlags,
                                            micUserIds.contains(SettingCache.getInstance().getUserId()));
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * Compares a key built from the current list against lastMicKey.
     */
    private boolean isSameMicList(ArrayList<Long> list) {
        if (lastMicKey == null) {
            return false;
        }
        if (MicListKey.fromIds(list).equals(lastMicKey)) {
            return true;
        }
        return false;
    }

    /**
     * Equality compares the size and the ids joined with a separator. hashCode uses the same two
     * fields, so equal keys hash alike.
     */
    static class MicListKey {
        String idsString;
        int size;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            MicListKey micListKey = (MicListKey) o;

            if (size != micListKey.size) return false;
            return idsString != null ? idsString.equals(micListKey.idsString) : micListKey.idsString == null;

        }

        @Override
        public int hashCode() {
            int result = idsString != null ? idsString.hashCode() : 0;
            result = 31 * result + size;
            return result;
        }

        /**
         * For ids [5, 7] this gives "5,7," with size 2. The builder size is only an initial
         * capacity, and a null list throws NullPointerException.
         */
        public static MicListKey fromIds(ArrayList<Long> list) {
            MicListKey key = new MicListKey();
            key.size = list.size();
            StringBuilder builder = new StringBuilder(list.size());
            for (int i = 0; i < list.size(); i++) {
                builder.append(list.get(i)).append(',');
            }
            key.idsString = builder.toString();
            return key;
        }
    }


    @Override
    public void onStatusChange(int status) {
        if(destroyed)
            return;
        if (micUserIds != null && micUserIds.contains(SettingCache.getInstance().getUserId())) {
            micUserIds.remove(SettingCache.getInstance().getUserId());
        }
    }

    @Override
    public void onSendNotice(String message) {

    }

    @Override
    public void onSendText(String content) {

    }

    @Override
    public void onEnter() {

    }

    @Override
    public void onConfigChanged(int config) {

    }

    @Override
    public void onSeatLock(final long userId, int seatIdx) {
        if (destroyed) {
            return;
        }
        micUserIds.remove(userId);
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                removeMicViewById(userId);
                micLayoutHelper.removeMicInfo(userId);
            }
        });
    }

    @Override
    public void onSeatUnlock(long userId, int seatIdx) {

    }

    @Override
    public void onOpen() {

    }

    @Override
    public void onExit() {

    }

    @Override
    public void onClose() {

    }

    @Override
    public void onSeatChange(long seatIndex, int micId) {

    }

    @Override
    public void onRoomTypeChange(final int templateId) {
        Logger.info("MicLog", "===mic templateId=" + templateId);
        if (destroyed)
            return;
        if (MicTemplateManager.getInstance().getCurrentTemplate() != null
                && MicTemplateManager.getInstance().getCurrentTemplate().id == templateId)
            return;
        if (MicTemplateManager.getInstance() != null)
            MicTemplateManager.getInstance().setTemplateId(templateId);

        micLayoutHelper.setMode(templateId);
        final Action action = new Action() {
            @Override
            public void execute() {
                MicTemplateManager.Template currentTemplate = MicTemplateManager.getInstance().getCurrentTemplate();
                final int w = StoragePaths.screenWidth;
                // This uses integer arithmetic: screenWidth 1080 with ph 16 and pw 9 gives
                // 1920. A pw of 0 throws ArithmeticException inside the action.
                final int h = StoragePaths.screenWidth * currentTemplate.ph / currentTemplate.pw;

                // relayoutMicViews posts its own work, and the layout and restacking are posted
                // separately after it.
                relayoutMicViews();
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        layoutMicViews(w, h);
                        refreshMicViews();
                    }
                });
            }
        };
        if (MicTemplateManager.getInstance().getLoadState() == MicTemplateManager.LoadState.requesting) {
            MicTemplateManager.getInstance().addPendingTask(action);
        } else if (MicTemplateManager.getInstance().getLoadState() == MicTemplateManager.LoadState.done) {
            action.execute();
        } else if (MicTemplateManager.getInstance().getLoadState() == MicTemplateManager.LoadState.none) {
            MicTemplateManager.getInstance().addPendingTask(action);
            MicTemplateManager.getInstance().loadTemplates();
        }
    }

    @Override
    public void onMuteToggle(boolean enabled) {
        this.micEnabled = enabled;
        if (destroyed)
            return;
        if (enabled) {
            roomController.send(MessageBuilder.buildTemplateRequest());
            roomController.send(MessageBuilder.buildPlatformInfoRequest());
        } else
            resetMicState();
    }

    private void detachView(View view) {

    }

}
