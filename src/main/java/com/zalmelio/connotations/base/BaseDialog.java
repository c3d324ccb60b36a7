/*
 * Dialog base that inflates the subclass's getLayout() in onCreate, binds it into dialogBinding,
 * sets it as the content view and then calls initView. Because initView runs last, subclasses can
 * use dialogBinding there. dialogBinding stays null until the dialog is created, which Dialog does
 * when it is first shown.
 */
package com.zalmelio.connotations.base;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.zalmelio.connotations.R;

/**
 * desc   :自定义的dialog 基类
 */

public abstract class BaseDialog<B extends ViewDataBinding> extends Dialog {
    protected Context context;
    protected B dialogBinding;
    public BaseDialog(@NonNull Context context) {
        // Without an explicit theme the dialog uses R.style.myDialogTheme.
        super(context, R.style.myDialogTheme);
        this.context = context;
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }






    protected abstract int getLayout();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(getLayout(),null);
        dialogBinding = DataBindingUtil.bind(inflate);
        setContentView(inflate);

        initView();

    }



}
