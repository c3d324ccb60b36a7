/*
 * Shows the current user's selected wishes, with tiles that open the edit and realized-wish
 * screens. The presenter bound through BindPresenter loads the goods for the user id in
 * SettingCache, and showGoods rebuilds the list from that result. Loading runs in onResume rather
 * than onCreate, so the list is fetched again each time the screen comes back to the foreground,
 * for example after returning from the edit screen.
 */
package com.galmeto.meshow.room.wish;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmeto.kkcommon.activity.BaseMvpActivity;
import com.galmeto.kkcommon.mvp.BindPresenter;
import com.galmeto.kkcommon.struct.WishGoodsBean;
import com.galmeto.kkcommon.struct.WishGoodsDetailsBean;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.wish.ui.presenter.WishDetailPresenter;
import com.galmeto.meshow.room.wish.ui.view.WishDetailView;

/**
 * 我的愿望列表界面，包括编辑愿望、愿望纪录、心愿列表
 */
@BindPresenter
public class MyWishActivity extends BaseMvpActivity<WishDetailView, WishDetailPresenter>
        implements WishDetailView {
    private TextView titleText;

    private RelativeLayout editLayout, realizeLayout;
    /**
     * selectedList is rebuilt in full by each showGoods call; emptyView starts hidden and is shown
     * only for an empty result.
     */
    private LinearLayout selectedList, emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kk_my_wish_activity);

        initViews();
        bindListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadWishes();
    }

    private void initViews() {
        titleText = findViewById(R.id.kk_title_text);
        titleText.setText(R.string.kk_my_wish);

        editLayout = findViewById(R.id.rl_wish_edit);
        realizeLayout = findViewById(R.id.rl_wish_realize);
        selectedList = findViewById(R.id.ll_wish_selected);
        emptyView = findViewById(R.id.ll_no_data);

        emptyView.setVisibility(View.GONE);
    }

    private void bindListeners() {
        findViewById(R.id.left_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click reports an event before opening its screen; the two tiles and the
                // wish rows each pass their own event id.
                EventReporter.report(MyWishActivity.this, "222", "22201");
                openActivity(WishEditActivity.class);
            }
        });

        realizeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.report(MyWishActivity.this, "222", "22202");
                openActivity(WishRealizedActivity.class);
            }
        });

    }

    private void loadWishes() {
        presenter.loadGoods(SettingCache.getInstance().getUserId());
    }

    /**
     * Starts the given activity with a bare intent that carries no extras.
     */
    public void openActivity(Class activity) {
        startActivity(new Intent(this, activity));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showGoods(WishGoodsBean wishGoodsBean) {
        Logger.log("MyWishActivity", "wishGoodsBean = " + wishGoodsBean.toString());
        // A null list returns before removeAllViews, so rows from an earlier load stay on screen;
        // an empty list clears them and shows the empty view instead.
        if (wishGoodsBean.getCwishGoodsList() == null) {
            return;
        }

        selectedList.removeAllViews();
        final int size = wishGoodsBean.getCwishGoodsList().size();
        if (size <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);


            // A header row, 50dp tall with bold 16sp text, is added only when at least one wish
            // exists.
            View header = LayoutInflater.from(this).inflate(R.layout.kk_wish_edit_selected_item, selectedList, false);
            LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(50f));
            TextView selected = header.findViewById(R.id.tv_selected);
            selected.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            selected.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            selected.setText(R.string.kk_wish_action);
            selectedList.addView(header, headerParams);

            for (int i = 0; i < size; i++) {
                WishGoodsDetailsBean wish = wishGoodsBean.getCwishGoodsList().get(i);
                // Copies the owner's nickname from the outer bean onto each wish, so the screen
                // opened from this row receives it inside the "wish_detail" extra.
                wish.setNickname(wishGoodsBean.getNickname());
                View item = LayoutInflater.from(this).inflate(R.layout.kk_my_wish_item, selectedList, false);

                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventReporter.report(MyWishActivity.this, "222", "22203");

                        Intent intent = new Intent(MyWishActivity.this, WishRichListActivity.class);
                        intent.putExtra("wish_detail", wish);
                        startActivity(intent);
                    }
                });

                WishItemView userItem = item.findViewById(R.id.wiv_view);
                // Type 3 makes WishItemView show the goods count, separator, progress and arrow
                // and hide its action button.
                userItem.setType(3);
                userItem.setData(wish);
                // The last row hides its divider; for example, with 3 wishes rows 0 and 1 show one
                // and row 2 does not.
                if (i == size - 1) {
                    userItem.hideDivider();
                } else {
                    userItem.showDivider();
                }
                // Each wish row gets a fixed 90dp height from these params.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(90f));
                selectedList.addView(item, params);
            }
        }
    }

    @Override
    public void showError(long errorCode) {

    }
}
