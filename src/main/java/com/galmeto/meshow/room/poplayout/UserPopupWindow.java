/*
 * Shows one user in a popup whose whole content is a single TextView. The id appears at once, and
 * updateUser asks UserInfoCache for that user's info, then swaps in the nickname through a post on
 * the view. A tap reports the current id to the listener and dismisses the popup. The userId field
 * and the attached flag are shared with that async callback, which ignores a reply that is late or
 * no longer current.
 */
package com.galmeto.meshow.room.poplayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.galmeto.kkcommon.room.UserInfoCache;
import com.galmeto.kkcommon.struct.UserInfo;

/**
 * A small popup naming one user, fetched through the user info cache. A tap on it selects the
 * user and closes the popup.
 */
public class UserPopupWindow extends PopupLayout {

    public interface PopupListener {
        void onUserSelected(long userId);
    }

    private final TextView nameView;
    private PopupListener listener;
    private long userId;
    /**
     * Starts true, so a reply can set the name even if onAttach is never called.
     */
    private boolean attached = true;

    public UserPopupWindow(Context context, long userId) {
        super(new TextView(context));
        this.userId = userId;
        nameView = (TextView) getContentView();
        // The padding is 12 dp in pixels, e.g. a density of 3.0 gives 36.
        int pad = (int) (context.getResources().getDisplayMetrics().density * 12);
        nameView.setPadding(pad, pad, pad, pad);
        nameView.setGravity(Gravity.CENTER);
        nameView.setTextColor(0xffffffff);
        nameView.setBackgroundColor(0xee222222);
        nameView.setText(String.valueOf(userId));
        nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reads the field rather than the constructor argument, so a user set later
                    // through updateUser is the one reported.
                    listener.onUserSelected(UserPopupWindow.this.userId);
                }
                // The popup is dismissed whether or not a listener is set.
                dismiss();
            }
        });
    }

    public void setListener(PopupListener listener) {
        this.listener = listener;
    }

    public void showAt(View anchor, long userId) {
        updateUser(userId);
        showAt(anchor);
    }

    /** Shows another user; the name replaces the id once the user's info arrives. */
    public void updateUser(final long userId) {
        this.userId = userId;
        nameView.setText(String.valueOf(userId));
        UserInfoCache.fetchUserInfo(new UserInfoCache.UserRequest(userId), new UserInfoCache.UserInfoListener() {
            @Override
            public void onUserInfoGot(final UserInfo userInfo) {
                // The callback posts the text change to the view, so the text is set there and not
                // inside the callback.
                nameView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The id check drops a reply for an earlier request: after updateUser(5)
                        // then updateUser(7), a reply for 5 finds the field at 7 and is ignored. A
                        // null reply leaves the id showing.
                        if (attached && userInfo != null && UserPopupWindow.this.userId == userId) {
                            nameView.setText(userInfo.getNickname());
                        }
                    }
                });
            }
        });
    }

    public void onAttach() {
        attached = true;
    }

    public void onDetach() {
        attached = false;
    }
}
