package com.galmeto.meshow.room.wish;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.struct.WishGoodsDetailsBean;
import com.galmeto.kkcommon.struct.WishGoodsIconBean;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.meshow.R;

/**
 * Renders one wish-goods row whose look depends on a numeric type that the host sets before
 * binding data. setType stores the type and, for types 1, 2 and 6, shrinks the poster, action
 * button and price text. setData then loads the icon at the matching size, hides the optional
 * views and shows a per-type mix of action button, progress, count and arrow. The action button
 * and the lower-right text pass the bound bean to listeners that the host registers, and the host
 * can add a time, a top-right text or a goods count after binding.
 */
public class WishItemView extends FrameLayout {

    private ImageView poster;
    private TextView nameText, priceText, countText;
    /**
     * Set by setData and handed to both click listeners; null until the first non-null setData.
     */
    public WishGoodsDetailsBean wishGoods;

    private View separator;
    private ProgressBar progressBar;
    private TextView progressText;
    private TextView timeText, rightTopText, rightBottomText;
    private View rightArrow, divider;

    private TextView actionButton;

    private OnActionClickListener buttonClickListener, richRankClickListener;
    /**
     * Must be set through setType before setData, since setData reads it to choose both the icon
     * size and the branch.
     */
    public int type = 0;
    /**
     * Icon load sizes in pixels: 60dp for the normal layout and 44dp for types 1, 2 and 6.
     */
    private static final int itemSize = AppUtils.dpToPx(60);
    private static final int iconSize = AppUtils.dpToPx(44);
    private Context context;

    public WishItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // The row layout is added as a child here, but its views are looked up in onFinishInflate,
        // which runs when this view is inflated from XML.
        addView(inflater.inflate(R.layout.kk_wish_style_item, this, false));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        poster = findViewById(R.id.wish_poster);
        nameText = findViewById(R.id.name);
        priceText = findViewById(R.id.price);
        countText = findViewById(R.id.count);
        separator = findViewById(R.id.separate);
        progressBar = findViewById(R.id.progressBar);
        progressText = findViewById(R.id.tv_progress);
        timeText = findViewById(R.id.time);
        rightTopText = findViewById(R.id.right_top_text);
        rightBottomText = findViewById(R.id.right_bottom_text);

