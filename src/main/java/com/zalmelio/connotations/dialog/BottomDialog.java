/*
 * Shows a full-width panel anchored to the bottom of the screen with three publish choices: video,
 * picture and text. Choosing one dismisses the dialog, sends the user to the login screen if no
 * user is available, and otherwise opens the matching screen.
 */
package com.zalmelio.connotations.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.mine.activity.LoginActivity;
import com.zalmelio.connotations.android.publish.activity.PublishEditActivity;
import com.zalmelio.connotations.android.publish.activity.SelectPicActivity;
import com.zalmelio.connotations.android.publish.activity.SelectVideoActivity;
import com.zalmelio.connotations.base.BaseDialog;
import com.zalmelio.connotations.databinding.DialogBottomLayoutBinding;

import javax.inject.Inject;

public class BottomDialog extends BaseDialog<DialogBottomLayoutBinding> implements View.OnClickListener {

    @Inject
    public BottomDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }



    /**
     * Both window steps are skipped when getWindow returns null. Otherwise bottom gravity and
     * match-parent width are set on the attributes and written back with setAttributes.
     */
    @Override
    protected void initView() {
        Window window = getWindow();
        WindowManager.LayoutParams wl=null;
        if (window!=null){
            window.setGravity(Gravity.BOTTOM);
            wl = window.getAttributes();
        }
        if (wl!=null){
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);
        }

        dialogBinding.video.setOnClickListener(this);
        dialogBinding.pic.setOnClickListener(this);
        dialogBinding.word.setOnClickListener(this);
        // The close button and the layout root only dismiss, so tapping them skips the login
        // check.
        dialogBinding.close.setOnClickListener(v -> dismiss());
        dialogBinding.layout.setOnClickListener(v -> dismiss());
    }


    @Override
    public void onClick(View v) {
        // Dismissing first means the dialog is gone whether the user is sent to login or to a
        // publish screen.
        dismiss();
        // The return value of getUserBean is ignored; only whether it throws decides that login is
        // needed. A throw ends the method before any publish screen opens.
        try {
            // 未登录时跳转登录页
            AppConfiguration.getInstance().getUserBean();
        } catch (Exception e) {
            e.printStackTrace();
            LoginActivity.startIntent(context);
            return;
        }
        // A view id other than the three choices does nothing beyond the dismiss.
        switch (v.getId()) {
            case R.id.video:
                //发布视频
                SelectVideoActivity.startIntent(context);
                break;
            case R.id.pic:
              SelectPicActivity.startIntent(context);
                break;
            case R.id.word:
                PublishEditActivity.startIntent(context);
                break;
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_bottom_layout;
    }


}
