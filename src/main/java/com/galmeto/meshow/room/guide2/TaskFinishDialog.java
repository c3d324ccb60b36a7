/*
 * Dialog that announces a completed newbie task and shows one or two reward gifts, titled by the
 * task type passed to bindGifts. The close button just cancels it. The collect button flies a
 * shrinking copy of each gift icon towards the gift button in the anchor view and cancels the
 * dialog when the last animation ends. Back presses and outside taps do not dismiss it. The
 * collect animation reads the list stored by bindGifts; without one it only cancels.
 */
package com.galmeto.meshow.room.guide2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.room.gift.GiftManager;
import com.galmeto.kkcommon.room.gift.GiftPlayTimer;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.kkcommon.util.ObjectAnimatorFactory;
import com.galmeto.meshow.R;

import java.util.List;

public class TaskFinishDialog extends Dialog {
    private Context context;
    /**
     * Room content view that is searched for btn_gift, the target of the collect animation.
     */
    private View anchorView;

    private TextView title;
    private View closeButton;
    private View collectButton;

    private View leftItem;
    private ImageView leftIcon;
    private TextView leftName;
    private TextView leftNum;
    private ImageView leftAnim;

    private View rightItem;
    private ImageView rightIcon;
    private TextView rightName;
    private TextView rightNum;
    private ImageView rightAnim;

    /**
     * Reward list set by bindGifts; it is read again when collect is pressed to decide which icons
     * fly.
     */
    private List<GiftPlayTimer> gifts;

    public TaskFinishDialog(@NonNull Context context, View anchorView) {
        super(context, R.style.GiftDialogGuide);
        this.context = context;
        this.anchorView = anchorView;
        initViews();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initViews() {
        // Inflated without a parent, then set as the dialog content. Every view field is looked up
        // from it here in the constructor, so the fields are ready before bindGifts uses them.
        View content = LayoutInflater.from(context).inflate(R.layout.kk_task_finish_layout, null);
        setContentView(content);
        title = (TextView) content.findViewById(R.id.title);
        closeButton = content.findViewById(R.id.close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.report(context, "410", "30911");
                cancel();
            }
        });
        collectButton = content.findViewById(R.id.collect);
        collectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.report(context, "410", "30912");
                // action to gift button.
                final View giftButton = anchorView.findViewById(R.id.btn_gift);
                // Without a gift button in the anchor view or any reward gift there is nothing to
                // animate, so the dialog simply closes.
                if (giftButton == null || gifts == null || gifts.size() == 0) {
                    cancel();
                    return;
                }
                int[] giftBtnPos = new int[2];
                giftButton.getLocationOnScreen(giftBtnPos);
                // left
                int[] originLeftPos = new int[2];
                leftIcon.getLocationOnScreen(originLeftPos);
                // The horizontal offset aims 13 dp left of the gift button's left edge. For
                // example, a button at x 900 px, an icon at x 300 px and 13 dp = 39 px at density
                // 3 give 561 px.
                float deltaLeftX = giftBtnPos[0] - originLeftPos[0] - AppUtils.dpToPx(13.0f);
                float deltaLeftY = giftBtnPos[1] - originLeftPos[1];
                // flyGiftTo places the animated copy over the icon, so both translations start
                // from zero at that spot.
                flyGiftTo(leftAnim, gifts.get(0), originLeftPos);
                leftAnim.setVisibility(View.VISIBLE);
                // 700 ms for translation and scaling alike; the view ends at 30% of its size.
                int duration = 700;

