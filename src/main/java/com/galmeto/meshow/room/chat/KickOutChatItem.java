/*
 * Builds a chat line saying one user was kicked out or silenced by another, with both names as
 * tappable links. The constructor assembles contentText once from the two users and the tag, and
 * bind shows it with a link movement method. The links read clickListener only when tapped, so
 * handle may supply the listener after the item is built.
 */
package com.galmeto.meshow.room.chat;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.room.chat.ChatItemViewHolder;
import com.galmeto.kkcommon.room.chat.ChatMessage;
import com.galmeto.kkcommon.room.flyway.LinkSpan;
import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.meshow.R;

public class KickOutChatItem implements ChatMessage<ChatItemViewHolder>, ChatMessage.ChatActionHandler
{

    private static final String TAG = ChatMessageItem.class.getSimpleName();

    private SpannableStringBuilder cachedText = new SpannableStringBuilder();
    private SpannableStringBuilder contentText = new SpannableStringBuilder();
    private Context context;
    private ChatEventListener clickListener;

    public KickOutChatItem(Context context, UserInfo kicker, UserInfo by, CharSequence times, int myId,
                           int tag)
    {
        this.context = context.getApplicationContext();

        buildKickMessage(context, kicker, by, times, myId, tag);
    }

    /**
     * Text order: the by user's name, kk_by, the kicker's name, then the action string picked by
     * tag. Each name is a LinkSpan and the connecting strings are white.
     */
    private void buildKickMessage(final Context context, final UserInfo kicker, final UserInfo by,
                                  CharSequence times, int myId, int tag)
    {
        by.toBasicUserInfo();
        String kickName = by.getNickname();
        int startIndex = contentText.length();
        contentText.append(kickName);

        LinkSpan luckSpan = new LinkSpan()
        {
            @Override
            public void onClick(View widget)
            {
                super.onClick(widget);

                if (null != clickListener)
                {
                    clickListener.onUser(by.toBasicUserInfo());
                }
            }
        };
        // A user flag of 100004 colors the name with kk_ff0084; any other flag uses COLOR_GOLD.
        // The kicker's name below follows the same rule.
        if(by.getUserFlag() == 100004)
        {
            luckSpan.setColor(context.getResources().getColor(R.color.kk_ff0084));
        }else
        {
            luckSpan.setColor(COLOR_GOLD);
        }
        contentText.setSpan(luckSpan, startIndex, startIndex + kickName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        contentText.append(context.getString(R.string.kk_by));
        // White covers only the kk_by string between the two names, from the end of the first name
        // to the current end.
        contentText.setSpan(new ForegroundColorSpan(Color.WHITE), startIndex + kickName.length(), contentText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        startIndex = contentText.length();
        kicker.toBasicUserInfo();
        contentText.append(kicker.getNickname());

        // Each link converts its user with toBasicUserInfo() at click time and passes the result to
        // onUser.
        luckSpan = new LinkSpan()
        {
            @Override
            public void onClick(View widget)
            {
                super.onClick(widget);

                if (null != clickListener)
                {
                    clickListener.onUser(kicker.toBasicUserInfo());
                }
            }
        };
        if(kicker.getUserFlag() == 100004)
        {
            luckSpan.setColor(context.getResources().getColor(R.color.kk_ff0084));
        }else
        {
            luckSpan.setColor(COLOR_GOLD);
        }
        // The kicker's span runs from startIndex for the name's length; for example, a 4-character
        // name appended at index 10 spans 10 to 14.
        contentText.setSpan(luckSpan, startIndex, startIndex + kicker.getNickname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        startIndex = contentText.length();
        // A tag other than 10010223 or 10010224 appends nothing, which leaves the white span below
        // empty.
        if (tag == 10010223)
        {
            contentText.append(context.getString(R.string.kk_chat_kick_out));
        } else if (tag == 10010224)
        {
            contentText.append(context.getString(R.string.kk_chat_shut_out));
        }
        contentText.setSpan(new ForegroundColorSpan(Color.WHITE), startIndex, contentText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public String getText()
    {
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

        // Unlike the other notices, this row is marked clickable. LinkMovementMethod lets the name
        // spans receive taps, and the transparent highlight hides the press color.
        holder.contentView.setClickable(true);
        holder.contentView.setHighlightColor(Color.TRANSPARENT);
        holder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
        holder.contentView.setText(contentText);
    }

    @Override
    public void reset()
    {
        // Nothing rebuilds contentText after this, so a bind after reset shows an empty line.
        cachedText.clear();
        contentText.clear();
    }

    @Override
    public void handle(ChatEventListener listener)
    {
        // Stores the listener that both name links read at tap time; until this runs, taps do
        // nothing.
        clickListener = listener;
    }
}
