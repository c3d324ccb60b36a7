/*
 * Wraps an empty full-screen FrameLayout as a PopupContent for one room id. A click on the frame
 * itself, which reaches it only where no child takes the touch, calls the listener's
 * onPopupClosed, and the popup host still has to dismiss the window. attach only sets a flag that
 * isAttached reports, and onDismissed empties the frame of any child views added to it.
 */
package com.galmeto.meshow.room.poplayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galmeto.kkcommon.popup.PopupContent;

/**
 * The room's full-size popup layer for one room: a touch outside its content closes it through
 * the listener.
 */
public class RoomPopupLayout implements PopupContent {

    private final FrameLayout view;
    private final long roomId;
    private final PopupCallbacks.Listener listener;
    private boolean attached;

    public RoomPopupLayout(Context context, long roomId, PopupCallbacks.Listener listener) {
        this.roomId = roomId;
        this.listener = listener;
        this.view = new FrameLayout(context);
        // The click listener is on the frame, so taps taken by clickable children never reach it;
        // with a null listener a tap does nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RoomPopupLayout.this.listener != null) {
                    RoomPopupLayout.this.listener.onPopupClosed();
                }
            }
        });
    }

    public long getRoomId() {
        return roomId;
    }

    /** The room page is attached; the layer may be shown from now on. */
    public void attach() {
        attached = true;
    }

    public boolean isAttached() {
        return attached;
    }

    /** The host closed the layer. */
    public void onDismissed() {
        // Removes every child so that views added for one showing do not stay for the next.
        view.removeAllViews();
    }

    @Override
    public int getAnimationStyle() {
        return 0;
    }

    @Override
    public Drawable getBackground() {
        return new ColorDrawable(Color.TRANSPARENT);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getHeight() {
        // Full width and full height, so the frame covers the whole root and its own clicks count
        // as taps outside any content.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public boolean isFocusable() {
        return true;
    }
}
