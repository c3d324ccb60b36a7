/*
 * Produces a JPEG thumbnail for a video file on an IO thread and gives the view both the video
 * path and the thumbnail path. The thumbnail sits next to the video with ".jpg" appended. A file
 * that already exists at that path is reused without opening the video. On any failure the view
 * receives an empty thumbnail path, and the loading dialog is hidden on completion or on error.
 */
package com.zalmelio.connotations.android.publish.presenter;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.zalmelio.connotations.android.publish.interfaces.TakeVideoView;
import com.zalmelio.connotations.base.BasePresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TakeVideoPresenter extends BasePresenter<TakeVideoView> {

    @Inject
    public TakeVideoPresenter() {

    }


    public void getVideoThumbnail(final String videoPath) {
        ifViewAttached(view -> {
            view.showLoadingDialog();

            Subscription subscription = Observable.create(new Observable.OnSubscribe<String>() {
                @Override
                public void call(Subscriber<? super String> subscriber) {
                    // For "/sdcard/a.mp4" the thumbnail path is "/sdcard/a.mp4.jpg".
                    String path = videoPath + ".jpg";
                    // Existence is the only check, so any file already at that path is returned as
                    // is, whatever it holds.
                    if (new File(path).exists()) {
                        subscriber.onNext(path);
                        subscriber.onCompleted();
                    } else {
                        FileOutputStream fos = null;
                        MediaMetadataRetriever retriever = null;
                        try {
                            File file = new File(path);
                            retriever = new MediaMetadataRetriever();
                            retriever.setDataSource(videoPath);
                            Bitmap bitmap = retriever.getFrameAtTime();
                            // A null frame goes to the error path before the file is created.
                            if (bitmap == null) throw new IOException("no frame");
                            fos = new FileOutputStream(file);
                            // Quality 10 of 100 keeps the file small at the cost of detail.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 10, fos);
                            // Closing before onNext flushes the JPEG so the view sees a complete
                            // file. The close in the finally block runs again, and
                            // FileOutputStream accepts a second close.
                            fos.close();
                            subscriber.onNext(path);
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            e.printStackTrace();
                            subscriber.onError(e);
                        } finally {
                            // The retriever is released in every outcome. The catch is there
                            // because release is declared to throw IOException in the SDK this
                            // code is built against.
                            if (retriever != null) {
                                try {
                                    retriever.release();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (fos != null) {
                                try {
                                    fos.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            })
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            view.hideLoadingDialog();

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideLoadingDialog();
                            // An empty string tells the view that no thumbnail is available, and
                            // videoPath is still passed so the view knows which video it was.
                            view.getVideoThumbnail(videoPath, "");
                        }

                        @Override
                        public void onNext(String s) {
                            // The dialog stays shown until onCompleted, which follows this call on
                            // success.
                            view.getVideoThumbnail(videoPath, s);

                        }
                    });
            mCompositeSubscription.add(subscription);
        });

    }
}
