/*
 * Subscribes a Single on the io scheduler and delivers its result on the Android main thread; a
 * method reference to it fits Single.compose.
 */
package com.sylavia.reading.utils;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换: io 上请求, 主线程回调
 */
public class RxUtils {

    public static <T> SingleSource<T> toSimpleSingle(Single<T> upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
