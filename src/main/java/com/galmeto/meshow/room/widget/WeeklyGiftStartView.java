/*
 * Shows a star icon when given a non-empty gift list, and on a tap opens a dialog of gift
 * thumbnails with a highlighted contribution text. updateGiftStar stores the text and a copy of
 * the list, then posts message 1 to show the star. It posts message 2 instead, to hide the star,
 * when the list is null or empty. Each tap builds a new dialog from the stored values and closes
 * one still showing. release drops posted messages and the stored gifts.
 */
package com.galmeto.meshow.room.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.room.gift.Gift;
import com.galmeto.kkcommon.room.gift.GiftManager;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.R;

import java.util.ArrayList;

public class WeeklyGiftStartView extends ImageView implements View.OnClickListener {
    private static final String TAG = WeeklyGiftStartView.class.getSimpleName();
    private Dialog dialog = null;
    private boolean visible = false;
    private Context context;
    /**
     * No Looper is given, so messages run on the thread that built the view, and visible changes
     * only when they are handled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    visible = true;
                    setVisibility(View.VISIBLE);
                    setImageResource(R.drawable.kk_room_rank_star_icon);
                    break;
                case 2:
                    visible = false;
                    setVisibility(View.GONE);
                    break;
            }

        }
    };

    public WeeklyGiftStartView(Context context) {
        super(context);
        this.context = context;
        setClickable(true);
        setOnClickListener(this);
    }

    public WeeklyGiftStartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setClickable(true);
        setOnClickListener(this);
    }

    public boolean isStarVisible() {
        // Reflects the last handled message, so it can lag behind a call to updateGiftStar until
        // the handler runs.
        return visible;
    }

    private String contributionText = null;
    private ArrayList<Gift> gifts = new ArrayList<Gift>();

    public void updateGiftStar(String contributionText, ArrayList<Gift> gifts) {
        if (gifts == null || gifts.size() == 0) {
            Message msg = handler.obtainMessage(2);
            handler.sendMessage(msg);
        } else {
            // A null text is stored as empty. A call with no gifts leaves the previous text and
            // gifts as they were.
            this.contributionText = contributionText == null ? "" : contributionText;
            if (gifts != null) {
                this.gifts.clear();
                this.gifts.addAll(gifts);
            }
            Message msg = handler.obtainMessage(1);
            handler.sendMessage(msg);
        }
    }

    public void release() {
        if (handler != null) {
            handler.removeMessages(2);
            handler.removeMessages(1);
        }
        gifts.clear();
    }

    @SuppressLint("InflateParams")
    @Override
    public void onClick(View v) {
        Logger.debug(TAG, ">>>onClick");
        // Only one dialog is kept; an earlier one still showing is closed before the field is
        // replaced.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new Dialog(context, R.style.Theme_KKGiftStarDialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.TOP);
        dialog.setCanceledOnTouchOutside(true);
        View tagView = LayoutInflater.from(context).inflate(R.layout.kk_room_gift_star_dialog_view, null);
        tagView.setClickable(true);

        View.OnClickListener cancelListener = new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reads the dialog field when tapped, so it closes the dialog that is current at
                // that time.
                dialog.dismiss();
            }
        };

        TextView textView = (TextView) tagView.findViewById(R.id.contr_txt);
        int len = contributionText.length();
        String contrStr = context.getString(R.string.kk_constration_to_giftstar, contributionText);
        final SpannableString ss = new SpannableString(contrStr);

        // The highlight covers len characters from offset 2 of the formatted string, so a text of
        // "1200" colors characters 2 to 5. This lines up only when the format places its argument
        // at index 2.
        int mStart = 2;
        int mEnd = mStart + len;
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ff8400"));
        ss.setSpan(span, mStart, mEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置指定位置文字的颜色
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(ss);
        textView.setClickable(true);
        textView.setOnClickListener(cancelListener);

        LinearLayout giftListLinear = (LinearLayout) tagView.findViewById(R.id.gift_layout);

        for (Gift mGift : gifts) {
            ImageView giftImage = new ImageView(context);
            LinearLayout.LayoutParams imageSetting = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each thumbnail is a square of 30 × density pixels, for example 90 px at density 3,
            // with an 11 dp right margin.
            float imageSize = 30 * StoragePaths.density;
            imageSetting.width = (int) imageSize;
            imageSetting.height = imageSetting.width;
            imageSetting.rightMargin = AppUtils.dpToPxWithContext(context, 11);
            giftImage.setLayoutParams(imageSetting);
            giftListLinear.addView(giftImage);
            giftImage.setClickable(true);
            giftImage.setOnClickListener(cancelListener);
            // Glide loads the thumbnail URL for the gift id as a bitmap and shows the default gift
            // drawable until it arrives.
            GlideApp.with(context).asBitmap().load(GiftManager.getInstance().getGiftThumbUrl(mGift.getId())).placeholder(R.drawable.kk_gift_default).into(giftImage);
        }

        // Taps on the text, any thumbnail or the background all close the dialog, and touches
        // outside it cancel it too.
        tagView.setOnClickListener(cancelListener);
        dialog.setContentView(tagView);
        dialog.show();
    }
}
