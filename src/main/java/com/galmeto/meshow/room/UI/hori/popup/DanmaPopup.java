/*
 * Popup content for typing and sending a danmu message in the horizontal room. getView inflates
 * the layout once and wires it up: the send button passes trimmed, non-empty text to the
 * SendListener or shows a tip, the button is enabled only while the field has text, and the
 * keyboard is toggled 100 ms after creation. The popup host reads size, focus and animation from
 * the getters. onDismiss notifies the DismissListener and drops the pending keyboard toggle.
 */
package com.galmeto.meshow.room.UI.hori.popup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.galmeto.kkcommon.popup.PopupContent;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UI.vert.mgr.ChatPanelManager;

public class DanmaPopup implements PopupContent {
    private DismissListener callback;
    public interface DismissListener {
        void onDismiss();
    }

    private  EditText contentEdit;

    public void setCallback(DismissListener callback) {
        this.callback = callback;
    }

    private static final String TAG = "a";
    protected Context context;
    private View rootView;

    private ChatPanelManager.SendListener sendListener;

    public DanmaPopup(Context context, ChatPanelManager.SendListener sendListener) {
        this.context = context;
        this.sendListener = sendListener;
    }

    protected View createView() {
        return LayoutInflater.from(context).inflate(R.layout.kk_horiz_edit_pop, null);
    }



    /**
     * No messages are handled here. The handler is bound to the creating thread's looper and is
     * used only to post the delayed keyboard toggle, whose queue is cleared on dismiss.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

        }
    };

    @Override
    public View getView() {
        // The view is built lazily and cached, so listeners are attached only once however often
        // the host asks for it.
        if (rootView == null) {
            rootView = createView();
            sendButton = ((TextView) rootView.findViewById(R.id.btn_send_top));
            contentEdit = ((EditText) rootView.findViewById(R.id.edit_content));
            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Trimming makes whitespace-only input count as empty and show the tip, even
                    // though any character enables the button.
                    String content = contentEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        AppUtils.showToastById(context, R.string.kk_danma_tip);
                    } else {
                        if (sendListener != null) {
                            sendListener.onSend(content);
                        }
                    }
                }
            });
            // The toggle is posted with a 100 ms delay instead of running now, and onDismiss
            // removes it if the popup closes within that time.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppUtils.toggleKeyboardFromAppContext(context);
                }
            }, 100);

            contentEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Length counts untrimmed characters, so a single space already enables the
                    // button. The enabled state uses a color state list, and the disabled state
                    // uses one fixed color.
                    if (s.length()>0){
                        sendButton.setEnabled(true);
                        sendButton.setTextColor(context.getResources().getColorStateList(R.color.kk_new_room_sendbtn_txt_color));
                        return;
                    }
                    sendButton.setEnabled(false);
                    sendButton.setTextColor(context.getResources().getColor(R.color.kk_666666));
                }
            });

            // afterTextChanged fires only on edits, so the initial empty state is applied here.
            // Only enabled is set, not the color.
            if (TextUtils.isEmpty(contentEdit.getText())){
                sendButton.setEnabled(false);
            }
        }
        return rootView;
    }

    private TextView sendButton;

    @Override
    public void onDismiss() {
        // The callback runs first, then any pending keyboard toggle is cancelled.
        if (callback!=null){
            callback.onDismiss();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public int getAnimationStyle() {
        return R.style.KKRoomPopupLoginAnimation;
    }

    @Override
    public Drawable getBackground() {
        return context.getResources().getDrawable(R.color.transparent);
    }

    @Override
    public int getGravity() {
        return 0;
    }

    @Override
    public int getHeight() {
        // The window wraps the inflated layout's height and, through getWidth, spans the full
        // width.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public boolean isFocusable() {
        return true;
    }

    /**
     * This has no override mark. Adjust-resize makes the window shrink to stay above the soft
     * keyboard.
     */
    public int getSoftInputMode() {
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    @Override
    public int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }


}
