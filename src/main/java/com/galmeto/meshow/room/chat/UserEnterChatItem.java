/*
 * Builds and shows the notice that a user entered the live room, bound into a UserInLayout. The
 * constructor copies the needed UserInfo fields and classifies the user with UserInLevel.resolve,
 * then buildContent chooses the role icon, composes the entry text and decides the rank icon. bind
 * picks one of three looks (sponsor, the tiered normal layout, or the potential layout) and wires
 * a click that reports the user to the ChatEventListener. reset pauses Glide requests and clears
 * extraText and the device text line cache.
 */
package com.galmeto.meshow.room.chat;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.room.chat.ChatMessage;
import com.galmeto.kkcommon.shop.Car;
import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.kkcommon.struct.UserMedal;
import com.galmeto.kkcommon.util.DeviceCompat;
import com.galmeto.kkcommon.util.ResourceUtil;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.util.RoomExitHelper;
import com.galmeto.meshow.room.widget.UserInLayout;

import java.util.ArrayList;

public class UserEnterChatItem implements ChatMessage<UserInLayout> {
    private final static String TAG = "aa";
    private final static int LABEL_COLOR = Color.parseColor("#FFC240");
    private Context context;
    private String userName;
    private ArrayList<UserMedal> medals;
    private int nobleLevel;
    private int roomLevel;
    private int wealthLevel = 0;
    private int starLevel = 0;
    private int richLevel = 0;
    /**
     * Starts at 4, but the constructor always overwrites it from the user.
     */
    private int guardLevel = 4;
    private SpannableStringBuilder text = new SpannableStringBuilder();
    private SpannableStringBuilder extraText = new SpannableStringBuilder();
    /**
     * Tier chosen by UserInLevel.resolve; it drives both the come-in suffix and the layout picked
     * in bind.
     */
    public UserInLevel userLevel = UserInLevel.none;
    /**
     * Role icon resource id from buildContent, or 0 for none.
     */
    int iconRes;
    /**
     * Rank icon choice: a positive drawable id, 0 for none, or -10 meaning bind draws the noble
     * icon through ResourceUtil.showNobleIcon.
     */
    int rankIcon;
    private int roleId;
    /**
     * Medal whose icon bind loads into identifyIcon2 when it is not null.
     */
    UserMedal medal;
    private int medalId;
    public boolean isSelf;
    private boolean stealth = false;
    private Car car;
    public boolean isSponsor = false;
    boolean isGuard = false;
    private final UserInfo user;

    private ChatMessage.ChatEventListener clickListener;

    UserInLayout layout;

    public UserEnterChatItem(Context context,
                             UserInfo user,
                             Car car,
                             boolean isSharePlayer,
                             int roomSource) {
        this.context = context.getApplicationContext();
        userName = user.getUserName();
        nobleLevel = (user.getNobleLevel());
        roomLevel = user.roomLevel;
        this.user = user;
        roleId = user.getRoleId();

        stealth = user.isStealth();
        // True when the entering user is the logged-in user from SettingCache.
        isSelf = SettingCache.getInstance().getUserId() == user.getUserId();
        // stealth fills resolve's nobleStealth and isPotential fills its userStealth: a stealth
        // user is always high, otherwise a level-2 medal gives medal, and a potential user without
        // one gives potential.
        userLevel = UserInLevel.resolve(user.getMedals(), stealth, user.isPotential());
        medalId = userLevel.medalId;
        wealthLevel = user.wealthLevel;
        starLevel = user.starLevel;
        guardLevel = user.guardLevel;
        // richLevel is taken from roleType, and buildContent's switch reads it as the role that
        // picks the identity icon.
        richLevel = user.roleType;
        medals = user.getMedals();
        isSponsor = user.isSponsor();
        this.car = car;

        buildContent();
    }

