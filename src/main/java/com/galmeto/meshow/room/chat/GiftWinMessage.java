/*
 * Models a combo gift chat item. The constructor copies sender, receiver and gift data, then
 * updateGiftInfo picks a level from the gift value, reports level and progress to the
 * MessageListener when the gift is the user's own, and prepares a length-limited sender text and
 * the gift text. bind fills a GiftViewHolder with avatar, texts, level, gift icon and medals, and
 * keeps the holder, so a later checkHit with a matching hit id and count can play the combo bar
 * animation on the main thread. level, nextLevel, hitTimes, baseLevel and levelSteps belong to
 * ChatMessageBase and are shared with its level helpers.
 */
package com.galmeto.meshow.room.chat;

import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.room.chat.ChatMessage;
import com.galmeto.kkcommon.struct.BasicUserInfo;
import com.galmeto.kkcommon.struct.UserMedal;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.ResourceUtil;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.R;

import java.util.ArrayList;

public class GiftWinMessage extends ChatMessageBase {

    private static final String TAG = "u";

    private ChatMessage.ChatEventListener clickListener;

    private ArrayList<UserMedal> medals;

    private SpannableStringBuilder textBuffer = new SpannableStringBuilder();

    /**
     * Set by checkHit; while true, each bind replays the hit animation at hitIndex, so a view
     * bound after the hit still shows it.
     */
    private boolean isHit = false;

    /**
     * Only the longer constructor sets this; otherwise it stays 0.
     */
    public long extraCount;

    private Context context;
    private int giftCount;
    private String giftName;
    private long myUserId;
    private final String giftId;
    public long unitPrice;
    private final String giftImageUrl;
    public String hitId;
    private BasicUserInfo sender;
    public long sendUserId;
    private int richLevel;
    private MessageListener listener;

    private boolean isStealth;
    private String receiverText;
    private String giftText;
    private String avatarUrl;
    private int userLevel;
    public long targetUserId;

    public GiftWinMessage(Context c, MessageListener listener, long myUserId, BasicUserInfo from, BasicUserInfo to, int count,
                          long price, String giftId, String giftName, String giftImgUrl, String hitId, int hitTimes) {
        context = c.getApplicationContext();
        giftCount = count;
        this.giftName = giftName;
        this.myUserId = myUserId;
        this.giftId = giftId;
        unitPrice = price;
        this.giftImageUrl = giftImgUrl;
        this.hitId = hitId;
        Logger.debug("hsw", "isGiftWin mHtiId=" + this.hitId + "============= send gift");
        // hitTimes must be set before updateGiftInfo runs, because the level, progress and
        // text-length choices there read it.
        this.hitTimes = hitTimes;
        sender = from;
        // from must be non-null. Its user id is used as the sender id, and isVip
        // decides stealth display.
        sendUserId = from.getUserId();
        avatarUrl = from.getNickname();
        userLevel = from.getCoins();
        richLevel = from.getLevel();
        isStealth = from.isVip();
        // to may be null; targetUserId then stays 0.
        if (to != null) {
            targetUserId = to.getUserId();
        }
        this.listener = listener;
        // Runs last, after every field it reads (giftCount, unitPrice, hitTimes, listener) has
        // been set.
        updateGiftInfo(from, to, count, giftId, giftName);
    }

    public GiftWinMessage(Context c, MessageListener listener, long myUserId, BasicUserInfo from, BasicUserInfo to, int count,
                          long price, String giftId, String giftName, String giftImgUrl, String hitId, int hitTimes, long extraCount) {
        // The delegate constructor finishes first, so updateGiftInfo has already run when
        // extraCount is set, and extraCount plays no part in level or text.
        this(c, listener, myUserId, from, to, count, price, giftId, giftName, giftImgUrl, hitId, hitTimes);
        this.extraCount = extraCount;
    }


