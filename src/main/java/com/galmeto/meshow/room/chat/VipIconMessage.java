/*
 * Turns an info text into a cyan line in which the first {100001} or {100004} placeholder is drawn
 * as a normal or super VIP icon. The text is built in the constructor. bind shows it next to a
 * fixed bottom-info icon.
 */
package com.galmeto.meshow.room.chat;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;

import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.room.chat.ChatItemViewHolder;
import com.galmeto.kkcommon.room.chat.ChatMessage;
import com.galmeto.kkcommon.room.chat.EmoBitmapSpan;
import com.galmeto.meshow.R;

public class VipIconMessage implements ChatMessage<ChatItemViewHolder> {
    private Context context;

    private SpannableStringBuilder rawText = new SpannableStringBuilder();
    private SpannableStringBuilder spannedText = new SpannableStringBuilder();


    public VipIconMessage(Context c, CharSequence info) {
        context = c.getApplicationContext();
        buildText(c, info);
    }

    public void buildText(Context c, CharSequence info) {
        // info must not be null.
        String text = info.toString();
        // index is the buffer's length before appending, 0 for a fresh message, so the icon
        // position is an offset into the whole buffer.
        int index = spannedText.length();
        // Only one placeholder kind is replaced. {100001} is checked first, so a text containing
        // both gets only the normal icon, and only the first occurrence is covered.
        if (text.contains("{100001}")) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) c.getResources().getDrawable(R.drawable.kk_nomal_vip_icon);
            bitmapDrawable.setGravity(Gravity.CENTER);
            // The icon is 13 by 14 scaled by StoragePaths.density, e.g. 39 by 42 pixels at density
            // 3.
            bitmapDrawable.setBounds(0, 0, (int) (13 * StoragePaths.density), (int) (14 * StoragePaths.density));
            spannedText.append(info);
            // The color span covers the whole buffer, including the placeholder that the icon span
            // then overlays.
            spannedText.setSpan(new ForegroundColorSpan(COLOR_CYAN), 0, spannedText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int position = index + text.indexOf("{100001}");
            // The icon span covers the whole 8-character placeholder; a placeholder at 5 gives
            // [5,13), so the icon stands in for those characters on screen.
            spannedText.setSpan(new EmoBitmapSpan(bitmapDrawable), position, position + "{100001}".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (text.contains("{100004}")) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) c.getResources().getDrawable(R.drawable.kk_super_vip_icon);
            bitmapDrawable.setGravity(Gravity.CENTER);
            bitmapDrawable.setBounds(0, 0, (int) (13 * StoragePaths.density), (int) (14 * StoragePaths.density));
            spannedText.append(info);
            spannedText.setSpan(new ForegroundColorSpan(COLOR_CYAN), 0, spannedText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int position = index + text.indexOf("{100004}");
            spannedText.setSpan(new EmoBitmapSpan(bitmapDrawable), position, position + "{100004}".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // Text without either placeholder is shown as is, colored cyan.
            spannedText.append(info);
            spannedText.setSpan(new ForegroundColorSpan(COLOR_CYAN), 0, spannedText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @Override
    public void bind(ChatItemViewHolder holder) {
        if (holder == null) {
            return;
        }
        // The icon view always shows the same bottom-info drawable, whatever the text.
        GlideApp.with(context.getApplicationContext()).asBitmap().load(R.drawable.kk_room_bottom_info).into(holder.iconView);
        holder.contentView.setClickable(false);
        holder.contentView.setText(spannedText);
    }

    @Override
    public void reset() {
        rawText.clear();
        spannedText.clear();
    }

    @Override
    public String getText() {
        return null;
    }
}