    private void buildContent() {
        // Example: richLevel 2 with roleId 100004 gives the admin3 icon, with 100001 admin2, and
        // with any other roleId admin1. Values 1, 6 and unknown ones give no icon, and 10 also
        // marks the user as a guard.
        switch (richLevel) {
            case 1:
                iconRes = 0;
                break;
            case 2:
                if (roleId == 100001) {
                    iconRes = R.drawable.kk_room_admin2_icon;
                } else if (roleId == 100004) {
                    iconRes = R.drawable.kk_room_admin3_icon;
                } else { //管理员
                    iconRes = R.drawable.kk_room_admin1_icon;
                }
                break;
            case 3:
                iconRes = R.drawable.kk_room_owner_icon;
                break;
            case 4:
                iconRes = R.drawable.kk_room_offical_icon;
                break;
            case 5:
                // 经纪人
                iconRes = R.drawable.kk_room_agency_icon;
                break;
            case 6:
                iconRes = 0;
                break;
            case 7:
                // 巡管
                iconRes = R.drawable.kk_room_inspector_icon;
                break;
            case 8:
                // 培训
                iconRes = R.drawable.kk_room_training_icon;
                break;
            case 9:
                // 运营
                iconRes = R.drawable.kk_room_operating_icon;
                break;
            case 10:
                // 守护
                iconRes = R.drawable.kk_room_guard_icon;
                isGuard = true;
                break;
            default:  // 0
                iconRes = 0;
                break;
        }

        // The nickname is cut with the limit 10; this local shadows the userName field, which
        // holds getUserName instead.
        String userName = ChatMessage.TextEllipsizer.ellipsize(user.getNickName(),10);
        // The entry source is matched by substring in the order listed, and the first hit chooses
        // the suffix; a null source or no hit leaves the bare name.
        String enterFromStr = user.getEnterFrom();
        if (enterFromStr != null && enterFromStr.indexOf("DongTai") != -1) {
            text.append(userName + ResourceUtil.getString(R.string.kk_enterfrom_video));
        } else if (enterFromStr != null && enterFromStr.indexOf("Bulletin") != -1) {
            text.append(userName + ResourceUtil.getString(R.string.kk_enterfrom_bulletin));
        } else if (enterFromStr != null && enterFromStr.indexOf("H5") != -1) {
            text.append(userName + ResourceUtil.getString(R.string.kk_enterfrom_h5_share));
        } else if (enterFromStr != null && enterFromStr.indexOf("kktv.im") != -1 ) {
            text.append(userName + ResourceUtil.getString(R.string.kk_enterfrom_im));
        } else {
            text.append(userName);
        }
        // Potential users get no come-in suffix.
        if (userLevel != UserInLevel.potential){
            text.append(ResourceUtil.getString(R.string.kk_come_in));
        }

        // Because userName is the shortened name at the start of text, the colour span covers
        // exactly the name and no suffix.
        if (user.getRoleId() == 100004) {
            ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.kk_ff0084));
            text.setSpan(span, 0, userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int nobleResId = ResourceUtil.getNobleIcon(nobleLevel);
        int roomLevelResId = RoomExitHelper.getRoomLevelIcon(roomLevel);
        // Room owners (role 3) show the room level icon, or none when it resolves to -1; others
        // show the noble icon unless there is none or the user is in stealth.
        if (richLevel == 3) {
            if (roomLevelResId != -1)
                rankIcon = roomLevelResId;
            else
                rankIcon = 0;
        } else if (nobleResId == -1 || stealth) {
            rankIcon = 0;
        } else {
            rankIcon = -10;
        }

        if (car != null) {
            GlideApp.with(context.getApplicationContext())
                    .load(car.thumbUrl);
        }
    }

    @Override public void reset() {
        // pauseRequests acts on Glide's request manager for the application context, not only on
        // this item's loads.
        GlideApp.with(context.getApplicationContext()).pauseRequests();
        if (extraText != null)
            extraText.clear();
        DeviceCompat.clearTextLineCache();
    }

    @Override
    public String getText() {
        if (text != null)
            return text.toString();
        return null;
    }

