/*
 * Drives the favorites screen: loadData fetches one page of saved items, deleteFavorite changes an
 * item's favorite state, and clickGood toggles a like. Each method runs only while a view is
 * attached, builds a NetBody, calls InterfaceManager, reports to the view from its subscriber, and
 * adds the subscription to the shared composite.
 */
package com.zalmelio.connotations.android.mine.presenter;

import android.content.Context;

import com.zalmelio.connotations.android.main.bean.ClickGoodBean;
import com.zalmelio.connotations.android.mine.bean.CollectBean;
import com.zalmelio.connotations.android.mine.view.FavoriteFragmentView;
import com.zalmelio.connotations.base.BasePresenter;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.InterfaceManager;
import com.zalmelio.connotations.net.retrofit.RetrofitException;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;

public class FavoritePresenter extends BasePresenter<FavoriteFragmentView> {

    @Inject
    Context context;
    @Inject
    public FavoritePresenter() {

    }

    /**
     * 获取收藏数据
     * @param page
     */
    public void loadData(final int page) {
        ifViewAttached(view -> {
            view.showLoadingDialog();
            NetBody body=new NetBody();
            body.page=page;
            Subscription subscription= InterfaceManager.get_favorites(body).subscribe(new Subscriber<RetrofitResult<List<CollectBean>>>() {
                @Override
                public void onCompleted() {
                    view.hideLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    // On error the dialog is hidden and the view gets neither a result nor a
                    // failure callback.
                    view.hideLoadingDialog();
                }

                @Override
                public void onNext(RetrofitResult<List<CollectBean>> listRetrofitResult) {
                    // The raw result is handed over, leaving its result code and list to the view.
                    view.showResult(listRetrofitResult);
                }
            });
            mCompositeSubscription.add(subscription);
        });
    }

    /**
     * 收藏状态改变
     * @param newsId
     * @param newsReplyType
     * @param isFavorite
     * @param favoriteId
     */
    public void deleteFavorite(String newsId, String newsReplyType, String isFavorite, String favoriteId){
        ifViewAttached(view -> {
            view.showLoadingDialog();
            NetBody body=new NetBody();
            body.newsId=newsId;
            body.newsReplyType=newsReplyType;
            // isFavorite is passed through unchanged, so the caller decides the state sent to
            // post_favorite.
            body.favorite=isFavorite;
            body.favoriteId=favoriteId;

            Subscription subscription= InterfaceManager.post_favorite(body).subscribe(new Subscriber<RetrofitResult<Object>>() {
                @Override
                public void onCompleted() {
                    view.hideLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    view.hideLoadingDialog();
                    // The view gets false on any error and true on any response, without the
                    // response's result code being checked.
                    view.deleteFavoriteSuccess(false);
                }

                @Override
                public void onNext(RetrofitResult<Object> retrofitResult) {
                    view.deleteFavoriteSuccess(true);
                }
            });
            mCompositeSubscription.add(subscription);
        });
    }

    /**
     * 执行点赞、取消点赞
     * @param newsId
     * @param newsReplyType
     * @param isGood
     * @param position
     */
    public void clickGood(String newsId, String newsReplyType,String isGood, int position) {
        // Unlike the other two methods, no loading dialog is shown or hidden for a like.
        ifViewAttached(view -> {
            NetBody body=new NetBody();
            body.newsReplyType=newsReplyType;
            body.newsId=newsId;
            body.clickGood=isGood;

            Subscription subscription= InterfaceManager.clickGood(body).subscribe(new Subscriber<RetrofitResult<ClickGoodBean>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    if (e instanceof RetrofitException){
                        RetrofitException newsException= (RetrofitException) e;
                        // State code "17" shows the server's message; any other error calls
                        // goodFail with an empty string.
                        if ("17".equals(newsException.getStateCode())){
                            view.goodFail(newsException.getMsg());
                            return;
                        }
                    }
                    view.goodFail("");
                }

                @Override
                public void onNext(RetrofitResult<ClickGoodBean> result) {
                    // Only resCode "0" counts as success, and the caller's position is passed back
                    // so the view knows which item changed.
                    if ("0".equals(result.getResCode())){
                        view.goodSuccess(position);
                    }else{
                        view.goodFail("");
                    }
                }
            });
            mCompositeSubscription.add(subscription);
        });
    }
}
