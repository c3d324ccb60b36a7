/*
 * Activity base that stacks a custom title view, the body view and the activity_base overlay
 * inside the inherited frameLayout. initCusView gives the title a fixed hdp_60_0 height with
 * hdp_20_0 of top padding. It offsets the body and the overlay by the same hdp_60_0 top margin so
 * both start below the title, and it hides the overlay's own titleLayout. It uses inflater,
 * resources and frameLayout from BaseActivity, so those must be set before it is called.
 */
package com.zalmelio.connotations.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

import com.zalmelio.connotations.R;

/**
 * 自定义标题的Activity
 */

public abstract class CustomTitleActivity<C extends ViewDataBinding ,B extends ViewDataBinding,V extends BaseView,P extends BasePresenter<V >>
        extends BaseActivity<B,V,P> {

    protected C cusDataBinding;

    public void initCusView(int cusTitleViewResId,int viewResId){
        View cusView = inflater.inflate(cusTitleViewResId, null);
        cusDataBinding = DataBindingUtil.bind(cusView);
        View inflate = inflater.inflate(viewResId,null );
        bodyView = inflate;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,(int)resources.getDimension(R.dimen.hdp_60_0));
        // The padding sits inside the fixed height, so the title's content gets hdp_60_0 minus
        // hdp_20_0 of height.
        cusView.setPadding(0,(int)resources.getDimension(R.dimen.hdp_20_0),0,0);
        frameLayout.addView(cusView,layoutParams);

        FrameLayout.LayoutParams ContentlayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
        ContentlayoutParams.setMargins(0,(int)resources.getDimension(R.dimen.hdp_60_0),0,0);
        frameLayout.addView(inflate,ContentlayoutParams);
        // bodyView and viewBlinding now refer to this body, replacing whatever the inherited
        // fields held.
        viewBlinding = DataBindingUtil.bind(inflate);

        View baseView = inflater.inflate(R.layout.activity_base, null);
        baseBinding = DataBindingUtil.bind(baseView);
        // Added last with the body's own params, so the overlay covers the same area as the body
        // and draws above it.
        frameLayout.addView(baseView,ContentlayoutParams);
        baseBinding.titleLayout.setVisibility(View.GONE);
    }
}
