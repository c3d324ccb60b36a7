/*
 * Declares the server endpoints as a Retrofit interface. Each method posts a NetBody as its JSON
 * body and yields an Observable of RetrofitResult wrapping that endpoint's payload type, which
 * Gson decodes. Retrofit builds the request only when the returned Observable is subscribed.
 * InterfaceManager creates the implementation from this interface and routes each call through
 * RetrofitClient.call.
 */
package com.zalmelio.connotations.net.retrofit;

import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.zalmelio.connotations.android.main.bean.ClickGoodBean;
import com.zalmelio.connotations.android.main.bean.CommentItemBean;
import com.zalmelio.connotations.android.main.bean.FavoriteOrFollowBean;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.SysConfigBean;
import com.zalmelio.connotations.android.main.bean.TopicBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.main.bean.VerifyCodeBean;
import com.zalmelio.connotations.android.message.bean.NoReadMessageBean;
import com.zalmelio.connotations.android.mine.bean.CollectBean;
import com.zalmelio.connotations.android.publish.bean.UploadBean;
import com.zalmelio.connotations.net.requestBody.NetBody;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Paths that start with a slash replace the base URL's path, while the others are appended to it.
 * With a base path of /api/dz/v1/user/, "login" becomes /api/dz/v1/user/login and
 * "/api/dz/v1/user/register" stays as written, so both land in the same directory only while the
 * base keeps that path. No method has query or path parameters, so the annotation alone picks the
 * endpoint. Gson decodes results typed Object, such as post_favorites, into maps, lists, strings,
 * numbers or booleans.
 */
public interface InterfaceAPI {
    /*注册*/
    @POST("/api/dz/v1/user/register")
    Observable<RetrofitResult<UserBean>> registerInterface(@Body NetBody netBody);

    /*更新用户信息*/
    @POST("/api/dz/v1/user/post_user_info")
    Observable<RetrofitResult<UserBean>> updateUserInfo(@Body NetBody netBody);

    /*获取上传凭证*/
    @POST("get_upload_token_info")
    Observable<RetrofitResult<UploadBean>> upload(@Body NetBody netBody);

    /*关注*/
    @POST("/api/dz/v1/user/post_follow")
    Observable<RetrofitResult<FollowBean>> followInterface(@Body NetBody netBody);

    /*发送新闻*/
    @POST("/api/dz/v1/user/post_news")
    Observable<RetrofitResult<NewsItemBean>> postNewsInterface(@Body NetBody netBody);

    /*发送评论*/
    @POST("post_news_reply")
    Observable<RetrofitResult<CommentItemBean>> postNewsReplyInterface(@Body NetBody netBody);

    /*获取我关注得人*/
    @POST("get_follow")
    Observable<RetrofitResult<List<FollowBean>>> getFollowInterface(@Body NetBody netBody);

    /*获取关注我的人*/
    @POST("get_follow_me")
    Observable<RetrofitResult<List<FollowBean>>> getFollowMeInterface(@Body NetBody netBody);

    /*搜索话题*/
    @POST("search_topic")
    Observable<RetrofitResult<List<TopicBean>>> searchTopicInterface(@Body NetBody netBody);

    /*搜索新闻*/
    @POST("/api/dz/v1/user/search_news")
    Observable<RetrofitResult<List<NewsItemBean>>> searchNewsInterface(@Body NetBody netBody);

    /*搜索用户*/
    @POST("search_user")
    Observable<RetrofitResult<List<UserBean>>> searchUserInterface(@Body NetBody netBody);

    /*点赞*/
    @POST("post_click_good")
    Observable<RetrofitResult<ClickGoodBean>> clickGoodInterface(@Body NetBody netBody);

    /*点赞用户列表*/
    @POST("get_click_good_users")
    Observable<RetrofitResult<List<UserBean>>> clickGoodListInterface(@Body NetBody netBody);

    /*登录*/
    @POST("login")
    Observable<RetrofitResult<UserBean>> loginInterface(@Body NetBody netBody);

    /*第三方登录*/
    @POST("third_login")
    Observable<RetrofitResult<UserBean>> thirdLoginInterface(@Body NetBody netBody);

    /*话题列表*/
    @POST("get_topic")
    Observable<RetrofitResult<List<TopicBean>>> getTopicInterface(@Body NetBody netBody);

    /*未读消息*/
    @POST("get_no_read_message")
    Observable<RetrofitResult<List<NoReadMessageBean>>> get_no_read_messageInterface(@Body NetBody netBody);

    /*推荐新闻列表*/
    @POST("get_recommend_news")
    Observable<RetrofitResult<List<NewsItemBean>>> get_recomment_newsInterface(@Body NetBody netBody);

    /*新闻评论列表*/
    @POST("get_news_reply")
    Observable<RetrofitResult<List<CommentItemBean>>> get_news_replyInterface(@Body NetBody netBody);

    /*用户详细信息*/
    @POST("get_user_info")
    Observable<RetrofitResult<UserBean>> get_user_infoInterface(@Body NetBody netBody);

    /*校验验证码*/
    @POST("verify_code")
    Observable<RetrofitResult<String>> verify_codeInterface(@Body NetBody netBody);

    /*消息已读*/
    @POST("post_read_message")
    Observable<RetrofitResult<NoReadMessageBean>> post_read_messageInterface(@Body NetBody netBody);

    /*收藏列表*/
    @POST("get_favorites")
    Observable<RetrofitResult<List<CollectBean>>> get_favorites(@Body NetBody netBody);

    /*收藏与取消收藏*/
    @POST("post_favorites")
    Observable<RetrofitResult<Object>> post_favorites(@Body NetBody notBody);

    /*新闻详情*/
    @POST("get_news_detail")
    Observable<RetrofitResult<FavoriteOrFollowBean>> getNewsDetail(@Body NetBody notBody);

    /*获取发帖列表-图文+视频*/
    @POST("get_my_news")
    Observable<RetrofitResult<List<NewsItemBean>>> getMyNewsList(@Body NetBody netBody);

    /*获取我的评论列表*/
    @POST("get_my_news_reply")
    Observable<RetrofitResult<List<CollectBean>>> getMyNewsReplyList(@Body NetBody netBody);

    /*系统配置*/
    @POST("get_sysconfig")
    Observable<RetrofitResult<SysConfigBean>> getSysConfig(@Body NetBody netBody);

    /*删除我的评论*/
    @POST("delete_my_news_reply")
    Observable<RetrofitResult<String>> deleteMyNewsReply(@Body NetBody netBody);

    /*删除我的帖子*/
    @POST("delete_my_news")
    Observable<RetrofitResult<String>> deleteMyNews(@Body NetBody netBody);

    /*获取验证码*/
    @POST("get_sms_code")
    Observable<RetrofitResult<VerifyCodeBean>> getVerifyCode(@Body NetBody netBody);

    /*绑定手机号*/
    @POST("binding_phone")
    Observable<RetrofitResult<UserBean>> bindingPhone(@Body NetBody netBody);

    /*绑定KK手机号*/
    @POST("binding_kkphone")
    Observable<RetrofitResult<UserBean>> bindingKKPhone(@Body NetBody netBody);

}
