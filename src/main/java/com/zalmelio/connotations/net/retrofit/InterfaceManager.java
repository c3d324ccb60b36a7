/*
 * Wraps each InterfaceAPI endpoint in a static method that callers use with a prepared NetBody.
 * Every method takes the same four steps: build a Retrofit for BASE_URL through the shared
 * RetrofitClient, create the InterfaceAPI proxy, call the matching endpoint to get a cold
 * Observable, and pass it through RetrofitClient.call. That last step adds the network check,
 * moves the request to the io scheduler, delivers on the main thread and turns a non-"0" resCode
 * into a RetrofitException. Nothing is sent until the caller subscribes.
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

import retrofit2.Retrofit;
import rx.Observable;

public class InterfaceManager {

    /**
     * Read from the dz.api system property once when the class loads, falling back to the built-in
     * address. It must end in a slash or Retrofit.Builder.baseUrl throws. Because it is a mutable
     * static read on every call, reassigning it redirects later requests without rebuilding
     * anything.
     */
    public static String BASE_URL = System.getProperty("dz.api", "https://api.service.example/api/dz/v1/user/");


    /**
     * Relative path get_upload_token_info under BASE_URL; the payload arrives as an UploadBean.
     */
    public static Observable<RetrofitResult<UploadBean>> upload(NetBody uploadBody) {
        // A fresh Retrofit instance is built on each call, but with the default timeout it shares
        // RetrofitClient's single OkHttpClient, so no new connection pool is made.
        Retrofit mRetrofit = RetrofitClient.getInstance().getRetrofitMethod(BASE_URL);
        InterfaceAPI mInterfaceAPI = mRetrofit.create(InterfaceAPI.class);
        Observable<RetrofitResult<UploadBean>> observable = mInterfaceAPI.upload(uploadBody);
        // call() returns a new Observable; subscribing to it, not calling this method, triggers
        // the HTTP request.
        return RetrofitClient.getInstance().call(observable);
    }

    /**
     * Posts to the absolute path /api/dz/v1/user/register, which keeps that path on BASE_URL's
     * host even if dz.api names a different path; emits a UserBean on success.
     */
    public static Observable<RetrofitResult<UserBean>> register(NetBody netBody) {
        Retrofit mRetrofit = RetrofitClient.getInstance().getRetrofitMethod(BASE_URL);
        InterfaceAPI mInterfaceAPI = mRetrofit.create(InterfaceAPI.class);
        Observable<RetrofitResult<UserBean>> observable = mInterfaceAPI.registerInterface(netBody);
        return RetrofitClient.getInstance().call(observable);
    }

    /**
     * Also uses an absolute path, post_user_info under /api/dz/v1/user/, so only BASE_URL's scheme
     * and host apply; the result is a UserBean.
     */
    public static Observable<RetrofitResult<UserBean>> updateUserInfo(NetBody netBody) {
        Retrofit mRetrofit = RetrofitClient.getInstance().getRetrofitMethod(BASE_URL);
        InterfaceAPI mInterfaceAPI = mRetrofit.create(InterfaceAPI.class);
        Observable<RetrofitResult<UserBean>> observable = mInterfaceAPI.updateUserInfo(netBody);
        return RetrofitClient.getInstance().call(observable);
    }

    /**
     * Absolute path post_follow under /api/dz/v1/user/; emits one FollowBean, while getFollow
     * below returns a list of them.
     */
    public static Observable<RetrofitResult<FollowBean>> follow(NetBody uploadBody) {
        Retrofit mRetrofit = RetrofitClient.getInstance().getRetrofitMethod(BASE_URL);
        InterfaceAPI mInterfaceAPI = mRetrofit.create(InterfaceAPI.class);
        Observable<RetrofitResult<FollowBean>> observable = mInterfaceAPI.followInterface(uploadBody);
        return RetrofitClient.getInstance().call(observable);
    }

    /**
     * Absolute path post_news; emits a NewsItemBean when resCode is "0", otherwise the subscriber
     * gets a RetrofitException carrying resCode and resMsg.
     */
    public static Observable<RetrofitResult<NewsItemBean>> postNews(NetBody netBody) {
        Retrofit mRetrofit = RetrofitClient.getInstance().getRetrofitMethod(BASE_URL);
        InterfaceAPI mInterfaceAPI = mRetrofit.create(InterfaceAPI.class);
        Observable<RetrofitResult<NewsItemBean>> observable = mInterfaceAPI.postNewsInterface(netBody);
        return RetrofitClient.getInstance().call(observable);
    }

    /**
     * Relative path post_news_reply, resolved under BASE_URL's path, so with the default base it
     * sits beside the absolute post_news above.
     */
    public static Observable<RetrofitResult<CommentItemBean>> postNewsReply(NetBody netBody) {
        Retrofit mRetrofit = RetrofitClient.getInstance().getRetrofitMethod(BASE_URL);
        InterfaceAPI mInterfaceAPI = mRetrofit.create(InterfaceAPI.class);
        Observable<RetrofitResult<CommentItemBean>> observable = mInterfaceAPI.postNewsReplyInterface(netBody);
        return RetrofitClient.getInstance().call(observable);
    }

    /**
     * Relative path get_follow; the body always carries page and size, which are 1 and 10 unless
     * the caller changes them.
     */
    public static Observable<RetrofitResult<List<FollowBean>>> getFollow(NetBody netBody) {
        Retrofit mRetrofit = RetrofitClient.getInstance().getRetrofitMethod(BASE_URL);
        InterfaceAPI mInterfaceAPI = mRetrofit.create(InterfaceAPI.class);
        Observable<RetrofitResult<List<FollowBean>>> observable = mInterfaceAPI.getFollowInterface(netBody);
        return RetrofitClient.getInstance().call(observable);
    }

    /**
     * Same list type as getFollow but on the relative path get_follow_me; an empty list still
     * counts as success if resCode is "0".
     */
    public static Observable<RetrofitResult<List<FollowBean>>> getFollowMe(NetBody netBody) {
        Retrofit mRetrofit = RetrofitClient.getInstance().getRetrofitMethod(BASE_URL);
        InterfaceAPI mInterfaceAPI = mRetrofit.create(InterfaceAPI.class);
        Observable<RetrofitResult<List<FollowBean>>> observable = mInterfaceAPI.getFollowMeInterface(netBody);
        return RetrofitClient.getInstance().call(observable);
    }

    /**
     * Relative path search_topic; emits a list of TopicBean, the same type getTopic returns.
     */
    public static Observable<RetrofitResult<List<TopicBean>>> searchTopic(NetBody netBody) {
        Retrofit mRetrofit = RetrofitClient.getInstance().getRetrofitMethod(BASE_URL);
        InterfaceAPI mInterfaceAPI = mRetrofit.create(InterfaceAPI.class);
        Observable<RetrofitResult<List<TopicBean>>> observable = mInterfaceAPI.searchTopicInterface(netBody);
        return RetrofitClient.getInstance().call(observable);
    }

    /**
     * Absolute path search_news under /api/dz/v1/user/, unlike searchTopic and searchUser around
     * it, which follow BASE_URL's path.
     */
    public static Observable<RetrofitResult<List<NewsItemBean>>> searchNews(NetBody netBody) {
        Retrofit mRetrofit = RetrofitClient.getInstance().getRetrofitMethod(BASE_URL);
        InterfaceAPI mInterfaceAPI = mRetrofit.create(InterfaceAPI.class);
        Observable<RetrofitResult<List<NewsItemBean>>> observable = mInterfaceAPI.searchNewsInterface(netBody);
        return RetrofitClient.getInstance().call(observable);
    }

    /**
     * Relative path search_user; results decode to a list of UserBean, the type login and
     * get_user_info emit singly.
     */
    public static Observable<RetrofitResult<List<UserBean>>> searchUser(NetBody netBody) {
        Retrofit mRetrofit = RetrofitClient.getInstance().getRetrofitMethod(BASE_URL);
        InterfaceAPI mInterfaceAPI = mRetrofit.create(InterfaceAPI.class);
        Observable<RetrofitResult<List<UserBean>>> observable = mInterfaceAPI.searchUserInterface(netBody);
        return RetrofitClient.getInstance().call(observable);
    }

    /**
     * Relative path post_click_good; emits one ClickGoodBean.
     */
    public static Observable<RetrofitResult<ClickGoodBean>> clickGood(NetBody netBody) {
        Retrofit mRetrofit = RetrofitClient.getInstance().getRetrofitMethod(BASE_URL);
        InterfaceAPI mInterfaceAPI = mRetrofit.create(InterfaceAPI.class);
        Observable<RetrofitResult<ClickGoodBean>> observable = mInterfaceAPI.clickGoodInterface(netBody);
        return RetrofitClient.getInstance().call(observable);
    }

    /**
     * Relative path get_click_good_users, which differs from the method name; emits the users as a
     * list of UserBean.
     */
    public static Observable<RetrofitResult<List<UserBean>>> getClickGoodList(NetBody netBody) {
        Retrofit mRetrofit = RetrofitClient.getInstance().getRetrofitMethod(BASE_URL);
        InterfaceAPI mInterfaceAPI = mRetrofit.create(InterfaceAPI.class);
        Observable<RetrofitResult<List<UserBean>>> observable = mInterfaceAPI.clickGoodListInterface(netBody);
        return RetrofitClient.getInstance().call(observable);
    }

    /**
     * Relative path login; ts and sign were fixed when the NetBody was constructed, so a body
     * built long before login still carries its old timestamp.
     */
    public static Observable<RetrofitResult<UserBean>> login(NetBody netBody) {
        Retrofit mRetrofit = RetrofitClient.getInstance().getRetrofitMethod(BASE_URL);
        InterfaceAPI mInterfaceAPI = mRetrofit.create(InterfaceAPI.class);
        Observable<RetrofitResult<UserBean>> observable = mInterfaceAPI.loginInterface(netBody);
        return RetrofitClient.getInstance().call(observable);
    }

    /**
     * Relative path third_login; same UserBean result type as login.
     */
    public static Observable<RetrofitResult<UserBean>> thirdLogin(NetBody netBody) {
        Retrofit mRetrofit = RetrofitClient.getInstance().getRetrofitMethod(BASE_URL);
        InterfaceAPI mInterfaceAPI = mRetrofit.create(InterfaceAPI.class);
        Observable<RetrofitResult<UserBean>> observable = mInterfaceAPI.thirdLoginInterface(netBody);
        return RetrofitClient.getInstance().call(observable);
    }

    /**
     * Relative path get_topic; emits a list of TopicBean.
     */
    public static Observable<RetrofitResult<List<TopicBean>>> getTopic(NetBody netBody) {
        Retrofit mRetrofit = RetrofitClient.getInstance().getRetrofitMethod(BASE_URL);
        InterfaceAPI mInterfaceAPI = mRetrofit.create(InterfaceAPI.class);
        Observable<RetrofitResult<List<TopicBean>>> observable = mInterfaceAPI.getTopicInterface(netBody);
        return RetrofitClient.getInstance().call(observable);
    }

    /**
     * Relative path get_no_read_message; emits a list of NoReadMessageBean, while
     * post_read_message below emits a single one.
     */
    public static Observable<RetrofitResult<List<NoReadMessageBean>>> get_no_read_message(NetBody netBody) {
        Retrofit mRetrofit = RetrofitClient.getInstance().getRetrofitMethod(BASE_URL);
        InterfaceAPI mInterfaceAPI = mRetrofit.create(InterfaceAPI.class);
        Observable<RetrofitResult<List<NoReadMessageBean>>> observable = mInterfaceAPI.get_no_read_messageInterface(netBody);
        return RetrofitClient.getInstance().call(observable);
    }

    /**
     * Relative path get_recommend_news, reached through the interface method
     * get_recomment_newsInterface; emits a list of NewsItemBean.
     */
    public static Observable<RetrofitResult<List<NewsItemBean>>> get_recommend_news(NetBody netBody) {
        Retrofit mRetrofit = RetrofitClient.getInstance().getRetrofitMethod(BASE_URL);
        InterfaceAPI mInterfaceAPI = mRetrofit.create(InterfaceAPI.class);
        Observable<RetrofitResult<List<NewsItemBean>>> observable = mInterfaceAPI.get_recomment_newsInterface(netBody);
        return RetrofitClient.getInstance().call(observable);
    }

    /**
     * Relative path get_news_reply; emits a list of CommentItemBean, the type postNewsReply emits
     * singly.
     */
    public static Observable<RetrofitResult<List<CommentItemBean>>> get_news_reply(NetBody netBody) {
        Retrofit mRetrofit = RetrofitClient.getInstance().getRetrofitMethod(BASE_URL);
        InterfaceAPI mInterfaceAPI = mRetrofit.create(InterfaceAPI.class);
        Observable<RetrofitResult<List<CommentItemBean>>> observable = mInterfaceAPI.get_news_replyInterface(netBody);
        return RetrofitClient.getInstance().call(observable);
    }

    /**
     * Relative path get_user_info; emits a single UserBean.
     */
    public static Observable<RetrofitResult<UserBean>> get_user_info(NetBody netBody) {
        Retrofit mRetrofit = RetrofitClient.getInstance().getRetrofitMethod(BASE_URL);
        InterfaceAPI mInterfaceAPI = mRetrofit.create(InterfaceAPI.class);
        Observable<RetrofitResult<UserBean>> observable = mInterfaceAPI.get_user_infoInterface(netBody);
        return RetrofitClient.getInstance().call(observable);
    }

    /**
     * Relative path verify_code; the payload type is String, not a bean.
     */
    public static Observable<RetrofitResult<String>> verify_code(NetBody netBody) {
        Retrofit mRetrofit = RetrofitClient.getInstance().getRetrofitMethod(BASE_URL);
        InterfaceAPI mInterfaceAPI = mRetrofit.create(InterfaceAPI.class);
        Observable<RetrofitResult<String>> observable = mInterfaceAPI.verify_codeInterface(netBody);
        return RetrofitClient.getInstance().call(observable);
    }

    /**
     * Relative path post_read_message; emits one NoReadMessageBean.
     */
    public static Observable<RetrofitResult<NoReadMessageBean>> post_read_message(NetBody netBody) {
        Retrofit mRetrofit = RetrofitClient.getInstance().getRetrofitMethod(BASE_URL);
        InterfaceAPI mInterfaceAPI = mRetrofit.create(InterfaceAPI.class);
        Observable<RetrofitResult<NoReadMessageBean>> observable = mInterfaceAPI.post_read_messageInterface(netBody);
        return RetrofitClient.getInstance().call(observable);
    }

    /**
     * Relative path get_favorites; emits a list of CollectBean, the same element type
     * getMyNewsReplyList uses.
     */
    public static Observable<RetrofitResult<List<CollectBean>>> get_favorites(NetBody netBody) {
        Retrofit mRetrofit = RetrofitClient.getInstance().getRetrofitMethod(BASE_URL);
        InterfaceAPI mInterfaceAPI = mRetrofit.create(InterfaceAPI.class);
        Observable<RetrofitResult<List<CollectBean>>> observable = mInterfaceAPI.get_favorites(netBody);
        return RetrofitClient.getInstance().call(observable);
    }

    /**
     * Singular name over the endpoint post_favorites; the payload type is Object, so Gson decodes
     * it into generic maps, lists or primitives rather than a bean.
     */
    public static Observable<RetrofitResult<Object>> post_favorite(NetBody netBody) {
        Retrofit mRetrofit = RetrofitClient.getInstance().getRetrofitMethod(BASE_URL);
        InterfaceAPI mInterfaceAPI = mRetrofit.create(InterfaceAPI.class);
        Observable<RetrofitResult<Object>> observable = mInterfaceAPI.post_favorites(netBody);
        return RetrofitClient.getInstance().call(observable);
    }


    /**
     * Relative path get_news_detail; emits a FavoriteOrFollowBean rather than a NewsItemBean.
     */
    public static Observable<RetrofitResult<FavoriteOrFollowBean>> getNewsDetail(NetBody netBody) {
        Retrofit mRetrofit = RetrofitClient.getInstance().getRetrofitMethod(BASE_URL);
        InterfaceAPI mInterfaceAPI = mRetrofit.create(InterfaceAPI.class);
        Observable<RetrofitResult<FavoriteOrFollowBean>> observable = mInterfaceAPI.getNewsDetail(netBody);
        return RetrofitClient.getInstance().call(observable);
    }

    /**
     * Relative path get_my_news; emits a list of NewsItemBean.
     */
    public static Observable<RetrofitResult<List<NewsItemBean>>> getMyNewsList(NetBody netBody) {
        Retrofit mRetrofit = RetrofitClient.getInstance().getRetrofitMethod(BASE_URL);
        InterfaceAPI mInterfaceAPI = mRetrofit.create(InterfaceAPI.class);
        Observable<RetrofitResult<List<NewsItemBean>>> observable = mInterfaceAPI.getMyNewsList(netBody);
        return RetrofitClient.getInstance().call(observable);
    }

    /**
     * Relative path get_my_news_reply; emits CollectBean items, not CommentItemBean.
     */
    public static Observable<RetrofitResult<List<CollectBean>>> getMyNewsReplyList(NetBody netBody) {
        Retrofit mRetrofit = RetrofitClient.getInstance().getRetrofitMethod(BASE_URL);
        InterfaceAPI mInterfaceAPI = mRetrofit.create(InterfaceAPI.class);
        Observable<RetrofitResult<List<CollectBean>>> observable = mInterfaceAPI.getMyNewsReplyList(netBody);
        return RetrofitClient.getInstance().call(observable);
    }

    /**
     * Relative path get_sysconfig; emits one SysConfigBean. Like every method here, the body is
     * still signed, with a null userId if the user lookup failed.
     */
    public static Observable<RetrofitResult<SysConfigBean>> getSysConfig(NetBody netBody) {
        Retrofit mRetrofit = RetrofitClient.getInstance().getRetrofitMethod(BASE_URL);
        InterfaceAPI mInterfaceAPI = mRetrofit.create(InterfaceAPI.class);
        Observable<RetrofitResult<SysConfigBean>> observable = mInterfaceAPI.getSysConfig(netBody);
        return RetrofitClient.getInstance().call(observable);
    }

    /**
     * Relative path delete_my_news_reply; String payload. Failures arrive as a RetrofitException
     * carrying the server's resCode.
     */
    public static Observable<RetrofitResult<String>> deleteMyNewsReply(NetBody netBody) {
        Retrofit mRetrofit = RetrofitClient.getInstance().getRetrofitMethod(BASE_URL);
        InterfaceAPI mInterfaceAPI = mRetrofit.create(InterfaceAPI.class);
        Observable<RetrofitResult<String>> observable = mInterfaceAPI.deleteMyNewsReply(netBody);
        return RetrofitClient.getInstance().call(observable);
    }

    /**
     * Relative path delete_my_news; same String payload as deleteMyNewsReply.
     */
    public static Observable<RetrofitResult<String>> deleteMyNews(NetBody netBody) {
        Retrofit mRetrofit = RetrofitClient.getInstance().getRetrofitMethod(BASE_URL);
        InterfaceAPI mInterfaceAPI = mRetrofit.create(InterfaceAPI.class);
        Observable<RetrofitResult<String>> observable = mInterfaceAPI.deleteMyNews(netBody);
        return RetrofitClient.getInstance().call(observable);
    }

    /**
     * Relative path get_sms_code; emits a VerifyCodeBean. Without a network connection the request
     * is never sent, and the subscriber gets a RetrofitException with state code "100".
     */
    public static Observable<RetrofitResult<VerifyCodeBean>> getVerifyCode(NetBody netBody) {
        Retrofit mRetrofit = RetrofitClient.getInstance().getRetrofitMethod(BASE_URL);
        InterfaceAPI mInterfaceAPI = mRetrofit.create(InterfaceAPI.class);
        Observable<RetrofitResult<VerifyCodeBean>> observable = mInterfaceAPI.getVerifyCode(netBody);
        return RetrofitClient.getInstance().call(observable);
    }

    /**
     * Relative path binding_phone; emits a UserBean.
     */
    public static Observable<RetrofitResult<UserBean>> bindingPhone(NetBody netBody) {
        Retrofit mRetrofit = RetrofitClient.getInstance().getRetrofitMethod(BASE_URL);
        InterfaceAPI mInterfaceAPI = mRetrofit.create(InterfaceAPI.class);
        Observable<RetrofitResult<UserBean>> observable = mInterfaceAPI.bindingPhone(netBody);
        return RetrofitClient.getInstance().call(observable);
    }

    /**
     * Relative path binding_kkphone; same UserBean result as bindingPhone, only the endpoint
     * differs.
     */
    public static Observable<RetrofitResult<UserBean>> bindingKKPhone(NetBody netBody) {
        Retrofit mRetrofit = RetrofitClient.getInstance().getRetrofitMethod(BASE_URL);
        InterfaceAPI mInterfaceAPI = mRetrofit.create(InterfaceAPI.class);
        Observable<RetrofitResult<UserBean>> observable = mInterfaceAPI.bindingKKPhone(netBody);
        return RetrofitClient.getInstance().call(observable);
    }
}
