/*
 * Builds a chat hint about reaching a level, showing the level's icon and an amount. The
 * constructor assembles levelUpText once, and bind shows it with a link movement method. The name
 * link reads clickListener only when tapped and passes the user id to onTick, so handle may set
 * the listener after construction.
 */
package com.galmeto.meshow.room.chat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;

import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.room.chat.ChatItemViewHolder;
import com.galmeto.kkcommon.room.chat.ChatMessage;
import com.galmeto.kkcommon.room.chat.EmoBitmapSpan;
import com.galmeto.kkcommon.room.flyway.LinkSpan;
import com.galmeto.kkcommon.struct.BasicUserInfo;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.meshow.R;
import com.galmeto.kkcommon.util.ResourceUtil;
import com.galmeto.meshow.room.util.RoomExitHelper;

public class LevelUpGuideChatItem implements ChatMessage<ChatItemViewHolder>, ChatMessage.ChatActionHandler
{
    private long userId;
    private int level;
    private String nickname;
    private BasicUserInfo userInfo;
    private SpannableStringBuilder headerText = new SpannableStringBuilder();
    private SpannableStringBuilder bodyText = new SpannableStringBuilder();
    private SpannableStringBuilder levelUpText = new SpannableStringBuilder();
    private Context context;
    private long amount;
    private ChatEventListener clickListener;

    public static final int GREEN_COLOR = Color.parseColor("#7CB945");

    private int nameColorCode;

    public LevelUpGuideChatItem(Context context, long userId, String nickname, int level, long amount, int nameColorCode)
    {
        this.context = context.getApplicationContext();
        this.userId = userId;
        this.nickname = nickname;
        this.level = level;
        this.amount = amount;
        this.nameColorCode = nameColorCode;

        userInfo = new BasicUserInfo();
        userInfo.setLastLogin(this.userId);
        userInfo.setAvatarUrl(nickname);
        userInfo.setVip(false);

        buildLevelUpText();
    }

    /**
     * Each piece is appended and then spanned from startIndex, which tracks the end of the text so
     * far. The order is: nickname link, kk_be_level_up, level icon, kk_only, amount,
     * kk_guide_level_up. Every piece except the name and the icon is white.
     */
    private void buildLevelUpText()
    {
        int startIndex = 0;
        // With a null nickname, the text starts at kk_be_level_up and startIndex stays 0.
        if (null != nickname)
        {
            levelUpText.append(nickname);
            LinkSpan luckSpan = new LinkSpan()
            {
                @Override
                public void onClick(View widget)
                {
                    super.onClick(widget);
                    if (null != clickListener)
                    {
                        clickListener.onTick(userId);
                    }
                }
            };
            // A nameColorCode of 100004 colors the name kk_ff0084; any other code uses
            // kk_message_normal_name.
            if(100004 == nameColorCode)
            {
                luckSpan.setColor(context.getResources().getColor(R.color.kk_ff0084));
            }else
            {
                luckSpan.setColor(context.getResources().getColor(R.color.kk_message_normal_name));
            }
            levelUpText.setSpan(luckSpan, startIndex, startIndex + nickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            startIndex += nickname.length();
        }

        levelUpText.append(context.getString(R.string.kk_be_level_up));
        levelUpText.setSpan(new ForegroundColorSpan(Color.WHITE), startIndex,
                startIndex + context.getString(R.string.kk_be_level_up).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        startIndex += context.getString(R.string.kk_be_level_up).length();

        // The five characters of "level" are a placeholder that the EmoBitmapSpan below draws
        // over, which is why both the span and startIndex advance by 5.
        levelUpText.append("level");

        int levelIcon = ResourceUtil.getRichLevelResId(level);
        int levelWidth = RoomExitHelper.getLevelWidth(level);
        BitmapDrawable drawable = (BitmapDrawable) context.getResources().getDrawable(levelIcon);
        // The icon is 14 density-independent units tall, for example 28 pixels at density 2.0, and
        // as wide as getLevelWidth gives for the level. setGravity and setBounds fix the size the
        // span draws.
        int iconHeight = (int) (14 * StoragePaths.density);
        drawable.setGravity(Gravity.CENTER);
        drawable.setBounds(0, 0, levelWidth, iconHeight);
        levelUpText.setSpan(new EmoBitmapSpan(drawable), startIndex, startIndex + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        startIndex += 5;


        levelUpText.append(context.getString(R.string.kk_only));
        levelUpText.setSpan(new ForegroundColorSpan(Color.WHITE), startIndex,
                startIndex + context.getString(R.string.kk_only).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        startIndex += context.getString(R.string.kk_only).length();

        // The span end relies on formatWithSeparators returning the same string each of the three
        // times it is called with amount.
        levelUpText.append(AppUtils.formatWithSeparators(amount));
        levelUpText.setSpan(new ForegroundColorSpan(Color.WHITE), startIndex,
                startIndex + AppUtils.formatWithSeparators(amount).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        startIndex += AppUtils.formatWithSeparators(amount).length();

        levelUpText.append(context.getString(R.string.kk_guide_level_up));
        levelUpText.setSpan(new ForegroundColorSpan(Color.WHITE), startIndex,
                levelUpText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public String getText() {
        return null;
    }

    @Override
    public void bind(ChatItemViewHolder holder)
    {
        if (null == holder)
            return;

        GlideApp.with(context.getApplicationContext())
                .asBitmap()
                .load(R.drawable.kk_room_bottom_info)
                .into(holder.iconView);

        holder.contentView.setClickable(false);
        holder.contentView.setHighlightColor(Color.TRANSPARENT);
        holder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
        // Shows levelUpText as it stands; nothing rebuilds it after reset.
        holder.contentView.setText(levelUpText);
    }

    @Override
    public void reset()
    {
        headerText.clear();
        bodyText.clear();
        levelUpText.clear();
    }

    @Override
    public void handle(ChatEventListener listener)
    {
        clickListener = listener;
    }
}
