/*
 * A touch listener that decides each gesture's direction once, at the first move past the touch
 * slop, and then either drags the clearable view sideways with scrollTo or passes the vertical
 * distance to the callback. The release event then settles the gesture. The start point, moved and
 * horizontal are reset on each ACTION_DOWN and shared by the later events of that gesture. The
 * cleared flag, the panel flags and the two enable switches are set from outside and read on every
 * event. The cleared flag and the view's scroll offset are brought into step by setScreenCleared
 * on release.
 */
package com.galmeto.meshow.room.UI.base;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.galmeto.kkcommon.util.ScreenSlideHelper;

/**
 * The touch handling of the room screen. A tap goes to the callback as a room click; a
 * horizontal swipe (when scrolling is on) slides the clearable layer away or back, telling the
 * screen-show listener; a vertical swipe (when slipping is on and the callback takes it) goes to
 * the callback as a slip move.
 */
public class TouchHelper implements View.OnTouchListener {
    private final View clearView;
    private final TouchCallback callback;
    /**
     * Falls back to 8 pixels when there is no view, since the scaled slop needs a context.
     */
    private final int touchSlop;
    private ScreenSlideHelper.OnScreenShowListener screenShowListener;
    private boolean slipEnabled = true;
    private boolean scrollEnabled = true;
    private boolean cleared;
    /**
     * Only stored and read back; the touch handling never looks at it.
     */
    private boolean panelExpanded;
    private boolean panelShowing;
    private float downX;
    private float downY;
    private boolean moved;
    private boolean horizontal;

    public TouchHelper(View clearView, TouchCallback callback) {
        this.clearView = clearView;
        this.callback = callback;
        this.touchSlop = clearView == null ? 8 : ViewConfiguration.get(clearView.getContext()).getScaledTouchSlop();
    }

    public void setSlipEnabled(boolean enabled) {
        this.slipEnabled = enabled;
    }

    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    public void setOnScreenShowListener(ScreenSlideHelper.OnScreenShowListener listener) {
        this.screenShowListener = listener;
    }

    public boolean isPanelExpanded() {
        return panelExpanded;
    }

    public void setPanelExpanded(boolean expanded) {
        this.panelExpanded = expanded;
    }

    /** While a panel shows over the room, touches do not move the room. */
    public void setPanelShowing(boolean showing) {
        this.panelShowing = showing;
    }

    /**
     * Changes only the flag, not the scroll offset; the next horizontal drag starts from the full
     * width when it is true.
     */
    public void setCleared(boolean cleared) {
        this.cleared = cleared;
    }

    public boolean isCleared() {
        return cleared;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moved = false;
                horizontal = false;
                // Consuming the down event is what makes the view deliver the rest of this
                // gesture's events here.
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                // While both axes stay under the slop the gesture can still be a tap. Once the
                // slop is crossed, small moves are no longer filtered.
                if (!moved && Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) {
                    return true;
                }
                if (!moved) {
                    moved = true;
                    // The direction is locked for the rest of the gesture; a tie (equal dx and dy)
                    // counts as vertical.
                    horizontal = Math.abs(dx) > Math.abs(dy);
                }
                // The direction is still locked while a panel shows, so the gesture cannot switch
                // to the other direction later.
                if (panelShowing) {
                    return true;
                }
                if (horizontal && scrollEnabled && clearView != null) {
                    // With a width of 1000, not cleared and dx -300, the target is 0 - (-300) =
                    // 300. When cleared and dx is +200, it is 1000 - 200 = 800. Results are
                    // clamped to 0..width.
                    int base = cleared ? clearView.getWidth() : 0;
                    clearView.scrollTo((int) Math.max(0, Math.min(clearView.getWidth(), base - dx)), 0);
                } else if (!horizontal && slipEnabled && callback != null && callback.shouldInterceptSlip(dy)) {
                    callback.onSlipMove(dy);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // A gesture that never crossed the slop is a tap only on ACTION_UP; a cancel ends
                // it with no call.
                if (!moved) {
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && callback != null) {
                        callback.onRoomClick(event.getX(), event.getY());
                    }
                    return true;
                }
                if (horizontal && scrollEnabled && clearView != null && !panelShowing) {
                    float dx = event.getX() - downX;
                    // The threshold is a third of the width. With a width of 900, an uncleared
                    // screen needs dx below -300 to clear. A cleared one stays cleared unless dx
                    // reaches 300 or more.
                    boolean clear = cleared ? dx < clearView.getWidth() / 3f : dx < -clearView.getWidth() / 3f;
                    setScreenCleared(clear);
                } else if (!horizontal && slipEnabled && callback != null && !panelShowing) {
                    callback.onSlipEnd(event.getY() - downY);
                }
                return true;
            }
            default:
                // Other actions, such as a second pointer, are not consumed.
                return false;
        }
    }

    private void setScreenCleared(boolean clear) {
        cleared = clear;
        // Snaps to the full width or to 0; the listener gets true when the layer is back in view.
        clearView.scrollTo(clear ? clearView.getWidth() : 0, 0);
        if (screenShowListener != null) {
            screenShowListener.onScreenShow(!clear);
        }
    }

    /** What the room does with the touches. */
    public interface TouchCallback {
        void onSlipMove(float distance);

        void onRoomClick(float x, float y);

        /** A vertical drag ended this far from where it began. */
        void onSlipEnd(float distance);

        boolean shouldInterceptSlip(float distance);
    }
}
