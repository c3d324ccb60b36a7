/*
 * Owns one shared OkHttpClient with ten-second connect and read timeouts and builds Retrofit
 * instances over it. It wraps request Observables so that each one checks connectivity, runs on
 * the io scheduler, delivers on the main thread and fails with RetrofitException on a missing
 * network or a non-"0" resCode. initRetrofit must supply the Context before any call, since the
 * network check reads it.
 */
package com.zalmelio.connotations.net.retrofit;

import android.content.Context;

import com.zalmelio.connotations.utils.NetWorkStateUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RetrofitClient {


    public static final int TIME_OUT = 10;

    private static Context context;

    private OkHttpClient client;

    private RetrofitClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(TIME_OUT, TimeUnit.SECONDS);
        builder.readTimeout(TIME_OUT, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        client = builder.build();
    }

    public static RetrofitClient getInstance() {
        return SingleTon.retrofitClient;
    }

    /**
     * Holder class: the JVM creates the instance once, on the first getInstance call.
     */
    private static class SingleTon {
        static RetrofitClient retrofitClient = new RetrofitClient();
    }

    public Retrofit getRetrofitMethod(String baseUrl) {
        return getRetrofitMethod(baseUrl, TIME_OUT);
    }

    public static void initRetrofit(Context context) {
        RetrofitClient.context = context;
    }

    public Retrofit getRetrofitMethod(String baseUrl, int timeOut) {
        // A timeout of 10 reuses the shared client. Any other value, say 30, derives a client via
        // newBuilder with 30-second connect and read timeouts that shares the original's
        // connection pool.
        OkHttpClient httpClient = timeOut == TIME_OUT ? client : client.newBuilder().connectTimeout(timeOut, TimeUnit.SECONDS).readTimeout(timeOut, TimeUnit.SECONDS).build();
        return new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).client(httpClient).build();
    }

    public <T> Observable<RetrofitResult<T>> call(Observable<RetrofitResult<T>> call) {
        // Emits the request Observable itself, so the connectivity check in doOnNext runs on the
        // io thread before the request is subscribed; the exception thrown there reaches the
        // subscriber as onError.
        return Observable.just(call)
                .doOnNext(objectObservable -> {
                    //网络请求判断
                    if (NetWorkStateUtils.getNetworkState(context) == NetWorkStateUtils.NETWORK_NONE) {
                        RetrofitException mRetrofitException = new RetrofitException();
                        mRetrofitException.setStateCode("100");
                        mRetrofitException.setMsg("无网络,请检查网络！");
                        throw mRetrofitException;
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .concatMap(objectObservable -> objectObservable)
                .observeOn(AndroidSchedulers.mainThread())
                .concatMap(mRetrofitResult -> {

                    // Runs on the main thread. Any resCode other than "0", including null, becomes
                    // an error; for example, "1001" yields a RetrofitException with stateCode
                    // "1001" and the server's message.
                    if (!"0".equals(mRetrofitResult.getResCode())) {
                        RetrofitException mRetrofitException = new RetrofitException();
                        mRetrofitException.setStateCode(mRetrofitResult.getResCode());
                        mRetrofitException.setMsg(mRetrofitResult.getResMsg());
                        return Observable.error(mRetrofitException);
                    }
                    return Observable.just(mRetrofitResult);
                });
    }

    /**
     * Gives the same io-subscribe, main-thread-observe scheduling without the network or resCode
     * checks, for use with compose on any Observable.
     */
    public <H> Observable.Transformer<H, H> applySchedulers() {
        return new Observable.Transformer<H, H>() {
            @Override
            public Observable<H> call(Observable<H> observable) {
                return observable.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

}
