/*
 * Chat row announcing a user's level-up. The constructor builds the styled text once with
 * ChatSpanBuilder, and bind shows that text with a fixed icon. The user's name in the text is
 * clickable, and a click is forwarded to whichever ChatEventListener handle last supplied. Before
 * handle is called, a click does nothing.
 */
package com.galmeto.meshow.room.chat;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;

import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.room.chat.ChatItemViewHolder;
import com.galmeto.kkcommon.room.chat.ChatMessage;
import com.galmeto.kkcommon.shop.VipUtil;
import com.galmeto.kkcommon.struct.BasicUserInfo;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.chat.span.ChatSpanBuilder;

import kotlin.Unit;

public class LevelUpChatItem implements ChatMessage<ChatItemViewHolder>, ChatMessage.ChatActionHandler {
    private Context context;
    private int flag;
    private SpannableStringBuilder text = new SpannableStringBuilder();
    private ChatEventListener listener;
    private long userId;
    private String nickname;
    private int level;
    private BasicUserInfo message = null;

    public LevelUpChatItem(Context ctx, long userId,String nickName,int level,boolean isBaron,int flag) {
        // Holds the application context, not the caller's, so the item doesn't keep the caller's
        // context alive.
        this.context = ctx.getApplicationContext();
        this.userId = userId;
        this.nickname = nickName;
        this.level = level;
        this.flag = flag;
        message = new BasicUserInfo();
        message.setLastLogin(userId);
        message.setAvatarUrl(nickName);
        message.setVip(false);

        buildMessage();
    }

    /**
     * The fifth argument becomes flag, and isBaron is passed as false.
     */
    public LevelUpChatItem(Context ctx, long userId, String username,int level ,int noble) {
       this(ctx,userId,username,level, false,noble);
    }

    private void buildMessage() {
        ChatSpanBuilder builder = new ChatSpanBuilder();
        Resources resources = context.getResources();
        // The name is pink for nobles per VipUtil.isNoble(flag) and the normal name color
        // otherwise. It is followed by the actor-level badge for level.
        builder.addText(context.getString(R.string.kk_congratulations))
                .addClickableName(userId,nickname, VipUtil.isNoble(flag) ? resources.getColor(R.color.kk_ff0084):resources.getColor(R.color.kk_message_normal_name),this::onLevelUp)
                .addText(context.getString(R.string.kk_level_up))
                .addActorLevel(level)
                .addText(context.getString(R.string.kk_actor_level_up))
                ;
        text = builder.getText();
    }

    /**
     * Kotlin callback from addClickableName. The null return stands for Unit, and the tapped
     * user's id goes to the listener's onTick.
     */
    private Unit onLevelUp(Long userId) {
        if(this.listener != null) {
            this.listener.onTick(userId);
        }
        return null;
    }

    @Override
    public void bind(ChatItemViewHolder viewHolder) {
        if(viewHolder == null) {
            return;
        }
        GlideApp.with(context.getApplicationContext()).asBitmap().load(R.drawable.kk_room_bottom_info).into(viewHolder.image);

        // A highlight color of 0 draws nothing when the clickable name is pressed.
        viewHolder.textView.setHighlightColor(0);
        viewHolder.textView.setText(text);
    }

    @Override
    public String getText() {
        return null;
    }

    @Override
    public void reset() {
        // Clears the built text in place. buildMessage is not rerun, so a later bind shows an
        // empty line.
        text.clear();
    }

    @Override
    public void handle(ChatEventListener listener) {
        this.listener = listener;
    }
}
