/*
 * Base for room controllers driven by the MicStateListener callbacks. At construction it registers
 * itself with VertGroupManager when getType() is 1 or with HoriGroupManager when it is 2, then
 * creates a main-looper Handler that subclasses use for delayed and cross-thread work. Many
 * callbacks are empty defaults for subclasses to override. onDestroy clears everything pending on
 * the handler, and onPageScroll turns a scroll position into a full-screen flag passed to
 * onLayoutChanged.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;

import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.meshow.room.UI.hori.panel.HoriGroupManager;

public abstract class BaseRoomController implements MicStateListener {

    /**
     * Comes from createHandler and is assigned only after registerListener has already run in the
     * constructor.
     */
    protected Handler handler;

    public boolean isVertical() {
        return getType() == 1;
    }

    public boolean isHorizontal() {
        return getType() == 2;
    }

    public Handler getHandler() {
        return handler;
    }


    /**
     * registerListener runs before a subclass constructor body, so an override of getType or
     * getScreenMode that reads subclass fields sees their default values here.
     */
    public BaseRoomController() {
        registerListener();
        handler = createHandler();
    }

    /**
     * Subclasses may supply another handler, but it must be non-null because onDestroy and
     * runOnMainThread use it without a check.
     */
    @NonNull
    protected Handler createHandler() {
        return new Handler(Looper.getMainLooper());
    }

    @Override
    @CallSuper
    public void onDestroy() {
        // A null token removes every pending callback and message, so delayed runnables posted by
        // subclasses do not fire after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 执行在主线程
     */
    protected void runOnMainThread(Runnable r) {
        // On the main thread the runnable runs before this method returns; from any other thread
        // it is queued and runs later, in order with other posts to the handler.
        if (AppUtils.isMainThread()) {
            r.run();
        } else {
            handler.post(() -> runDirectly(r));
        }
    }

    private static void runDirectly(Runnable r) {
        r.run();
    }

    @Override
    public int getPosition() {
        return 0;
    }

    public int getType() {
        return getScreenMode();
    }

    public int getScreenMode() {
        // Always 1 here, so by default a controller counts as vertical and registers with
        // VertGroupManager.
        return 1;
    }

    @CallSuper
    public void registerListener() {
        // A type other than 1 or 2 registers with neither manager.
        if (getType() == 1) {
            VertGroupManager.getInstance().register(this);
        } else if (getType() == 2) {
            HoriGroupManager.getInstance().addMgr(this);
        } else {
            getType();
        }
    }

    @Override
    public void onStart2() {
        ActivityStack.getInstance().clearBackgroundFlag();
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause3() {

    }

    @Override
    public void onIntEvent(int what) {

    }

    @CallSuper
    @Override
    public void onVisibilityChanged(boolean isVisibleToUser) {
        visibleToUser = isVisibleToUser;
    }

    private boolean visibleToUser;

    public boolean isVisibleToUser() {
        return visibleToUser;
    }

    @Override
    public boolean canShow(boolean next) {
        return false;
    }


    @Override
    public void onActivityResult(long requestCode, int resultCode, Intent data) {

    }

    /**
     * Each scroll event leads to exactly one onLayoutChanged call; overrides must call super to
     * keep that.
     */
    @CallSuper
    @Override
    public void onPageScroll(int state, int position) {
        if (position == -1) {
            onLayoutChanged(true);
        } else {
            // Integer division happens before the 0.7 factor. With screenHeight 1080, state 2 and
            // screenWidth 1920: 2160/1920 is 1, times 0.7 gives 0.7, so position 1 already
            // counts as full screen. Position -1 is always full screen.
            onLayoutChanged(position > StoragePaths.screenHeight * state / StoragePaths.screenWidth * 0.7);
        }
    }

    /** The room's screen events (see PlayerLifecycle.Listener); a panel overrides those it reacts to. */
    public void onKeyboardShown(int height) {
    }

    public void onKeyboardHidden() {
    }

    public void beforeNewRoom() {
    }

    public void onRoomClosed() {
    }

    public void setFullScreen(boolean fullScreen) {
    }

    public void destroy() {
    }

    public void release() {
    }

    public void onDisconnect() {
    }

    public boolean shouldIntercept(boolean intercept) {
        return false;
    }

    public void onConfigUpdate() {
    }

    /** The room's layout moved by the given distance (a vertical drag on the room). */
    public void onLayoutChange(int distance) {
    }

    protected void onLayoutChanged(boolean isFullScreen) {

    }

}
