/*
 * Builds a cyan chat summary of a win: a header, each multiplier with how many times it hit, and
 * the total won. The constructor builds the text once from the WinInfo. bind sets that text and
 * loads the gift's thumbnail into the row icon. reset empties the text, and nothing in this class
 * rebuilds it.
 */
package com.galmeto.meshow.room.chat;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.room.chat.ChatItemViewHolder;
import com.galmeto.kkcommon.room.chat.ChatMessage;
import com.galmeto.kkcommon.room.gift.GiftManager;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.ResourceUtil;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.RoomWinData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WinSummaryChatItem implements ChatMessage<ChatItemViewHolder>
{
    private RoomWinData.WinInfo data;
    private SpannableStringBuilder text = new SpannableStringBuilder();
    private Context context;

    public WinSummaryChatItem(Context context, RoomWinData.WinInfo data)
    {
        this.context = context.getApplicationContext();
        this.data = data;
        buildText();
    }

    public void buildText()
    {
        // Text order: header, kk_win_total, one group of multiplier, kk_times, count and kk_ci per
        // entry joined by kk_dot_chi, a comma after the last group, then kk_total_win with the
        // total.
        text.append(data.header);
        text.append(ResourceUtil.getString(R.string.kk_win_total));
        int totalWin = 0;
        List<Map.Entry<Integer, Integer>> mapEntries = new ArrayList<>(data.winMap.entrySet());
        // Sorts by multiplier, largest first; for example, keys 10 and 500 come out as 500 then
        // 10.
        Collections.sort(mapEntries, new Comparator<Map.Entry<Integer, Integer>>()
        {
            @Override
            public int compare(Map.Entry<Integer, Integer> o1, Map.Entry<Integer, Integer> o2)
            {
                return o2.getKey() - o1.getKey();
            }
        });
        // One slot per entry for the multiplier's position, plus a final slot for the total; with
        // an empty winMap only that final slot exists and the total is 0.
        int[] numberStartIndexes = new int[mapEntries.size() + 1];
        int[] numberEndIndexes = new int[mapEntries.size() + 1];
        int idx = 0;
        for (Iterator<Map.Entry<Integer, Integer>> it = mapEntries.iterator(); it.hasNext(); idx++)
        {
            Map.Entry<Integer, Integer> entry = it.next();
            Integer multiplier = entry.getKey();
            Integer times = data.winMap.get(multiplier);
            // Each entry adds the base multiplier times the entry multiplier times the hit count.
            // With data.multiplier 10 and entries 500 once and 10 three times, the total is 5000
            // plus 300, or 5300 before formatting.
            totalWin += data.multiplier * multiplier * times;
            // multiplier
            numberStartIndexes[idx] = text.length();
            text.append("" + multiplier);
            numberEndIndexes[idx] = text.length();
            // times
            text.append(ResourceUtil.getString(R.string.kk_times)).append("" + times).append(ResourceUtil.getString(R.string.kk_ci));
            if (it.hasNext())
            {
                text.append(ResourceUtil.getString(R.string.kk_dot_chi));
            } else
            {
                text.append(",");
            }
        }
        // The total's start is set 3 characters past the current end, before the formatted
        // kk_total_win string is appended.
        numberStartIndexes[idx] = text.length() + 3;
        String totalWinStr = AppUtils.formatWithSeparators(totalWin);
        numberEndIndexes[idx] = numberStartIndexes[idx] + totalWinStr.length();
        text.append(ResourceUtil.getFormattedString(R.string.kk_total_win, totalWinStr));

        ForegroundColorSpan span = new ForegroundColorSpan(COLOR_CYAN);
        text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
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

        // This second request targets the same ImageView, so Glide replaces the bottom-info icon
        // load with the gift thumbnail.
        GlideApp.with(context.getApplicationContext()).load(GiftManager.getInstance().getGiftThumbUrl(data.giftId)).into(holder.iconView);
        holder.contentView.setClickable(false);
        holder.contentView.setText(text);
    }

    @Override
    public void reset()
    {
        text.clear();
    }
}
