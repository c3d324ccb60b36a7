package com.zalmelio.connotations.base;

/**
 * Implemented by each item of BaseMutiBindingAdapter. The view type doubles as the layout to
 * inflate.
 */
public interface BindingAdapterItem {
    /**
     * 获取视图的类型
     * @return  the view's layout resource id
     */
    int getViewType();
}
