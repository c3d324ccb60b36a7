/*
 * Lays out plain TextView tags in rows that wrap to the available width, with a fixed 8dp gap
 * between tags and between rows. Tap handling and the checked state are kept in the checkable list
 * and the checked index, which are indexed parallel to the children. setTags rebuilds the children
 * and resets both. onMeasure and onLayout run the same wrapping walk, so sizes and positions
 * agree; changing the rule in one of them requires changing it in the other too.
 */
package com.zalmelio.connotations.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A wrapping row of tags; one checkable tag at a time is checked (shown highlighted). A tap on a
 * tag checks it if it is checkable and tells the listener its name.
 */
public class TagGroup extends ViewGroup {
    private static final int NORMAL_COLOR = Color.parseColor("#666666");
    private static final int CHECKED_COLOR = Color.parseColor("#FF4081");

    /**
     * Gap in pixels, truncated from 8dp: 8 at density 1, 24 at density 3.
     */
    private final int space;
    /**
     * One entry per child, at the same index; every tag starts out checkable.
     */
    private final List<Boolean> checkable = new ArrayList<>();
    /**
     * Index of the checked child, or -1 when none is checked. No method shown unchecks a tag
     * except setTags.
     */
    private int checked = -1;
    private OnTagClickListener listener;

    public interface OnTagClickListener {
        void onTagClick(String tag);
    }

    public TagGroup(Context context) {
        this(context, null);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        space = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    public void setTags(List<String> tags) {
        removeAllViews();
        checkable.clear();
        checked = -1;
        for (int i = 0; i < tags.size(); i++) {
            final int index = i;
            TextView tag = new TextView(getContext());
            tag.setText(tags.get(i));
            tag.setGravity(Gravity.CENTER);
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tag.setPadding(space, space / 2, space, space / 2);
            tag.setTextColor(NORMAL_COLOR);
            tag.setOnClickListener(v -> {
                // Only a checkable tag changes the highlight. The listener is called for every
                // tapped tag, with its text, whether or not that tag is checkable.
                if (checkable.get(index)) {
                    setCheckedAt(index);
                }
                if (listener != null) {
                    listener.onTagClick(((TextView) v).getText().toString());
                }
            });
            addView(tag);
            checkable.add(true);
        }
    }

    /**
     * An index outside the range of the current tags is ignored.
     */
    public void setCheckableAt(int index, boolean isCheckable) {
        if (index >= 0 && index < checkable.size()) {
            checkable.set(index, isCheckable);
        }
    }

    /**
     * Does not consult checkable, so it can also check a tag that tapping would not check. An
     * out-of-range index changes nothing.
     */
    public void setCheckedAt(int index) {
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        checked = index;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == checked ? CHECKED_COLOR : NORMAL_COLOR);
        }
    }

    public String getCheckedTag() {
        return checked < 0 ? null : ((TextView) getChildAt(checked)).getText().toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        // Example with width 300, space 8 and widths 120, 120, 100: the first tag ends at x=128,
        // the second fits (128+120 ≤ 300) and x becomes 256, and the third would reach 356, so it
        // wraps to a new row at y = row height + 8.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = getChildAt(i).getMeasuredWidth();
            int h = getChildAt(i).getMeasuredHeight();
            // The x>0 check keeps a tag that is wider than the row on the current empty row
            // instead of opening another empty row first.
            if (x > 0 && x + w > width) {
                x = 0;
                y += rowHeight + space;
                rowHeight = 0;
            }
            x += w + space;
            rowHeight = Math.max(rowHeight, h);
        }
        // The height is the top of the last row plus that row's tallest tag. Padding and the
        // height spec are not taken into account.
        setMeasuredDimension(width, getChildCount() == 0 ? 0 : y + rowHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Wraps against the width actually assigned to the view, while onMeasure used the measured
        // width; the two agree whenever the parent assigns the size that was measured.
        int width = r - l;
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            int w = getChildAt(i).getMeasuredWidth();
            int h = getChildAt(i).getMeasuredHeight();
            if (x > 0 && x + w > width) {
                x = 0;
                y += rowHeight + space;
                rowHeight = 0;
            }
            getChildAt(i).layout(x, y, x + w, y + h);
            x += w + space;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