    @Override public void bind(UserInLayout layout) {
        // Every optional view is hidden first, so a reused layout keeps nothing from the item
        // bound before.
        this.layout = layout;
        layout.potentialLayout.setVisibility(View.GONE);
        layout.starIcon.setVisibility(View.GONE);
        layout.medalPadding.setVisibility(View.GONE);
        layout.normalLayout.setVisibility(View.GONE);
        layout.carPotentialIcon.setVisibility(View.GONE);

        // Sponsors replace text with the bare shortened name, dropping the entry suffix and the
        // colour span; the change stays in text, so getText and later binds see the bare name.
        if (isSponsor) {
            //赞助商
            text.clear();
            text.append(ChatMessage.TextEllipsizer.ellipsize(user.getNickName(),10));
            layout.normalLayout.setVisibility(View.GONE);
            layout.potentialLayout.setVisibility(View.VISIBLE);
            layout.setBackgroundResource(R.drawable.kk_user_in_bg_shape_potential);
            layout.identifyText4.setText(R.string.kk_sponsor_title);
            layout.nicknameText.setText("");
            layout.nicknameText.setText(text);
            if (car != null) {
                layout.carPotentialIcon.setVisibility(View.VISIBLE);
                GlideApp.with(context.getApplicationContext())
                        .asBitmap()
                        .load(car.thumbUrl)
                        .into(layout.carPotentialIcon);
            }
        } else if (userLevel != UserInLevel.potential) {
            layout.normalLayout.setVisibility(View.VISIBLE);

            if (userLevel == UserInLevel.high) {
                layout.setBackgroundResource(R.drawable.kk_user_in_bg_shape_high);
                layout.starIcon.setImageResource(R.drawable.kk_user_in_star_high);
                layout.starIcon.setVisibility(View.VISIBLE);
            } else if (userLevel == UserInLevel.low) {
                layout.setBackgroundResource(R.drawable.kk_user_in_bg_shape_low);
            } else if (userLevel == UserInLevel.normal) {
                layout.setBackgroundResource(R.drawable.kk_user_in_bg_shape_normal);
                layout.starIcon.setImageResource(R.drawable.kk_user_in_star_normal);
                layout.starIcon.setVisibility(View.VISIBLE);
            } else if (userLevel == UserInLevel.medal) {
                layout.medalPadding.setVisibility(View.VISIBLE);
                // The medal background is looked up by name; for example, medalId 3 gives
                // kk_user_in_medal_3.
                layout.setBackgroundResource(ResourceUtil.getDrawableId("kk_user_in_medal_" + medalId));
            } else {
                layout.setBackgroundResource(R.drawable.kk_user_in_bg_shape_none);
            }
            layout.content.setText("");

            layout.identifyIcon1.setVisibility(View.GONE);
            layout.identifyIcon2.setVisibility(View.GONE);
            layout.identifyIcon3.setVisibility(View.GONE);
            layout.carIcon.setVisibility(View.GONE);

            layout.content.setText(this.text);
            // A stealth user shows only the stealth icon; role, medal and rank icons are skipped.
            if (user.isStealth()) {
                layout.identifyIcon1.setVisibility(View.VISIBLE);
                layout.identifyIcon1.setImageResource(R.drawable.kk_room_stealth_v_icon);
            } else {
                if (iconRes > 0) {
                    layout.identifyIcon1.setVisibility(View.VISIBLE);
                    layout.identifyIcon1.setImageResource(iconRes);
                }
                if (medal != null) {
                    layout.identifyIcon2.setVisibility(View.VISIBLE);
                    GlideApp.with(context.getApplicationContext())
                            .asBitmap()
                            .load(medal.getIconUrl()).into(layout.identifyIcon2);
                }
                if (rankIcon > 0) {
                    layout.identifyIcon3.setVisibility(View.VISIBLE);
                    layout.identifyIcon3.setImageResource(rankIcon);
                } else if (rankIcon == -10) {
                    // -10 is the sentinel that buildContent sets for a user with a noble icon.
                    ResourceUtil.showNobleIcon(nobleLevel, user.getUserId(), layout.identifyIcon3);
                }
            }
            if (car != null) {
                layout.carIcon.setVisibility(View.VISIBLE);
                GlideApp.with(context.getApplicationContext())
                        .asBitmap()
                        .load(car.thumbUrl)
                        .into(layout.carIcon);
            }
        } else {
            // Potential users get the alternate layout with their built text and car.
            layout.potentialLayout.setVisibility(View.VISIBLE);
            layout.setBackgroundResource(R.drawable.kk_user_in_bg_shape_potential);
            layout.identifyText4.setText(R.string.kk_potential);
            layout.nicknameText.setText("");
            layout.nicknameText.setText(this.text);
            if (car != null) {
                layout.carPotentialIcon.setVisibility(View.VISIBLE);
                GlideApp.with(context.getApplicationContext())
                        .asBitmap()
                        .load(car.thumbUrl)
                        .into(layout.carPotentialIcon);
            }
        }
        // The listener field is read at click time, so setClickListener after bind still takes
        // effect.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != clickListener){
                    clickListener.onUser(user);
                }
            }
        });
    }

    public void setClickListener(ChatEventListener listener) {
        this.clickListener = listener;
    }

    /**
     * Entry tiers, each with a numeric level from 0 to 5 and a medalId shared by all items that
     * use that constant.
     */
    public enum UserInLevel {
        none(0),
        low(1),
        normal(2),
        high(3),
        potential(4),
        medal(5);
        /**
         * medalId is stored on the enum constant itself, not per item; each item copies it right
         * after resolve.
         */
        public int medalId;
        public int level;

        UserInLevel(int level) {
            this.level = level;
        }

        public static UserInLevel resolve(ArrayList<UserMedal> medals,
                                          boolean nobleStealth,
                                          boolean userStealth) {
            UserInLevel userRes = none;
            userRes.medalId = 0;
            // The stealth check comes before the medals are read, so a stealth user with medals
            // still resolves to high.
            if (nobleStealth) {
                return high;
            }
            if (medals != null && medals.size() > 0) {
                // When several medals have level 2, the last one wins: statuses 7 then 9 give
                // medalId 9. The medal constant's medalId is overwritten on each match.
                for (int i = 0; i < medals.size(); i++) {
                    if (medals.get(i).getLevel() == 2) {
                        UserMedal _medal = medals.get(i);
                        userRes = medal;
                        userRes.medalId = _medal.getStatus();
                    }
                }
            }
            // Only a user left at none becomes potential; a medal holder stays medal even when
            // potential.
            return userStealth && userRes.equals(none) ? potential : userRes;
        }
    }
}
