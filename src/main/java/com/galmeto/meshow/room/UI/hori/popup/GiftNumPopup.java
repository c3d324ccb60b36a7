/*
 * Popup content for entering a custom gift count. getView inflates the layout once, shows the
 * number section and styles the confirm button as active or disabled depending on whether the
 * field has text. It also toggles the keyboard 100 ms later. Confirm parses the trimmed text as an
 * int and passes it to the GiftNumListener, and onDismiss cancels the pending keyboard toggle.
 */
package com.galmeto.meshow.room.UI.hori.popup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.galmeto.kkcommon.popup.PopupContent;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.meshow.R;

public class GiftNumPopup implements PopupContent  {
    private GiftNumListener listener;
    public interface GiftNumListener {
        void onNumSelected(int giftNum);
    }

    public void setListener(GiftNumListener listener) {
        this.listener = listener;
    }
    private static final String TAG = "b";
    protected Context context;

    private View rootView;
    private View layout;
    private EditText numEdit;
    private Button sureButton;

    public GiftNumPopup(Context context) {
        this.context = context;
    }

    protected View createView() {
        return LayoutInflater.from(context).inflate(R.layout.kk_meshow_vert_gift_num_layout, null);
    }

    /**
     * A plain handler on the creating thread's looper, used only for the delayed keyboard toggle.
     */
    private Handler handler = new Handler() {
    };

    @Override
    public View getView() {
        // The view is built and wired only on the first call; later calls return the cached view.
        if (rootView == null) {
            rootView = createView();
            layout = rootView.findViewById(R.id.gift_num_layout);
            // Made visible explicitly, whatever state the layout file gives it.
            layout.setVisibility(View.VISIBLE);
            numEdit = (EditText)rootView.findViewById(R.id.gift_num);
            sureButton = (Button)rootView.findViewById(R.id.gift_sure);
            sureButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String text = numEdit.getText().toString().trim();
                    // Empty or whitespace-only text does nothing, and no message is shown.
                    if(!TextUtils.isEmpty(text)){
                        try {
                            // A sign is accepted, so "-3" or "0" reach the listener unchanged.
                            // Text out of int range such as "3000000000", or text with non-digits,
                            // throws NumberFormatException; it is only printed, and the listener
                            // is not called.
                            int giftNum = Integer.valueOf(text);
                            if(listener != null) {
                                listener.onNumSelected(giftNum);
                            }
                        }  catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });


            // Posted 100 ms after the view is built. onDismiss removes it if the popup closes
            // first.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppUtils.toggleKeyboardFromAppContext(context);
                }
            }, 100);

            numEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only the look changes here. The button stays clickable, and an all-space
                    // entry looks active although the click ignores it.
                    if (s != null && s.length()>0){
                        sureButton.setBackgroundResource(R.drawable.kk_button_rect_solid_40);
                        sureButton.setTextColor(context.getResources().getColor(R.color.kk_333333));
                    }else {
                        sureButton.setBackgroundResource(R.drawable.kk_button_rect_solid_45_disable);
                        sureButton.setTextColor(context.getResources().getColor(R.color.kk_text_white));
                    }
                }
            });
        }
        return rootView;
    }

    @Override
    public void onDismiss() {
        // Only cancels the pending keyboard toggle. No listener is told about the dismissal.
        handler.removeCallbacksAndMessages(null);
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
    public int getHeight() {
        // A fixed height of 50 dp, converted to pixels for the current screen density.
        return AppUtils.dpToPx(50.0F);
    }

    @Override
    public int getGravity() {
        return 0;
    }

    @Override
    public boolean isFocusable() {
        return true;
    }

    /**
     * This has no override mark. Adjust-resize lets the window resize when the soft keyboard
     * opens.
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
