/*
 * Displays one wish goods item as a card: icon, name, price, the supporter action line, funding
 * progress and realized count. The layout is inflated straight into this LinearLayout, and
 * initViews caches the child views. setData then fills all of them from a WishGoodsDetailsBean in
 * one pass. Progress is shown as the percentage of wishCount against the goods price, on a bar
 * whose maximum is fixed at 100.
 */
package com.galmeto.meshow.room.wish.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galmeto.kkcommon.struct.WishGoodsDetailsBean;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.ImageLoader;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.R;

public class WishInfoView extends LinearLayout {

    private Context context;
    private TextView actionText;
    private TextView nameText;
    private TextView priceText;
    private ImageView iconView;
    private ProgressBar progressBar;
    private TextView ratioText;
    private TextView realizeNumText;

    public WishInfoView(Context context) {
        this(context, null);
    }

    public WishInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WishInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Passing this as the root attaches the layout's children directly to this view, so
        // findViewById in initViews can find them.
        LayoutInflater.from(context).inflate(R.layout.kk_wish_info_item_view, this);
        initViews();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Fields are also set in the constructor. Android calls onFinishInflate only for views
        // inflated from XML, where the lookups simply run again.
        initViews();
    }

    private void initViews() {
        actionText = (TextView) findViewById(R.id.tv_wish_action);
        nameText = (TextView) findViewById(R.id.tv_wish_name);
        priceText = (TextView) findViewById(R.id.tv_wish_price);
        iconView = (ImageView) findViewById(R.id.iv_wish_icon);
        progressBar = (ProgressBar) findViewById(R.id.pb_wish_progress);
        ratioText = (TextView) findViewById(R.id.tv_wish_ratio);
        realizeNumText = (TextView) findViewById(R.id.tv_wish_realize_num);

        // A maximum of 100 lets setData pass a whole-number percentage.
        progressBar.setMax(100);
    }

    public void setData(WishGoodsDetailsBean wishGoodsDetailsBean) {
        Logger.log("WishInfoView", "setData Bean = " + wishGoodsDetailsBean.toString());
        ImageLoader.loadSquare(context, AppUtils.dpToPx(90.0F), wishGoodsDetailsBean.getWishGoodsIcon().getPhone(), iconView);

        // Name and action text change only for non-empty values, so an empty value leaves whatever
        // text the view showed before.
        if (!TextUtils.isEmpty(wishGoodsDetailsBean.getWishGoodsName()))
            nameText.setText(wishGoodsDetailsBean.getWishGoodsName());

        priceText.setText(AppUtils.getFormattedString(R.string.kk_wish_prise, wishGoodsDetailsBean.getWishGoodsPrice()));

        if (!TextUtils.isEmpty(wishGoodsDetailsBean.getNickname())) {
            actionText.setText(AppUtils.getFormattedString(R.string.kk_wish_support_action, wishGoodsDetailsBean.getNickname()));
        }

        // The ratio line shows the raised wishCount next to the full price, for example 30 of 120.
        ratioText.setText(AppUtils.getFormattedString(R.string.kk_wish_process, wishGoodsDetailsBean.getWishCount(), wishGoodsDetailsBean.getWishGoodsPrice()));

        realizeNumText.setText(AppUtils.getFormattedString(R.string.kk_wish_realize_num, wishGoodsDetailsBean.getGoodsCount()));

        // Example: wishCount 30 and price 120 give 30 / 120 * 100 = 25. With 40 of 120, the result
        // 33.33 is truncated to 33 by the int cast.
        progressBar.setProgress((int) ((float)wishGoodsDetailsBean.getWishCount() / wishGoodsDetailsBean.getWishGoodsPrice() * 100.0F));
    }
}
