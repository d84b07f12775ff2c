package com.torvomex.driver.retrofit.http;

import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * Unwraps HttpResult: success hands on data, any other code becomes an ApiException. The request
 * runs on the io scheduler, the result arrives on the main thread, and the stream ends when the
 * screen sends the given lifecycle event.
 */
public class RxHelper {

    public static <T> Observable.Transformer<HttpResult<T>, T> handleResult(final ActivityLifeCycleEvent event,
                                                                           final PublishSubject<ActivityLifeCycleEvent> lifecycleSubject) {
        return new Observable.Transformer<HttpResult<T>, T>() {
            @Override
            public Observable<T> call(Observable<HttpResult<T>> tObservable) {
                Observable<ActivityLifeCycleEvent> compareLifecycleObservable = lifecycleSubject.takeFirst(new Func1<ActivityLifeCycleEvent, Boolean>() {
                    @Override
                    public Boolean call(ActivityLifeCycleEvent activityLifeCycleEvent) {
                        return activityLifeCycleEvent.equals(event);
                    }
                });
                return tObservable.flatMap(new Func1<HttpResult<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(HttpResult<T> result) {
                        if (result.getCode() == HttpResult.SUCCESS) {
                            return Observable.just(result.getData());
                        }
                        return Observable.error(new ApiException(result.getCode(), result.getMsg()));
                    }
                }).takeUntil(compareLifecycleObservable)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
