/*
 * PopupWindow base whose constructors all run init. init inflates getLayout(), sizes the content
 * to wrap, sets it as the content view, makes the popup focusable and dismissible by outside
 * touches, binds the view into popupWindowBinding and then calls initSetting. Both abstract
 * methods therefore run inside this class's constructor, before any subclass constructor body or
 * field initializer, so they must not rely on subclass fields.
 */
package com.zalmelio.connotations.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * desc   : 基于 DataBinding 的 PopupWindow
 */

public abstract class BasePopupWindow<P extends ViewDataBinding> extends PopupWindow {
    protected Context context;
    protected View view;
    protected P popupWindowBinding;
    public BasePopupWindow(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public BasePopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public BasePopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init()
    {
        view = LayoutInflater.from(context).inflate(getLayout(), null);
        // Wrap-content params are set on the root because it is inflated without a parent and so
        // has none of its own.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);

        setContentView(view);
        setFocusable(true);
        setOutsideTouchable(true);
        // An empty BitmapDrawable gives the popup a background, which PopupWindow needs on older
        // platform versions for outside taps to dismiss it.
        setBackgroundDrawable(new BitmapDrawable());

        // Bound after setContentView and before initSetting, so subclasses can use the binding
        // there.
        popupWindowBinding = DataBindingUtil.bind(view);

        initSetting();
    }

    /**
     * 获取布局的 id
     */
    protected abstract int getLayout();

    /**
     * 在这里完成一系列的配置信息
     */
    protected abstract void initSetting();
}
