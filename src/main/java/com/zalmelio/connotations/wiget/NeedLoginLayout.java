package com.zalmelio.connotations.wiget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.zalmelio.connotations.R;

/**
 * The "log in to see this" page that a list shows to a logged-out user; a tap on it asks the
 * listener to open the login.
 */
public class NeedLoginLayout extends FrameLayout {
    private OnLoginClickListener listener;

    public interface OnLoginClickListener {
        void onLoginClick();
    }

    public NeedLoginLayout(Context context) {
        super(context);
        // the whole page of the list it is added to
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LayoutInflater.from(context).inflate(R.layout.need_login_layout, this, true);
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onLoginClick();
            }
        });
    }

    public void setOnLoginClickListener(OnLoginClickListener listener) {
        this.listener = listener;
    }
}
