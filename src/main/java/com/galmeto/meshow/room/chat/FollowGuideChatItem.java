/*
 * Shows a chat row with a follow button and lets any thread hide that button later. bind draws the
 * row from the visible flag and remembers the holder. hideFollowGuide posts to the main looper,
 * clears visible and hides the button on the remembered holder, so later binds keep it hidden too.
 * reset drops the holder and any posts still waiting on the handler.
 */
package com.galmeto.meshow.room.chat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;

import com.galmeto.kkcommon.room.chat.ChatItemViewHolder;
import com.galmeto.kkcommon.room.chat.ChatMessage;
import com.galmeto.kkcommon.widget.KKLoadingDialog;
import com.galmeto.meshow.R;

public class FollowGuideChatItem implements ChatMessage<ChatItemViewHolder>, ChatMessage.ChatBadgeItem
{
    private long userId;
    private long roomId;

    private ChatItemViewHolder holder;
    private Context context;
    private ChatEventListener listener;
    /**
     * Bound to the main looper of the given context, so posted runnables run on the UI thread,
     * where views may be touched.
     */
    private final Handler handler;
    private KKLoadingDialog dialog;
    /**
     * Read in bind to choose the button's visibility; only the runnable from hideFollowGuide sets
     * it false, and nothing in this class sets it back.
     */
    boolean visible = true;

    public FollowGuideChatItem(Context context, long roomId, long userId, ChatEventListener listener) {
        this.context = context.getApplicationContext();
        this.handler = new Handler(context.getMainLooper());
        this.roomId = roomId;
        this.userId = userId;
        this.listener = listener;
    }

    @Override
    public String getText() {
        return null;
    }

    @Override
    public void bind(ChatItemViewHolder holder) {
        // Keeps the last bound holder so hideFollowGuide() can hide the button on the visible row;
        // the null bind that comes when the row is given to another message drops it.
        this.holder = holder;
        if (null == holder)
            return;

        Drawable drawable = context.getResources()
                .getDrawable(R.drawable.kk_room_guide_follow);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size here; without them the icon would have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.dismissView.setVisibility(View.GONE);

        if (visible)
            holder.secondButton.setVisibility(View.VISIBLE);
        else
            holder.secondButton.setVisibility(View.GONE);

        holder.secondButton.setText(R.string.kk_room_guide_follow_button);
        holder.secondButton.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void reset() {
        if (null != dialog)
            dialog.dismiss();

        holder = null;

        if (null != handler) {
            // A null token removes every pending callback and message, including a hideFollowGuide
            // runnable that has not run yet, in which case visible keeps its value.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void hideFollowGuide() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                visible = false;
                if (null != holder && null != holder.secondButton)
                    holder.secondButton.setVisibility(View.GONE);
            }
        });
    }
}