                ObjectAnimator tl = ObjectAnimatorFactory.createTranslationX(leftAnim, duration, 0, deltaLeftX);
                ObjectAnimator tt = ObjectAnimatorFactory.createTranslationY(leftAnim, duration, 0, deltaLeftY);
                ObjectAnimator sx = ObjectAnimatorFactory.createScaleX(leftAnim, duration, 1.0f, 0.3f);
                ObjectAnimator sy = ObjectAnimatorFactory.createScaleY(leftAnim, duration, 1.0f, 0.3f);
                AnimatorSet leftSet = new AnimatorSet();
                leftSet.play(tl).with(tt).with(sx).with(sy);
                leftSet.setInterpolator(new AccelerateDecelerateInterpolator());
                leftSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // With a second gift, the right animation is delayed 200 ms and ends later
                        // (about 900 ms), so it does the closing instead.
                        if (gifts == null || gifts.size() <= 1) {
                            cancel();
                        }
                    }
                });
                leftSet.start();

                // right
                if (gifts.size() > 1) {
                    int[] originRightPos = new int[2];
                    rightIcon.getLocationOnScreen(originRightPos);
                    float deltaX = giftBtnPos[0] - originRightPos[0] - AppUtils.dpToPx(13.0f);
                    float deltaY = giftBtnPos[1] - originRightPos[1];
                    flyGiftTo(rightAnim, gifts.get(1), originRightPos);

                    ObjectAnimator r_tl = ObjectAnimatorFactory.createTranslationX(rightAnim, duration, 0, deltaX);
                    ObjectAnimator r_tt = ObjectAnimatorFactory.createTranslationY(rightAnim, duration, 0, deltaY);
                    ObjectAnimator r_sx = ObjectAnimatorFactory.createScaleX(rightAnim, duration, 1.0f, 0.3f);
                    ObjectAnimator r_sy = ObjectAnimatorFactory.createScaleY(rightAnim, duration, 1.0f, 0.3f);
                    AnimatorSet rightSet = new AnimatorSet();
                    rightSet.play(r_tl).with(r_tt).with(r_sx).with(r_sy);
                    rightSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            rightAnim.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            cancel();
                        }
                    });
                    rightSet.setStartDelay(200);
                    rightSet.start();
                }
            }
        });
        leftItem = content.findViewById(R.id.item_left);
        leftIcon = (ImageView) content.findViewById(R.id.icon_left);
        leftName = (TextView) content.findViewById(R.id.name_left);
        leftNum = (TextView) content.findViewById(R.id.num_left);
        leftAnim = (ImageView) content.findViewById(R.id.anim_left);

        rightItem = content.findViewById(R.id.item_right);
        rightIcon = (ImageView) content.findViewById(R.id.icon_right);
        rightName = (TextView) content.findViewById(R.id.name_right);
        rightNum = (TextView) content.findViewById(R.id.num_right);
        rightAnim = (ImageView) content.findViewById(R.id.anim_right);
    }

    // 飞行，并且准备好。
    private void flyGiftTo(ImageView view, GiftPlayTimer gift, int[] eps) {
        // Loads the gift thumbnail into the flying view at 70×50 dp, using the default gift image
        // while loading or on error. It then pins the view at the icon's screen position through
        // its margins.
        final String giftUrl = GiftManager.getInstance().getGiftThumbUrl(gift.getId());
        GlideApp.with(context)
                .asBitmap()
                .load(giftUrl)
                .override(AppUtils.dpToPx(70.0f), AppUtils.dpToPx(50.0f))
                .placeholder(R.drawable.kk_combo_default_gift)
                .error(R.drawable.kk_combo_default_gift)
                .into(view);

        // The cast requires RelativeLayout parameters on the view. The top margin is the screen y
        // less StoragePaths.statusBarHeight, while the left margin is used as is.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        lp.leftMargin = eps[0];
        lp.topMargin = eps[1] - StoragePaths.statusBarHeight;
        view.setLayoutParams(lp);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the same thumbnail loading as flyGiftTo, plus the gift's name and its count formatted
     * through kk_get_gift_num.
     */
    private void bindGiftItem(GiftPlayTimer gift, ImageView icon, TextView name, TextView num) {
        final String giftUrl = GiftManager.getInstance().getGiftThumbUrl(gift.getId());
        GlideApp.with(context)
                .asBitmap()
                .load(giftUrl)
                .override(AppUtils.dpToPx(70.0f), AppUtils.dpToPx(50.0f))
                .placeholder(R.drawable.kk_combo_default_gift)
                .error(R.drawable.kk_combo_default_gift)
                .into(icon);
        name.setText(gift.getName());
        num.setText(AppUtils.getFormattedString(R.string.kk_get_gift_num, gift.getCount()));
    }

    public void bindGifts(List<GiftPlayTimer> gifts, int type) {
        // The list is stored before the empty check; for an empty list the title and items stay
        // unbound, and collect later just closes.
        this.gifts = gifts;
        if (gifts == null || gifts.size() == 0) return;
        // An unknown type leaves the title empty; types 1, 2 and 3 fill kk_finish_task_title with
        // the matching action text.
        String tip = "";
        if (type == 1) {
            // 送礼物
            tip = AppUtils.getFormattedString(R.string.kk_finish_task_title, AppUtils.getStringRes(R.string.kk_room_mem_list_send_gift));
        } else if (type == 2) {
            // 发言
            tip = AppUtils.getFormattedString(R.string.kk_finish_task_title, AppUtils.getStringRes(R.string.kk_statement));
        } else if (type == 3) {
            // 关注主播
            tip = AppUtils.getFormattedString(R.string.kk_finish_task_title, AppUtils.getStringRes(R.string.kk_follow));
        }
        title.setText(tip);
        int count = gifts.size();
        // One gift shows only the left item and two show both; other counts change neither item.
        if (count == 1) {
            leftItem.setVisibility(View.VISIBLE);
            rightItem.setVisibility(View.GONE);
            bindGiftItem(gifts.get(0), leftIcon, leftName, leftNum);
        } else if (count == 2) {
            leftItem.setVisibility(View.VISIBLE);
            rightItem.setVisibility(View.VISIBLE);
            bindGiftItem(gifts.get(0), leftIcon, leftName, leftNum);
            bindGiftItem(gifts.get(1), rightIcon, rightName, rightNum);
        }
    }

    @Override
    public void show() {
        super.show();
        // Only the width is changed, set to match the parent after super.show().
        WindowManager.LayoutParams l = getWindow().getAttributes();
        l.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(l);
    }
}
