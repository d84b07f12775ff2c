package cn.finalteam.rxgalleryfinal.rxbus;

import android.util.Log;

/** Stand-in for RxGalleryFinal's RxBusResultDisposable (cn.finalteam.rxgalleryfinal.rxbus): receives the picker's result event in onEvent. Written for this project from its callers. */
public abstract class RxBusResultDisposable<T> {

    /** Called by the picker with the result event; errors of onEvent are logged. */
    public void onNext(T t) {
        try {
            onEvent(t);
        } catch (Exception e) {
            Log.e("RxGalleryFinal", "onEvent failed", e);
        }
    }

    protected abstract void onEvent(T t) throws Exception;
}
