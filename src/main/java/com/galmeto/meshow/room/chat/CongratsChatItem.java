/*
 * Shows a congratulation line for a user's level-up. buildText assembles the greeting, a clickable
 * nickname, the level-up text, a rich-level badge and the closing text once in the constructor,
 * and bind displays the result. A click on the nickname goes to the ChatEventListener given
 * through handle; clicks before handle is called are dropped.
 */
package com.galmeto.meshow.room.chat;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;

import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.room.chat.ChatItemViewHolder;
import com.galmeto.kkcommon.room.chat.ChatMessage;
import com.galmeto.kkcommon.shop.VipUtil;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.chat.span.ChatSpanBuilder;

import kotlin.Unit;

public class CongratsChatItem implements ChatMessage<ChatItemViewHolder>,
        ChatMessage.ChatActionHandler {
    private Context context;
    private long roomId;
    private String nickname;
    private int level;
    private SpannableStringBuilder levelUpText = new SpannableStringBuilder();
    private SpannableStringBuilder congratsText = new SpannableStringBuilder();
    private ChatEventListener clickListener;
    private int carId;

    public CongratsChatItem(Context context, long roomId, String nickname, int level, int carId) {
        this.context = context.getApplicationContext();
        this.roomId = roomId;
        this.nickname = nickname;
        this.level = level;
        this.carId = carId;
        buildText();
    }

    private void buildText() {
        ChatSpanBuilder builder = new ChatSpanBuilder()
                .addText(context.getString(R.string.kk_congratulations));
        // The nickname colour depends on carId: a VIP car according to VipUtil gives kk_ff0084,
        // anything else the normal name colour. The built text replaces the initial empty
        // congratsText.
        congratsText = builder.addClickableName(roomId, nickname, VipUtil.isVip(carId) ? context.getResources().getColor(R.color.kk_ff0084) : context.getResources().getColor(R.color.kk_message_normal_name), this::onLevelUpClick)
                .addText(context.getString(R.string.kk_level_up))
                .addRichLevel(level)
                .addText(context.getString(R.string.kk_user_level_up))
                .getText();
    }

    /**
     * Ignores the Long it receives and reports the item's own roomId to onTick; the null return
     * satisfies the Kotlin Unit return type.
     */
    private Unit onLevelUpClick(Long roomId) {
        if (this.clickListener != null) {
            clickListener.onTick(this.roomId);
        }
        return null;
    }


    @Override
    public String getText() {
        return null;
    }

    @Override
    public void bind(ChatItemViewHolder viewHolder) {
        if (viewHolder == null) {
            return;
        }
        GlideApp.with(context.getApplicationContext())
                .asBitmap()
                .load(Integer.valueOf(R.drawable.kk_room_bottom_info))
                .into(viewHolder.iconView);
        // Clickable spans still receive taps through LinkMovementMethod while the TextView itself
        // is not clickable.
        viewHolder.textView.setClickable(false);
        viewHolder.textView.setHighlightColor(Color.TRANSPARENT);
        viewHolder.textView.setMovementMethod(LinkMovementMethod.getInstance());
        viewHolder.textView.setText(congratsText);
    }

    @Override
    public void reset() {
        // Empties both builders, so a bind after reset shows blank text; nothing here rebuilds
        // them.
        levelUpText.clear();
        congratsText.clear();
    }

    @Override
    public void handle(ChatEventListener listener) {
        this.clickListener = listener;
    }
}
