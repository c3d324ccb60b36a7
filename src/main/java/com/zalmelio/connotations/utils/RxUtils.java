/*
 * Turns a view's clicks into an Observable stream by installing a click listener when a subscriber
 * subscribes and clearing it again on unsubscribe.
 */
package com.zalmelio.connotations.utils;

import android.view.View;

import rx.Observable;
import rx.android.MainThreadSubscription;

/**
 * Clicks of a view as an Observable, so that callers can throttle them.
 */
public class RxUtils {

    /**
     * The view has a single click listener, so a second subscription replaces the first one's
     * listener, and any unsubscribe clears the listener for every subscriber.
     */
    public static Observable<View> clickView(final View view) {
        return Observable.create(subscriber -> {
            // Throws if the subscription happens off the main thread, because click listeners must
            // be set on the UI thread.
            MainThreadSubscription.verifyMainThread();
            view.setOnClickListener(v -> {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(v);
                }
            });
            subscriber.add(new MainThreadSubscription() {
                @Override
                protected void onUnsubscribe() {
                    view.setOnClickListener(null);
                }
            });
        });
    }
}
