/*
 * Loading dialog built on BaseDialog with the dialog_loading layout and the default theme; its
 * Context constructor is the one injection uses. When BaseDialog.onCreate calls initView, the
 * dialog stops outside touches and the back key from closing it and starts a constant-speed spin
 * on the pbLoading indicator.
 */
package com.zalmelio.connotations.base;

import android.content.Context;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.databinding.DialogLoadingBinding;

import javax.inject.Inject;

/**
 * desc   :自定义 loading dialog
 */

public class LoadingDialog extends BaseDialog<DialogLoadingBinding> {

    @Inject
    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        setDialog();
        setAnimation();

    }

    /**
     * 设置dialog的特殊属性
     */
    private void setDialog() {
        setCanceledOnTouchOutside(false);
        // Returning true consumes the back key so it never reaches the default cancel handling;
        // every other key returns false and is handled as usual.
        setOnKeyListener((dialog, keyCode, event) -> {
            return keyCode == KeyEvent.KEYCODE_BACK;
        });

    }

    /**
     * 设置加载图的旋转样式
     */
    private void setAnimation() {
        // One full turn about the view's centre, at 0.5 of its own width and height, every 3000 ms
        // without end; the linear interpolator keeps the speed constant.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(linearInterpolator);// 设置插入器
        rotateAnimation.setDuration(3000); // 动画执行时间
        rotateAnimation.setRepeatCount(Animation.INFINITE); // 无限循环
        rotateAnimation.setFillAfter(true); // 动画执行完后是否停留在执行完的状态
        // dialogBinding is already bound here because BaseDialog binds it before calling initView.
        dialogBinding.pbLoading.setIndeterminateDrawable(getContext().getResources().getDrawable(R.mipmap.icon_loading_big));
        dialogBinding.pbLoading.setAnimation(rotateAnimation);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_loading;
    }


}
