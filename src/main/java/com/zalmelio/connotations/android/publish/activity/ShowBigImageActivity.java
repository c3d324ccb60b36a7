/*
 * Shows images full screen in a ViewPager in one of two modes chosen by isOnlyShow. In show-only
 * mode it pages through picList and hides the finish button. Otherwise it pages through the
 * selected filePath list, and a counter and the finish button's colour follow that list's size.
 * Leaving through back, the system back key or finish returns the list with an isFinish flag; back
 * in show-only mode just closes. Start page and counts arrive as injected values marked with
 * @Type.
 */
package com.zalmelio.connotations.android.publish.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.publish.adapter.BigImageAdapter;
import com.zalmelio.connotations.android.publish.interfaces.ShowBigImageView;
import com.zalmelio.connotations.android.publish.presenter.ShowBigImagePresenter;
import com.zalmelio.connotations.base.BaseActivity;
import com.zalmelio.connotations.dagger.scope.Type;
import com.zalmelio.connotations.databinding.ActivityShowBigImageBinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ShowBigImageActivity extends BaseActivity<ActivityShowBigImageBinding, ShowBigImageView, ShowBigImagePresenter>
        implements ShowBigImageView, BigImageAdapter.OnSelectImageListener {
    @Inject
    ShowBigImagePresenter presenter;
    /**
     * The selected image paths: shown in selection mode, returned in the result, and their count
     * drives the counter and the finish button's colour.
     */
    @Inject
    List<String> filePath;
    @Inject
    BigImageAdapter adapter;

    /**
     * A value of -1 makes init open one page before selectPosition instead of at it.
     */
    @Type("current_position")
    @Inject
    int currentPosition;
    @Type("select_position")
    @Inject
    int selectPosition;

    @Type("alreadySelectedCount")
    @Inject
    int alreadySelectedCount;
    /**
     * Overrides the start page, but only when it is above 0 and below the adapter's page count.
     */
    @Type("selectedPosition")
    @Inject
    int selectedPosition;

    @Type("picList")
    @Inject
    List<String> picList;

    public static final String EXTRA_IS_ONLY_SHOW = "isOnlyShow";
    public static final String EXTRA_PIC_LIST = "picList";
    public static final String EXTRA_SELECTED_POSITION = "selectedPosition";

    @Inject
    boolean isOnlyShow;

    /**
     * picList is cast to ArrayList for the string-list extra, so callers must pass an ArrayList or
     * the cast throws. The screen is started without asking for a result.
     */
    public static void startIntent(Context context, boolean isOnlyShow, List<String> picList, int selectedPosition) {
        Intent intent = new Intent(context, ShowBigImageActivity.class);
        intent.putExtra(EXTRA_IS_ONLY_SHOW, isOnlyShow);
        intent.putStringArrayListExtra(EXTRA_PIC_LIST, (ArrayList<String>) picList);
        intent.putExtra(EXTRA_SELECTED_POSITION, selectedPosition);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initView(R.layout.activity_show_big_image);
        init();
        initClick();
    }

    private void initClick() {
        // In show-only mode back closes without a result; in selection mode it returns the list
        // with isFinish false.
        viewBlinding.back.setOnClickListener(view -> {
            if (isOnlyShow) {
                finish();
            } else {
                resultCode(false);
            }
        });
        // Finish does nothing while no image is selected; otherwise it returns the list with
        // isFinish true.
        viewBlinding.finish.setOnClickListener(v -> {
            if (filePath.size() <= 0) {
                return;
            }
            resultCode(true);
        });
    }

    /**
     * Both exits report RESULT_OK. Only isFinish tells the caller whether the user pressed finish
     * or went back, and "file_path" carries the selected list in both cases.
     */
    private void resultCode(boolean isFinish) {
        Intent intent = new Intent();
        intent.putExtra("file_path", (Serializable) filePath);
        intent.putExtra("isFinish", isFinish);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        resultCode(false);
    }

    private void init() {
        if (isOnlyShow) {
            viewBlinding.finish.setVisibility(View.INVISIBLE);
            adapter.setFilePath(picList);
        } else {
            adapter.setFilePath(filePath);
        }
        setFinishText();
        adapter.setCurrentPosition(currentPosition);
        adapter.setListener(this);
        adapter.setAlreadySelectedCount(alreadySelectedCount);
        adapter.setOnlyShow(isOnlyShow);
        viewBlinding.viewPager.setAdapter(adapter);
        // With currentPosition -1 and selectPosition 3, the pager opens on page 2. Otherwise it
        // opens on selectPosition.
        if (currentPosition == -1) {
            viewBlinding.viewPager.setCurrentItem(--selectPosition);
        } else {
            viewBlinding.viewPager.setCurrentItem(selectPosition);
        }
        // Applied after the steps above, so a valid selectedPosition wins: with 6 pages, 4 opens
        // page 4, while 0 or 6 leaves the earlier choice.
        if (selectedPosition > 0 && selectedPosition < adapter.getCount()) {
            viewBlinding.viewPager.setCurrentItem(selectedPosition);
        }
    }

    private void setFinishText() {
        // An empty selection hides the counter and greys the finish text. Otherwise the counter
        // shows the size, for example "3", and the finish text takes the highlight colour.
        if (filePath.size() <= 0) {
            viewBlinding.count.setVisibility(View.GONE);
            viewBlinding.finish.setTextColor(getResources().getColor(R.color.color_c2c2c2));
        } else {
            viewBlinding.count.setVisibility(View.VISIBLE);
            viewBlinding.count.setText("" + filePath.size());
            viewBlinding.finish.setTextColor(getResources().getColor(R.color.color_ff6880));
        }
    }

    @Override
    protected void onStatusClick(int status) {

    }

    @NonNull
    @Override
    public ShowBigImagePresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onImageSelect(List<String> mfilePath) {
        setFinishText();
    }
}
