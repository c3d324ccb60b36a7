package com.galmeto.meshow.room.UI.base;

import android.content.Context;
import android.view.View;

import com.galmeto.kkcommon.popup.PopupContent;
import com.galmeto.kkcommon.popup.PopupHolder;
import com.galmeto.kkcommon.popup.PopupHost;

/**
 * The vertical room's shared popup on the room's root view: the gift panels, the PK popups and
 * the user list show their content in it, one at a time.
 */
public class RoomPopupWindow extends PopupHolder implements PopupHost {

    private final View root;

    public RoomPopupWindow(Context context, View root) {
        super(context);
        this.root = root;
    }

    /** A panel gives its view and size; other contents are shown as RoomPopup shows them. */
    @Override
    public void setContent(Object content) {
        if (isShowing() && content != getContent()) {
            dismiss();
        }
        super.setContent(content);
        if (content instanceof PopupContent && !(content instanceof com.galmeto.kkcommon.popup.RoomPopable)) {
            PopupContent panel = (PopupContent) content;
            setContentView(panel.getView());
            setWidth(panel.getWidth());
            setHeight(panel.getHeight());
            setAnimationStyle(panel.getAnimationStyle());
            setBackgroundDrawable(panel.getBackground());
            setGravity(panel.getGravity());
        }
    }

    @Override
    public void setNotFocusable() {
        setFocusable(false);
    }

    @Override
    public void show(int gravity) {
        if (root != null && root.getWindowToken() != null && getContentView() != null) {
            showAtLocation(root, gravity, 0, 0);
        }
    }

    @Override
    public void showAt(View anchor, int gravity, int x, int y) {
        if (anchor != null && anchor.getWindowToken() != null && getContentView() != null) {
            showAtLocation(anchor, gravity, x, y);
        }
    }

    @Override
    public void release() {
        dismiss();
        super.setContent(null);
    }
}
