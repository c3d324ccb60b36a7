/*
 * Callbacks telling the publish-edit screen that an upload succeeded with its NewsItemBean, that
 * it failed, that a verification code arrived, or that a phone was bound.
 */
package com.zalmelio.connotations.android.publish.interfaces;

import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.main.bean.VerifyCodeBean;
import com.zalmelio.connotations.base.BaseView;

public interface PublishEditView extends BaseView {

    void onUploadSuccess(NewsItemBean newsItemBean);

    void onUploadFail();

    void getVerifyCode(VerifyCodeBean verifyCodeBean);

    void onBindingPhoneSuccess(UserBean userBean);
}
