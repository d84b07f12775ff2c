/*
 * Chooses between the Hawk store and the network for one request. load returns the network stream
 * alone when networkOnly is set. Otherwise it puts a cache stream, read on the io scheduler and
 * observed on the main thread, before the network stream and keeps the first non-null item. With
 * saveToCache, each network result is also written under cacheKey.
 */
package com.torvomex.driver.retrofit.http;

import com.orhanobut.hawk.Hawk;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RetrofitCache {

    /**
     * @param cacheKey    缓存key
     * @param observable  被观察者
     * @param saveToCache 是否将从网络获取的结果保存到缓存
     * @param networkOnly 是否只从网络获取
     */
    public static <T> Observable<T> load(final String cacheKey, Observable<T> observable,
                                         final boolean saveToCache, boolean networkOnly) {

        //读取缓存data
        Observable<T> CacheObservable = Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                Object cache = Hawk.get(cacheKey);
                if (cache != null) {
                    subscriber.onNext((T) cache);
                } else {
                    subscriber.onCompleted();
                }

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        //网络请求data
        if (saveToCache) {
            observable = observable.map(new Func1<T, T>() {
                @Override
                public T call(T result) {
                    Hawk.put(cacheKey, result);
                    return result;
                }
            });
        }


        if (networkOnly) {
            return observable;
        } else {

            // If a value is stored, it is emitted, takeFirst completes and the network is never
            // subscribed. If nothing is stored, the cache stream completes and concat moves on to
            // the network.
            return Observable.concat(CacheObservable, observable)
                    .takeFirst(new Func1<T, Boolean>() {
                        @Override
                        public Boolean call(T t) {
                            return t != null;
                        }
                    });
        }
    }

}
