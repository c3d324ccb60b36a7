/*
 * Finds the device's videos through VideoFinder on an IO thread, using the injected context. The
 * list goes to the attached view on the main thread, and the loading dialog is hidden when the
 * list or an error arrives.
 */
package com.zalmelio.connotations.android.publish.presenter;

import android.content.Context;
import android.provider.MediaStore;

import com.zalmelio.connotations.android.publish.bean.VideoFileInfo;
import com.zalmelio.connotations.android.publish.interfaces.SelectVideoView;
import com.zalmelio.connotations.android.publish.utils.VideoFinder;
import com.zalmelio.connotations.base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectVideoPresenter extends BasePresenter<SelectVideoView> {

    @Inject
    Context context;

    String[] thumbColumns = new String[]{

            MediaStore.Video.Thumbnails.DATA,

            MediaStore.Video.Thumbnails.VIDEO_ID};

    @Inject
    public SelectVideoPresenter() {

    }

    /**
     * The dialog is shown before any work starts. observeOn puts requestVideoSuccess on the main
     * thread even though the search runs on an IO thread.
     */
    public void requestVideoData() {
        ifViewAttached(view -> {
            view.showLoadingDialog();
            Subscription subscription = Observable.create((Observable.OnSubscribe<List<VideoFileInfo>>) subscriber -> {
                List<VideoFileInfo> allVideo = new VideoFinder().findAllVideo(context);
                // Only onNext is sent here, so the view's dialog is closed in onNext and not on
                // completion.
                subscriber.onNext(allVideo);

            })
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<VideoFileInfo>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // An error hides the dialog but gives the view no list, so it keeps
                            // whatever it showed before.
                            view.hideLoadingDialog();
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(List<VideoFileInfo> videoFileInfos) {
                            view.hideLoadingDialog();
                            view.requestVideoSuccess(videoFileInfos);
                        }
                    });
            mCompositeSubscription.add(subscription);
        });
    }
}
