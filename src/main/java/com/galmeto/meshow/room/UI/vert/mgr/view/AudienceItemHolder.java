/*
 * Fills one audience entry in the room's chat panel. bind looks up the name, online count, avatar
 * and follow views in a given layout and forwards each one's taps to the AudienceInfoListener. The
 * other methods then write room data into those cached views. bind must run first, because every
 * other method reads fields that only bind assigns.
 */
package com.galmeto.meshow.room.UI.vert.mgr.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.kkcommon.util.ResourceUtil;
import com.galmeto.kkcommon.widget.CircleImageView;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UI.vert.mgr.ChatPanelManager;

public class AudienceItemHolder implements RoomInfoCallback<ChatPanelManager.AudienceInfoListener> {

    public TextView nameView;
    public TextView onlineInfoView;
    public CircleImageView avatarView;

    public TextView followView;


    /**
     * The click handlers capture this listener. A later bind on another layout replaces the cached
     * views, but the earlier layout's views keep calling the old listener.
     */
    @Override
    public void bind(View view, final ChatPanelManager.AudienceInfoListener holder) {
        this.nameView = view.findViewById(R.id.name);
        this.onlineInfoView = view.findViewById(R.id.online_info);
        this.avatarView = view.findViewById(R.id.avatar);
        this.followView = view.findViewById(R.id.follow);
        nameView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				holder.onNameClick();
			}
		});
        avatarView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				holder.onAvatarClick();
			}
		});
        onlineInfoView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				holder.onOnlineClick();
			}
		});
        this.followView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				holder.onFollowClick();
			}
		});
    }

    @Override
    public void bindUserInfo(RoomInfo roomInfo) {
        // Any sex value other than 1 picks the women avatar. That drawable is the placeholder
        // Glide shows while the avatar URL loads, and the load uses the app-wide context from
        // ActivityStack.
        final int defaultAvtar = roomInfo.getSex() == 1 ? R.drawable.kk_head_avatar_men : R.drawable.kk_head_avatar_women;
        GlideApp.with(ActivityStack.getContext())
                .asBitmap()
                .load(roomInfo.getAvatarUrl())
                .placeholder(defaultAvtar)
                .into(avatarView);

        String userName = roomInfo.getNickName();
        nameView.setText(AppUtils.truncateText(userName, 5));

        // Hidden for a logged-in viewer who already follows this user or is this user
        if (!TextUtils.isEmpty(SettingCache.getInstance().getToken())
                && (SettingCache.getInstance().isFollowing(roomInfo.getUserId())
                || SettingCache.getInstance().getUserId() == roomInfo.getUserId())) {
            this.followView.setVisibility(View.GONE);
        } else {
            // Reached for guests (empty token) whatever their follow state, and for logged-in
            // viewers of someone they neither follow nor are.
            this.followView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideFollowButton() {
        // An event goes to EventReporter each time before the button is hidden; showFollowButton
        // reports nothing.
        EventReporter.report("300", "30006");
        followView.setVisibility(View.GONE);
    }

    @Override
    public void showFollowButton() {
        followView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setVisitorCount(int count) {
        // The count is placed in front of the localized suffix with no separator, so 25 becomes
        // "25" followed by that string.
        onlineInfoView.setText(count + ResourceUtil.getString(R.string.kk_onlive_num));
    }
}
