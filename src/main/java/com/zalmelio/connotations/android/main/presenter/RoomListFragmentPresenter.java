/*
 * Loads live-room categories and room lists off the main thread and hands them to
 * RoomListFragmentView. Both methods wrap a blocking call on KKCache or KKNet in
 * Observable.create, run it on the io scheduler, deliver on the Android main thread, and add the
 * subscription to mCompositeSubscription from BasePresenter. The result callbacks call
 * ifViewAttached again rather than reusing the view captured at request time, so a view that
 * detached while the call ran is not touched.
 */
package com.zalmelio.connotations.android.main.presenter;

import android.util.Log;

import com.zalmelio.connotations.android.main.view.RoomListFragmentView;
import com.zalmelio.connotations.base.BasePresenter;
import com.zalmelio.connotations.kklive.KKCache;
import com.zalmelio.connotations.kklive.KKCataListModel;
import com.zalmelio.connotations.kklive.KKNet;
import com.zalmelio.connotations.kklive.KKRoomListModel;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RoomListFragmentPresenter extends BasePresenter<RoomListFragmentView> {
    @Inject
    public RoomListFragmentPresenter() {
    }

    public void loadCata() {
        ifViewAttached(view -> {
            Subscription subscription = Observable.create(new Observable.OnSubscribe<KKCataListModel>() {
                @Override
                public void call(Subscriber<? super KKCataListModel> subscriber) {
                    // Emits one value and never calls onCompleted; an exception thrown by
                    // getCataList reaches onError below.
                    subscriber.onNext(KKCache.getInstance().getCataList());
                }
            }).subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<KKCataListModel>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Hides the dialog and forwards the throwable only if a view is still
                            // attached when the error arrives.
                            ifViewAttached(view -> {
                                view.hideLoadingDialog();
                                view.onLoadCataError(e);
                            });
                        }

                        @Override
                        public void onNext(KKCataListModel data) {
                            ifViewAttached(view -> {
                                view.hideLoadingDialog();
                                view.onLoadCataSuccess(data);
                            });
                        }
                    });
            mCompositeSubscription.add(subscription);
        });
    }

    /**
     * 加载房间列表
     *
     * @param cataId 类目ID
     */
    public void loadRoomList(final int cataId, final int start, final int end, final boolean isLoadMore) {
        // Logged before the attach check, so this line appears even when no view is attached and
        // nothing is loaded.
        Log.d("lhp", "load room list: cataId=" + cataId + ", start=" + start + ", end=" + end);
        ifViewAttached(view -> {
            Subscription subscription = Observable.create(new Observable.OnSubscribe<KKRoomListModel>() {
                @Override
                public void call(Subscriber<? super KKRoomListModel> subscriber) {
                    // cataId selects the source: -2000 calls KKNet.getHotList, -1000 calls
                    // KKNet.getRecmmendList, and any other value goes to getRoomListByCata. For
                    // example, cataId 7 with start 0 and end 20 calls getRoomListByCata(7, 0, 20).
                    if (cataId == -2000) {
                        subscriber.onNext(KKNet.getHotList(start, end));
                    } else if (cataId == -1000) {
                        subscriber.onNext(KKNet.getRecmmendList(start, end));
                    } else {
                        subscriber.onNext(KKNet.getRoomListByCata(cataId, start, end));
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<KKRoomListModel>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            ifViewAttached(view -> {
                                view.hideLoadingDialog();
                                view.onLoadRoomListError(e);
                            });
                        }

                        @Override
                        public void onNext(KKRoomListModel model) {
                            ifViewAttached(view -> {
                                view.hideLoadingDialog();
                                // The request's cataId and isLoadMore are echoed back unchanged,
                                // so each result arrives paired with the arguments that produced
                                // it.
                                view.onLoadRoomListSuccess(cataId, model, isLoadMore);
                            });
                        }
                    });
            mCompositeSubscription.add(subscription);
        });
    }
}
