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
        show(anchor);
    }

    /**
     * Shows the popup; once its content is laid out, onAttached and onContentAttached are told
     * with the content view (its width is known by then).
     */
    public void show(View anchor) {
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        final View content = getContentView();
        if (content != null) {
            content.post(new Runnable() {
                @Override
                public void run() {
                    onAttached(content);
                    onContentAttached(content);
                }
            });
        }
    }

    /** The content is attached and laid out. */
    public void onAttached(View contentView) {
    }

    /** Same moment as onAttached, for popups that lay out against the panel's width. */
    public void onContentAttached(View panelRootView) {
    }
}