    private void updateGiftInfo(BasicUserInfo from, BasicUserInfo to, int count, String giftId, String giftName) {
        // Medals are kept only for non-VIP senders; for VIP senders medals stays null and bind
        // shows the stealth icon instead.
        if (!from.isVip()) {
            medals = filterMedals(from.getMedals());
        }
        // The level follows the value of one send, giftCount times unitPrice, e.g. 10 gifts at
        // price 50 give an amount of 500.
        level = getLevelForAmount(giftCount * unitPrice);

        updateLevel(hitTimes, giftCount * unitPrice);
        Logger.debug("hsw", "level=" + level + " amount=" + giftCount * unitPrice);
        // For the user's own gift the shown level is raised to nextLevel, which updateLevel sets,
        // and the listener receives that level and calcProgress's percentage.
        if (isSelfGift()) {
            level = nextLevel;

            Logger.debug("hsw", "sendgift lvup = " + calcProgress());
            if (listener != null) {
                listener.onSend(getLevel(), calcProgress());
            }
        }

        int textLength;
        int noMedalCount = 5;

        // The sender name's length budget shrinks as medals are added and when the combo count
        // passes 100.
        int medalCount = medals == null ? 0 : medals.size();

        // Worked values: 3 medals with over 100 hits give 5 - 6 = -1, so a limit of 4; 3 medals
        // with 100 or fewer give 2, so 7. With 2 medals and over 100 hits, (int)(5 - 3.0) = 2,
        // minus 2 is 0, so 5. With 1 medal and few hits, 5 - 1 = 4, so 9; with none, 10.
        if (medalCount > 2) {
            if (hitTimes > 100) {
                textLength = 5 - medalCount * 2;
            } else {
                textLength = 5 - medalCount;
            }
        } else {
            if (hitTimes > 100) {
                textLength = (int) (5 - medalCount * 1.5);
            } else {
                textLength = noMedalCount;
            }
            textLength -= medalCount;
        }

        // The ellipsize limit is 5 plus textLength, for example 10 when there are no medals and
        // the combo count is 100 or fewer.
        receiverText = ChatMessage.TextEllipsizer.ellipsize(from.getAvatarUrl(), 5 + (textLength));

        // A gift with no receiver, or one sent to the current user, omits the receiver name;
        // otherwise the receiver part is cut to 5 characters.
        if (to == null || to.getUserId() == myUserId) {
            giftText = ResourceUtil.getString(R.string.kk_give_out) + giftName;
        } else {
            String receiverName = ChatMessage.TextEllipsizer.ellipsize(to.getAvatarUrl(), 5);
            giftText = ResourceUtil.getString(R.string.kk_give) + receiverName + ResourceUtil.getString(R.string.kk_give_out) + giftName;
        }

    }

    /**
     * Returns the percentage of the way from the current level's lower bound to levelSteps[level],
     * using the combo total giftCount * hitTimes * unitPrice. It reports 100 at or past the last
     * step, or at an open-ended step of Integer.MAX_VALUE. For example, with steps {100, 500},
     * level 1 above baseLevel and a total of 300, it gives (300 - 100) * 100 / (500 - 100) = 50.
     */
    private int calcProgress() {
        int nowLevel = getLevel();
        int totalHits = (int) (giftCount * hitTimes * unitPrice);
        if (getLevel() >= levelSteps.length || levelSteps[getLevel()] == Integer.MAX_VALUE) {
            return 100;
        }

        // At baseLevel the lower bound is 0; otherwise it is the previous step's threshold.
        int currentLevel = nowLevel == baseLevel ? 0 : levelSteps[nowLevel - 1];
        return (totalHits - currentLevel) * 100 / (levelSteps[nowLevel] - currentLevel);
    }

    /**
     * Puts the level-2 medal first (the last one seen, if several), followed by level 3, 4 or 5
     * medals at position 1, in input order. Every other medal is dropped, and a null input yields
     * an empty list.
     */
    private ArrayList<UserMedal> filterMedals(ArrayList<UserMedal> medals) {
        ArrayList<UserMedal> list = new ArrayList<UserMedal>();
        UserMedal royalMedal = null;
        if (medals != null) {
            for (int j = 0; j < medals.size(); j++) {
                UserMedal userMedal = medals.get(j);
                if (userMedal.getLevel() == 2) {
                    royalMedal = userMedal;

                    Logger.debug("hsw", "721medal= first ");
                }
                if (userMedal.getLevel() == 3 || userMedal.getLevel() == 4 || userMedal.getLevel() == 5) {
                    if (userMedal.getPosition() == 1) {
                        list.add(userMedal);

                        Logger.debug("hsw", "721medal= second " + j);
                    }
                }
            }
        }

        if (royalMedal != null) {
            list.add(0, royalMedal);
        }

        Logger.debug("hsw", "721medal= size " + list.size());
        return list;
    }

    /**
     * The stored listener is called by the name and avatar click handlers that bind installs.
     */
    public void handle(ChatMessage.ChatEventListener listener) {
        clickListener = listener;
    }

