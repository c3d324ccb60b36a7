/*
 * Builds a chat line about a lucky box being opened: two linked names, a blessing, the gift's icon
 * and the total value. The constructor reads the parser, builds contentText at once without the
 * icon and starts an icon load. When Glide delivers the bitmap, the callback makes giftSpanText,
 * rebuilds contentText with it and rebinds the last holder if that holder still shows the old
 * text. Taps on names go to the listener set through handle, which is read at tap time.
 */
package com.galmeto.meshow.room.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.json.GiftMessageParser;
import com.galmeto.kkcommon.room.chat.ChatItemViewHolder;
import com.galmeto.kkcommon.room.chat.ChatMessage;
import com.galmeto.kkcommon.room.chat.EmoBitmapSpan;
import com.galmeto.kkcommon.room.flyway.LinkSpan;
import com.galmeto.kkcommon.room.gift.GiftManager;
import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.ResourceUtil;
import com.galmeto.meshow.R;

public class LuckyBoxChatItem implements ChatMessage<ChatItemViewHolder>, ChatMessage.ChatActionHandler
{
    private UserInfo winnerInfo;
    private UserInfo senderInfo;
    private long unitPrice;
    private int count;
    private int giftId;
    /**
     * Limits the reload after a recycled bitmap to one attempt, so a bitmap that keeps arriving
     * recycled cannot cause an endless loop.
     */
    private boolean retried;
    private String blessing;
    private SpannableStringBuilder contentText = new SpannableStringBuilder();
    /**
     * Null until the first build starts a load. An empty builder means a load is pending or gave
     * nothing usable, and a non-empty one holds the icon text.
     */
    private SpannableStringBuilder giftSpanText;

    private SpannableStringBuilder tempText = new SpannableStringBuilder();
    private Context context;
    private Handler handler;
    private ChatEventListener clickListener;
    private ChatItemViewHolder holder;

    public LuckyBoxChatItem(Context context, GiftMessageParser parser)
    {
        this.context = context;
        handler = new Handler(context.getMainLooper());

        // Without a parser no fields are set and nothing is built, so bind shows an empty line.
        if (parser != null)
        {
            winnerInfo = parser.getSender();
            senderInfo = parser.getReceiver();
            blessing = parser.getGiftName();
            unitPrice = parser.getSendPrice();
            count = parser.getGiftCount();
            giftId = parser.getGiftId();
            buildLuckyBoxText();
        }
    }

