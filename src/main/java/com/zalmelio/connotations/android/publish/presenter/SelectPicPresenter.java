/*
 * Loads every JPEG and PNG image in external media storage, most recently modified first, on an IO
 * thread. The list is delivered to the attached view on the main thread. The query, row parsing
 * and cursor cleanup all run inside one Observable.create body, and the injected context supplies
 * the ContentResolver. The loading dialog is shown before the query and hidden when the list or an
 * error arrives.
 */
package com.zalmelio.connotations.android.publish.presenter;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.zalmelio.connotations.android.publish.bean.SingleImageModel;
import com.zalmelio.connotations.android.publish.interfaces.SelectPicView;
import com.zalmelio.connotations.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectPicPresenter extends BasePresenter<SelectPicView> {

    @Inject
    Context context;

    @Inject
    public SelectPicPresenter() {

    }

    public void requestAllPic() {

        ifViewAttached(view -> {
            view.showLoadingDialog();
            Subscription subscription = Observable.create((Observable.OnSubscribe<List<SingleImageModel>>) subscriber -> {
                List<SingleImageModel> allImages = new ArrayList<>();
                Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ContentResolver contentResolver = context.getContentResolver();
                // The selection matches either MIME type. Ordering by DATE_MODIFIED descending
                // puts the most recently changed image first.
                Cursor cursor = contentResolver.query(uri, null, MediaStore.Images.Media.MIME_TYPE + "=\"image/jpeg\" or " + MediaStore.Images.Media.MIME_TYPE + "=\"image/png\"", null, MediaStore.Images.Media.DATE_MODIFIED + " desc");
                // A null cursor is not treated as an error: the subscriber still receives an empty
                // list.
                if (cursor != null) {
                    try {
                    while (cursor.moveToNext()) {
                        SingleImageModel singleImageModel = new SingleImageModel();
                        singleImageModel.setPath(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
                        try {
                            // A value that does not parse falls back to the current time. A null
                            // column value also makes Long.parseLong throw NumberFormatException,
                            // so it takes the same fallback.
                            singleImageModel.setDate(Long.parseLong(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED))));
                        } catch (NumberFormatException e) {
                            singleImageModel.setDate(System.currentTimeMillis());
                        }

                        try {
                            // Unlike the date lookup, this one uses getColumnIndexOrThrow; an id
                            // that does not parse is stored as 0.
                            singleImageModel.setId(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))));
                        } catch (NumberFormatException e) {
                            singleImageModel.setId(0L);
                        }
                        allImages.add(singleImageModel);
                    }
                    } finally {
                        // The finally block closes the cursor even if reading a row throws.
                        cursor.close();
                    }
                }
                // Emits the whole list once and then completes, so the view gets a single
                // callback.
                subscriber.onNext(allImages);
                subscriber.onCompleted();
            }).subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<List<SingleImageModel>>() {
                        // The dialog is already hidden in onNext, so completion has nothing left
                        // to do.
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideLoadingDialog();
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(List<SingleImageModel> singleImageModels) {
                            view.hideLoadingDialog();
                            view.requestPicSuccess(singleImageModels);
                        }
                    });
            mCompositeSubscription.add(subscription);
        });
    }

}
