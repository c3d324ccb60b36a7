/*
 * Shows a centered confirm dialog that, on confirm, clears the app cache through Helper_cache and
 * then calls an optional listener. The title, button hiding and listener are stored in fields that
 * initView reads, so they take effect only if set before initView runs. updateTitle can also
 * change a title already on screen.
 */
package com.zalmelio.connotations.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.base.BaseDialog;
import com.zalmelio.connotations.databinding.DialogClearCacheBinding;
import com.zalmelio.connotations.utils.Helper_cache;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import javax.inject.Inject;

/**
 * 介绍: 清理缓存
 */

public class ClearCacheDialog extends BaseDialog<DialogClearCacheBinding> {
    private     OnConformListener onConformListener;//点击监听
    private String title;
    /**
     * Mirrors the flag passed to setCancelable so the cancel button respects it. Defaults to true.
     */
    private boolean cancelable=true;
    private boolean hideButtons;

    @Inject
    public ClearCacheDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    public ClearCacheDialog  setOnConformListener(OnConformListener onConformListener) {
        this.onConformListener = onConformListener;
        return ClearCacheDialog.this;
    }
    @Override
    protected void initView() {
        Window window = getWindow();
        WindowManager.LayoutParams wl=null;
        if (window!=null){
            window.setGravity(Gravity.CENTER);
            wl = window.getAttributes();
        }
        if (wl!=null){
            // 280 dp converted to pixels for the current screen density.
            wl.width = DensityUtil.dp2px(280);
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);
        }
        // hideButtons is read only here, so calling hideButtons after initView has run does not
        // hide the panel.
        if(hideButtons)dialogBinding.buttonPanel.setVisibility(View.GONE);
        // The listener runs only when clearing did not throw. If clearAllCache or the listener
        // throws, the error is printed and the dialog still closes.
        dialogBinding.conform.setOnClickListener(v -> {
            try {
                Helper_cache.clearAllCache(context);
                if(onConformListener!=null)onConformListener.onClick();
            } catch (Exception e) {
                e.printStackTrace();
            }
            dismiss();
        });
        dialogBinding.cancel.setOnClickListener(v -> {
            // With cancelable false the cancel button does nothing, leaving confirm as the button
            // that closes the dialog.
            if(cancelable)dismiss();
        });
        if(!TextUtils.isEmpty(title))dialogBinding.title.setText(title);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelable=cancelable;
    }

    public ClearCacheDialog setTitleText(String title){
        this.title=title;
        return ClearCacheDialog.this;
    }

    /**
     * Writes the title straight into the view when the binding exists, so it updates a dialog
     * already built. Before that, initView applies the stored title.
     */
    public ClearCacheDialog updateTitle(String title){
        this.title=title;
        if(dialogBinding!=null) dialogBinding.title.setText(title);
         return ClearCacheDialog.this;
    }

    public ClearCacheDialog hideButtons(){
        hideButtons=true;
        return ClearCacheDialog.this;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_clear_cache;
    }

    public interface OnConformListener{
      void onClick();
    }

}