    /**
     * Combo step to animate, kept from the last checkHit call.
     */
    private int hitIndex;
    /**
     * Last holder passed to bind; checkHit animates on it when a hit arrives after binding.
     */
    private ChatMessageBase.GiftViewHolder holder;

    @Override
    public void bind(ChatMessageBase.GiftViewHolder holder) {
        // super.bind runs before the null check, so the base class receives the holder even when
        // it is null.
        super.bind(holder);
        this.holder = holder;
        if (holder == null) {
            return;
        }

        // AvatarBinder sets the sender avatar; if avatarUrl is non-empty, Glide then also loads
        // into the same view.
        new ChatMessage.AvatarBinder(sender).bindAvatar(holder.avatarView);

        if (!TextUtils.isEmpty(avatarUrl)) {
            GlideApp.with(context.getApplicationContext()).asBitmap().load(avatarUrl).into(holder.avatarView);
        }

        holder.comboCountText.setVisibility(View.VISIBLE);
        holder.avatarView.setVisibility(View.VISIBLE);

        holder.comboCountText.setText(receiverText);

        // Taps on the name and on the avatar both report the sender id; clickListener must have
        // been set through handle before either is tapped.
        holder.comboCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onTick(sender.getUserId());
            }
        });

        holder.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onTick(sender.getUserId());
            }
        });

        holder.giftNameText.setClickable(false);
        holder.giftNameText.setText(giftText);

        // 等级
        int currentLevel = getLevel();
        // The level view is updated when the level differs from what it shows, and always at max
        // level.
        if (isMaxLevel() || holder.levelView.getLevel() != currentLevel) {
            holder.levelView.setLevel(currentLevel);
        }

        holder.levelView.setHitTimes(hitTimes);
        holder.levelView.setGiftCount(giftCount);

        holder.comboIcon.setVisibility(View.GONE);
        holder.comboIcon.setVisibility(View.VISIBLE);
        GlideApp.with(context.getApplicationContext()).asBitmap().load(giftImageUrl).into(holder.comboIcon);

        // 勋章
        if (isStealth) {
            ImageView medalView = holder.getMedalView(0);
            medalView.setVisibility(View.VISIBLE);
            medalView.setImageResource(R.drawable.kk_room_stealth_v_icon);
        } else {
            for (int i = 0; i < medals.size(); i++) {
                UserMedal userMedal = medals.get(i);
                ImageView medalView = holder.getMedalView(i);
                medalView.setVisibility(View.VISIBLE);
                GlideApp.with(context.getApplicationContext()).asBitmap().load(userMedal.getIcon()).into(medalView);
            }
        }

        // Replays the hit animation on rebind when an earlier checkHit matched.
        if (isHit) {
            holder.comboBar.playHit(hitIndex).start();
        }
    }

    @Override
    public boolean isSelfGift() {
        // True when the current user sent the gift, or when the sender is stealth and equals the
        // stored guard user id; && binds tighter than ||.
        return SettingCache.getInstance().getUserId() == sendUserId || isStealth
                && SettingCache.getInstance().getGuardUserId() == sendUserId;
    }

    @Override
    public boolean checkHit(String hitId, int count, final int index) {

        Logger.debug("hsw", "isGiftWin ,hitId=" + this.hitId + " " + hitId + ",mHitTimes=" + this.hitTimes + " "
                + count);
        // A hit matches only on an equal non-null hitId and an equal combo count. Each call
        // overwrites isHit, so a later mismatch stops rebinds from replaying the animation.
        isHit = ((this.hitId != null && this.hitId.equals(hitId)) && this.hitTimes == count);
        hitIndex = index;
        if (isHit && holder != null) {
            // The animation is posted to the main looper, so checkHit can be called from a thread
            // other than the UI thread.
            Handler handler = new Handler(context.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Logger.debug("hsw", "isGiftWin show " + GiftWinMessage.this.isHit);
                    holder.comboBar.playHit(index).start();
                }
            });
        }
        return isHit;
    }

    @Override
    public void reset() {
        textBuffer.clear();
    }

    public boolean isSameHit(GiftWinMessage obj) {
        if (obj == null) {
            return false;
        }
        // Only hit ids are compared; two null ids count as the same under TextUtils.equals.
        return TextUtils.equals(hitId, obj.hitId);
    }

    @Override
    public String getText() {
        return null;
    }
}
