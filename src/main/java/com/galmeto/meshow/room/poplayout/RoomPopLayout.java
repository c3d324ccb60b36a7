/*
 * Keeps at most one PopupWindow over the root view and builds it from a PopupContent's getters:
 * show(PopupContent) closes any open window first, then creates, configures and places the new
 * one. add, setContent, show(gravity) and showAt first store a pending object in added, and it is
 * put up only if it is a PopupContent. Settings made before a show override the content's own
 * values: a lasting gravity, a lasting soft input mode, and a not-focusable flag and anchor that
 * each apply to one show only. The dismiss listener tells the content, then the outer listener,
 * and clears content and window only if that content is still current.
 */
package com.galmeto.meshow.room.poplayout;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.galmeto.kkcommon.dialog.DialogHolder;
import com.galmeto.kkcommon.popup.PopupContent;
import com.galmeto.kkcommon.popup.PopupHost;
import com.galmeto.kkcommon.struct.RecordInfo;

/**
 * Shows one room popup content at a time in a popup window over the room's root view. Showing a
 * new content closes the one before; dismissing tells the content through onDismiss. As a
 * DialogHolder, the content added last is the one show() puts up.
 */
public class RoomPopLayout extends DialogHolder implements PopupHost {
    private final View root;
    private PopupWindow window;
    private PopupContent content;
    /**
     * -1 means unset, and show then uses the content's own gravity; once setGravity or show(int)
     * sets it, it stays for every later show.
     */
    private int gravity = -1;
    /**
     * -1 leaves the window's soft input mode alone; any value of 0 or more is applied to every
     * window created after it is set.
     */
    private int softInputMode = -1;
    /**
     * The object from add or setContent; it stays until replaced, and neither showing it nor
     * release clears it.
     */
    private Object added;
    private PopupWindow.OnDismissListener dismissListener;
    /**
     * Covers the next window only: show reads it and then resets it to false.
     */
    private boolean notFocusable;
    /**
     * Non-null only inside showAt, which sets it just before its show call and clears it right
     * after.
     */
    private View showAnchor;
    private int anchorX;
    private int anchorY;

    public RoomPopLayout(View root) {
        this.root = root;
    }

