/*
 * Implements PopupContent so a popup holder can read the view, size, gravity, animation,
 * background and focus flags from it. The view is built on the first getView and reused until
 * release drops it, after which the next getView builds a fresh, empty one. Sending clears the
 * field only after the listener has the text, and input that is empty or only whitespace leaves
 * the field untouched. onDismiss passes the close on to the dismiss listener.
 */
package com.galmeto.meshow.room.UI.common.mgr.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.galmeto.kkcommon.popup.PopupContent;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UI.vert.mgr.ChatPanelManager;

/**
 * The danmaku input shown at the bottom of the room: a text field and a send button. Sending
 * passes the trimmed text to the DanmakuSendListener; closing tells the OnDismissListener.
 */
public class DanmakuInputPop implements PopupContent {
    /**
     * The length filter caps typed or pasted text at 40 chars.
     */
    private static final int MAX_LENGTH = 40;

    private final Context context;
    private final ChatPanelManager.DanmakuSendListener sendListener;
    private OnDismissListener dismissListener;
    private LinearLayout view;
    private EditText input;

    public DanmakuInputPop(Context context, ChatPanelManager.DanmakuSendListener sendListener) {
        this.context = context;
        this.sendListener = sendListener;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * Resize keeps the row above the keyboard, and state visible opens the keyboard when the
     * window takes focus.
     */
    public int getSoftInputMode() {
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE;
    }

    @Override
    public View getView() {
        if (view == null) {
            view = new LinearLayout(context);
            view.setOrientation(LinearLayout.HORIZONTAL);
            view.setBackgroundColor(Color.WHITE);
            input = new EditText(context);
            input.setSingleLine(true);
            input.setHint(R.string.kk_danma_tip);
            input.setFilters(new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter(MAX_LENGTH)});
            // Width 0 with weight 1 lets the field take all the width the send button leaves.
            view.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            Button send = new Button(context);
            send.setText(R.string.kk_send);
            send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Text "  hi " is sent as "hi"; text of only spaces trims to empty and is not
                    // sent.
                    String text = input.getText().toString().trim();
                    if (!TextUtils.isEmpty(text) && sendListener != null) {
                        sendListener.onSend(text);
                        input.setText("");
                    }
                }
            });
            view.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    @Override
    public int getAnimationStyle() {
        // For PopupWindow an animation style of 0 means no show or hide animation.
        return 0;
    }

    @Override
    public Drawable getBackground() {
        // A new transparent drawable is returned on each call, so only the white row is visible.
        return new ColorDrawable(Color.TRANSPARENT);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public boolean isFocusable() {
        // A popup must be focusable for its EditText to get keyboard input.
        return true;
    }

    @Override
    public boolean isOutsideTouchable() {
        return true;
    }

    @Override
    public void onDismiss() {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void release() {
        // Dropping the views loses any typed text; the next getView rebuilds both views and the
        // send listener.
        view = null;
        input = null;
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
