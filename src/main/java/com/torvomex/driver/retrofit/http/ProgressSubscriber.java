/*
 * Base Rx subscriber that shows a non-cancelable loading dialog while a request runs and turns
 * failures into toasts. The constructor builds the dialog, and HttpUtil calls showProgressDialog,
 * if asked, when the network branch is subscribed. onNext hands data to the subclass's _onNext,
 * and onCompleted or onError dismisses the dialog. A dismissed dialog is dropped, so one instance
 * shows it for one request only.
 */
package com.torvomex.driver.retrofit.http;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.torvomex.driver.R;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.utils.FastClickUtils;
import com.torvomex.driver.utils.LogUtils;
import com.torvomex.driver.utils.NetworkUtils;
import com.torvomex.driver.utils.ToastUtils;
import com.torvomex.driver.utils.UserInfoUtils;

import rx.Subscriber;

public abstract class ProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {

    /**
     * 上下文（用于登录超时时退出账号）
     */
    private Context context;
    private Dialog progressDialog;
    protected SweetAlertDialog pDialog;
    private ImageView ivLoading;
    private Animation loadAnimation;
    protected int tag;

    /**
     * The dialog fills the screen with the custom_progress_layout view, and the linear
     * interpolator runs loading_animation at a constant rate.
     */
    public ProgressSubscriber(Context context) {
        this.context = context;
        if (progressDialog == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.custom_progress_layout, null);
            ivLoading=(ImageView)view.findViewById(R.id.ivLoading);
            loadAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
            LinearInterpolator lin = new LinearInterpolator();
            loadAnimation.setInterpolator(lin);
            progressDialog = new Dialog(context, R.style.MyDialog);
            progressDialog.setCancelable(false);
            progressDialog.setContentView(view, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void onCompleted() {
        dismissProgressDialog();
    }

    /**
     * 显示网络请求对话框
     */
    public void showProgressDialog() {
        if (progressDialog != null) {
            ivLoading.startAnimation(loadAnimation);
            progressDialog.show();
        }
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    /**
     * Nulling the field makes later show and dismiss calls do nothing.
     */
    protected void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();

        // Connectivity is checked first, so with no network every error, even a session-expiry
        // ApiException, gets only the connectivity toast and never logs the user out.
        if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
            ToastUtils.getInstance().toastShow("请检查网络");
        } else if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            // Code 399 or the exact message "登录超时!" logs the user out through
            // UserInfoUtils.exitAccount before the message is toasted. When
            // FastClickUtils.isFastClick() is true, the method instead only dismisses the dialog
            // and returns, skipping the toast and the log.
            if (apiException.getCode() == 399 || apiException.getMessage().equals("登录超时!")) {
                if (FastClickUtils.isFastClick()) {
                    dismissProgressDialog();
                    return;
                }
                UserInfoUtils.exitAccount(context);
            }
            ToastUtils.getInstance().toastShow(e.getMessage());
        } else {
            ToastUtils.getInstance().toastShow("请求失败，请稍后再试...");
        }
        LogUtils.getInstance().logE(context.getPackageName(), e.toString());
        dismissProgressDialog();
    }

    /**
     * 数据处理
     *
     * @param t
     */
    protected abstract void _onNext(T t);

    /**
     * 回调请求取消事件
     */
    @Override
    public void onCancelProgress() {
        //如果处于一个订阅状态，则取消订阅
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }
}
