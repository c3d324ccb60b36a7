/*
 * Builds one cyan punishment notice at construction and sets it as the content text on bind. For
 * pkType 3 the prefix names the landlord side or the farmer side, chosen by isLandlord. For any
 * other type it names our side or the other side, chosen by ourSide, and in both cases a fixed
 * punishment text follows. The message has no clickable parts, so handle ignores the listener it
 * is given.
 */
package com.galmeto.meshow.room.chat;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.galmeto.kkcommon.room.chat.ChatItemViewHolder;
import com.galmeto.kkcommon.room.chat.ChatMessage;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.chat.span.ChatSpanBuilder;

public class PkPunishmentMessage implements ChatMessage<ChatItemViewHolder>, ChatMessage.ChatActionHandler {

    private Context context;
    private boolean ourSide = false;
    private SpannableStringBuilder infoText = new SpannableStringBuilder();
    private SpannableStringBuilder punishmentText = new SpannableStringBuilder();
    private int pkType;
    private boolean isLandlord;

    public PkPunishmentMessage(Context context, boolean ourSide, int pkType, boolean isLandlord) {
        // The context is stored as given and is read only inside buildText.
        this.context = context;
        this.ourSide = ourSide;
        this.pkType = pkType;
        this.isLandlord = isLandlord;
        buildText();
    }

    private void buildText() {
        // Only type 3 uses isLandlord; every other type, including 0, uses ourSide instead.
        if (pkType == 3) {
            ChatSpanBuilder builder = new ChatSpanBuilder();
            String text = new StringBuilder()
                    .append(isLandlord ? context.getString(R.string.kk_pk_landlord_side) : context.getString(R.string.kk_pk_have_farmer_side))
                    .append(context.getString(R.string.kk_meshow_three_landlord_pk_punishment_text)).toString();
            // The builder's result replaces the empty initial punishmentText, so reset clears the
            // built text rather than the initial buffer.
            punishmentText = builder.addColoredText(text, Integer.valueOf(ChatMessage.COLOR_CYAN)).getText();
        } else {
            ChatSpanBuilder builder = new ChatSpanBuilder();
            String text = new StringBuilder()
                    .append(ourSide ? context.getString(R.string.kk_pk_our_side) : context.getString(R.string.kk_pk_other_side))
                    .append(context.getString(R.string.kk_meshow_punishment_text)).toString();
            // Both branches use the same cyan color and differ only in which strings are joined.
            punishmentText = builder.addColoredText(text, Integer.valueOf(ChatMessage.COLOR_CYAN)).getText();
        }
    }

    @Override
    public void handle(ChatMessage.ChatEventListener listener) {
    }

    @Override
    public String getText() {
        return null;
    }


    @Override
    public void bind(ChatItemViewHolder holder) {
        if (holder == null) {
            return;
        }
        // Shows whatever punishmentText holds, so a bind after reset shows empty text.
        holder.contentView.setText(punishmentText);
    }

    @Override
    public void reset() {
        infoText.clear();
        punishmentText.clear();
    }
}