    public void show(PopupContent newContent) {
        // Nothing is shown while the root has no window token (not yet attached or already
        // detached), because a PopupWindow cannot be placed without one; any current popup then
        // stays as it is.
        if (newContent == null || root == null || root.getWindowToken() == null) {
            return;
        }
        // Closes the previous window before the fields are reassigned; that window's listener
        // still tells the old content it was dismissed.
        dismiss();
        content = newContent;
        // Focusable only when the content asks for it and setNotFocusable was not called since the
        // last show.
        window = new PopupWindow(newContent.getView(), newContent.getWidth(), newContent.getHeight(), newContent.isFocusable() && !notFocusable);
        // The flag is used up by this window.
        notFocusable = false;
        window.setOutsideTouchable(newContent.isOutsideTouchable());
        // With a null background the window keeps its default one.
        if (newContent.getBackground() != null) {
            window.setBackgroundDrawable(newContent.getBackground());
        }
        if (newContent.getAnimationStyle() != 0) {
            window.setAnimationStyle(newContent.getAnimationStyle());
        }
        if (softInputMode >= 0) {
            window.setSoftInputMode(softInputMode);
        }
        // Captured so the dismiss callback can tell whether the content it belongs to is still the
        // current one.
        final PopupContent shown = newContent;
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                shown.onDismiss();
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
                // Only the current content's window clears the fields, so if an older window's
                // dismissal arrives after a new show, the new content and window stay in place.
                if (content == shown) {
                    content = null;
                    window = null;
                }
            }
        });
        // A stored gravity wins; after show(Gravity.TOP), every later show uses TOP, even for a
        // content whose getGravity is BOTTOM.
        int g = gravity >= 0 ? gravity : newContent.getGravity();
        if (showAnchor != null) {
            // Anchored case: the offsets come from showAt, and the content's location and y offset
            // are not used.
            window.showAsDropDown(showAnchor, anchorX, anchorY, g);
        } else {
            // Unanchored case: placed on the root at the gravity and shifted by the content's
            // location plus its extra y offset; a location y of 10 with an offset of 20 gives 30.
            window.showAtLocation(root, g, newContent.getLocationX(), newContent.getLocationY() + newContent.getYOffset());
        }
    }

    public PopupContent getContent() {
        return content;
    }

    @Override
    public void add(Object content) {
        added = content;
    }

    @Override
    public Object getCurrent() {
        // The shown content first, else the pending added object, which need not be a
        // PopupContent.
        return content != null ? content : added;
    }

    /** Shows the content added last. */
    @Override
    public void show(Object pageId, String eventId, Context context) {
        // An added object that is not a PopupContent is not shown.
        if (added instanceof PopupContent) {
            show((PopupContent) added);
        }
    }

    @Override
    public boolean isShowing() {
        return window != null && window.isShowing();
    }

    @Override
    public void dismiss() {
        // Leaves the window alone when none is open or it is already closed, and clears the field
        // in every case so isShowing turns false.
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
        window = null;
    }

    @Override
    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /** Closes the popup and frees the content. */
    public void release() {
        // The content is taken before dismiss, because the dismiss listener may clear the field;
        // it is released only after its window is closed.
        PopupContent old = content;
        dismiss();
        if (old != null) {
            old.release();
        }
        content = null;
    }

    /** As a PopupHost: the content set is the one show(gravity) puts up. */
    @Override
    public void setContent(Object content) {
        add(content);
    }

    @Override
    public void setNotFocusable() {
        // Marks the next window created by show as not focusable and also updates the open window
        // at once.
        notFocusable = true;
        if (window != null) {
            window.setFocusable(false);
        }
    }

    @Override
    public void show(int gravity) {
        // The gravity is stored for later shows, not only for this one.
        setGravity(gravity);
        if (added instanceof PopupContent) {
            show((PopupContent) added);
        }
    }

    @Override
    public void showAt(View anchor, int gravity, int x, int y) {
        // anchorX and anchorY stay set after the call but are read only while showAnchor is
        // non-null, so later shows go back to the root.
        showAnchor = anchor;
        anchorX = x;
        anchorY = y;
        show(gravity);
        showAnchor = null;
    }

    @Override
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /**
     * Stored for windows created later and applied to the open one right away.
     */
    public void setSoftInputMode(int mode) {
        this.softInputMode = mode;
        if (window != null) {
            window.setSoftInputMode(mode);
        }
    }

    /** What the room's popups (user card, records, program list) report to the room. */
    public interface PopListener {
        default void onUserSelected(int tagStatus, long userId, String nickName, boolean guard, String certDesc, boolean owner) { }
        default void onShowUser(int roomOrSingerId, long rank, String diamand, boolean capasity, String nickname, boolean landspace) { }
        default void onDismiss() { }
        default void onPopDismiss() {
            onDismiss();
        }
        default void onSeek(long id) { }
        default void onRecordOpen(RecordInfo recordInfo) { }
        default void onRecordClose(RecordInfo recordInfo) { }
        default void onRecordClick(RecordInfo record) {
            onRecordOpen(record);
        }
        default void onRecordLongClick(RecordInfo record) { }
        default void onPopupAction(int action, long userId, String userName, boolean isActor, String title, boolean audienceEnabled) { }
        default void onRecordShow(RecordInfo record) {
            onRecordOpen(record);
        }
        default void onRecordHide(RecordInfo record) {
            onRecordClose(record);
        }
        default void onPopupClose() {
            onPopDismiss();
        }
        default void onRoomSwitched(long targetId) {
            onSeek(targetId);
        }
        default void onPopupClosed() {
            onPopupClose();
        }
    }

    /** Passes every popup call to the wrapped listener; subclasses override what they handle. */
    public static class PopListenerWrapper implements PopListener {
        /**
         * May be null, and then each forwarded call does nothing; onPopupClose, onPopupClosed and
         * onRoomSwitched are not overridden, so they follow the interface chain into this
         * wrapper's onPopDismiss and onSeek and reach base from there.
         */
        protected final PopListener base;

        public PopListenerWrapper(PopListener base) {
            this.base = base;
        }

        @Override
        public void onUserSelected(int tagStatus, long userId, String nickName, boolean guard, String certDesc, boolean owner) {
            if (base != null) base.onUserSelected(tagStatus, userId, nickName, guard, certDesc, owner);
        }

        @Override
        public void onShowUser(int roomOrSingerId, long rank, String diamand, boolean capasity, String nickname, boolean landspace) {
            if (base != null) base.onShowUser(roomOrSingerId, rank, diamand, capasity, nickname, landspace);
        }

        @Override
        public void onDismiss() {
            if (base != null) base.onDismiss();
        }

        @Override
        public void onPopDismiss() {
            if (base != null) base.onPopDismiss();
        }

        @Override
        public void onSeek(long id) {
            if (base != null) base.onSeek(id);
        }

        @Override
        public void onRecordOpen(RecordInfo recordInfo) {
            if (base != null) base.onRecordOpen(recordInfo);
        }

        @Override
        public void onRecordClose(RecordInfo recordInfo) {
            if (base != null) base.onRecordClose(recordInfo);
        }

        @Override
        public void onRecordClick(RecordInfo record) {
            if (base != null) base.onRecordClick(record);
        }

        @Override
        public void onRecordLongClick(RecordInfo record) {
            if (base != null) base.onRecordLongClick(record);
        }

        @Override
        public void onPopupAction(int action, long userId, String userName, boolean isActor, String title, boolean audienceEnabled) {
            if (base != null) base.onPopupAction(action, userId, userName, isActor, title, audienceEnabled);
        }

        @Override
        public void onRecordShow(RecordInfo record) {
            if (base != null) base.onRecordShow(record);
        }

        @Override
        public void onRecordHide(RecordInfo record) {
            if (base != null) base.onRecordHide(record);
        }
    }
}