    private void buildLuckyBoxText()
    {
        // Cleared first so the rebuild from the icon callback replaces the text instead of
        // appending a second copy.
        contentText.clear();

        int startIndex = 0;
        String senderName = senderInfo.getNickname();
        if (!TextUtils.isEmpty(senderName))
        {
            contentText.append(senderName);

            LinkSpan luckSpan = new LinkSpan()
            {
                @Override
                public void onClick(View widget)
                {
                    super.onClick(widget);

                    if (null != clickListener)
                    {
                        clickListener.onUser(senderInfo.toBasicUserInfo());
                    }
                }
            };
            // A user flag of 100004 gives COLOR_PINK and any other flag gives COLOR_GOLD; the
            // winner's name below follows the same rule.
            if(senderInfo.getUserFlag() == 100004)
            {
                luckSpan.setColor(COLOR_PINK);
            }else
            {
                luckSpan.setColor(COLOR_GOLD);
            }
            // The span runs from startIndex to the current end, so it covers exactly the name just
            // appended.
            contentText.setSpan(luckSpan, startIndex, contentText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            startIndex += senderName.length();
        }

        contentText.append(ResourceUtil.getString(R.string.kk_zai));
        startIndex += ResourceUtil.getString(R.string.kk_zai).length();

        String winName = winnerInfo.getNickname();
        if (!TextUtils.isEmpty(winName))
        {
            contentText.append(winName);
            LinkSpan luckSpan2 = new LinkSpan()
            {
                @Override
                public void onClick(View widget)
                {
                    super.onClick(widget);

                    if (null != clickListener)
                    {
                        clickListener.onUser(winnerInfo.toBasicUserInfo());
                    }
                }
            };
            if(winnerInfo.getUserFlag() == 100004)
            {
                luckSpan2.setColor(COLOR_PINK);
            }else
            {
                luckSpan2.setColor(COLOR_GOLD);
            }
            contentText.setSpan(luckSpan2, startIndex, contentText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            startIndex += winName.length();
        }

        // A null blessing is treated as empty, because string concatenation would otherwise insert
        // the word null.
        if (null == blessing) {
            blessing = "";
        }
        String msg = ResourceUtil.getString(R.string.kk_room_lucky_box_open_msg) + blessing;
        contentText.append(msg);
        startIndex += msg.length();

        // On the first build the icon is not ready, so an empty builder marks that a load is under
        // way and nothing is inserted. Later builds insert whatever giftSpanText holds, which may
        // still be empty after a recycled bitmap.
        if (null == giftSpanText)
        {
            giftSpanText = new SpannableStringBuilder();
            loadGiftImage(false);
        } else
        {
            contentText.append(giftSpanText);
            startIndex += giftSpanText.length();
        }

        // The value is unitPrice times count; for example, 10 and 3 give 30. The product is a long
        // because unitPrice is a long.
        msg = ResourceUtil.getString(R.string.kk_get_value) + String.valueOf(unitPrice * count) + ResourceUtil.getString(R.string.kk_room_money_period);
        contentText.append(msg);
    }

    private void loadGiftImage(final boolean isSkipCache)
    {
        // Glide's into() has to be called on the main thread, so the request is posted to the
        // main-looper handler. isSkipCache true bypasses the memory cache, so the retry fetches a
        // new bitmap.
        handler.post(new Runnable()
        {
            @Override
            public void run() {
                GlideApp.with(context.getApplicationContext()).asBitmap().load(GiftManager.getInstance().getGiftIconUrl(giftId)).skipMemoryCache(isSkipCache).into(new SimpleTarget<Bitmap>()
                {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        showGiftIcon(resource, transition);
                    }

                    public void showGiftIcon(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // A non-empty giftSpanText means the icon is already in the text.
                        if (giftSpanText != null && giftSpanText.length() > 0)
                            return;

                        if (null == resource)
                            return;
                        giftSpanText = new SpannableStringBuilder();

                        // Scales to a fixed height and keeps the aspect ratio. If dpToPx(17)
                        // returns 34, a 100 by 50 bitmap becomes 68 by 34.
                        int drawableHeight = AppUtils.dpToPx(17.0F);
                        int drawableWidth = resource.getWidth() * drawableHeight / resource.getHeight();
                        Bitmap bitmap = null;

                        // A recycled bitmap cannot be scaled. The first one triggers a single
                        // reload that skips the memory cache, and later ones are dropped.
                        // giftSpanText is left empty, so the check above does not stop the
                        // reload's callback.
                        if (resource.isRecycled()) {
                            if (!retried) {
                                retried = true;
                                loadGiftImage(true);
                            }
                            return;
                        }

                        bitmap = Bitmap.createScaledBitmap(resource, drawableWidth, drawableHeight, true);

                        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                        drawable.setGravity(Gravity.CENTER);
                        drawable.setBounds(0, 0, drawableWidth, drawableHeight);
                        // The four placeholder characters of "gift" are drawn over by the icon
                        // span.
                        giftSpanText.append("gift").setSpan(new EmoBitmapSpan(drawable), 0, "gift".length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // Rebuilds with the icon and refreshes the last bound row while it still
                        // shows this text. Otherwise the icon shows at the next bind.
                        String shownText = contentText.toString();
                        buildLuckyBoxText();
                        if (null != holder && TextUtils.equals(holder.contentView.getText(), shownText))
                            bind(holder);
                    }
                });
            }
        });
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

        // Kept for the icon callback, which rebinds this holder when the icon arrives after the
        // text was shown.
        this.holder = holder;

        holder.contentView.setClickable(false);
        holder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
        holder.contentView.setText(contentText);
        // Text without its own color span is drawn in white.
        holder.contentView.setTextColor(Color.WHITE);
    }

    @Override
    public void reset()
    {
        contentText.clear();
        tempText.clear();
        // giftSpanText stays null when the item was built without a parser
        if (giftSpanText != null)
            giftSpanText.clear();
    }

    @Override
    public void handle(ChatEventListener listener)
    {
        clickListener = listener;
    }
}
