/*
 * Shows a post's thumbnails in a grid of three columns, using nine ImageViews that are built once
 * and reused. set loads the first thumbnails with Glide and hides the rest. onMeasure and onLayout
 * size and place only the first count() views. A click passes the tapped view, the position-keyed
 * visible views and the full-picture list to the callback. These are the same objects that set
 * clears and refills, so a later set changes what the callback already holds.
 */
package com.zalmelio.connotations.wiget.imagewatch;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a post: up to nine thumbnails in a grid of three columns (one picture alone is
 * shown larger). A tap on a thumbnail hands the tapped view, all thumbnail views and the full
 * pictures to the callback, which opens the picture viewer.
 */
public class MessagePicturesLayout extends ViewGroup {
    public static final int MAX_DISPLAY_COUNT = 9;
    private static final int COLUMNS = 3;

    /**
     * Child i always shows thumbnail i, because the views are added as children in this order.
     */
    private final List<ImageView> iPictureList = new ArrayList<>();
    /**
     * Keyed by grid position; holds only the views that the last set made visible.
     */
    private final SparseArray<ImageView> mVisiblePictureList = new SparseArray<>();
    private final List<Uri> mDataList = new ArrayList<>();
    private final List<Uri> mThumbDataList = new ArrayList<>();
    /**
     * A 4 dp gap between cells and between rows, converted to pixels once.
     */
    private final int mSpace;
    private Callback mCallback;

    public interface Callback {
        void onThumbPictureClick(ImageView i, SparseArray<ImageView> imageGroupList, List<Uri> urlList);
    }

    public MessagePicturesLayout(Context context) {
        this(context, null);
    }

    public MessagePicturesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpace = (int) (4 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < MAX_DISPLAY_COUNT; i++) {
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setVisibility(GONE);
            image.setOnClickListener(v -> {
                if (mCallback != null) {
                    mCallback.onThumbPictureClick((ImageView) v, mVisiblePictureList, mDataList);
                }
            });
            addView(image);
            iPictureList.add(image);
        }
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void set(List<Uri> thumbList, List<Uri> dataList) {
        mThumbDataList.clear();
        mDataList.clear();
        mVisiblePictureList.clear();
        // A null list counts as empty. With no thumbnails, all nine views are hidden and the
        // layout measures to zero height.
        if (thumbList != null) {
            mThumbDataList.addAll(thumbList);
        }
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        // The loop covers only the nine views, so thumbnails past the ninth are ignored. mDataList
        // keeps every full-picture Uri, whatever its length.
        for (int i = 0; i < iPictureList.size(); i++) {
            ImageView image = iPictureList.get(i);
            if (i < mThumbDataList.size()) {
                image.setVisibility(VISIBLE);
                mVisiblePictureList.put(i, image);
                Glide.with(getContext()).load(mThumbDataList.get(i)).into(image);
            } else {
                image.setVisibility(GONE);
            }
        }
        requestLayout();
    }

    private int count() {
        return Math.min(mThumbDataList.size(), MAX_DISPLAY_COUNT);
    }

    private int cellSize(int width) {
        // A single picture takes two thirds of the width. Otherwise three cells and two gaps fill
        // the width: 300 px with 4 px gaps gives (300 - 8) / 3 = 97 px, with integer division
        // dropping the remainder.
        return count() == 1 ? width * 2 / 3 : (width - mSpace * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = count();
        int cell = cellSize(width);
        // Rows round up: 4 pictures give (4 - 1) / 3 + 1 = 2 rows, so the height is 2 * 97 + 4 =
        // 198 px with the numbers above.
        int rows = count == 0 ? 0 : (count - 1) / COLUMNS + 1;
        for (int i = 0; i < count; i++) {
            iPictureList.get(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, rows == 0 ? 0 : rows * cell + (rows - 1) * mSpace);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        for (int i = 0; i < count(); i++) {
            // Cell i sits in column i % 3 and row i / 3. For example, i = 4 is column 1, row 1,
            // with left = top = cell + space.
            int left = (i % COLUMNS) * (cell + mSpace);
            int top = (i / COLUMNS) * (cell + mSpace);
            iPictureList.get(i).layout(left, top, left + cell, top + cell);
        }
    }
}
