/*
 * Lazily builds one Retrofit shared by the app, with Gson for bodies and RxJava2 call adapters so
 * service interfaces can return Rx types. The base URL comes from the reading.api system property
 * and is read only once, when the first getInstance call runs the constructor.
 */
package com.sylavia.reading.model.remote;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 提供共用的 Retrofit. 接口地址取系统属性 reading.api, 默认 https://api.example/
 */
public class HttpHelper {
    /**
     * volatile lets the double-checked getInstance publish a fully built helper to other threads.
     */
    private static volatile HttpHelper sInstance;
    private Retrofit mRetrofit;

    private HttpHelper() {
        mRetrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("reading.api", "https://api.example/"))
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static HttpHelper getInstance() {
        if (sInstance == null) {
            synchronized (HttpHelper.class) {
                if (sInstance == null) {
                    sInstance = new HttpHelper();
                }
            }
        }
        return sInstance;
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }
}
