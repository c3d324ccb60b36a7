/*
 * Reads saved search history from the database on the io scheduler and shows it on the main thread
 * through SearchFragmentView.showHistoryResult. Context and dbHelper are field-injected after the
 * empty constructor runs, so injection must happen before loadHistoryList is called.
 */
package com.zalmelio.connotations.android.main.presenter;

import android.content.Context;

import com.zalmelio.connotations.android.main.bean.SearchDBBean;
import com.zalmelio.connotations.android.main.view.SearchFragmentView;
import com.zalmelio.connotations.base.BasePresenter;
import com.zalmelio.connotations.db.DBHelper;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchFragmentPresenter extends BasePresenter<SearchFragmentView> {
    @Inject
    public SearchFragmentPresenter() {
    }

    @Inject
    Context context;
    /**
     * Queried by loadHistoryList; it remains null until the members injector has run.
     */
    @Inject
    DBHelper dbHelper;

    public void loadHistoryList() {
        ifViewAttached(view -> {
            Observable.<List<SearchDBBean>>create(subscriber -> {
                try {
                    List<SearchDBBean> dbBeans = dbHelper.querySearchDBBean();
                    subscriber.onNext(dbBeans);
                } catch (Exception e) {
                    // A query failure is only printed. Nothing is emitted and onError is not
                    // called, so the view receives no callback.
                    e.printStackTrace();
                }
            }).subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<List<SearchDBBean>>() {
                        @Override
                        public void onNext(List<SearchDBBean> searchDBBean) {
                            // Runs on the main thread because of the observeOn above, so the view
                            // can be updated directly.
                            view.showHistoryResult(searchDBBean);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        });
    }


}
