/*
 * Callback contract for the comment screen: it receives a page of comments and the detail state of
 * the post, along with the outcomes of like, favorite, follow, reply, image-save, phone-binding
 * and verification-code requests.
 */
package com.zalmelio.connotations.android.main.view;

import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.zalmelio.connotations.android.main.bean.CommentItemBean;
import com.zalmelio.connotations.android.main.bean.FavoriteOrFollowBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.main.bean.VerifyCodeBean;
import com.zalmelio.connotations.base.BaseView;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;

import java.util.List;

public interface CommentFragmentView extends BaseView {

    /**
     * Receives one page of comments inside the network result wrapper rather than as a bare list.
     */
    void showResult(RetrofitResult<List<CommentItemBean>> result);

    void getNewsDetail(FavoriteOrFollowBean favoriteOrFollowBean);

    // 点赞返回
    void goodSuccess(boolean isCancel);
    // 收藏返回
    void favoriteSuccess(boolean isCancel);

    // 关注成功
    void followSuccess(FollowBean followBean);

    // 回复帖子成功
    void replySuccess(CommentItemBean commentItemBean);
    /**
     * The failure counterpart to replySuccess, and it takes no failure details.
     */
    void replyFail();

    // 保存图片成功
    void saveImageSuccess(String imagePath);

    // 绑定手机成功
    void onBindingPhoneSuccess(UserBean userBean);

    // 获取验证码
    void getVerifyCode(VerifyCodeBean verifyCodeBean);
}
