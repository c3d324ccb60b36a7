package com.galmeto.meshow.room.poplayout;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A room popup around one content view: it fills the room's width, closes on an outside touch
 * and slides in over the bottom of the anchor's window.
 */
public class PopupLayout extends PopupWindow {

    public PopupLayout(View contentView) {
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    /** Shows the popup at the bottom of the anchor's window. */
    public void showAt(View anchor) {
        if (anchor == null || anchor.getWindowToken() == null || isShowing()) {
            return;
        }
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
