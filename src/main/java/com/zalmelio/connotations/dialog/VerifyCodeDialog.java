/*
 * A centred dialog for entering a phone number and a verification code, with a countdown label and
 * a close icon. Taps on the confirm, get-code and close views all go to one onClick, which
 * dismisses the dialog or passes the trimmed field text to an OnVerifyDialogListener.
 * setCountTimeText lets the caller drive the countdown display from outside.
 */
package com.zalmelio.connotations.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.base.BaseDialog;
import com.zalmelio.connotations.databinding.VerifyCodeDialogBinding;

import javax.inject.Inject;

public class VerifyCodeDialog extends BaseDialog<VerifyCodeDialogBinding> implements View.OnClickListener {

    private OnVerifyDialogListener onVerifyDialogLisentener;

    public void setOnVerifyDialogLisentener(OnVerifyDialogListener onVerifyDialogLisentener) {
        this.onVerifyDialogLisentener = onVerifyDialogLisentener;
    }

    @Inject
    public VerifyCodeDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected int getLayout() {
        return R.layout.verify_code_dialog;
    }

    @Override
    protected void initView() {
        Window window = getWindow();
        // The display width is read so the dialog can be sized from it below.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        if (wm != null)
            wm.getDefaultDisplay().getMetrics(outMetrics);
        WindowManager.LayoutParams lp = null;
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            lp = window.getAttributes();
        }
        if (lp != null) {
            // The dialog is 100 pixels narrower than the display, e.g. 980 pixels wide on a
            // 1080-pixel screen.
            lp.width = outMetrics.widthPixels - 100;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            window.setAttributes(lp);
        }
        // Touches outside the dialog do not close it, so only the close icon or the caller
        // dismisses it.
        setCanceledOnTouchOutside(false);
        dialogBinding.tvConfirm.setOnClickListener(this);
        dialogBinding.tvVerifyCode.setOnClickListener(this);
        dialogBinding.ivClose.setOnClickListener(this);
    }

    /**
     * 设置剩余验证时间
     */
    public void setCountTimeText(String text) {
        // A text of exactly "0" hides the label but keeps its space in the layout, so the
        // surrounding views do not shift when the countdown ends.
        if ("0".equalsIgnoreCase(text)) {
            dialogBinding.tvCountTime.setVisibility(View.INVISIBLE);
        } else {
            dialogBinding.tvCountTime.setVisibility(View.VISIBLE);
            dialogBinding.tvCountTime.setText(text);
        }
    }

    @Override
    public void onClick(View v) {
        // The views are told apart by resource id; the two callback cases are skipped when no
        // listener is set.
        switch (v.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvConfirm:
                if (onVerifyDialogLisentener != null)
                    onVerifyDialogLisentener.onConfirmClick(dialogBinding.etVerify.getText().toString().trim());
                break;
            case R.id.tvVerifyCode:
                if (onVerifyDialogLisentener != null)
                    onVerifyDialogLisentener.onGetVerifyCodeClick(dialogBinding.etPhone.getText().toString().trim());
                break;
        }
    }

    public interface OnVerifyDialogListener {
        void onConfirmClick(String Verifycode);

        void onGetVerifyCodeClick(String phone);
    }
}
