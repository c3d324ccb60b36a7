/*
 * Message dialog with up to three buttons (ok, cancel and warning) and an optional checkbox row,
 * set up through Builder. Builder.create copies its settings into a new dialog. The views exist
 * only once showing runs onCreate, which inflates kk_dialog, binds views and listeners and then
 * applies the stored texts, so settings must be in place before the dialog is shown. Each button
 * dismisses the dialog and then calls its DialogClickListener with the dialog. The dialog
 * registers with its activity's ActivityTracker so that release can drop the listeners.
 */
package com.galmeto.kkcommon.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeto.meshow.R;
import com.galmeto.kkcommon.activity.ActivityTracker;

public class MessageDialog extends Dialog implements ActivityTracker.ActivityCallback {

    private TextView okButton;
    private TextView cancelButton;
    private TextView warningButton;

    private CharSequence title;
    private CharSequence message;
    private String okText;
    private String cancelText;
    private String warningText;
    private DialogClickListener okListener;
    private DialogClickListener cancelListener;
    private DialogClickListener warningListener;
    private TextView titleView;
    private TextView messageView;
    /**
     * When true, the cancel button stays GONE in both bindViews and applyTexts.
     */
    private boolean cancelHidden;
    /**
     * Reapplied in onCreate. It is false unless Builder.setCanceledOnTouchOutside was given a
     * value.
     */
    private boolean canceledOnTouchOutside;



    /**
     * Checkbox state, toggled by taps and readable by listeners. updateCheckIcon unboxes it, so it
     * must not be null while the checkbox row is shown.
     */
    Boolean checked = false;
    private View checkLayout;
    private ImageView checkIcon;
    /**
     * A non-empty value shows the checkbox row with this label.
     */
    private String checkText;

    /**
     * A null text keeps the earlier text, but the listener is always replaced, including with
     * null. Calls made after onCreate do not update the shown button.
     */
    public void setOkButton(String okText, DialogClickListener listener) {
        if (okText != null) {
            this.okText = okText;
        }
        this.okListener = listener;
    }

    public void setCancelButton(String cancelText, DialogClickListener listener) {
        if (cancelText != null) {
            this.cancelText = cancelText;
        }
        this.cancelListener = listener;
    }

    public void setWarningButton(String warningText, DialogClickListener listener) {
        if (warningText != null) {
            this.warningText = warningText;
        }
        this.warningListener = listener;
    }

    public interface DialogClickListener {
        void onClick(MessageDialog dialog);
    }