        actionButton = findViewById(R.id.button);
        // The listener fields are read at click time, so listeners can be registered before or
        // after setData.
        actionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonClickListener != null) {
                    buttonClickListener.onActionClick(wishGoods);
                }
            }
        });

        rightBottomText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (richRankClickListener != null) {
                    richRankClickListener.onActionClick(wishGoods);
                }
            }
        });

        rightArrow = findViewById(R.id.right_arrow);

        divider = findViewById(R.id.line);
    }

    public void setType(int type) {
        this.type = type;
        // The small layout is applied only here, and nothing in this class sets the normal sizes
        // back afterwards.
        if (type == 1 || type == 2 || type == 6) {
            applySmallLayout();
        }
    }

    public void setData(WishGoodsDetailsBean wishGoods) {
        // A null bean returns without touching the views, so the row keeps whatever it showed
        // before.
        if (wishGoods == null) {
            return;
        }
        this.wishGoods = wishGoods;
        nameText.setText(wishGoods.getWishGoodsName());

        WishGoodsIconBean wishGoodsIcon = wishGoods.getWishGoodsIcon();

        // The value from getPhone is what Glide loads; with no icon bean or an empty value the
        // poster is left as it was.
        if (wishGoodsIcon != null && !TextUtils.isEmpty(wishGoodsIcon.getPhone())) {
            if (type == 1 || type == 2 || type == 6) {
                GlideApp.with(context).asBitmap().load(wishGoodsIcon.getPhone())
                        .centerCrop().override(iconSize, iconSize).into(poster);
            } else {
                GlideApp.with(context).asBitmap().load(wishGoodsIcon.getPhone())
                        .centerCrop().override(itemSize, itemSize).into(poster);
            }
        }

        final int wishGoodsPrice = wishGoods.getWishGoodsPrice();
        priceText.setText(AppUtils.getFormattedString(R.string.kk_wish_prise, wishGoodsPrice));

        // Optional views are hidden first so that a rebound view drops state from the previous
        // bind; each case then turns on only what it needs.
        timeText.setVisibility(View.GONE);
        rightArrow.setVisibility(GONE);
        rightBottomText.setVisibility(GONE);
        rightTopText.setVisibility(GONE);

        separator.setVisibility(View.GONE);

        // Types outside 0 to 6 match no case and show only name, price and icon, while the
        // progress and count views keep their earlier visibility.
        switch (type) {
            case 0: {
                actionButton.setText(R.string.kk_i_support);
                actionButton.setVisibility(View.VISIBLE);

                setProgress(wishGoods, wishGoodsPrice);
                rightBottomText.setVisibility(GONE);
                rightTopText.setVisibility(GONE);
                countText.setVisibility(GONE);
            }
            break;
            // Types 1 and 6 differ only in the button's text colour and background.
            case 1: {//添加列表
                actionButton.setText(R.string.kk_add);
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setTextColor(AppUtils.getColorRes(R.color.kk_333333));
                actionButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.kk_ffd630_corner2_selector));

                resetViews();
            }
            break;
            case 6: {//添加列表
                actionButton.setText(R.string.kk_add);
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setTextColor(AppUtils.getColorRes(R.color.kk_background_white));
                actionButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.kk_solid_c5c5c5_radius_2_btn));

                resetViews();
            }
            break;
            case 2: {//删除列表
                actionButton.setText(R.string.kk_remove);
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setTextColor(AppUtils.getColorRes(R.color.kk_fe3824));
                actionButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.kk_fe3824_frame));

                resetViews();
            }
            break;
            // The lower-right text gets its label but stays hidden, and the arrow is shown in
            // place of the action button.
            case 3: {//愿望列表已选定
                countText.setVisibility(View.VISIBLE);
                separator.setVisibility(View.VISIBLE);
                countText.setText(AppUtils.getFormattedString(R.string.kk_realize_count, wishGoods.getGoodsCount()));
                setProgress(wishGoods, wishGoodsPrice);

                rightBottomText.setText(R.string.kk_wish_rich_list);
                rightBottomText.setVisibility(GONE);

                rightArrow.setVisibility(VISIBLE);
                actionButton.setVisibility(View.GONE);
            }
            break;
            // Hides only progress and button; the count text keeps whatever visibility it had
            // before.
            case 4: {
                progressBar.setVisibility(View.GONE);
                progressText.setVisibility(View.GONE);
                actionButton.setVisibility(View.GONE);
            }
            break;
            // Same as type 3 except that the separator stays hidden and the lower-right text gets
            // no label.
            case 5: {
                countText.setVisibility(View.VISIBLE);
                countText.setText(AppUtils.getFormattedString(R.string.kk_realize_count, wishGoods.getGoodsCount()));
                setProgress(wishGoods, wishGoodsPrice);

                rightBottomText.setVisibility(GONE);

                rightArrow.setVisibility(VISIBLE);
                actionButton.setVisibility(View.GONE);
            }
            break;
        }
    }

    private void resetViews() {
        progressBar.setVisibility(GONE);
        progressText.setVisibility(View.GONE);
        rightBottomText.setVisibility(GONE);
        rightTopText.setVisibility(GONE);
        countText.setVisibility(View.GONE);
    }

    public void hideDivider() {
        divider.setVisibility(View.GONE);
    }

    public void showDivider() {
        divider.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the poster to 44dp square and the action button to 57 by 30dp, and sets the price text
     * to 14sp.
     */
    private void applySmallLayout() {
        ViewGroup.LayoutParams params = poster.getLayoutParams();
        params.width = iconSize;
        params.height = iconSize;
        poster.setLayoutParams(params);

        params = actionButton.getLayoutParams();
        params.width = AppUtils.dpToPx(57);
        params.height = AppUtils.dpToPx(30);
        actionButton.setLayoutParams(params);

        priceText.setTextSize(14);
    }

    private void setProgress(WishGoodsDetailsBean wishGoods, int wishGoodsPrice) {
        progressBar.setVisibility(View.VISIBLE);
        // A price of 0 shows no progress instead of dividing by it.
        if (wishGoodsPrice == 0) {
            progressBar.setProgress(0);
        } else {
            // Percentage of the price reached, truncated: for example, a wish count of 3 and a
            // price of 12 give 3 / 12 * 100 = 25, and the text below reads "3/12".
            int progress = (int) (((float) wishGoods.getWishCount()) / wishGoodsPrice * 100);
            progressBar.setProgress(progress);
        }


        progressText.setVisibility(View.VISIBLE);
        progressText.setText(wishGoods.getWishCount() + "/" + wishGoodsPrice);
    }


    /**
     * Each of these setters makes its view visible, so the host must call them after setData,
     * which hides those views again.
     */
    public void setRightTopText(String numString) {
        rightTopText.setVisibility(View.VISIBLE);
        rightTopText.setText(numString);
    }

    public void setGoodCount(int count) {
        countText.setVisibility(VISIBLE);
        countText.setText(AppUtils.getFormattedString(R.string.kk_wish_count, count));
    }

    public void setTime(long crateTime) {
        timeText.setVisibility(View.VISIBLE);
        timeText.setText(AppUtils.getFormattedString(R.string.kk_realize_time, AppUtils.formatDateTime(crateTime)));
    }

    public void setButtonClickListener(OnActionClickListener listener) {
        this.buttonClickListener = listener;
    }

    public void setRichRankClickListener(OnActionClickListener rejectClickListener) {
        this.richRankClickListener = rejectClickListener;
    }

    public interface OnActionClickListener {
        void onActionClick(WishGoodsDetailsBean view);
    }
}
