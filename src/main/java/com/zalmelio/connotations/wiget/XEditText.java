/*
 * Treats a finger lifted over the right compound drawable as a clear button. A non-empty field is
 * emptied and an empty one calls the listener. Every other touch gets the normal EditText
 * handling.
 */
package com.zalmelio.connotations.wiget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * An EditText whose right drawable is a clear button: a tap on it empties the field, or, when the
 * field is already empty, tells the listener.
 */
public class XEditText extends AppCompatEditText {
    private OnClearDrawableListener listener;

    public interface OnClearDrawableListener {
        void onClear();
    }

    public XEditText(Context context) {
        super(context);
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnClearDrawableListener(OnClearDrawableListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right drawable, because getCompoundDrawables returns left, top, right,
        // bottom.
        Drawable right = getCompoundDrawables()[2];
        // Only ACTION_UP counts; earlier down and move events still reach the superclass. The hit
        // zone runs from the right edge across the padding plus the icon width: width 300, padding
        // 10 and icon 24 give x ≥ 266.
        if (right != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width()) {
            if (getText() == null || getText().length() == 0) {
                if (listener != null) {
                    listener.onClear();
                }
            } else {
                setText("");
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
