/*
 * Dialog with a title or message and three text buttons (first, second and third), set up through
 * Builder. create copies texts and View.OnClickListeners into a new dialog. On first show,
 * onCreate inflates kk_dialog_3_button, binds views and click handlers, then applies the stored
 * texts. Each button dismisses the dialog before passing the clicked view to its listener. The
 * dialog registers with the activity's ActivityTracker so that release can clear the listeners.
 */
package com.galmeto.kkcommon.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galmeto.meshow.R;
import com.galmeto.kkcommon.activity.ActivityTracker;

public class ThreeButtonDialog extends Dialog implements ActivityTracker.ActivityCallback {

    private TextView firstButton;
    private TextView thirdButton;
    private TextView secondButton;

    private CharSequence title;
    private CharSequence message;
    private String firstText;
    private String thirdText;
    private String secondText;
    private View.OnClickListener firstListener;
    private View.OnClickListener thirdListener;
    private View.OnClickListener secondListener;
    private TextView titleView;
    private TextView messageView;

    /**
     * A null text keeps the earlier text, and the listener is always replaced. Changes made after
     * onCreate do not reach the views.
     */
    public void setFirstButton(String firstText, View.OnClickListener listener) {
        if (firstText != null) {
            this.firstText = firstText;
        }
        this.firstListener = listener;
    }

    public void setThirdButton(String thirdText, View.OnClickListener listener) {
        if (thirdText != null) {
            this.thirdText = thirdText;
        }
        this.thirdListener = listener;
    }

    public void setSecondButton(String secondText, View.OnClickListener listener) {
        if (secondText != null) {
            this.secondText = secondText;
        }
        this.secondListener = listener;
    }

    /**
     * Registration is skipped when the context yields no tracker or its activity is destroyed.
     */
    public ThreeButtonDialog(Context context) {
        super(context, R.style.Theme_KKDialog);
        // Set here, before the builder's own setting, so that create() can still change it.
        setCanceledOnTouchOutside(false);
        ActivityTracker activityTracker = ActivityTracker.from(context);
        if (activityTracker != null) {
            if (!activityTracker.isDestroyed())
                activityTracker.addCallback(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kk_dialog_3_button);
        bindViews();
        bindClickListeners();

        applyTexts();
    }

    /**
     * Handlers attach to the bound views, so bindViews must run first.
     */
    private void bindClickListeners() {
        firstButton.setOnClickListener(this::onFirstClicked);
        thirdButton.setOnClickListener(this::onThirdClicked);
        secondButton.setOnClickListener(this::onSecondClicked);
    }

    /**
     * The listener receives the clicked button view, not the dialog, and runs after dismiss.
     */
    private void onFirstClicked(View view) {
        this.dismiss();
        if (firstListener != null) {
            firstListener.onClick(view);
        }
    }

    private void onThirdClicked(View view) {
        this.dismiss();
        if (thirdListener != null) {
            thirdListener.onClick(view);
        }
    }

    private void onSecondClicked(View view) {
        this.dismiss();
        if (secondListener != null) {
            secondListener.onClick(view);
        }
    }

    private void bindViews() {
        firstButton = (TextView) findViewById(R.id.button_first);
        thirdButton = (TextView) findViewById(R.id.button_third);
        secondButton = (TextView) findViewById(R.id.button_second);
        titleView = (TextView) findViewById(R.id.title);
        messageView = (TextView) findViewById(R.id.message);
    }

    @Override
    public void release() {
        firstListener = null;
        thirdListener = null;
        secondListener = null;
    }

    /**
     * With both a title and a message, the message gets its own visible view. With only a message,
     * the message goes into the title view.
     */
    private void applyTexts() {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            if (!TextUtils.isEmpty(message)) {
                messageView.setText(message);
                messageView.setVisibility(View.VISIBLE);
            }
        } else if (!TextUtils.isEmpty(message)) {
            titleView.setText(message);
        }
        // A button with empty text keeps the visibility it has in the layout.
        if (!TextUtils.isEmpty(firstText)) {
            firstButton.setText(firstText);
            firstButton.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(thirdText)) {
            thirdButton.setText(thirdText);
            thirdButton.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(secondText)) {
            secondButton.setText(secondText);
            secondButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies texts and listeners into each dialog that create builds.
     */
    public static class Builder {

        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private String firstText;
        private View.OnClickListener firstListener;
        private String thirdText;
        private View.OnClickListener thirdListener;
        private View.OnClickListener secondListener;
        private String secondText;
        /**
         * Not cancelable unless setCancelable(true) is called.
         */
        private boolean cancelable = false;
        /**
         * Null leaves the constructor's false in place.
         */
        private Boolean canceledOnTouchOutside;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setFirstButton(String firstText, View.OnClickListener listener) {
            this.firstText = firstText;
            this.firstListener = listener;
            return this;
        }

        public Builder setFirstButton(int firstTextResId, View.OnClickListener listener) {
            return setFirstButton(ResourceUtil.getString(firstTextResId), listener);
        }

        public Builder setThirdButton(String thirdText, View.OnClickListener listener) {
            this.thirdText = thirdText;
            this.thirdListener = listener;
            return this;
        }

        public Builder setSecondButton(String secondText, View.OnClickListener listener) {
            this.secondText = secondText;
            this.secondListener = listener;
            return this;
        }

        public Builder setSecondButton(int secondTextResId) {
            // Forwards to the int and listener overload with a null listener, so a click only
            // dismisses.
            return setSecondButton(secondTextResId, null);
        }

        public Builder setSecondButton(int secondTextResId, View.OnClickListener listener) {
            return setSecondButton(ResourceUtil.getString(secondTextResId), listener);
        }

        public ThreeButtonDialog create() {
            ThreeButtonDialog dialog = new ThreeButtonDialog(context);
            dialog.title = title;
            dialog.message = message;
            dialog.setFirstButton(firstText, firstListener);
            dialog.setThirdButton(thirdText, thirdListener);
            dialog.setSecondButton(secondText, secondListener);
            dialog.setCancelable(cancelable);
            // Runs after the constructor's false, so an explicit value replaces it.
            if (null != canceledOnTouchOutside) dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }

        public Builder setThirdButton(int thirdTextResId) {
            return setThirdButton(thirdTextResId, null);
        }

        public Builder setThirdButton(int thirdTextResId, View.OnClickListener listener) {
            return setThirdButton(ResourceUtil.getString(thirdTextResId), listener);
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(Boolean canceledOn) {
            canceledOnTouchOutside = canceledOn;
            return this;
        }
    }

}
