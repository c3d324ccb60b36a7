/*
 * Builds a bottom-anchored menu in code: a vertical list with one fixed-height text row per item,
 * followed by a grey cancel row. Each item row's click handler first dismisses the dialog and then
 * reports the item's index to the listener. The cancel row works differently: it only calls the
 * listener when one is set, and it dismisses the dialog itself only when no listener is set. The
 * window is made transparent, full width and wrapped to its content height, so the rows sit flush
 * along the bottom edge.
 */
package com.zalmelio.connotations.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A menu at the bottom of the screen: one row per item in the given text colour, then "取消".
 * Tapping an item closes the menu.
 */
public class BottomSelectorPicDialog extends Dialog {
    /**
     * Null until setListener is called; both click handlers check for null, so rows can be tapped
     * before a listener is attached.
     */
    private Listener listener;

    public interface Listener {
        void onBtnItemClick(int which);

        void onCancelBtnClick();
    }

    public BottomSelectorPicDialog(Context context, CharSequence[] items, int color) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.DKGRAY); // its callers give the items the app's primary colour, white
        for (int i = 0; i < items.length; i++) {
            final int which = i;
            root.addView(row(context, items[i], color), params(context));
            // Child i is the row just added, because only item rows have been added at this point;
            // adding anything to root before this loop would shift the indexes.
            root.getChildAt(i).setOnClickListener(v -> {
                // Dismiss runs before the callback, so the listener sees a closed dialog and may
                // open another one.
                dismiss();
                if (listener != null) {
                    listener.onBtnItemClick(which);
                }
            });
        }
        TextView cancel = row(context, "取消", Color.LTGRAY);
        cancel.setOnClickListener(v -> {
            // With a listener set, the cancel row does not dismiss; onCancelBtnClick must close
            // the dialog if it should go away.
            if (listener != null) {
                listener.onCancelBtnClick();
            } else {
                dismiss();
            }
        });
        root.addView(cancel, params(context));
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // The transparent background drops the default dialog frame, and the full-width layout
            // only takes effect once the content view is set.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView row(Context context, CharSequence text, int color) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setTextColor(color);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setGravity(Gravity.CENTER);
        return row;
    }

    /**
     * Each row is 50dp high, converted by truncation, so density 2.75 gives 137 px, not 138.
     */
    private static LinearLayout.LayoutParams params(Context context) {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (50 * context.getResources().getDisplayMetrics().density));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
