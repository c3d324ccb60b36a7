/*
 * Builds a gold-colored prize line: congratulations, the sender's name, a got text, the gift name,
 * the gift icon, the times and prize text, and the formatted reward amount with a money label. The
 * constructor stores the extra fields and calls setData, which stores the rest and runs
 * refreshText. The first refreshText starts an icon load on the main thread. When the bitmap
 * arrives, it is scaled into an image span, and refreshText rebuilds the whole line with the icon
 * and rebinds the last holder. bind shows a fixed info image as the avatar together with the text.
 */
package com.galmeto.meshow.room.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.room.chat.ChatItemViewHolder;
import com.galmeto.kkcommon.room.chat.ChatMessage;
import com.galmeto.kkcommon.room.chat.EmoBitmapSpan;
import com.galmeto.kkcommon.room.gift.GiftManager;
import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.kkcommon.struct.BasicUserInfo;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.ResourceUtil;
import com.galmeto.meshow.R;

/**
 * 中奖了~~
 */
public class GiftPrizeItem implements ChatMessage<ChatItemViewHolder>, ChatMessage.UserProvider {

    private static final int PRIZE_TEXT_COLOR = COLOR_GOLD;

    private static final String TAG = "j";

    private UserInfo sender;
    private String giftName;
    public int times;
    private long rewardMoney;

    private SpannableStringBuilder hintText = new SpannableStringBuilder();
    private SpannableStringBuilder contentText = new SpannableStringBuilder();

    private Context context;

    private ChatItemViewHolder holder;
    public String extra;
    public int colorIndex;
    private int giftId;
    private SpannableStringBuilder giftIconText;
    public boolean enabled;


    public GiftPrizeItem(Context context, UserInfo sender, String giftName, int times, long rewardMoney, int giftId, String extra, int colorIndex, boolean enable) {
        this.enabled = enable;
        this.extra = extra;
        this.colorIndex = colorIndex;
        this.giftId = giftId;
        setData(context, sender, giftName, times, rewardMoney, false);


    }

    private void setData(Context context, UserInfo message, String giftName, int times, long rewardMoney, boolean enabled) {

        this.context = context.getApplicationContext();
        this.sender = message;
        this.giftName = giftName;
        this.times = times;
        this.rewardMoney = rewardMoney;

        refreshText();
    }

    private void refreshText() {
        synchronized (this) {
            // contentText is cleared and rebuilt from the stored fields each time, so a later call
            // produces the same line, with the icon once it is ready.
            contentText.clear();
            contentText.append(context.getString(R.string.kk_congratulations));

            String name = sender.getNickName();
            contentText.append(" ");
            contentText.append(name);
            contentText.append(" ");
            contentText.append(context.getString(R.string.kk_congratulations_get));

            String giftNameStr = this.giftName;

            contentText.append(giftNameStr);

            int giftStart = contentText.length();
            int giftStringLength = giftNameStr.length();
            int giftEnd = contentText.length();


            // 礼物图标未加载时先异步加载，加载完成后会重新生成文本
            if (giftIconText == null) {
                // An empty builder marks the load as started, so rebuilds before the bitmap
                // arrives append nothing and start no second load.
                giftIconText = new SpannableStringBuilder();
                loadGiftIcon();
            } else {
                contentText.append(giftIconText);
            }

            // times is appended as a plain number, so 500 becomes "500".
            contentText.append(this.times + "");

            contentText.append(context.getString(R.string.kk_times_prize));

            contentText.append(context.getString(R.string.kk_get_value));

            int rewardStart = contentText.length();

            String text = AppUtils.formatWithSeparators(rewardMoney);
            contentText.append(text);
            int rewardLength = text.length();
            int rewardEnd = contentText.length();

            contentText.append(ResourceUtil.getStringByName("kk_money"));

            // One span colors the whole line, icon text included, in PRIZE_TEXT_COLOR, so names
            // and numbers get no color of their own.
            contentText.setSpan(new ForegroundColorSpan(PRIZE_TEXT_COLOR), 0, contentText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // bind returns at once until a holder has been bound, so the constructor's refreshText
        // only builds the text.
        bind(holder);
    }

    private void loadGiftIcon() {
        // The Glide request is posted to the main looper, so it starts on the main thread even
        // when refreshText runs on another thread.
        new Handler(context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                GlideApp.with(context.getApplicationContext())
                        .asBitmap()
                        .load(GiftManager.getInstance().getGiftIconUrl(giftId))
                        .into(new SimpleTarget() {
                            @Override
                            public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                                applyBitmap((Bitmap) resource, transition);
                            }

                            public void applyBitmap(@NonNull final Bitmap s, @Nullable final Transition<? super Bitmap> transition) {
                                // If the icon text is already filled, the icon is treated as
                                // applied and skipped.
                                if (giftIconText != null && giftIconText.length() > 0)
                                    return;

                                giftIconText = new SpannableStringBuilder();
                                // The icon is scaled to a 17dp height, with the width kept in
                                // proportion by integer arithmetic: for a height of 51px and a
                                // 100x50 bitmap, the width is 100*51/50 = 102px.
                                int heightPx = AppUtils.dpToPxWithContext(context, 17f);
                                int widthPx = s.getWidth() * heightPx / s.getHeight();

                                Bitmap target = Bitmap.createScaledBitmap(s, widthPx, heightPx, true);

                                BitmapDrawable drawable = new BitmapDrawable(context.getResources(), target);
                                drawable.setGravity(Gravity.CENTER);
                                // A drawable has no size until its bounds are set, so the bounds
                                // are taken from the scaled bitmap.
                                drawable.setBounds(0, 0, target.getWidth(), target.getHeight());
                                // The four characters "gift" carry the image span, so the line's
                                // plain text contains "gift" where the icon is drawn.
                                giftIconText.append("gift")
                                        .setSpan(new EmoBitmapSpan(drawable),
                                                0, "gift".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // This rebuild appends the filled icon text and rebinds the last
                                // holder.
                                refreshText();
                            }
                        });
            }
        });
    }


    @Override
    public void bind(ChatItemViewHolder holder) {
        if (holder == null)
            return;

        this.holder = holder;
        GlideApp.with(context.getApplicationContext()).asBitmap().load(R.drawable.kk_room_bottom_info).into(holder.avatar);
        // isLinkEnabled returns false, so this branch is skipped and the text view's movement
        // method is left as it is.
        if (isLinkEnabled()) {
            holder.contentView.setClickable(false);
            holder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        holder.contentView.setText(contentText);
    }

    /**
     * Returns false, so bind never installs link handling for this item.
     */
    public boolean isLinkEnabled() {
        return false;
    }

    @Override
    public void reset() {
        // Clears both builders; giftIconText and the stored holder are kept.
        hintText.clear();
        contentText.clear();
    }

    @Override
    public BasicUserInfo getUser() {
        return sender;
    }


    @Override
    public String getText() {
        return null;
    }

}
