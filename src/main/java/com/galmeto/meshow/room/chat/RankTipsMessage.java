/*
 * Joins the contents of room posts into one cyan text, optionally followed by a ">>" link that
 * passes the first mobile URL to a select listener. The text is built once in the constructor.
 * bind shows it with a fixed bottom-info icon and a link movement method, so the arrow responds to
 * taps. getLevel and getLabel return the rank and URL picked while the text was built.
 */
package com.galmeto.meshow.room.chat;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.room.chat.ChatItemViewHolder;
import com.galmeto.kkcommon.room.chat.ChatMessage;
import com.galmeto.meshow.R;

import java.util.ArrayList;

public class RankTipsMessage implements ChatMessage<ChatItemViewHolder>, ChatMessage.LevelInfoItem {

    private static final String TAG = "t";

    private Context context;

    private SpannableStringBuilder contentText = new SpannableStringBuilder();
    private boolean hideArrow = false;
    private int rank;
    private String mobileUrl;
    private OnTextSelectListener textSelectListener;

    public RankTipsMessage(Context context, ArrayList<RoomPost> posts, int isKing,
                           OnTextSelectListener textSelectListener, boolean hideArrow) {
        this.context = context.getApplicationContext();
        // hideArrow must be stored before buildContent runs, since that method decides from it
        // whether to add the arrow.
        this.hideArrow = hideArrow;
        this.textSelectListener = textSelectListener;
        buildContent(context, posts);
    }

    private void buildContent(Context context, ArrayList<RoomPost> posts) {
        // A null or empty post list leaves the text empty, and rank and mobileUrl stay at 0 and
        // null.
        if (posts != null && posts.size() != 0) {//非空判断
            // index starts at the buffer's current length, 0 for a new message, and advances by
            // each appended post, so each span covers just that post.
            int index = contentText.length();
            contentText.setSpan(new ForegroundColorSpan(COLOR_CYAN), 0, contentText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            for (RoomPost post : posts) {
                // Null posts and posts with empty content are skipped and do not affect rank or
                // mobileUrl.
                if (post == null) { continue; }

                String postContent = post.getContent();
                if (postContent != null && !TextUtils.isEmpty(postContent)) {//单词非空判断
                    // rank takes the first non-zero type among posts with text. mobileUrl takes the
                    // first non-null mobile URL. Both are exposed through getLevel and getLabel.
                    if (rank == 0) { rank = post.getType(); }
                    if (mobileUrl == null) { mobileUrl = post.getMobileUrl(); }

                    // Example: posts "ab" then "cde" give spans [0,2) and [2,5), with index ending
                    // at 5.
                    contentText.append(postContent);
                    contentText.setSpan(new ForegroundColorSpan(COLOR_CYAN), index,
                            index + postContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    index += postContent.length();
                }
            }

            // begin marks the end of the post text, where the arrow, if any, starts.
            int begin = contentText.length();//标题前文字结尾的位点
            // The "  >>" arrow is added only when it is not hidden and a mobile URL was found, and
            // a tap on it hands the URL to the listener. Otherwise the span below covers an empty
            // range.
            if (!hideArrow && !TextUtils.isEmpty(mobileUrl)) {
                // The clickable span starts at begin, so the two spaces are part of the
                // four-character tap target.
                contentText.append("  ");// 箭头前添加两个空格
                contentText.append(">>");
                contentText.setSpan(new HighlightClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        super.onClick(widget);
                        // The listener receives the URL with 1 as its second argument.
                        if (textSelectListener != null)
                            textSelectListener.onSelect(mobileUrl, 1);
                    }
                }, begin, contentText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            contentText.setSpan(new ForegroundColorSpan(COLOR_CYAN), begin, contentText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return;
        }
        // 列表为空时追加空字符串
        contentText.append("");
    }


    @Override
    public void bind(ChatItemViewHolder holder) {

        if (holder == null) {
            return;
        }

        GlideApp.with(context.getApplicationContext()).asBitmap().load(R.drawable.kk_room_bottom_info).into(holder.iconView);
        // The view itself is not clickable; LinkMovementMethod sends taps to the arrow span, and
        // the transparent highlight hides the pressed color.
        holder.contentView.setClickable(false);
        holder.contentView.setHighlightColor(Color.TRANSPARENT);
        holder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
        holder.contentView.setText(contentText);
    }

    @Override
    public void reset() {
        contentText.clear();
    }

    @Override
    public String getText() {
        return null;
    }

    @Override
    public int getLevel() {
        return rank;
    }

    @Override
    public String getLabel() {
        return mobileUrl;
    }
}
