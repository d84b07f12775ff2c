/*
 * Runs one API call. toSubscribe composes the Observable with RxHelper.handleResult for the given
 * lifecycle and adds a progress-dialog hook. It then passes the result to RetrofitCache.load,
 * which chooses between cache and network, and subscribes the ProgressSubscriber to the outcome.
 * The instance is a holder-idiom singleton, created on the first getInstance call.
 */
package com.torvomex.driver.retrofit.http;

import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;

import rx.Observable;
import rx.functions.Action0;
import rx.subjects.PublishSubject;

public class HttpUtil {

    private HttpUtil() {
    }

    public static HttpUtil getInstance() {
        return HttpUtil.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final HttpUtil INSTANCE = new HttpUtil();
    }

    /**
     * 用于网络请求
     *
     * @param observable           被观察者
     * @param subscriber           观察者
     * @param cacheKey             缓存Key
     * @param lifecycleSubject     绑定的生命周期事件
     * @param uiControlObserver    生命周期事件源
     * @param saveToCache          是否保存到缓存
     * @param networkOnly          是否只从网络取
     * @param isshowProgressDialog 是否显示加载对话框
     */
    public void toSubscribe(Observable observable, ProgressSubscriber subscriber, String cacheKey,
                            ActivityLifeCycleEvent lifecycleSubject, PublishSubject<ActivityLifeCycleEvent> uiControlObserver, boolean saveToCache, boolean networkOnly, boolean isshowProgressDialog) {
        // The dialog hook sits on the network branch only. When RetrofitCache emits a stored value
        // first, that branch is never subscribed, so there is no dialog and no request.
        Observable network = observable.compose(RxHelper.handleResult(lifecycleSubject, uiControlObserver))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (isshowProgressDialog)
                            subscriber.showProgressDialog();
                    }
                });
        RetrofitCache.load(cacheKey, network, saveToCache, networkOnly).subscribe(subscriber);
    }
}