    /**
     * Registers with the tracker for the context's activity unless that activity is already
     * destroyed. Registration is skipped when no tracker is found.
     */
    public MessageDialog(Context context) {
        super(context, R.style.Theme_KKDialog);
        ActivityTracker activityTracker = ActivityTracker.from(context);
        if (activityTracker != null) {
            if (!activityTracker.isDestroyed())
                activityTracker.addCallback(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kk_dialog);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        bindViews();
        bindClickListeners();

        applyTexts();
    }

    private void bindClickListeners() {
        okButton.setOnClickListener(this::onOkClicked);
        cancelButton.setOnClickListener(this::onCancelClicked);
        warningButton.setOnClickListener(this::onWarningClicked);
        // checkIcon is bound only when checkText is non-empty, so this null test is what skips the
        // checkbox wiring.
        if (null != checkIcon) {
            updateCheckIcon();
            checkLayout.setOnClickListener(this::onCheckToggled);
        }
    }

    /**
     * Dismisses first, so the listener runs with the dialog closed and can still read checked.
     */
    private void onOkClicked(View view) {
        this.dismiss();
        if (okListener != null) {
            okListener.onClick(this);
        }
    }

    private void onCancelClicked(View view) {
        this.dismiss();
        if (cancelListener != null) {
            cancelListener.onClick(this);
        }
    }

    private void onWarningClicked(View view) {
        this.dismiss();
        if(warningListener != null){
            warningListener.onClick(this);
        }
    }

    private void onCheckToggled(View view) {
        checked = !checked;
        updateCheckIcon();
    }

    private void updateCheckIcon() {
        // The unchecked state shows a transparent color instead of an icon.
        checkIcon.setImageResource(checked
                ? R.drawable.kk_checkbox_select
                : R.color.transparent);
    }

    private void bindViews() {
        okButton = (TextView) findViewById(R.id.ok);
        cancelButton = (TextView) findViewById(R.id.cancel);
        warningButton = (TextView) findViewById(R.id.warning);
        titleView = (TextView) findViewById(R.id.title);
        messageView = (TextView) findViewById(R.id.message);
        if (cancelHidden) {
            cancelButton.setVisibility(View.GONE);
        }
        checkLayout = findViewById(R.id.check_layout);
        if (TextUtils.isEmpty(checkText)) {
            checkLayout.setVisibility(View.GONE);
        } else {
            checkLayout.setVisibility(View.VISIBLE);
            TextView checkInfo = (TextView) checkLayout.findViewById(R.id.check_info);
            checkInfo.setText(checkText);
            checkIcon = (ImageView) checkLayout.findViewById(R.id.check_icon);
        }
    }

    @Override
    public void release() {
        okListener = null;
        cancelListener = null;
        warningListener = null;
    }

    /**
     * With both a title and a message, the message goes into its own view, which is made visible.
     * With only a message, the message is shown in the title view; for example, an empty title and
     * message "Saved" put "Saved" in titleView.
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
        if (!TextUtils.isEmpty(okText)) {
            okButton.setText(okText);
            okButton.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
            // cancelHidden wins over a given cancel text.
            cancelButton.setVisibility(cancelHidden ? View.GONE : View.VISIBLE);
        }
        if (!TextUtils.isEmpty(warningText)) {
            warningButton.setText(warningText);
            warningButton.setVisibility(View.VISIBLE); 
        }
    }



    /**
     * Collects settings and hands them to a new MessageDialog on each create, sharing the same
     * listener objects.
     */
    public static class Builder {

        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private String checkText;
        /**
         * Starts null and is copied as-is into the dialog.
         */
        private Boolean checked;
        private String okText;
        private DialogClickListener okListener;
        private String cancelText;
        private DialogClickListener cancelListener;
        private DialogClickListener warningListener;
        private String warningText;
        /**
         * Dialogs are not cancelable by default, so the back key does not close them either.
         */
        private boolean cancelable = false;
        private boolean cancelHidden = false;
        /**
         * Null leaves the dialog's default, which is false.
         */
        private Boolean canceledOnTouchOutside;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * The string is resolved through ResourceUtil at the time of the call.
         */
        public Builder setTitle(int titleId) {
            this.title = ResourceUtil.getString(titleId);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int messageId) {
            this.message = ResourceUtil.getString(messageId);
            return this;
        }

        public Builder setOkButton(String okText, DialogClickListener listener) {
            this.okText = okText;
            this.okListener = listener;
            return this;
        }

        /**
         * Ok button with no listener, so a click only dismisses the dialog.
         */
        public Builder setOkButton(int okTextResId) {
            return setOkButton(ResourceUtil.getString(okTextResId), null);
        }

        public Builder setOkButton(int okTextResId, DialogClickListener listener) {
            return setOkButton(ResourceUtil.getString(okTextResId), listener);
        }

        public Builder setCancelButton(String cancelText, DialogClickListener listener) {
            this.cancelText = cancelText;
            this.cancelListener = listener;
            return this;
        }

        /**
         * 设置警告按钮
         */
        public Builder setWarningButton(String warningText, DialogClickListener listener) {
            this.warningText =warningText;
            this.warningListener = listener;
            return this;
        }
        
        /**
         * 设置警告按钮
         */
        public Builder setWarningButton(int cancelTextResId, DialogClickListener listener) {
            return setWarningButton(ResourceUtil.getString(cancelTextResId), listener);
        }

        /**
         * 创建对话框
         */
        public MessageDialog create() {
            // The constructor registers with the activity tracker before any field is set.
            MessageDialog dialog = new MessageDialog(context);
            dialog.title = title;
            dialog.message = message;
            dialog.checkText = checkText;
            dialog.checked = checked;
            dialog.setOkButton(okText, okListener);
            dialog.setCancelButton(cancelText, cancelListener);
            dialog.setWarningButton(warningText, warningListener);
            dialog.cancelHidden = cancelHidden;
            dialog.setCancelable(cancelable);
            // Both the field and the dialog's current state are set, and onCreate reapplies the
            // field later.
            if (null != canceledOnTouchOutside) {
                dialog.canceledOnTouchOutside = canceledOnTouchOutside;
                dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            }
            return dialog;
        }

        public Builder setCancelButton(int cancelTextResId) {
            return setCancelButton(ResourceUtil.getString(cancelTextResId), null);
        }

        public Builder setCancelButton(DialogClickListener listener) {
            // Uses the kk_cancel string resource as the label.
            return setCancelButton(R.string.kk_cancel, listener);
        }

        public Builder setCancelButton(int cancelTextResId, DialogClickListener listener) {
            return setCancelButton(ResourceUtil.getString(cancelTextResId), listener);
        }

        public Builder setCancelButton(String string) {
            return setCancelButton(string, null);
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder hideCancelButton() {
            this.cancelHidden = true;
            return this;
        }

        public Builder setCanceledOnTouchOutside(Boolean canceledOn) {
            canceledOnTouchOutside = canceledOn;
            return this;
        }
    }

}
