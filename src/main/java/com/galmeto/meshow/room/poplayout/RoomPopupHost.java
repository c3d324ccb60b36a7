/*
 * Builds a new PopupWindow on each show from the content that was set: a PopupContent through its
 * getters, a RoomPopable through its getters with its cancelable flag deciding focus and outside
 * touch, or a plain View at full width and wrapped height. setContent must come before show or
 * showAt; with no content, another type, or a root without a window token, both show calls do
 * nothing. Each show closes the previous window first, and the window's dismiss listener tells a
 * PopupContent and then the outer listener. release closes the window and frees a PopupContent.
 */
package com.galmeto.meshow.room.poplayout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.galmeto.kkcommon.popup.PopupContent;
import com.galmeto.kkcommon.popup.PopupHost;
import com.galmeto.kkcommon.popup.RoomPopable;

/**
 * The room's popup host on the room root view: one content at a time (a PopupContent, a
 * RoomPopable or a plain view) in a popup window, put up at a gravity of the root or beside a view.
 */
public class RoomPopupHost implements PopupHost {

    private final View root;
    private PopupWindow window;
    private Object content;
    /**
     * Starts true, and once setNotFocusable sets it false it stays false for this host; it is
     * ANDed with the content's own flag on each later window.
     */
    private boolean focusable = true;
    private PopupWindow.OnDismissListener dismissListener;

    public RoomPopupHost(View root) {
        this.root = root;
    }

    @Override
    public Object getContent() {
        return content;
    }

    /** A new content closes the one shown before. */
    @Override
    public void setContent(Object content) {
        // Setting the same object again keeps its open window; any other object, null included,
        // closes the window first.
        if (content != this.content) {
            dismiss();
        }
        this.content = content;
    }

    @Override
    public void setNotFocusable() {
        focusable = false;
    }

    @Override
    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public boolean isShowing() {
        return window != null && window.isShowing();
    }

    @Override
    public void show(int gravity) {
        PopupWindow w = createWindow();
        if (w != null) {
            // x is always 0, and only a PopupContent supplies a y offset; other content is placed
            // at 0, 0 from the gravity.
            int y = content instanceof PopupContent ? ((PopupContent) content).getYOffset() : 0;
            w.showAtLocation(root, gravity, 0, y);
        }
    }

    @Override
    public void showAt(View anchor, int gravity, int x, int y) {
        PopupWindow w = createWindow();
        if (w != null) {
            // The anchored show uses only the caller's x and y; the content's y offset is not
            // added.
            w.showAsDropDown(anchor, x, y, gravity);
        }
    }

    @Override
    public void dismiss() {
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
        window = null;
    }

    @Override
    public void release() {
        Object old = content;
        dismiss();
        // Only a PopupContent is released; a RoomPopable or a View is simply dropped with the
        // reference.
        if (old instanceof PopupContent) {
            ((PopupContent) old).release();
        }
        content = null;
    }

    /** The window for the current content, or null while the root is not attached. */
    private PopupWindow createWindow() {
        if (content == null || root == null || root.getWindowToken() == null) {
            return null;
        }
        // Closes any earlier window before the new one takes the field, which also runs that
        // window's listener.
        dismiss();
        PopupWindow w;
        if (content instanceof PopupContent) {
            PopupContent c = (PopupContent) content;
            w = new PopupWindow(c.getView(), c.getWidth(), c.getHeight(), focusable && c.isFocusable());
            w.setOutsideTouchable(c.isOutsideTouchable());
            w.setBackgroundDrawable(c.getBackground());
            if (c.getAnimationStyle() != 0) {
                w.setAnimationStyle(c.getAnimationStyle());
            }
        } else if (content instanceof RoomPopable) {
            RoomPopable p = (RoomPopable) content;
            w = new PopupWindow(p.getView(), p.getWidth(), p.getHeight(), focusable && p.isCancelable());
            w.setOutsideTouchable(p.isCancelable());
            w.setBackgroundDrawable(p.getBackground());
            if (p.getAnimationStyle() != 0) {
                w.setAnimationStyle(p.getAnimationStyle());
            }
            // onShow runs while the window is built, before the caller places it on screen.
            p.onShow();
        } else if (content instanceof View) {
            // A bare View gets no background or animation, only the host's focus flag.
            w = new PopupWindow((View) content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
        } else {
            return null;
        }
        // Captured so the callback reaches the content this window was made for, even after
        // setContent has swapped it.
        final Object shown = content;
        w.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (shown instanceof PopupContent) {
                    ((PopupContent) shown).onDismiss();
                }
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
        window = w;
        return w;
    }
}
