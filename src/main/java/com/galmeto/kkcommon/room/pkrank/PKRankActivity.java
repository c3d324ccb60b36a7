/*
 * Screen that hosts the rank pages. It sets up a title bar with a question button that opens
 * PkRankQuestionDialog and a back button that finishes the activity. It builds a PkRankPager over
 * the root view and forwards resume, pause and destroy to it.
 */
package com.galmeto.kkcommon.room.pkrank;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmeto.meshow.R;
import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.kkcommon.util.AppUtils;

public class PKRankActivity extends BaseActivity {
    private PkRankPager controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kk_pk_rank_layout);
        TextView titleText = findViewById(R.id.kk_title_text);
        titleText.setText(getString(R.string.kk_pk_rank));
        ImageView rightImg = findViewById(R.id.right_bt);
        rightImg.setImageResource(R.drawable.kk_pk_rank_question_icon);
        rightImg.setOnClickListener(this::onQuestionClick);
        // The right button's layout params are edited in place and set again so that the 18dp
        // right margin takes effect; the cast expects its parent to be a RelativeLayout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rightImg.getLayoutParams();
        lp.rightMargin = AppUtils.dpToPx(18.0F);
        rightImg.setLayoutParams(lp);
        controller = new PkRankPager(this, findViewById(R.id.rootview));
        ImageView backBtn = findViewById(R.id.left_bt);
        backBtn.setOnClickListener(this::onBackClick);
    }

    private void onQuestionClick(View view) {
        PkRankQuestionDialog dialog = new PkRankQuestionDialog(PKRankActivity.this);
        dialog.show();
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume and onPause mirror each other and tell the pager each time the screen is shown
        // or hidden.
        if (controller != null) {
            controller.onShow();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (controller != null) {
            controller.onHide();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (controller != null) {
            controller.destroy();
        }
    }
}
