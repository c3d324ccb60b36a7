/*
 * Builds a user's card in getView on first use and returns that same view until release drops it:
 * a name, a rank-match line, then buttons for follow, entering the room, cars, represent list and
 * fans, plus @ and admin actions when interactive. Buttons with an action type call the
 * PopupCallback's onAction with the card user's id and name, the fans button calls onPanelAction,
 * and follow calls the PopupStyle's onFollowClick. setMatchInfo and showError fill the match line
 * only once getView has built it. interactive and rankFlag are read only while the view is built,
 * but callback and style are read at each click and can be set at any time.
 */
package com.galmeto.meshow.room.poplayout;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeto.kkcommon.popup.PopupContent;
import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.kkcommon.struct.BasicUserInfo;
import com.galmeto.kkcommon.struct.UserRankMatchInfo;
import com.galmeto.meshow.R;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.room.UserCars;

/**
 * The card of a user in the room (shown through RankPopup): name, rank-match line and the actions on the user. Each
 * action goes to the PopupCallback with its type (-1 go to the user's room, 1 set admin, 2 mute,
 * 3 kick, 4 report, 5 @user, 11 the user's represent list); follow goes to the PopupStyle; the cars button
 * opens the user's cars. Admin actions show only to the
 * room's owner, and none but follow and @ on one's own card.
 */
public class UserCardPop implements PopupContent {
    protected final Context context;
    protected final String headUrl;
    protected final long userId;
    protected final boolean vipType;
    protected final BasicUserInfo userInfo;
    protected final RoomInfo roomInfo;
    protected final boolean isLive;
    protected final boolean isPortrait;
    /**
     * true hides the match line with GONE; false keeps its space with INVISIBLE until setMatchInfo
     * or showError makes it visible.
     */
    private boolean rankFlag;
    /**
     * true adds the @ button and, when the card's user is not the room's owner, the four admin
     * buttons.
     */
    private boolean interactive = true;
    /**
     * Passed as the last argument of every onAction call.
     */
    private boolean fullscreen;
    private RankPopup.PopupCallback callback;
    private RankPopup.PopupStyle style;
    private LinearLayout view;
    private TextView matchText;

    public UserCardPop(Context context, String headUrl, long userId, boolean vipType, BasicUserInfo userInfo, RoomInfo roomInfo,
                     boolean rankFlag, boolean isLive, boolean isPortrait) {
        this.context = context;
        this.headUrl = headUrl;
        this.userId = userId;
        this.vipType = vipType;
        this.userInfo = userInfo;
        this.roomInfo = roomInfo;
        this.rankFlag = rankFlag;
        this.isLive = isLive;
        this.isPortrait = isPortrait;
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public void setRankFlag(boolean rankFlag) {
        this.rankFlag = rankFlag;
    }

    public void setCallback(RankPopup.PopupCallback callback) {
        this.callback = callback;
    }

    public void setStyle(RankPopup.PopupStyle style) {
        this.style = style;
    }

    /** The user's rank-match standing, when the request for it answers. */
    public void setMatchInfo(UserRankMatchInfo info) {
        // Does nothing before getView or after release; the line shows the nickname, then "#" and
        // the ranking, then the integral, e.g. "name  #3  1200".
        if (matchText != null && info != null) {
            matchText.setText(info.nickname + "  #" + info.ranking + "  " + info.integral);
            matchText.setVisibility(View.VISIBLE);
        }
    }

    public void showError() {
        if (matchText != null) {
            matchText.setText(R.string.kk_load_failed);
            matchText.setVisibility(View.VISIBLE);
        }
    }

    /** The user got or lost the room's focus (mic): the card stays as it is. */
    public void setFocus(boolean hasFocus, long focusUserId) {
        // Dims the card to 60% only when the call is about this card's user and focus was lost;
        // any other call, including one about another user, sets it back to full opacity.
        if (focusUserId == userId && !hasFocus && view != null) {
            view.setAlpha(0.6f);
        } else if (view != null) {
            view.setAlpha(1f);
        }
    }

    private String nickname() {
        // Falls back to the user id as text when there is no user info or no nickname.
        return userInfo == null || userInfo.getNickName() == null ? String.valueOf(userId) : userInfo.getNickName();
    }

    /**
     * True only when roomInfo is present and its user id equals the card's user id.
     */
    private boolean isOwner() {
        return roomInfo != null && roomInfo.getUserId() == userId; // the room is its owner's: his id
    }

    private void action(int type) {
        if (callback != null) {
            // Always sends false as the fourth argument and the tag "UserCard" as the fifth.
            callback.onAction(type, userId, nickname(), false, "UserCard", fullscreen);
        }
    }

    private void addButton(int text, View.OnClickListener click) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(click);
        // Each button spans the card's width and wraps its height, stacked in the order the calls
        // are made.
        view.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void addAction(int text, final int type) {
        addButton(text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action(type);
            }
        });
    }

    @Override
    public View getView() {
        // Built once: later changes to interactive or rankFlag take effect only after release
        // clears the view and the next call rebuilds it.
        if (view != null) {
            return view;
        }
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.WHITE);
        TextView name = new TextView(context);
        name.setText(nickname());
        name.setTextColor(Color.BLACK);
        view.addView(name);
        matchText = new TextView(context);
        matchText.setTextColor(Color.DKGRAY);
        matchText.setVisibility(rankFlag ? View.GONE : View.INVISIBLE);
        view.addView(matchText);
        // The label shows the follow state read from SettingCache at build time.
        addButton(SettingCache.getInstance().isFollowed(userId) ? R.string.kk_un_follow_cancel_follow : R.string.kk_follow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (style != null) {
                    style.onFollowClick(userId);
                }
            }
        });
        addAction(R.string.kk_in, -1);
        addButton(R.string.kk_room_grab_park_view_cars, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is cast to int for the extra, so ids outside the int range wrap; 2^31
                // becomes -2^31.
                context.startActivity(new Intent(context, UserCars.class).putExtra("userId", (int) userId));
            }
        });
        addAction(R.string.kk_represent, 11);
        addButton(R.string.kk_room_gusest_pop_title_fans, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onPanelAction(); // the room's artist and fans ranks
                }
            }
        });
        if (interactive) {
            Button at = new Button(context);
            // The label is "@" followed by the nickname or, without one, the id.
            at.setText("@" + nickname());
            at.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    action(5);
                }
            });
            view.addView(at);
            // The admin actions 1 to 4 are left off the card of the room's owner.
            if (!isOwner()) {
                addAction(R.string.kk_admin_remind, 1);
                addAction(R.string.kk_room_mem_list_no_speak, 2);
                addAction(R.string.kk_chat_kick_out, 3);
                addAction(R.string.kk_user_report_rule_title, 4);
            }
        }
        return view;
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
        return Gravity.CENTER;
    }

    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public boolean isFocusable() {
        return true;
    }

    @Override
    public boolean isOutsideTouchable() {
        return true;
    }

    @Override
    public void release() {
        // Drops the views, so setMatchInfo, showError and setFocus do nothing until getView builds
        // a new card.
        view = null;
        matchText = null;
    }

    /** The card's actions on the user, as the room handles them. */
    public interface ActionListener extends RankPopup.PopupCallback {
    }

    /** The card's follow button, as the room handles it. */
    public interface FollowListener extends RankPopup.PopupStyle {
    }
}
